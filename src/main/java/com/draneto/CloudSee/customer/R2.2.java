package com.draneto.CloudSee.customer;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field here is a public static final int set from a literal, so each is a compile-time
 * constant. Java copies its value into every class that reads it when that class is compiled. A
 * changed value therefore reaches a caller only once that caller is recompiled. Being constants,
 * these fields can also serve as annotation arguments and as switch case labels.
 */
public final class R2 {
    public static final class integer {
        /**
         * Each value packs three fields into one int. Worked example: 2131558401 is 0x7F0D0001,
         * which gives package byte 0x7F, type byte 0x0D and entry 0x0001 in the low 16 bits. Every
         * integer resource in this class shares the 0x7F0D prefix. Only the entry part differs
         * between them.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;

        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;

        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;

        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;

        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;

        @IntegerRes
        public static final int hide_password_duration = 2131558408;

        @IntegerRes
        public static final int show_password_duration = 2131558409;

        /**
         * This is the last integer: 2131558410 is 0x7F0D000A, which is entry 10. The ten integer
         * names fill entries 1 to 10 with no gaps.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }

    public static final class id {
        /**
         * All ids share the prefix 0x7F0C, which sets them apart from the 0x7F0D integers and the
         * 0x7F15 strings. Worked example: 2131492865 is 0x7F0C0001. Values rise by one per name,
         * and the names run in ASCII order, so uppercase names like this one sort before lowercase
         * ones. A value edited by hand would break that ordering, and it could collide with
         * another id.
         */
        @IdRes
        public static final int TMBr = 2131492865;

        /**
         * TMNa_750_180 and TMNa_750_420 share a prefix but are distinct ids, 2131492866 and
         * 2131492867. Lookups must use the exact name.
         */
        @IdRes
        public static final int TMNa_750_180 = 2131492866;

        @IdRes
        public static final int TMNa_750_420 = 2131492867;

        @IdRes
        public static final int about_base_deal = 2131492868;

        @IdRes
        public static final int about_base_homepage = 2131492869;

        @IdRes
        public static final int about_base_homepic = 2131492870;

        @IdRes
        public static final int about_base_more = 2131492871;

        @IdRes
        public static final int about_base_service = 2131492872;

        @IdRes
        public static final int about_base_share = 2131492873;

        @IdRes
        public static final int about_base_spitslop = 2131492874;

        @IdRes
        public static final int about_base_statement = 2131492875;

        @IdRes
        public static final int about_base_update = 2131492876;

        @IdRes
        public static final int about_base_version = 2131492877;

        @IdRes
        public static final int about_share_pop_pop = 2131492878;

        @IdRes
        public static final int about_spit_contact = 2131492879;

        @IdRes
        public static final int about_spit_count = 2131492880;

        @IdRes
        public static final int about_spit_info = 2131492881;

        @IdRes
        public static final int action0 = 2131492882;

        @IdRes
        public static final int action_bar = 2131492883;

        @IdRes
        public static final int action_bar_activity_content = 2131492884;

        @IdRes
        public static final int action_bar_container = 2131492885;

        @IdRes
        public static final int action_bar_root = 2131492886;

        @IdRes
        public static final int action_bar_spinner = 2131492887;

        @IdRes
        public static final int action_bar_subtitle = 2131492888;

        @IdRes
        public static final int action_bar_title = 2131492889;

        @IdRes
        public static final int action_container = 2131492890;

        @IdRes
        public static final int action_context_bar = 2131492891;

        @IdRes
        public static final int action_divider = 2131492892;

        @IdRes
        public static final int action_image = 2131492893;

        @IdRes
        public static final int action_menu_divider = 2131492894;

        @IdRes
        public static final int action_menu_presenter = 2131492895;

        @IdRes
        public static final int action_mode_bar = 2131492896;

        @IdRes
        public static final int action_mode_bar_stub = 2131492897;

        @IdRes
        public static final int action_mode_close_button = 2131492898;

        @IdRes
        public static final int action_text = 2131492899;

        @IdRes
        public static final int actions = 2131492900;

        @IdRes
        public static final int activity_chooser_view_content = 2131492901;

        /**
         * This id's name begins with activity_, but like every field in this class it is just an
         * int id constant. Its type comes from the 0x7F0C prefix of 2131492902, not from its name.
         */
        @IdRes
        public static final int activity_new_add_wifi_device = 2131492902;

        @IdRes
        public static final int ad_icon = 2131492903;

        @IdRes
        public static final int add = 2131492904;

        @IdRes
        public static final int add_by_wave = 2131492905;

        @IdRes
        public static final int add_device_btn = 2131492906;

        @IdRes
        public static final int add_new_dev_layout = 2131492907;

        @IdRes
        public static final int adddevice_layout = 2131492908;

        @IdRes
        public static final int adddevice_webview = 2131492909;

        @IdRes
        public static final int alarm_checkbox = 2131492910;

        @IdRes
        public static final int alarmnet = 2131492911;

        @IdRes
        public static final int album_capture_capture = 2131492912;

        @IdRes
        public static final int album_capture_check = 2131492913;

        @IdRes
        public static final int album_capture_check_flag = 2131492914;

        @IdRes
        public static final int album_capture_delete = 2131492915;

        @IdRes
        public static final int album_capture_show = 2131492916;

        @IdRes
        public static final int album_menu_file_info = 2131492917;

        @IdRes
        public static final int album_menu_info = 2131492918;

        @IdRes
        public static final int album_menu_listview = 2131492919;

        @IdRes
        public static final int album_menu_name = 2131492920;

        @IdRes
        public static final int album_menu_pic = 2131492921;

        @IdRes
        public static final int album_nofile = 2131492922;

        @IdRes
        public static final int album_nofile_info = 2131492923;

        @IdRes
        public static final int album_video_flag = 2131492924;

        @IdRes
        public static final int album_viewpager = 2131492925;

        @IdRes
        public static final int alertTitle = 2131492926;

        @IdRes
        public static final int always = 2131492927;

        @IdRes
        public static final int app_bar = 2131492928;

        @IdRes
        public static final int arrow_img = 2131492929;

        @IdRes
        public static final int async = 2131492930;

        @IdRes
        public static final int auto = 2131492931;

        @IdRes
        public static final int auto_focus = 2131492932;

        @IdRes
        public static final int auto_img = 2131492933;

        @IdRes
        public static final int autotest_infos = 2131492934;

        @IdRes
        public static final int autotest_scrollview = 2131492935;

        @IdRes
        public static final int autotest_sure = 2131492936;

        @IdRes
        public static final int bannerContainer = 2131492937;

        @IdRes
        public static final int bannerDefaultImage = 2131492938;

        @IdRes
        public static final int bannerTitle = 2131492939;

        @IdRes
        public static final int bannerViewPager = 2131492940;

        @IdRes
        public static final int bb_layout = 2131492941;

        @IdRes
        public static final int bbd_img = 2131492942;

        @IdRes
        public static final int bbx_img = 2131492943;

        @IdRes
        public static final int beginning = 2131492944;

        @IdRes
        public static final int bg_wave = 2131492945;

        @IdRes
        public static final int bind_phone_divider = 2131492946;

        @IdRes
        public static final int bj_bb_layout = 2131492947;

        @IdRes
        public static final int bj_layout = 2131492948;

        @IdRes
        public static final int bjd_img = 2131492949;

        @IdRes
        public static final int bjx_img = 2131492950;

        @IdRes
        public static final int blocking = 2131492951;

        @IdRes
        public static final int bottom = 2131492952;

        @IdRes
        public static final int bottom_func_layout = 2131492953;

        @IdRes
        public static final int bottom_longline_img = 2131492954;

        @IdRes
        public static final int browser_controller_back = 2131492955;

        @IdRes
        public static final int browser_controller_back2 = 2131492956;

        @IdRes
        public static final int browser_controller_title = 2131492957;

        @IdRes
        public static final int btn_add = 2131492958;

        @IdRes
        public static final int btn_cancel = 2131492959;

        @IdRes
        public static final int btn_click = 2131492960;

        @IdRes
        public static final int btn_conn = 2131492961;

        @IdRes
        public static final int btn_del = 2131492962;

        @IdRes
        public static final int btn_door = 2131492963;

        @IdRes
        public static final int btn_finish = 2131492964;

        @IdRes
        public static final int btn_guest = 2131492965;

        @IdRes
        public static final int btn_jump_wifi = 2131492966;

        @IdRes
        public static final int btn_login = 2131492967;

        @IdRes
        public static final int btn_look = 2131492968;

        @IdRes
        public static final int btn_look_video = 2131492969;

        @IdRes
        public static final int btn_move = 2131492970;

        @IdRes
        public static final int btn_negative = 2131492971;

        @IdRes
        public static final int btn_next = 2131492972;

        @IdRes
        public static final int btn_positive = 2131492973;

        @IdRes
        public static final int btn_register = 2131492974;

        @IdRes
        public static final int btn_reset = 2131492975;

        @IdRes
        public static final int btn_result = 2131492976;

        @IdRes
        public static final int btn_save = 2131492977;

        @IdRes
        public static final int btn_share = 2131492978;

        @IdRes
        public static final int btn_start = 2131492979;

        @IdRes
        public static final int btn_submit = 2131492980;

        @IdRes
        public static final int btn_sure = 2131492981;

        @IdRes
        public static final int btn_switch_net = 2131492982;

        @IdRes
        public static final int buttonPanel = 2131492983;

        @IdRes
        public static final int calendarViewPager = 2131492984;

        @IdRes
        public static final int calendar_layout = 2131492985;

        @IdRes
        public static final int call_himg = 2131492986;

        @IdRes
        public static final int call_movebtn = 2131492987;

        @IdRes
        public static final int cancel_action = 2131492988;

        @IdRes
        public static final int capture_himg = 2131492989;

        @IdRes
        public static final int capture_img = 2131492990;

        @IdRes
        public static final int card = 2131492991;

        @IdRes
        public static final int center = 2131492992;

        /**
         * This field and center_crop are separate ids with distinct values, 2131492993 and
         * 2131492995. The same holds for centerInside and center_inside. A lookup by one will not
         * find a view tagged with the other.
         */
        @IdRes
        public static final int centerCrop = 2131492993;

        @IdRes
        public static final int centerInside = 2131492994;

        @IdRes
        public static final int center_crop = 2131492995;

        @IdRes
        public static final int center_inside = 2131492996;

        @IdRes
        public static final int center_title = 2131492997;

        @IdRes
        public static final int changestream_close_img = 2131492998;

        @IdRes
        public static final int changestream_gridview = 2131492999;

        @IdRes
        public static final int changestream_himg = 2131493000;

        @IdRes
        public static final int changingstream_textview = 2131493001;

        @IdRes
        public static final int checkbox = 2131493002;

        @IdRes
        public static final int chronometer = 2131493003;

        @IdRes
        public static final int circleIndicator = 2131493004;

        @IdRes
        public static final int circular = 2131493005;

        @IdRes
        public static final int ck_all = 2131493006;

        @IdRes
        public static final int ck_del_switch = 2131493007;

        @IdRes
        public static final int ck_ip_conn = 2131493008;

        @IdRes
        public static final int ck_not_prompt = 2131493009;

        @IdRes
        public static final int ck_selected = 2131493010;

        @IdRes
        public static final int close_button = 2131493011;

        @IdRes
        public static final int cloud_protocol = 2131493012;

        @IdRes
        public static final int cloud_protocol_dropdown = 2131493013;

        @IdRes
        public static final int cloud_protocol_layout = 2131493014;

        @IdRes
        public static final int collapseActionView = 2131493015;

        @IdRes
        public static final int container = 2131493016;

        @IdRes
        public static final int container_gdt = 2131493017;

        @IdRes
        public static final int container_top_id = 2131493018;

        @IdRes
        public static final int content = 2131493019;

        @IdRes
        public static final int contentPanel = 2131493020;

        @IdRes
        public static final int content_lyt = 2131493021;

        @IdRes
        public static final int coordinator = 2131493022;

        @IdRes
        public static final int crop_activity = 2131493023;

        @IdRes
        public static final int crop_close = 2131493024;

        @IdRes
        public static final int crop_sure = 2131493025;

        @IdRes
        public static final int custom = 2131493026;

        @IdRes
        public static final int customPanel = 2131493027;

        @IdRes
        public static final int daywheel = 2131493028;

        @IdRes
        public static final int decode = 2131493029;

        /**
         * decode_failed, decode_succeeded, encode_failed and encode_succeeded are
         * consecutive-looking names, but only decode_failed and decode_succeeded are adjacent in
         * value, 2131493030 and 2131493031. The encode pair sits at 2131493091 and 2131493092
         * because of where it falls alphabetically. Their values carry no meaning beyond identity.
         */
        @IdRes
        public static final int decode_failed = 2131493030;

        @IdRes
        public static final int decode_succeeded = 2131493031;

        @IdRes
        public static final int decor_content_parent = 2131493032;

        @IdRes
        public static final int default_activity_button = 2131493033;

        @IdRes
        public static final int deset_btn_neg = 2131493034;

        @IdRes
        public static final int deset_btn_pos = 2131493035;

        @IdRes
        public static final int design_bottom_sheet = 2131493036;

        @IdRes
        public static final int design_menu_item_action_area = 2131493037;

        @IdRes
        public static final int design_menu_item_action_area_stub = 2131493038;

        @IdRes
        public static final int design_menu_item_text = 2131493039;

        @IdRes
        public static final int design_navigation_view = 2131493040;

        @IdRes
        public static final int dev_type_icon = 2131493041;

        @IdRes
        public static final int devlist_layout = 2131493042;

        @IdRes
        public static final int devnumber_textview = 2131493043;

        @IdRes
        public static final int devset_checkbox = 2131493044;

        @IdRes
        public static final int devset_divider_bottom = 2131493045;

        @IdRes
        public static final int devset_img = 2131493046;

        @IdRes
        public static final int devset_rec_alarm = 2131493047;

        @IdRes
        public static final int devset_rec_alarm_check = 2131493048;

        @IdRes
        public static final int devset_rec_alarm_tv = 2131493049;

        @IdRes
        public static final int devset_rec_allday = 2131493050;

        @IdRes
        public static final int devset_rec_allday_check = 2131493051;

        @IdRes
        public static final int devset_rec_allday_tv = 2131493052;

        @IdRes
        public static final int devset_rec_stop = 2131493053;

        @IdRes
        public static final int devset_rec_stop_check = 2131493054;

        @IdRes
        public static final int devset_rec_stop_tv = 2131493055;

        @IdRes
        public static final int devset_resetpwd_eye = 2131493056;

        @IdRes
        public static final int devset_resetpwd_pwd = 2131493057;

        @IdRes
        public static final int devset_resetpwd_user = 2131493058;

        @IdRes
        public static final int devset_sensity_progress = 2131493059;

        @IdRes
        public static final int devset_sensity_seek = 2131493060;

        @IdRes
        public static final int devset_system_resetpwd_pwd = 2131493061;

        @IdRes
        public static final int devset_system_resetpwd_user = 2131493062;

        @IdRes
        public static final int devset_zone_checkbox = 2131493063;

        @IdRes
        public static final int devset_zone_textview = 2131493064;

        @IdRes
        public static final int devset_zone_top = 2131493065;

        @IdRes
        public static final int devsetname_textview = 2131493066;

        @IdRes
        public static final int devsetright_img = 2131493067;

        @IdRes
        public static final int devsetright_text = 2131493068;

        @IdRes
        public static final int devsettings_main_listview = 2131493069;

        @IdRes
        public static final int devsetvalue_textview = 2131493070;

        @IdRes
        public static final int dialog_cancel = 2131493071;

        @IdRes
        public static final int dialog_select = 2131493072;

        @IdRes
        public static final int dialog_view = 2131493073;

        @IdRes
        public static final int disableHome = 2131493074;

        @IdRes
        public static final int divider = 2131493075;

        @IdRes
        public static final int divider_bottom_long = 2131493076;

        @IdRes
        public static final int divider_bottom_short = 2131493077;

        @IdRes
        public static final int divider_feedback = 2131493078;

        @IdRes
        public static final int divider_short_0 = 2131493079;

        @IdRes
        public static final int divider_short_1 = 2131493080;

        @IdRes
        public static final int divider_top = 2131493081;

        @IdRes
        public static final int divider_vertical = 2131493082;

        @IdRes
        public static final int doublecall_close_img = 2131493083;

        @IdRes
        public static final int doublecall_layout = 2131493084;

        @IdRes
        public static final int doublecall_ver_btn = 2131493085;

        @IdRes
        public static final int doublecall_ver_tv = 2131493086;

        @IdRes
        public static final int down_img = 2131493087;

        @IdRes
        public static final int duiba_image_id = 2131493088;

        @IdRes
        public static final int edit_query = 2131493089;

        @IdRes
        public static final int empty = 2131493090;

        @IdRes
        public static final int encode_failed = 2131493091;

        @IdRes
        public static final int encode_succeeded = 2131493092;

        @IdRes
        public static final int end = 2131493093;

        @IdRes
        public static final int end_padder = 2131493094;

        @IdRes
        public static final int error = 2131493095;

        @IdRes
        public static final int et_add_device = 2131493096;

        @IdRes
        public static final int et_channel = 2131493097;

        @IdRes
        public static final int et_channel_nickname = 2131493098;

        @IdRes
        public static final int et_company = 2131493099;

        @IdRes
        public static final int et_fb_name = 2131493100;

        @IdRes
        public static final int et_guid = 2131493101;

        @IdRes
        public static final int et_ip = 2131493102;

        @IdRes
        public static final int et_keywords = 2131493103;

        @IdRes
        public static final int et_name = 2131493104;

        @IdRes
        public static final int et_new_id = 2131493105;

        @IdRes
        public static final int et_new_pwd = 2131493106;

        @IdRes
        public static final int et_nickname = 2131493107;

        @IdRes
        public static final int et_number = 2131493108;

        @IdRes
        public static final int et_password = 2131493109;

        @IdRes
        public static final int et_phone = 2131493110;

        @IdRes
        public static final int et_port = 2131493111;

        @IdRes
        public static final int et_pwd = 2131493112;

        @IdRes
        public static final int et_reason = 2131493113;

        @IdRes
        public static final int et_ssid = 2131493114;

        @IdRes
        public static final int et_ssid_pwd = 2131493115;

        @IdRes
        public static final int et_user = 2131493116;

        @IdRes
        public static final int et_username = 2131493117;

        @IdRes
        public static final int et_wifi = 2131493118;

        @IdRes
        public static final int et_wifi_pwd = 2131493119;

        @IdRes
        public static final int expand_activities_button = 2131493120;

        @IdRes
        public static final int expand_value = 2131493121;

        @IdRes
        public static final int expanded_menu = 2131493122;

        @IdRes
        public static final int fileqr = 2131493123;

        @IdRes
        public static final int fill = 2131493124;

        @IdRes
        public static final int fillRipple = 2131493125;

        @IdRes
        public static final int find_account_wrong = 2131493126;

        @IdRes
        public static final int find_divider_1 = 2131493127;

        @IdRes
        public static final int find_divider_2 = 2131493128;

        @IdRes
        public static final int find_input_account = 2131493129;

        @IdRes
        public static final int find_next_btn = 2131493130;

        @IdRes
        public static final int finish = 2131493131;

        /**
         * The fitCenter, fitEnd, fitStart and fitXY ids do not equal their underscore twins
         * fit_center, fit_end, fit_start and fit_xy. Each of the eight names has its own value, so
         * the camel-case and underscore forms cannot be swapped.
         */
        @IdRes
        public static final int fitCenter = 2131493132;

        @IdRes
        public static final int fitEnd = 2131493133;

        @IdRes
        public static final int fitStart = 2131493134;

        @IdRes
        public static final int fitXY = 2131493135;

        @IdRes
        public static final int fit_center = 2131493136;

        @IdRes
        public static final int fit_end = 2131493137;

        @IdRes
        public static final int fit_start = 2131493138;

        @IdRes
        public static final int fit_xy = 2131493139;

        @IdRes
        public static final int fixed = 2131493140;

        @IdRes
        public static final int flash = 2131493141;

        @IdRes
        public static final int flyt_add = 2131493142;

        @IdRes
        public static final int flyt_banner = 2131493143;

        @IdRes
        public static final int flyt_content = 2131493144;

        @IdRes
        public static final int flyt_del_shade = 2131493145;

        @IdRes
        public static final int flyt_right = 2131493146;

        @IdRes
        public static final int focusCrop = 2131493147;

        @IdRes
        public static final int footer = 2131493148;

        @IdRes
        public static final int forever = 2131493149;

        @IdRes
        public static final int fragment_setting = 2131493150;

        /**
         * This is the last id: 2131493151 is 0x7F0C011F, which is entry 287. There are exactly 287
         * id names from TMBr to here, so entries 1 to 287 are all used with no gaps.
         */
        @IdRes
        public static final int full_img = 2131493151;
    }

    /**
     * These fields are ids for strings, not the text itself. Callers must resolve them through a
     * Context or Resources before display. Concatenating one directly would insert the digits of
     * the id instead of the text.
     */
    public static final class string {
        /**
         * String entries in this class do not start at 1. Worked example: 2132083625 is
         * 0x7F1503A9, so this is entry 0x03A9, or 937, of type 0x15. Each following name adds one.
         */
        @StringRes
        public static final int video_time = 2132083625;

        @StringRes
        public static final int wait_change_one_screen = 2132083626;

        @StringRes
        public static final int wait_connect = 2132083627;

        @StringRes
        public static final int wait_restart = 2132083628;

        @StringRes
        public static final int waiting = 2132083629;

        @StringRes
        public static final int wave_config_first_highlight = 2132083630;

        @StringRes
        public static final int wave_config_first_tips1 = 2132083631;

        @StringRes
        public static final int wave_config_first_tips2 = 2132083632;

        @StringRes
        public static final int wave_config_hint_SSID = 2132083633;

        @StringRes
        public static final int wave_config_last_tips1 = 2132083634;

        @StringRes
        public static final int wave_config_last_tips1_1 = 2132083635;

        @StringRes
        public static final int wave_config_last_tips2 = 2132083636;

        @StringRes
        public static final int wave_config_last_tips2_1 = 2132083637;

        @StringRes
        public static final int wave_config_search_tips1 = 2132083638;

        @StringRes
        public static final int wave_config_search_tips1_1 = 2132083639;

        @StringRes
        public static final int wave_config_search_tips2 = 2132083640;

        @StringRes
        public static final int wave_config_second_tips1 = 2132083641;

        @StringRes
        public static final int wave_config_second_tips2 = 2132083642;

        @StringRes
        public static final int wave_config_start_text = 2132083643;

        @StringRes
        public static final int wave_config_success = 2132083644;

        @StringRes
        public static final int wave_config_third_tips1 = 2132083645;

        @StringRes
        public static final int wave_config_third_tips1_1 = 2132083646;

        @StringRes
        public static final int wave_config_third_tips2 = 2132083647;

        @StringRes
        public static final int wave_config_third_tips2_1 = 2132083648;

        @StringRes
        public static final int wave_send_btn_text = 2132083649;

        @StringRes
        public static final int wave_wifi_pwd_hint = 2132083650;

        /**
         * The digits in the web_error_ names are part of the name only. The fields hold sequential
         * resource entries, 2132083651 through 2132083656, not those codes.
         */
        @StringRes
        public static final int web_error_000 = 2132083651;

        @StringRes
        public static final int web_error_407 = 2132083652;

        @StringRes
        public static final int web_error_601 = 2132083653;

        @StringRes
        public static final int web_error_602 = 2132083654;

        @StringRes
        public static final int web_error_603 = 2132083655;

        @StringRes
        public static final int web_error_604 = 2132083656;

        @StringRes
        public static final int week = 2132083657;

        @StringRes
        public static final int wifi_config = 2132083658;

        @StringRes
        public static final int wifi_info = 2132083659;

        @StringRes
        public static final int yesterday = 2132083660;

        /**
         * This is the last string: 2132083661 is 0x7F1503CD, which is entry 973. That covers 37
         * consecutive entries from 937 to 973. Because every value's top byte is 0x7F, which is
         * below 0x80, each one stays positive as a signed int.
         */
        @StringRes
        public static final int yst_id = 2132083661;
    }
}
