package com.draneto.CloudSee.guest;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource constant holder, grouped by resource type.
 */
public final class R2 {
	/**
	 * View ids, one constant per name. The names run in sorted order and the values rise by
	 * exactly one per name, from 2131492865 to 2131492997 (0x7F0C0001 to 0x7F0C0085), so there are
	 * 133 entries. Every field is a static final int set from a literal, which makes it a
	 * compile-time constant. javac copies the number into each class that reads it, so a class
	 * compiled earlier keeps the old number until it is rebuilt. Because they are constants, these
	 * fields can also serve as switch case labels and annotation arguments.
	 */
	public static final class id {
		@IdRes
		public static final int about_base_deal = 2131492865;
		@IdRes
		public static final int about_base_homepage = 2131492866;
		@IdRes
		public static final int about_base_homepic = 2131492867;
		@IdRes
		public static final int about_base_more = 2131492868;
		@IdRes
		public static final int about_base_service = 2131492869;
		@IdRes
		public static final int about_base_share = 2131492870;
		@IdRes
		public static final int about_base_spitslop = 2131492871;
		@IdRes
		public static final int about_base_statement = 2131492872;
		@IdRes
		public static final int about_base_update = 2131492873;
		@IdRes
		public static final int about_base_version = 2131492874;
		@IdRes
		public static final int about_share_pop_pop = 2131492875;
		@IdRes
		public static final int about_spit_contact = 2131492876;
		@IdRes
		public static final int about_spit_count = 2131492877;
		@IdRes
		public static final int about_spit_info = 2131492878;
		@IdRes
		public static final int action0 = 2131492879;
		@IdRes
		public static final int action_bar = 2131492880;
		@IdRes
		public static final int action_bar_activity_content = 2131492881;
		@IdRes
		public static final int action_bar_container = 2131492882;
		@IdRes
		public static final int action_bar_root = 2131492883;
		@IdRes
		public static final int action_bar_spinner = 2131492884;
		@IdRes
		public static final int action_bar_subtitle = 2131492885;
		@IdRes
		public static final int action_bar_title = 2131492886;
		@IdRes
		public static final int action_container = 2131492887;
		@IdRes
		public static final int action_context_bar = 2131492888;
		@IdRes
		public static final int action_divider = 2131492889;
		@IdRes
		public static final int action_image = 2131492890;
		@IdRes
		public static final int action_menu_divider = 2131492891;
		@IdRes
		public static final int action_menu_presenter = 2131492892;
		@IdRes
		public static final int action_mode_bar = 2131492893;
		@IdRes
		public static final int action_mode_bar_stub = 2131492894;
		@IdRes
		public static final int action_mode_close_button = 2131492895;
		@IdRes
		public static final int action_text = 2131492896;
		@IdRes
		public static final int actions = 2131492897;
		@IdRes
		public static final int activity_chooser_view_content = 2131492898;
		@IdRes
		public static final int activity_new_add_wifi_device = 2131492899;
		@IdRes
		public static final int add = 2131492900;
		@IdRes
		public static final int add_by_wave = 2131492901;
		@IdRes
		public static final int add_device_btn = 2131492902;
		@IdRes
		public static final int add_new_dev_layout = 2131492903;
		@IdRes
		public static final int adddevice_layout = 2131492904;
		@IdRes
		public static final int adddevice_webview = 2131492905;
		@IdRes
		public static final int alarm_checkbox = 2131492906;
		@IdRes
		public static final int alarmnet = 2131492907;
		@IdRes
		public static final int album_capture_capture = 2131492908;
		@IdRes
		public static final int album_capture_check = 2131492909;
		@IdRes
		public static final int album_capture_check_flag = 2131492910;
		@IdRes
		public static final int album_capture_delete = 2131492911;
		@IdRes
		public static final int album_capture_show = 2131492912;
		@IdRes
		public static final int album_menu_file_info = 2131492913;
		@IdRes
		public static final int album_menu_info = 2131492914;
		@IdRes
		public static final int album_menu_listview = 2131492915;
		@IdRes
		public static final int album_menu_name = 2131492916;
		@IdRes
		public static final int album_menu_pic = 2131492917;
		@IdRes
		public static final int album_nofile = 2131492918;
		@IdRes
		public static final int album_nofile_info = 2131492919;
		@IdRes
		public static final int album_video_flag = 2131492920;
		@IdRes
		public static final int album_viewpager = 2131492921;
		@IdRes
		public static final int alertTitle = 2131492922;
		@IdRes
		public static final int always = 2131492923;
		@IdRes
		public static final int arrow_img = 2131492924;
		@IdRes
		public static final int async = 2131492925;
		@IdRes
		public static final int auto = 2131492926;
		@IdRes
		public static final int auto_focus = 2131492927;
		@IdRes
		public static final int auto_img = 2131492928;
		@IdRes
		public static final int autotest_infos = 2131492929;
		@IdRes
		public static final int autotest_scrollview = 2131492930;
		@IdRes
		public static final int autotest_sure = 2131492931;
		@IdRes
		public static final int bb_layout = 2131492932;
		@IdRes
		public static final int bbd_img = 2131492933;
		@IdRes
		public static final int bbx_img = 2131492934;
		@IdRes
		public static final int beginning = 2131492935;
		@IdRes
		public static final int bg_wave = 2131492936;
		@IdRes
		public static final int bind_phone_divider = 2131492937;
		@IdRes
		public static final int bj_bb_layout = 2131492938;
		@IdRes
		public static final int bj_layout = 2131492939;
		@IdRes
		public static final int bjd_img = 2131492940;
		@IdRes
		public static final int bjx_img = 2131492941;
		@IdRes
		public static final int blocking = 2131492942;
		@IdRes
		public static final int bottom = 2131492943;
		@IdRes
		public static final int bottom_func_layout = 2131492944;
		@IdRes
		public static final int bottom_longline_img = 2131492945;
		@IdRes
		public static final int btn_add = 2131492946;
		@IdRes
		public static final int btn_cancel = 2131492947;
		@IdRes
		public static final int btn_click = 2131492948;
		@IdRes
		public static final int btn_conn = 2131492949;
		@IdRes
		public static final int btn_del = 2131492950;
		@IdRes
		public static final int btn_door = 2131492951;
		@IdRes
		public static final int btn_finish = 2131492952;
		@IdRes
		public static final int btn_guest = 2131492953;
		@IdRes
		public static final int btn_jump_wifi = 2131492954;
		@IdRes
		public static final int btn_login = 2131492955;
		@IdRes
		public static final int btn_look = 2131492956;
		@IdRes
		public static final int btn_look_video = 2131492957;
		@IdRes
		public static final int btn_move = 2131492958;
		@IdRes
		public static final int btn_negative = 2131492959;
		@IdRes
		public static final int btn_next = 2131492960;
		@IdRes
		public static final int btn_positive = 2131492961;
		@IdRes
		public static final int btn_register = 2131492962;
		@IdRes
		public static final int btn_reset = 2131492963;
		@IdRes
		public static final int btn_result = 2131492964;
		@IdRes
		public static final int btn_save = 2131492965;
		@IdRes
		public static final int btn_start = 2131492966;
		@IdRes
		public static final int btn_submit = 2131492967;
		@IdRes
		public static final int btn_sure = 2131492968;
		@IdRes
		public static final int btn_switch_net = 2131492969;
		@IdRes
		public static final int buttonPanel = 2131492970;
		@IdRes
		public static final int calendarViewPager = 2131492971;
		@IdRes
		public static final int calendar_layout = 2131492972;
		@IdRes
		public static final int call_himg = 2131492973;
		@IdRes
		public static final int call_movebtn = 2131492974;
		@IdRes
		public static final int cancel_action = 2131492975;
		@IdRes
		public static final int capture_himg = 2131492976;
		@IdRes
		public static final int capture_img = 2131492977;
		@IdRes
		public static final int card = 2131492978;
		@IdRes
		public static final int center = 2131492979;
		/**
		 * centerCrop sorts before center_crop because uppercase 'C' (0x43) comes before '_'
		 * (0x5F). That is why the camel-case pair sits at 2131492980 and 2131492981, ahead of the
		 * underscore pair.
		 */
		@IdRes
		public static final int centerCrop = 2131492980;
		@IdRes
		public static final int centerInside = 2131492981;
		/**
		 * center_crop and centerCrop are two separate entries with different values, 2131492982
		 * and 2131492980. The same holds for center_inside and centerInside, 2131492983 and
		 * 2131492981. One name of a pair cannot stand in for the other, because each value points
		 * at its own entry.
		 */
		@IdRes
		public static final int center_crop = 2131492982;
		@IdRes
		public static final int center_inside = 2131492983;
		@IdRes
		public static final int center_title = 2131492984;
		@IdRes
		public static final int changestream_close_img = 2131492985;
		@IdRes
		public static final int changestream_gridview = 2131492986;
		@IdRes
		public static final int changestream_himg = 2131492987;
		@IdRes
		public static final int changingstream_textview = 2131492988;
		@IdRes
		public static final int checkbox = 2131492989;
		@IdRes
		public static final int chronometer = 2131492990;
		@IdRes
		public static final int ck_all = 2131492991;
		@IdRes
		public static final int ck_del_switch = 2131492992;
		@IdRes
		public static final int ck_ip_conn = 2131492993;
		@IdRes
		public static final int ck_not_prompt = 2131492994;
		@IdRes
		public static final int ck_selected = 2131492995;
		@IdRes
		public static final int cloud_protocol = 2131492996;
		/**
		 * This is the last view id, entry 0x0085, which is 133, matching the 133 names in this
		 * nested class. A name added after it takes 2131492998 only if the resource table assigns
		 * the same number.
		 */
		@IdRes
		public static final int cloud_protocol_dropdown = 2131492997;
	}

	/**
	 * Integer resource ids, type byte 0x0D. They run from 2131558401 (0x7F0D0001) to 2131558410
	 * (0x7F0D000A), ten entries in name order. Each constant is the id of an integer resource, not
	 * the integer itself. The stored number is read through Resources.getInteger.
	 */
	public static final class integer {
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
		 * This is the last integer id, 2131558410. It is the tenth entry, matching the ten names
		 * in this nested class.
		 */
		@IntegerRes
		public static final int status_bar_notification_info_maxnum = 2131558410;
	}

	/**
	 * String ids all carry type byte 0x15. This differs from 0x0C for view ids and 0x0D for
	 * integers, so a value from one nested class can never equal a value from another.
	 */
	public static final class string {
		/**
		 * Unlike the other two groups, this run does not start at entry 0x0001. 2132083332 minus
		 * 0x7F150000 (2132082688) leaves 644, which is entry 0x0284. The run ends at 2132083517,
		 * entry 0x033D, so it holds 186 consecutive entries. A value here must equal the id of the
		 * same string in the resource table the app is built with. Otherwise getString either
		 * throws Resources.NotFoundException or returns some other string that happens to own that
		 * number.
		 */
		@StringRes
		public static final int rationale_ask_again = 2132083332;
		@StringRes
		public static final int record = 2132083333;
		@StringRes
		public static final int record_short_failed = 2132083334;
		@StringRes
		public static final int register = 2132083335;
		@StringRes
		public static final int register_quick = 2132083336;
		@StringRes
		public static final int remote_failed = 2132083337;
		@StringRes
		public static final int remote_play = 2132083338;
		@StringRes
		public static final int restart = 2132083339;
		@StringRes
		public static final int restart_dev = 2132083340;
		@StringRes
		public static final int resume_connecting = 2132083341;
		@StringRes
		public static final int resume_failed = 2132083342;
		@StringRes
		public static final int resume_failed1 = 2132083343;
		@StringRes
		public static final int resume_failed2 = 2132083344;
		@StringRes
		public static final int resuming = 2132083345;
		@StringRes
		public static final int resuming1 = 2132083346;
		@StringRes
		public static final int resuming2 = 2132083347;
		@StringRes
		public static final int resuming3 = 2132083348;
		@StringRes
		public static final int resuming4 = 2132083349;
		@StringRes
		public static final int resuming5 = 2132083350;
		@StringRes
		public static final int retry = 2132083351;
		@StringRes
		public static final int ring_all_name = 2132083352;
		@StringRes
		public static final int save = 2132083353;
		@StringRes
		public static final int scan_camera_add_manual = 2132083354;
		@StringRes
		public static final int scan_camera_error1 = 2132083355;
		@StringRes
		public static final int scan_camera_error2 = 2132083356;
		@StringRes
		public static final int scan_camera_error3 = 2132083357;
		@StringRes
		public static final int scan_camera_error_btn = 2132083358;
		@StringRes
		public static final int scan_camera_error_msg = 2132083359;
		@StringRes
		public static final int scan_camera_error_title = 2132083360;
		@StringRes
		public static final int scan_qr_failed = 2132083361;
		@StringRes
		public static final int scan_result_http = 2132083362;
		@StringRes
		public static final int scan_result_positive_btn = 2132083363;
		@StringRes
		public static final int scan_result_positive_btn2 = 2132083364;
		@StringRes
		public static final int scan_result_title = 2132083365;
		@StringRes
		public static final int scan_result_warning = 2132083366;
		@StringRes
		public static final int scan_share_device_qr = 2132083367;
		/**
		 * The order is by character, not by number. screen_1, screen_16, screen_4 and screen_9
		 * hold 2132083368 to 2132083371 in that order, because '1' sorts before '4' and '4' before
		 * '9'. A new name must be placed by the same rule to keep the one-step sequence intact.
		 */
		@StringRes
		public static final int screen_1 = 2132083368;
		@StringRes
		public static final int screen_16 = 2132083369;
		@StringRes
		public static final int screen_4 = 2132083370;
		@StringRes
		public static final int screen_9 = 2132083371;
		@StringRes
		public static final int sdcard_notenough = 2132083372;
		@StringRes
		public static final int sdcard_out_memery = 2132083373;
		@StringRes
		public static final int search_menu_title = 2132083374;
		@StringRes
		public static final int search_time = 2132083375;
		@StringRes
		public static final int search_time_s = 2132083376;
		@StringRes
		public static final int secret_title = 2132083377;
		@StringRes
		public static final int set = 2132083378;
		@StringRes
		public static final int setting = 2132083379;
		@StringRes
		public static final int setting_finish = 2132083380;
		@StringRes
		public static final int setting_reset = 2132083381;
		@StringRes
		public static final int shop = 2132083382;
		@StringRes
		public static final int single_call = 2132083383;
		@StringRes
		public static final int sound = 2132083384;
		@StringRes
		public static final int sound_forbidden = 2132083385;
		@StringRes
		public static final int speak_now = 2132083386;
		@StringRes
		public static final int speed = 2132083387;
		@StringRes
		public static final int sslfailed = 2132083388;
		@StringRes
		public static final int start_see = 2132083389;
		/**
		 * This string id and the integer id status_bar_notification_info_maxnum are distinct
		 * entries in distinct types. Matching name prefixes give no shared value.
		 */
		@StringRes
		public static final int status_bar_notification_info_overflow = 2132083390;
		@StringRes
		public static final int stop_video_first = 2132083391;
		@StringRes
		public static final int str_scanlandevice = 2132083392;
		@StringRes
		public static final int submit = 2132083393;
		@StringRes
		public static final int success = 2132083394;
		@StringRes
		public static final int sure = 2132083395;
		@StringRes
		public static final int sure_select = 2132083396;
		@StringRes
		public static final int sure_to_delete_dev = 2132083397;
		@StringRes
		public static final int third_alarm_dev = 2132083398;
		@StringRes
		public static final int third_alarm_dev_nickname_illegal = 2132083399;
		@StringRes
		public static final int third_alarm_dev_nickname_not_null = 2132083400;
		@StringRes
		public static final int tips = 2132083401;
		@StringRes
		public static final int title_activity_jvagent = 2132083402;
		@StringRes
		public static final int title_settings_dialog = 2132083403;
		@StringRes
		public static final int today = 2132083404;
		@StringRes
		public static final int unknown = 2132083405;
		@StringRes
		public static final int update = 2132083406;
		@StringRes
		public static final int update_device_to_support_this_func = 2132083407;
		@StringRes
		public static final int user_or_pwd_wrong = 2132083408;
		@StringRes
		public static final int usercenter_bind_check_bindemail = 2132083409;
		@StringRes
		public static final int usercenter_bind_check_bindphone = 2132083410;
		@StringRes
		public static final int usercenter_bind_check_fail = 2132083411;
		@StringRes
		public static final int usercenter_bind_check_load = 2132083412;
		@StringRes
		public static final int usercenter_bind_inputilegal = 2132083413;
		@StringRes
		public static final int usercenter_bind_rightnow = 2132083414;
		@StringRes
		public static final int usercenter_bind_success = 2132083415;
		@StringRes
		public static final int usercenter_bind_verity = 2132083416;
		@StringRes
		public static final int usercenter_bind_verity_get = 2132083417;
		@StringRes
		public static final int usercenter_bind_verity_get_again = 2132083418;
		@StringRes
		public static final int usercenter_bindemail_address = 2132083419;
		@StringRes
		public static final int usercenter_bindphone_number = 2132083420;
		@StringRes
		public static final int usercenter_head_save_fail = 2132083421;
		@StringRes
		public static final int usercenter_headimg_choose = 2132083422;
		@StringRes
		public static final int usercenter_headimg_new = 2132083423;
		@StringRes
		public static final int usercenter_headimg_tip = 2132083424;
		@StringRes
		public static final int usercenter_main_bindemail = 2132083425;
		@StringRes
		public static final int usercenter_main_bindphone = 2132083426;
		@StringRes
		public static final int usercenter_main_headimg = 2132083427;
		@StringRes
		public static final int usercenter_main_nickname = 2132083428;
		@StringRes
		public static final int usercenter_main_nickname_set = 2132083429;
		@StringRes
		public static final int usercenter_main_resetpwd = 2132083430;
		@StringRes
		public static final int usercenter_main_title = 2132083431;
		@StringRes
		public static final int usercenter_main_unbind = 2132083432;
		@StringRes
		public static final int usercenter_main_unbind_mail = 2132083433;
		@StringRes
		public static final int usercenter_main_unbind_phone = 2132083434;
		@StringRes
		public static final int usercenter_mtu_failed = 2132083435;
		@StringRes
		public static final int usercenter_mtu_success = 2132083436;
		@StringRes
		public static final int usercenter_nickname_change_fali = 2132083437;
		@StringRes
		public static final int usercenter_nickname_fail = 2132083438;
		@StringRes
		public static final int usercenter_nickname_hint = 2132083439;
		@StringRes
		public static final int usercenter_reset_commit = 2132083440;
		@StringRes
		public static final int usercenter_reset_new_ilegal = 2132083441;
		@StringRes
		public static final int usercenter_reset_pwd_ilegal = 2132083442;
		@StringRes
		public static final int usercenter_reset_pwd_notmatch = 2132083443;
		@StringRes
		public static final int usercenter_reset_success = 2132083444;
		@StringRes
		public static final int usercenter_resetpwd_new = 2132083445;
		@StringRes
		public static final int usercenter_resetpwd_newagain = 2132083446;
		@StringRes
		public static final int usercenter_resetpwd_old = 2132083447;
		@StringRes
		public static final int usercenter_set_dev = 2132083448;
		@StringRes
		public static final int usercenter_set_devmode_multi = 2132083449;
		@StringRes
		public static final int usercenter_set_devmode_single = 2132083450;
		@StringRes
		public static final int usercenter_set_mtu = 2132083451;
		@StringRes
		public static final int usercenter_set_mtu_title = 2132083452;
		@StringRes
		public static final int usercenter_set_mtu_value_1 = 2132083453;
		@StringRes
		public static final int usercenter_set_mtu_value_2 = 2132083454;
		@StringRes
		public static final int usercenter_set_push_msg = 2132083455;
		@StringRes
		public static final int usercenter_set_push_msg_switch = 2132083456;
		@StringRes
		public static final int usercenter_set_push_sound = 2132083457;
		@StringRes
		public static final int usercenter_set_push_sound_tip = 2132083458;
		@StringRes
		public static final int usercenter_set_push_sound_voice = 2132083459;
		@StringRes
		public static final int usercenter_set_push_title = 2132083460;
		@StringRes
		public static final int usercenter_set_push_vibrate = 2132083461;
		@StringRes
		public static final int usercenter_set_scene_title = 2132083462;
		@StringRes
		public static final int usercenter_set_slide = 2132083463;
		@StringRes
		public static final int usercenter_set_title = 2132083464;
		@StringRes
		public static final int usercenter_sure_change = 2132083465;
		@StringRes
		public static final int username = 2132083466;
		@StringRes
		public static final int video_alarm = 2132083467;
		@StringRes
		public static final int video_change = 2132083468;
		@StringRes
		public static final int video_download = 2132083469;
		@StringRes
		public static final int video_download_failed = 2132083470;
		@StringRes
		public static final int video_download_success = 2132083471;
		@StringRes
		public static final int video_kind = 2132083472;
		@StringRes
		public static final int video_load_failed = 2132083473;
		@StringRes
		public static final int video_motion = 2132083474;
		@StringRes
		public static final int video_nodata_failed = 2132083475;
		@StringRes
		public static final int video_normal = 2132083476;
		@StringRes
		public static final int video_path = 2132083477;
		@StringRes
		public static final int video_play = 2132083478;
		@StringRes
		public static final int video_searching = 2132083479;
		@StringRes
		public static final int video_start_time = 2132083480;
		@StringRes
		public static final int video_time = 2132083481;
		@StringRes
		public static final int wait_change_one_screen = 2132083482;
		@StringRes
		public static final int wait_connect = 2132083483;
		@StringRes
		public static final int wait_restart = 2132083484;
		@StringRes
		public static final int waiting = 2132083485;
		@StringRes
		public static final int wave_config_first_highlight = 2132083486;
		@StringRes
		public static final int wave_config_first_tips1 = 2132083487;
		@StringRes
		public static final int wave_config_first_tips2 = 2132083488;
		/**
		 * The uppercase SSID suffix is part of the name. It sorts between wave_config_first_tips2
		 * and wave_config_last_tips1 because the comparison reaches 'h' first, before any
		 * uppercase letter.
		 */
		@StringRes
		public static final int wave_config_hint_SSID = 2132083489;
		@StringRes
		public static final int wave_config_last_tips1 = 2132083490;
		@StringRes
		public static final int wave_config_last_tips1_1 = 2132083491;
		@StringRes
		public static final int wave_config_last_tips2 = 2132083492;
		@StringRes
		public static final int wave_config_last_tips2_1 = 2132083493;
		@StringRes
		public static final int wave_config_search_tips1 = 2132083494;
		@StringRes
		public static final int wave_config_search_tips1_1 = 2132083495;
		@StringRes
		public static final int wave_config_search_tips2 = 2132083496;
		@StringRes
		public static final int wave_config_second_tips1 = 2132083497;
		@StringRes
		public static final int wave_config_second_tips2 = 2132083498;
		@StringRes
		public static final int wave_config_start_text = 2132083499;
		@StringRes
		public static final int wave_config_success = 2132083500;
		@StringRes
		public static final int wave_config_third_tips1 = 2132083501;
		@StringRes
		public static final int wave_config_third_tips1_1 = 2132083502;
		@StringRes
		public static final int wave_config_third_tips2 = 2132083503;
		@StringRes
		public static final int wave_config_third_tips2_1 = 2132083504;
		@StringRes
		public static final int wave_send_btn_text = 2132083505;
		@StringRes
		public static final int wave_wifi_pwd_hint = 2132083506;
		@StringRes
		public static final int web_error_000 = 2132083507;
		@StringRes
		public static final int web_error_407 = 2132083508;
		@StringRes
		public static final int web_error_601 = 2132083509;
		@StringRes
		public static final int web_error_602 = 2132083510;
		@StringRes
		public static final int web_error_603 = 2132083511;
		@StringRes
		public static final int web_error_604 = 2132083512;
		@StringRes
		public static final int week = 2132083513;
		@StringRes
		public static final int wifi_config = 2132083514;
		@StringRes
		public static final int wifi_info = 2132083515;
		@StringRes
		public static final int yesterday = 2132083516;
		/**
		 * This is the last string constant, 0x7F15033D. The counts check out: 2132083517 minus
		 * 2132083332 plus 1 gives 186 names.
		 */
		@StringRes
		public static final int yst_id = 2132083517;
	}
}
