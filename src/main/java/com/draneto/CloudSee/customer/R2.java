/*
 * Holds integer resource identifiers for strings, integers, view ids, dimensions, colors, theme
 * attributes and booleans, with one nested class per resource type, so callers write
 * R2.string.cancel or R2.id.btn_add. Every member is a static final int set from a literal, so
 * each is a compile-time constant: it can appear in switch case labels and annotation arguments,
 * and the compiler copies its value into each class that reads it. Nothing here holds state or
 * runs code, so there is no call order to keep. A value becomes text, a size, a color or a view
 * only when it is passed to Android's resource and view lookups, such as Resources.getString or
 * View.findViewById.
 */
package com.draneto.CloudSee.customer;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, so callers never need an
 * instance and reach every constant statically through a nested class. The class is final, so it
 * cannot be subclassed. Because the constants are inlined where they are used, changing a number
 * here has no effect on classes compiled earlier until those classes are compiled again.
 */
public final class R2 {
	/**
	 * String resource ids, meant for Resources.getString, Context.getString or
	 * TextView.setText(int). Within each run of this class the values go up by exactly one per
	 * line in the order listed, and the names are in plain character-code order. The first run has
	 * 310 entries, from abc_action_bar_home_description = 2132082689 to connecting2 = 2132082998.
	 * The second run has 37 entries, from video_time = 2132083625 to yst_id = 2132083661.
	 */
	public static final class string {
		/**
		 * The name sets the order: "abc_" sorts before "abnormal_" because 'c' comes before 'n'.
		 * The value then follows its place in the run, so this first entry has the lowest string
		 * value, 2132082689, and abc_action_bar_home_description_format on the next line has
		 * 2132082690.
		 */
		public final static int abc_action_bar_home_description=2132082689;
		public final static int abc_action_bar_home_description_format=2132082690;
		public final static int abc_action_bar_home_subtitle_description_format=2132082691;
		public final static int abc_action_bar_up_description=2132082692;
		public final static int abc_action_menu_overflow_description=2132082693;
		public final static int abc_action_mode_done=2132082694;
		public final static int abc_activity_chooser_view_see_all=2132082695;
		public final static int abc_activitychooserview_choose_application=2132082696;
		public final static int abc_capital_off=2132082697;
		public final static int abc_capital_on=2132082698;
		public final static int abc_font_family_body_1_material=2132082699;
		public final static int abc_font_family_body_2_material=2132082700;
		public final static int abc_font_family_button_material=2132082701;
		public final static int abc_font_family_caption_material=2132082702;
		public final static int abc_font_family_display_1_material=2132082703;
		public final static int abc_font_family_display_2_material=2132082704;
		public final static int abc_font_family_display_3_material=2132082705;
		public final static int abc_font_family_display_4_material=2132082706;
		public final static int abc_font_family_headline_material=2132082707;
		public final static int abc_font_family_menu_material=2132082708;
		public final static int abc_font_family_subhead_material=2132082709;
		public final static int abc_font_family_title_material=2132082710;
		public final static int abc_search_hint=2132082711;
		public final static int abc_searchview_description_clear=2132082712;
		public final static int abc_searchview_description_query=2132082713;
		public final static int abc_searchview_description_search=2132082714;
		public final static int abc_searchview_description_submit=2132082715;
		public final static int abc_searchview_description_voice=2132082716;
		public final static int abc_shareactionprovider_share_with=2132082717;
		public final static int abc_shareactionprovider_share_with_application=2132082718;
		public final static int abc_toolbar_collapse_description=2132082719;
		public final static int abnormal_closed=2132082720;
		public final static int abnormal_speed_not_allow_this_func=2132082721;
		/**
		 * The space before the equals sign does not change anything, because Java ignores
		 * whitespace there. The constant is named about and has the value 2132082722, one more
		 * than abnormal_speed_not_allow_this_func above it.
		 */
		public final static int about =2132082722;
		public final static int about_base_call=2132082723;
		public final static int about_base_copyright=2132082724;
		/**
		 * The same simple name also exists as R2.id.about_base_homepage = 2131492869, and the two
		 * are unrelated constants. about_base_more, about_base_service, about_base_share,
		 * about_base_statement, about_base_update, about_base_version and about_spit_contact are
		 * also declared in both string and id. A call site must therefore qualify the name with
		 * the right nested class, because passing the id value to getString would ask for a
		 * different resource.
		 */
		public final static int about_base_homepage=2132082725;
		public final static int about_base_more=2132082726;
		public final static int about_base_send=2132082727;
		public final static int about_base_serverdeal=2132082728;
		public final static int about_base_service=2132082729;
		public final static int about_base_service_denied=2132082730;
		public final static int about_base_share=2132082731;
		public final static int about_base_share2friend=2132082732;
		public final static int about_base_share_success=2132082733;
		public final static int about_base_spit_contact=2132082734;
		public final static int about_base_spit_detail=2132082735;
		public final static int about_base_spitslot=2132082736;
		public final static int about_base_statement=2132082737;
		public final static int about_base_title=2132082738;
		public final static int about_base_update=2132082739;
		public final static int about_base_update_check=2132082740;
		public final static int about_base_update_error_io=2132082741;
		public final static int about_base_update_error_no_net=2132082742;
		public final static int about_base_update_loading=2132082743;
		public final static int about_base_update_msg=2132082744;
		public final static int about_base_update_preload=2132082745;
		public final static int about_base_update_tip=2132082746;
		public final static int about_base_version=2132082747;
		public final static int about_share_invite=2132082748;
		public final static int about_spit_contact=2132082749;
		public final static int about_spit_hint=2132082750;
		public final static int about_spit_tip=2132082751;
		public final static int add_bolcked_tips=2132082752;
		public final static int add_channel=2132082753;
		public final static int add_dev=2132082754;
		/**
		 * Like every string id here, this constant names only the message resource. Any channel
		 * limit that the message text mentions is not enforced by this constant, so any check on
		 * user input has to live in the code that shows the message.
		 */
		public final static int add_dev_channel_count_greater_than_64=2132082755;
		public final static int add_dev_channel_count_less_than_1=2132082756;
		public final static int add_dev_channel_digit_only=2132082757;
		public final static int add_dev_channel_illegal=2132082758;
		public final static int add_dev_channel_not_empty=2132082759;
		public final static int add_dev_conflict=2132082760;
		public final static int add_dev_connect_wifi=2132082761;
		public final static int add_dev_error=2132082762;
		public final static int add_dev_first_step=2132082763;
		public final static int add_dev_fourth_step=2132082764;
		public final static int add_dev_grant_camera=2132082765;
		public final static int add_dev_has_heard_sound=2132082766;
		public final static int add_dev_input_channel=2132082767;
		public final static int add_dev_input_channel_count=2132082768;
		public final static int add_dev_lan=2132082769;
		public final static int add_dev_lan_failed=2132082770;
		public final static int add_dev_lan_success=2132082771;
		public final static int add_dev_lan_tips=2132082772;
		public final static int add_dev_manual=2132082773;
		public final static int add_dev_mode=2132082774;
		public final static int add_dev_mode_1=2132082775;
		public final static int add_dev_mode_2=2132082776;
		public final static int add_dev_mode_other=2132082777;
		public final static int add_dev_most_count=2132082778;
		public final static int add_dev_net_qr=2132082779;
		public final static int add_dev_not_support_cat=2132082780;
		public final static int add_dev_password=2132082781;
		public final static int add_dev_qr_error=2132082782;
		public final static int add_dev_qr_error1=2132082783;
		public final static int add_dev_search_again=2132082784;
		public final static int add_dev_search_error_title=2132082785;
		public final static int add_dev_search_give_up=2132082786;
		public final static int add_dev_search_highlight=2132082787;
		public final static int add_dev_search_msg=2132082788;
		public final static int add_dev_second_step=2132082789;
		public final static int add_dev_send_received=2132082790;
		public final static int add_dev_sending=2132082791;
		public final static int add_dev_success=2132082792;
		public final static int add_dev_third_step=2132082793;
		public final static int add_dev_time_out_tips=2132082794;
		public final static int add_dev_username=2132082795;
		public final static int add_dev_wave=2132082796;
		public final static int add_dev_wave_tips=2132082797;
		public final static int add_dev_wifi_description=2132082798;
		public final static int add_dev_yst_id_empty=2132082799;
		public final static int add_dev_yst_id_error=2132082800;
		public final static int add_new_dev=2132082801;
		public final static int add_new_dev_hint=2132082802;
		public final static int add_now=2132082803;
		public final static int add_third_alarm_dev=2132082804;
		public final static int add_third_dev_timeout=2132082805;
		public final static int adddevice_conflict=2132082806;
		public final static int aduido_denied=2132082807;
		public final static int agree=2132082808;
		public final static int alarm_channel=2132082809;
		public final static int alarm_del_no_data=2132082810;
		public final static int alarm_del_no_data_selected=2132082811;
		public final static int alarm_dev=2132082812;
		public final static int alarm_ignore=2132082813;
		public final static int alarm_image_download_failed=2132082814;
		public final static int alarm_image_download_success=2132082815;
		public final static int alarm_look_video=2132082816;
		public final static int alarm_msg=2132082817;
		public final static int alarm_preview=2132082818;
		public final static int alarm_suffix=2132082819;
		public final static int alarm_time=2132082820;
		public final static int alarm_title=2132082821;
		public final static int alarm_type=2132082822;
		public final static int alarm_type_bell=2132082823;
		public final static int alarm_type_external=2132082824;
		public final static int alarm_type_intelligent=2132082825;
		public final static int alarm_type_lost_video=2132082826;
		public final static int alarm_type_low_power=2132082827;
		public final static int alarm_type_move=2132082828;
		public final static int alarm_type_one_minute_record=2132082829;
		public final static int alarm_type_pir=2132082830;
		public final static int alarm_type_third=2132082831;
		public final static int alarm_type_unknown=2132082832;
		/**
		 * The spacing around the equals sign changes from this line on, but only the name and the
		 * literal matter. The run continues without a gap: album is 2132082833, one more than
		 * alarm_type_unknown = 2132082832.
		 */
		public final static int album = 2132082833;
		public final static int album_list_capture = 2132082834;
		public final static int album_list_video = 2132082835;
		public final static int album_list_video_download = 2132082836;
		public final static int album_main_adapter_piece = 2132082837;
		public final static int album_main_adapter_unname = 2132082838;
		public final static int album_main_ge = 2132082839;
		public final static int album_main_mkdir_fail = 2132082840;
		public final static int album_main_nocaps = 2132082841;
		public final static int album_main_nodownload = 2132082842;
		public final static int album_main_novideo = 2132082843;
		public final static int album_main_sdcard_disable = 2132082844;
		public final static int album_main_title = 2132082845;
		public final static int album_main_zhang = 2132082846;
		public final static int album_show_del_fail = 2132082847;
		public final static int album_show_del_success = 2132082848;
		public final static int album_show_right_cancel = 2132082849;
		public final static int album_show_right_del = 2132082850;
		public final static int album_show_right_deleting = 2132082851;
		public final static int album_show_select_all = 2132082852;
		public final static int album_show_select_allnot = 2132082853;
		public final static int album_show_title = 2132082854;
		public final static int album_show_today = 2132082855;
		public final static int album_show_yesterday = 2132082856;
		public final static int already_newest = 2132082857;
		public final static int already_speak_state = 2132082858;
		public final static int ap_ap_direct_ing = 2132082859;
		public final static int ap_btn_connect_ap_wifi = 2132082860;
		public final static int ap_btn_net_switch = 2132082861;
		public final static int ap_config_finish = 2132082862;
		public final static int ap_confirm = 2132082863;
		public final static int ap_connect_pwd_error = 2132082864;
		public final static int ap_dev_not_support_ap = 2132082865;
		public final static int ap_dev_reset_tips = 2132082866;
		public final static int ap_dev_wifi = 2132082867;
		public final static int ap_dialog_dev_configuring = 2132082868;
		public final static int ap_dialog_dev_connect_net = 2132082869;
		public final static int ap_explain_dialog_positive_btn = 2132082870;
		public final static int ap_form_dev_osd_error_empty = 2132082871;
		public final static int ap_form_dev_osd_input = 2132082872;
		public final static int ap_form_dev_pwd_error_empty = 2132082873;
		public final static int ap_form_dev_pwd_input = 2132082874;
		public final static int ap_form_input = 2132082875;
		public final static int ap_form_modify_net_error = 2132082876;
		public final static int ap_form_modify_osd_error = 2132082877;
		public final static int ap_form_modify_pwd_error = 2132082878;
		public final static int ap_form_tips = 2132082879;
		public final static int ap_form_wifi_name_error_empty = 2132082880;
		public final static int ap_form_wifi_name_input = 2132082881;
		public final static int ap_form_wifi_pwd_error_empty = 2132082882;
		public final static int ap_form_wifi_pwd_input = 2132082883;
		public final static int ap_has_connected = 2132082884;
		public final static int ap_look_video = 2132082885;
		public final static int ap_no_tip = 2132082886;
		public final static int ap_step1 = 2132082887;
		public final static int ap_step2 = 2132082888;
		public final static int ap_tip_ap_wifi_error = 2132082889;
		public final static int ap_tip_connect_wifi_error = 2132082890;
		public final static int ap_tip_select_wifi = 2132082891;
		public final static int app_copyright = 2132082892;
		public final static int app_exception = 2132082893;
		public final static int app_name = 2132082894;
		public final static int app_update_title = 2132082895;
		public final static int appbar_scrolling_view_behavior = 2132082896;
		public final static int bind_no_third_dev = 2132082897;
		public final static int bind_ptz_success = 2132082898;
		public final static int bind_success = 2132082899;
		public final static int bottom_sheet_behavior = 2132082900;
		public final static int broad_device_selected = 2132082901;
		public final static int broad_device_total = 2132082902;
		public final static int broad_zero = 2132082903;
		public final static int call_close = 2132082904;
		public final static int call_open = 2132082905;
		public final static int camera_denied = 2132082906;
		public final static int can_not_rebind_third_dev = 2132082907;
		public final static int cancel = 2132082908;
		public final static int capture = 2132082909;
		public final static int capture_error = 2132082910;
		public final static int capture_path = 2132082911;
		public final static int cat_update_success = 2132082912;
		public final static int change_focus = 2132082913;
		public final static int change_stream = 2132082914;
		public final static int change_zoom = 2132082915;
		public final static int changestream_end1 = 2132082916;
		public final static int changestream_end2 = 2132082917;
		public final static int changestream_start1 = 2132082918;
		public final static int changestream_start2 = 2132082919;
		public final static int channel_del_no_data = 2132082920;
		public final static int channel_del_no_data_selected = 2132082921;
		public final static int channel_error_has_full = 2132082922;
		public final static int channel_error_nickname_empty = 2132082923;
		public final static int channel_manage = 2132082924;
		public final static int character_counter_pattern = 2132082925;
		public final static int check_all = 2132082926;
		public final static int check_method = 2132082927;
		public final static int check_none = 2132082928;
		public final static int close = 2132082929;
		public final static int closed1 = 2132082930;
		public final static int common_add_success = 2132082931;
		public final static int common_delete_success = 2132082932;
		public final static int common_modify_success = 2132082933;
		public final static int common_save_success = 2132082934;
		public final static int connect_failed = 2132082935;
		public final static int connect_failed1 = 2132082936;
		public final static int connect_failed2 = 2132082937;
		public final static int connect_failed3 = 2132082938;
		/**
		 * Character-code ordering puts error10 directly after error1. After "error1", '0' (code
		 * 48) sorts before the end-of-name case that would put error2 next. So
		 * connect_failed_error1 = 2132082939 is followed by connect_failed_error10 = 2132082940
		 * and connect_failed_error10_method = 2132082941, not by error2.
		 */
		public final static int connect_failed_error1 = 2132082939;
		public final static int connect_failed_error10 = 2132082940;
		public final static int connect_failed_error10_method = 2132082941;
		public final static int connect_failed_error11 = 2132082942;
		public final static int connect_failed_error11_method = 2132082943;
		public final static int connect_failed_error12 = 2132082944;
		public final static int connect_failed_error12_method = 2132082945;
		public final static int connect_failed_error13 = 2132082946;
		public final static int connect_failed_error13_method = 2132082947;
		public final static int connect_failed_error14 = 2132082948;
		public final static int connect_failed_error14_method = 2132082949;
		public final static int connect_failed_error15 = 2132082950;
		public final static int connect_failed_error15_method = 2132082951;
		public final static int connect_failed_error16 = 2132082952;
		public final static int connect_failed_error16_method = 2132082953;
		public final static int connect_failed_error17 = 2132082954;
		public final static int connect_failed_error17_method = 2132082955;
		public final static int connect_failed_error18 = 2132082956;
		public final static int connect_failed_error18_method = 2132082957;
		public final static int connect_failed_error19 = 2132082958;
		public final static int connect_failed_error19_method = 2132082959;
		/**
		 * This line shows the ordering rule at work: error19_method = 2132082959 comes before
		 * error1_method = 2132082960. Comparing "error19_method" with "error1_method", the seventh
		 * character of the suffix is '9' (code 57) against '_' (code 95), and the smaller code
		 * sorts first. An error number and its _method partner are therefore not always
		 * neighbours, so their ids cannot be paired by adding one.
		 */
		public final static int connect_failed_error1_method = 2132082960;
		public final static int connect_failed_error2 = 2132082961;
		public final static int connect_failed_error20 = 2132082962;
		public final static int connect_failed_error20_method = 2132082963;
		public final static int connect_failed_error21 = 2132082964;
		public final static int connect_failed_error21_method = 2132082965;
		public final static int connect_failed_error22 = 2132082966;
		public final static int connect_failed_error22_method = 2132082967;
		public final static int connect_failed_error23 = 2132082968;
		public final static int connect_failed_error23_method = 2132082969;
		public final static int connect_failed_error24 = 2132082970;
		public final static int connect_failed_error24_method = 2132082971;
		public final static int connect_failed_error25 = 2132082972;
		public final static int connect_failed_error25_method = 2132082973;
		public final static int connect_failed_error26 = 2132082974;
		public final static int connect_failed_error26_method = 2132082975;
		public final static int connect_failed_error27 = 2132082976;
		public final static int connect_failed_error27_method = 2132082977;
		public final static int connect_failed_error28 = 2132082978;
		public final static int connect_failed_error28_method = 2132082979;
		/**
		 * Following the same rule, error2_method = 2132082980 comes only after every error2x pair,
		 * error20 through error28_method, has been listed. It sits immediately before
		 * connect_failed_error3 = 2132082981, 19 entries after connect_failed_error2 = 2132082961.
		 */
		public final static int connect_failed_error2_method = 2132082980;
		public final static int connect_failed_error3 = 2132082981;
		public final static int connect_failed_error3_method = 2132082982;
		public final static int connect_failed_error4 = 2132082983;
		public final static int connect_failed_error4_method = 2132082984;
		public final static int connect_failed_error5 = 2132082985;
		public final static int connect_failed_error5_method = 2132082986;
		public final static int connect_failed_error6 = 2132082987;
		public final static int connect_failed_error6_method = 2132082988;
		public final static int connect_failed_error7 = 2132082989;
		public final static int connect_failed_error7_method = 2132082990;
		public final static int connect_failed_error8 = 2132082991;
		public final static int connect_failed_error8_method = 2132082992;
		public final static int connect_failed_error9 = 2132082993;
		public final static int connect_failed_error9_method = 2132082994;
		public final static int connect_ok = 2132082995;
		public final static int connect_retry = 2132082996;
		public final static int connecting1 = 2132082997;
		/**
		 * This is the last entry of the first run, at 2132082998. The next constant, video_time,
		 * is 2132083625, a jump of 627. Any code that steps from one string id to the next by
		 * adding one stays correct only inside a run, not across this boundary.
		 */
		public final static int connecting2 = 2132082998;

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

        /**
         * Names keep their exact case. Upper-case letters in a name such as this one are part of
         * the identifier, and the constant still sorts by character code among its neighbours,
         * because the lower-case characters before it already decide its place.
         */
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
         * The numeric part of these web_error names is part of the identifier only. Each constant
         * is still just the next id in the run: web_error_000 is 2132083651 and web_error_604 is
         * 2132083656. Code that maps an error code to one of these constants has to do so
         * explicitly, for example with a switch, because the name cannot be built at run time.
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
         * This is the last string constant, at 2132083661, which closes the second run of 37
         * consecutive values that began at 2132083625.
         */
        @StringRes
        public static final int yst_id = 2132083661;
	}

    /**
     * Integer resource ids, read with Resources.getInteger. The ten entries run consecutively from
     * 2131558401 to 2131558410 in name order. Each constant identifies the resource, not the
     * number stored in it, so a name ending in "Dur" or "duration" says nothing about the value
     * that getInteger will return.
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
         * This is the last integer id, 2131558410, ten above the first. A new entry in this class
         * keeps the numbering consecutive only if its value is placed correctly for its name in
         * the sorted order.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }

    /**
     * View and item ids, used with View.findViewById, as layout id references and as menu item
     * ids. The 287 entries run consecutively from TMBr = 2131492865 to full_img = 2131493151 in
     * character-code order of their names. Because these are compile-time constants, a click
     * handler can switch on view.getId() and use them directly as case labels.
     */
    public static final class id {
        /**
         * TMBr comes first because upper-case letters (codes 65 to 90) sort before all lower-case
         * ones. Every name starting with a capital therefore precedes about_base_deal at
         * 2131492868, and TMNa_750_180 and TMNa_750_420 take 2131492866 and 2131492867.
         */
        @IdRes
        public static final int TMBr = 2131492865;

        @IdRes
        public static final int TMNa_750_180 = 2131492866;

        @IdRes
        public static final int TMNa_750_420 = 2131492867;

        @IdRes
        public static final int about_base_deal = 2131492868;

        /**
         * R2.string.about_base_homepage (2132082725) has the same simple name. This constant is
         * only the view id and must be used with findViewById, not getString.
         */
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

        /**
         * action0 sorts before action_bar because '0' (code 48) is lower than '_' (code 95). That
         * gives action0 = 2131492882 and action_bar = 2131492883, with the other action_ ids
         * following in order.
         */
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

        @IdRes
        public static final int activity_new_add_wifi_device = 2131492902;

        @IdRes
        public static final int ad_icon = 2131492903;

        /**
         * A name that is a prefix of others comes before them, so add = 2131492904 precedes
         * add_by_wave = 2131492905 and add_device_btn = 2131492906.
         */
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

        /**
         * Mixed-case names sort by raw character codes. alertTitle falls between album_viewpager
         * and always because "ale" is lower than "alw" ('e' before 'w'), which gives 2131492926.
         */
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
         * centerCrop = 2131492993 and center_crop = 2131492995 are separate ids, as are
         * centerInside and center_inside. A view given one of them is not found by looking up the
         * other, so the spelling has to match the one used in the layout exactly.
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

        /**
         * Plain one-word ids such as checkbox, content and empty are single constants within this
         * class. Several layouts may reuse the same id, so findViewById finds the right view only
         * when called on the view or activity whose hierarchy holds it.
         */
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

        /**
         * A constant called divider also exists in R2.attr, with the value 0x7f040092. This one is
         * a view id and the other is a theme attribute, so the two are not interchangeable even
         * though their names match.
         */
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

        /**
         * The name empty is only an identifier. The value 2131493090 is an ordinary view id, like
         * its neighbours, and carries no special meaning.
         */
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
         * fitCenter = 2131493132 and fit_center = 2131493136 are different ids, and fitEnd,
         * fitStart and fitXY likewise each differ from their underscore forms. The camel-case
         * group comes first because 'C' (67) is lower than '_' (95).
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
         * This is the last view id, 2131493151, which is 286 above TMBr and ends the consecutive
         * run of 287.
         */
        @IdRes
        public static final int full_img = 2131493151;
    }

    /**
     * Dimension resource ids, read with Resources.getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset. This class writes its values in hexadecimal, but they are still
     * plain ints. Its 374 entries run consecutively from 0x7f08001a to 0x7f08018f in
     * character-code order of their names.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001a;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001b;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001c;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f08001f;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080022;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080026;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080027;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080028;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f080029;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002a;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002b;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002c;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002d;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f08002e;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f08002f;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080030;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080031;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080032;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080033;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080034;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080035;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080036;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080037;
        @DimenRes
        public static final int abc_switch_padding = 0x7f080038;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f080039;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003a;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003b;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004a;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f08004b;
        @DimenRes
        public static final int ad_dot_height = 0x7f08004c;
        @DimenRes
        public static final int ad_dot_radius = 0x7f08004d;
        @DimenRes
        public static final int ad_dot_width = 0x7f08004e;
        @DimenRes
        public static final int ad_height = 0x7f08004f;
        @DimenRes
        public static final int adddev_wifi_content_margin = 0x7f080050;
        @DimenRes
        public static final int alarm_img_height = 0x7f080051;
        @DimenRes
        public static final int alarm_img_width = 0x7f080052;
        @DimenRes
        public static final int border_distance = 0x7f080053;
        @DimenRes
        public static final int btn_width = 0x7f080054;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f080055;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f080056;
        @DimenRes
        public static final int cardview_default_radius = 0x7f080057;
        @DimenRes
        public static final int common_dialog_title_margin_top = 0x7f080058;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f080059;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08005a;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f08005b;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f08005c;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f08005d;
        @DimenRes
        public static final int corner_btn = 0x7f08005e;
        @DimenRes
        public static final int corner_dialog = 0x7f08005f;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080060;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080061;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080062;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080063;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080064;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080065;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f080066;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f080067;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f080068;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f080069;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08006a;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08006b;
        @DimenRes
        public static final int design_fab_border_width = 0x7f08006c;
        @DimenRes
        public static final int design_fab_elevation = 0x7f08006d;
        @DimenRes
        public static final int design_fab_image_size = 0x7f08006e;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f08006f;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080070;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080071;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080072;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080073;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080074;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f080075;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f080076;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f080077;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f080078;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f080079;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08007a;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08007b;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f08007c;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f08007d;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f08007e;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f08007f;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080080;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080081;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080082;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080083;
        @DimenRes
        public static final int design_tab_text_size = 0x7f080084;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080085;
        @DimenRes
        public static final int dev_add_size = 0x7f080086;
        @DimenRes
        public static final int dev_edit_title = 0x7f080087;
        @DimenRes
        public static final int dev_height_large = 0x7f080088;
        @DimenRes
        public static final int dev_height_small = 0x7f080089;
        @DimenRes
        public static final int dev_state_size = 0x7f08008a;
        @DimenRes
        public static final int dev_width_large = 0x7f08008b;
        @DimenRes
        public static final int dialog_view_height = 0x7f08008c;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08008d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08008e;
        @DimenRes
        public static final int divide_line_height = 0x7f08008f;
        @DimenRes
        public static final int fab_margin = 0x7f080090;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f080091;
        @DimenRes
        public static final int fastscroll_margin = 0x7f080092;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080093;
        @DimenRes
        public static final int find_function_icon_size = 0x7f080094;
        @DimenRes
        public static final int frame_rect_top = 0x7f080095;
        @DimenRes
        public static final int frame_rect_width = 0x7f080096;
        @DimenRes
        public static final int gif_progress_loading = 0x7f080097;
        @DimenRes
        public static final int guid_dot_radius = 0x7f080098;
        @DimenRes
        public static final int guid_top = 0x7f080099;
        @DimenRes
        public static final int head_border = 0x7f08009a;
        @DimenRes
        public static final int head_size = 0x7f08009b;
        /**
         * Numbers in these names sort as text, not by size: height_10, height_100, height_105 and
         * height_140 all come before height_2 (0x7f0800a0), because after "height_" the character
         * '1' is lower than '2'. The digits are part of the name only, and the actual size comes
         * from the resource that the id points to.
         */
        @DimenRes
        public static final int height_10 = 0x7f08009c;
        @DimenRes
        public static final int height_100 = 0x7f08009d;
        @DimenRes
        public static final int height_105 = 0x7f08009e;
        @DimenRes
        public static final int height_140 = 0x7f08009f;
        @DimenRes
        public static final int height_2 = 0x7f0800a0;
        @DimenRes
        public static final int height_200 = 0x7f0800a1;
        @DimenRes
        public static final int height_25 = 0x7f0800a2;
        @DimenRes
        public static final int height_30 = 0x7f0800a3;
        @DimenRes
        public static final int height_33 = 0x7f0800a4;
        @DimenRes
        public static final int height_35 = 0x7f0800a5;
        @DimenRes
        public static final int height_38 = 0x7f0800a6;
        @DimenRes
        public static final int height_40 = 0x7f0800a7;
        @DimenRes
        public static final int height_45 = 0x7f0800a8;
        @DimenRes
        public static final int height_48 = 0x7f0800a9;
        @DimenRes
        public static final int height_5 = 0x7f0800aa;
        @DimenRes
        public static final int height_50 = 0x7f0800ab;
        @DimenRes
        public static final int height_60 = 0x7f0800ac;
        @DimenRes
        public static final int height_7 = 0x7f0800ad;
        @DimenRes
        public static final int height_70 = 0x7f0800ae;
        @DimenRes
        public static final int height_90 = 0x7f0800af;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0800b0;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0800b1;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0800b2;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0800b3;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0800b4;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0800b5;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0800b6;
        @DimenRes
        public static final int ic_drawable_padding = 0x7f0800b7;
        @DimenRes
        public static final int icon_album_nofile_height = 0x7f0800b8;
        @DimenRes
        public static final int icon_album_nofile_width = 0x7f0800b9;
        @DimenRes
        public static final int icon_height = 0x7f0800ba;
        @DimenRes
        public static final int icon_height_small = 0x7f0800bb;
        @DimenRes
        public static final int icon_width = 0x7f0800bc;
        @DimenRes
        public static final int icon_width_small = 0x7f0800bd;
        @DimenRes
        public static final int item_offset = 0x7f0800be;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800bf;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800c0;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800c1;
        @DimenRes
        public static final int left_menu_avtar_size = 0x7f0800c2;
        @DimenRes
        public static final int left_menu_func_height = 0x7f0800c3;
        @DimenRes
        public static final int left_menu_func_size = 0x7f0800c4;
        @DimenRes
        public static final int left_menu_func_top = 0x7f0800c5;
        @DimenRes
        public static final int left_menu_width = 0x7f0800c6;
        /**
         * The margin_ names follow the same text ordering, so margin_1, margin_10, margin_100,
         * margin_11 and so on come before margin_2 = 0x7f0800d4. Names with a double underscore,
         * from margin__1 onward, come after margin_9 because '_' (95) is higher than every digit.
         */
        @DimenRes
        public static final int margin_1 = 0x7f0800c7;
        @DimenRes
        public static final int margin_10 = 0x7f0800c8;
        @DimenRes
        public static final int margin_100 = 0x7f0800c9;
        @DimenRes
        public static final int margin_11 = 0x7f0800ca;
        @DimenRes
        public static final int margin_12 = 0x7f0800cb;
        @DimenRes
        public static final int margin_13 = 0x7f0800cc;
        @DimenRes
        public static final int margin_14 = 0x7f0800cd;
        @DimenRes
        public static final int margin_15 = 0x7f0800ce;
        @DimenRes
        public static final int margin_150 = 0x7f0800cf;
        @DimenRes
        public static final int margin_16 = 0x7f0800d0;
        @DimenRes
        public static final int margin_17 = 0x7f0800d1;
        @DimenRes
        public static final int margin_18 = 0x7f0800d2;
        @DimenRes
        public static final int margin_19 = 0x7f0800d3;
        @DimenRes
        public static final int margin_2 = 0x7f0800d4;
        @DimenRes
        public static final int margin_20 = 0x7f0800d5;
        @DimenRes
        public static final int margin_22 = 0x7f0800d6;
        @DimenRes
        public static final int margin_23 = 0x7f0800d7;
        @DimenRes
        public static final int margin_24 = 0x7f0800d8;
        @DimenRes
        public static final int margin_25 = 0x7f0800d9;
        @DimenRes
        public static final int margin_26 = 0x7f0800da;
        @DimenRes
        public static final int margin_27 = 0x7f0800db;
        /**
         * margin_2_px comes after margin_27 and before margin_3 because, after "margin_2", the '_'
         * (95) is higher than '7' (55). That puts margin_2_px at 0x7f0800dc, between margin_27 =
         * 0x7f0800db and margin_3 = 0x7f0800dd.
         */
        @DimenRes
        public static final int margin_2_px = 0x7f0800dc;
        @DimenRes
        public static final int margin_3 = 0x7f0800dd;
        @DimenRes
        public static final int margin_30 = 0x7f0800de;
        @DimenRes
        public static final int margin_32 = 0x7f0800df;
        @DimenRes
        public static final int margin_34 = 0x7f0800e0;
        @DimenRes
        public static final int margin_35 = 0x7f0800e1;
        @DimenRes
        public static final int margin_36 = 0x7f0800e2;
        @DimenRes
        public static final int margin_39 = 0x7f0800e3;
        @DimenRes
        public static final int margin_4 = 0x7f0800e4;
        @DimenRes
        public static final int margin_40 = 0x7f0800e5;
        @DimenRes
        public static final int margin_42 = 0x7f0800e6;
        @DimenRes
        public static final int margin_45 = 0x7f0800e7;
        @DimenRes
        public static final int margin_48 = 0x7f0800e8;
        @DimenRes
        public static final int margin_5 = 0x7f0800e9;
        @DimenRes
        public static final int margin_50 = 0x7f0800ea;
        @DimenRes
        public static final int margin_52 = 0x7f0800eb;
        @DimenRes
        public static final int margin_55 = 0x7f0800ec;
        @DimenRes
        public static final int margin_57 = 0x7f0800ed;
        @DimenRes
        public static final int margin_6 = 0x7f0800ee;
        @DimenRes
        public static final int margin_60 = 0x7f0800ef;
        @DimenRes
        public static final int margin_7 = 0x7f0800f0;
        @DimenRes
        public static final int margin_75 = 0x7f0800f1;
        @DimenRes
        public static final int margin_8 = 0x7f0800f2;
        @DimenRes
        public static final int margin_9 = 0x7f0800f3;
        /**
         * Because '_' is higher than every digit, this double-underscore group starts right after
         * margin_9 = 0x7f0800f3. margin__1 takes 0x7f0800f4 and the group runs to margin__4 =
         * 0x7f0800f9.
         */
        @DimenRes
        public static final int margin__1 = 0x7f0800f4;
        @DimenRes
        public static final int margin__12 = 0x7f0800f5;
        @DimenRes
        public static final int margin__2 = 0x7f0800f6;
        @DimenRes
        public static final int margin__3 = 0x7f0800f7;
        @DimenRes
        public static final int margin__30 = 0x7f0800f8;
        @DimenRes
        public static final int margin__4 = 0x7f0800f9;
        @DimenRes
        public static final int middle_line_height = 0x7f0800fa;
        @DimenRes
        public static final int middle_line_move_step = 0x7f0800fb;
        @DimenRes
        public static final int middle_line_width = 0x7f0800fc;
        @DimenRes
        public static final int new_dot_radius = 0x7f0800fd;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0800fe;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0800ff;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f080100;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f080101;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f080102;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f080103;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f080104;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f080105;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f080106;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f080107;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f080108;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f080109;
        @DimenRes
        public static final int notification_subtext_size = 0x7f08010a;
        @DimenRes
        public static final int notification_top_pad = 0x7f08010b;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f08010c;
        @DimenRes
        public static final int play_ptz_size = 0x7f08010d;
        @DimenRes
        public static final int playback_dot = 0x7f08010e;
        @DimenRes
        public static final int playback_dot_radius = 0x7f08010f;
        @DimenRes
        public static final int popupwindow_channels_height = 0x7f080110;
        @DimenRes
        public static final int popupwindow_channels_item_size = 0x7f080111;
        @DimenRes
        public static final int popupwindow_channels_width = 0x7f080112;
        @DimenRes
        public static final int popupwindow_channels_x = 0x7f080113;
        @DimenRes
        public static final int push_text_rmb = 0x7f080114;
        @DimenRes
        public static final int qr_border_distance = 0x7f080115;
        @DimenRes
        public static final int qr_border_length = 0x7f080116;
        @DimenRes
        public static final int qr_corner_width = 0x7f080117;
        @DimenRes
        public static final int qr_func_distance = 0x7f080118;
        @DimenRes
        public static final int qr_func_size = 0x7f080119;
        @DimenRes
        public static final int qr_size = 0x7f08011a;
        @DimenRes
        public static final int rippleRadius = 0x7f08011b;
        @DimenRes
        public static final int rippleStrokeWidth = 0x7f08011c;
        @DimenRes
        public static final int setting_height = 0x7f08011d;
        @DimenRes
        public static final int setting_width = 0x7f08011e;
        @DimenRes
        public static final int share_device_margin = 0x7f08011f;
        @DimenRes
        public static final int share_device_padding = 0x7f080120;
        @DimenRes
        public static final int share_dialog_bottom = 0x7f080121;
        @DimenRes
        public static final int share_dialog_left = 0x7f080122;
        @DimenRes
        public static final int share_dialog_right = 0x7f080123;
        @DimenRes
        public static final int share_dialog_top = 0x7f080124;
        @DimenRes
        public static final int share_grid_bottom = 0x7f080125;
        @DimenRes
        public static final int share_grid_space = 0x7f080126;
        @DimenRes
        public static final int share_grid_top = 0x7f080127;
        @DimenRes
        public static final int share_margin_left_right = 0x7f080128;
        @DimenRes
        public static final int share_txt_icon_space = 0x7f080129;
        @DimenRes
        public static final int share_txt_size_13 = 0x7f08012a;
        @DimenRes
        public static final int share_txt_size_16 = 0x7f08012b;
        @DimenRes
        public static final int size_16 = 0x7f08012c;
        @DimenRes
        public static final int size_55 = 0x7f08012d;
        @DimenRes
        public static final int tab_size_height = 0x7f08012e;
        @DimenRes
        public static final int tab_size_width = 0x7f08012f;
        @DimenRes
        public static final int text_size_10 = 0x7f080130;
        @DimenRes
        public static final int text_size_11 = 0x7f080131;
        @DimenRes
        public static final int text_size_12 = 0x7f080132;
        @DimenRes
        public static final int text_size_13 = 0x7f080133;
        @DimenRes
        public static final int text_size_14 = 0x7f080134;
        @DimenRes
        public static final int text_size_15 = 0x7f080135;
        @DimenRes
        public static final int text_size_16 = 0x7f080136;
        @DimenRes
        public static final int text_size_17 = 0x7f080137;
        @DimenRes
        public static final int text_size_18 = 0x7f080138;
        @DimenRes
        public static final int text_size_20 = 0x7f080139;
        @DimenRes
        public static final int text_size_23 = 0x7f08013a;
        @DimenRes
        public static final int text_size_24 = 0x7f08013b;
        @DimenRes
        public static final int text_size_28 = 0x7f08013c;
        @DimenRes
        public static final int text_size_9 = 0x7f08013d;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f08013e;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f08013f;
        @DimenRes
        public static final int tooltip_margin = 0x7f080140;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f080141;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f080142;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f080143;

		/**
		 * The indentation switches to tabs from here, which has no effect on the code. The
		 * numbering continues without a break: tooltip_y_offset_non_touch = 0x7f080144 follows
		 * tooltip_vertical_padding = 0x7f080143.
		 */
		@DimenRes
		public static final int tooltip_y_offset_non_touch = 0x7f080144;
		@DimenRes
		public static final int tooltip_y_offset_touch = 0x7f080145;
		@DimenRes
		public static final int topbar_btn_width = 0x7f080146;
		/**
		 * The udesk_ entries sort as text in the same way: udesk_1, udesk_10, udesk_100, udesk_120
		 * and so on come before udesk_2 = 0x7f080150. The name-style entries such as
		 * udesk_chat_head follow after all the numbered ones, because every letter is higher than
		 * every digit.
		 */
		@DimenRes
		public static final int udesk_1 = 0x7f080147;
		@DimenRes
		public static final int udesk_10 = 0x7f080148;
		@DimenRes
		public static final int udesk_100 = 0x7f080149;
		@DimenRes
		public static final int udesk_120 = 0x7f08014a;
		@DimenRes
		public static final int udesk_13 = 0x7f08014b;
		@DimenRes
		public static final int udesk_140 = 0x7f08014c;
		@DimenRes
		public static final int udesk_15 = 0x7f08014d;
		@DimenRes
		public static final int udesk_160 = 0x7f08014e;
		@DimenRes
		public static final int udesk_190 = 0x7f08014f;
		@DimenRes
		public static final int udesk_2 = 0x7f080150;
		@DimenRes
		public static final int udesk_20 = 0x7f080151;
		@DimenRes
		public static final int udesk_22 = 0x7f080152;
		@DimenRes
		public static final int udesk_220 = 0x7f080153;
		@DimenRes
		public static final int udesk_240 = 0x7f080154;
		@DimenRes
		public static final int udesk_25 = 0x7f080155;
		@DimenRes
		public static final int udesk_3 = 0x7f080156;
		@DimenRes
		public static final int udesk_30 = 0x7f080157;
		@DimenRes
		public static final int udesk_300 = 0x7f080158;
		@DimenRes
		public static final int udesk_35 = 0x7f080159;
		@DimenRes
		public static final int udesk_4 = 0x7f08015a;
		@DimenRes
		public static final int udesk_40 = 0x7f08015b;
		@DimenRes
		public static final int udesk_45 = 0x7f08015c;
		@DimenRes
		public static final int udesk_5 = 0x7f08015d;
		@DimenRes
		public static final int udesk_50 = 0x7f08015e;
		@DimenRes
		public static final int udesk_55 = 0x7f08015f;
		@DimenRes
		public static final int udesk_60 = 0x7f080160;
		@DimenRes
		public static final int udesk_70 = 0x7f080161;
		@DimenRes
		public static final int udesk_8 = 0x7f080162;
		@DimenRes
		public static final int udesk_80 = 0x7f080163;
		@DimenRes
		public static final int udesk_chat_context_margin_other_derction = 0x7f080164;
		@DimenRes
		public static final int udesk_chat_head = 0x7f080165;
		@DimenRes
		public static final int udesk_chat_head_margin = 0x7f080166;
		@DimenRes
		public static final int udesk_chat_head_margin_left_or_right = 0x7f080167;
		@DimenRes
		public static final int udesk_chat_msg_send_fail_pic = 0x7f080168;
		@DimenRes
		public static final int udesk_im_commondity_width_height = 0x7f080169;
		@DimenRes
		public static final int udesk_navi_text_size = 0x7f08016a;
		/**
		 * In udesk_sp12 through udesk_sp20, 's' is higher than 'c', 'i' and 'n', so these come
		 * after the other udesk_ names that start with those letters. They run consecutively from
		 * 0x7f08016b to 0x7f080170.
		 */
		@DimenRes
		public static final int udesk_sp12 = 0x7f08016b;
		@DimenRes
		public static final int udesk_sp14 = 0x7f08016c;
		@DimenRes
		public static final int udesk_sp15 = 0x7f08016d;
		@DimenRes
		public static final int udesk_sp16 = 0x7f08016e;
		@DimenRes
		public static final int udesk_sp18 = 0x7f08016f;
		@DimenRes
		public static final int udesk_sp20 = 0x7f080170;
		@DimenRes
		public static final int udesk_titlebar_height = 0x7f080171;
		@DimenRes
		public static final int udesk_titlebar_left_margin = 0x7f080172;
		@DimenRes
		public static final int udesk_titlebar_right_margin = 0x7f080173;
		@DimenRes
		public static final int update_icon = 0x7f080174;
		@DimenRes
		public static final int viewfinder_border_length = 0x7f080175;
		@DimenRes
		public static final int viewfinder_border_width = 0x7f080176;
		@DimenRes
		public static final int warn_height = 0x7f080177;
		@DimenRes
		public static final int welcome_bottom_height = 0x7f080178;
		/**
		 * width_1, width_100, width_110, width_150 and width_180 come before width_2 = 0x7f08017e.
		 * As with height_ and margin_, the number in a name says nothing that can be relied on
		 * about the size it stands for.
		 */
		@DimenRes
		public static final int width_1 = 0x7f080179;
		@DimenRes
		public static final int width_100 = 0x7f08017a;
		@DimenRes
		public static final int width_110 = 0x7f08017b;
		@DimenRes
		public static final int width_150 = 0x7f08017c;
		@DimenRes
		public static final int width_180 = 0x7f08017d;
		@DimenRes
		public static final int width_2 = 0x7f08017e;
		@DimenRes
		public static final int width_230 = 0x7f08017f;
		@DimenRes
		public static final int width_25 = 0x7f080180;
		@DimenRes
		public static final int width_250 = 0x7f080181;
		@DimenRes
		public static final int width_280 = 0x7f080182;
		@DimenRes
		public static final int width_30 = 0x7f080183;
		@DimenRes
		public static final int width_300 = 0x7f080184;
		@DimenRes
		public static final int width_35 = 0x7f080185;
		@DimenRes
		public static final int width_40 = 0x7f080186;
		@DimenRes
		public static final int width_44 = 0x7f080187;
		@DimenRes
		public static final int width_45 = 0x7f080188;
		@DimenRes
		public static final int width_50 = 0x7f080189;
		@DimenRes
		public static final int width_55 = 0x7f08018a;
		@DimenRes
		public static final int width_60 = 0x7f08018b;
		@DimenRes
		public static final int width_65 = 0x7f08018c;
		@DimenRes
		public static final int width_70 = 0x7f08018d;
		@DimenRes
		public static final int width_78 = 0x7f08018e;
		/**
		 * This is the last dimension id, 0x7f08018f, closing the run that began at 0x7f08001a.
		 */
		@DimenRes
		public static final int width_80 = 0x7f08018f;
    }

	/**
	 * Color resource ids, read with Resources.getColor, ContextCompat.getColor or, for
	 * selector-based entries, getColorStateList. The 219 entries run consecutively in hexadecimal
	 * from 0x7f060001 to 0x7f0600db in character-code order of their names.
	 */
	public static final class color {
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
		@ColorRes
		public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
		@ColorRes
		public static final int abc_btn_colored_text_material = 0x7f060004;
		@ColorRes
		public static final int abc_color_highlight_material = 0x7f060005;
		@ColorRes
		public static final int abc_hint_foreground_material_dark = 0x7f060006;
		@ColorRes
		public static final int abc_hint_foreground_material_light = 0x7f060007;
		@ColorRes
		public static final int abc_input_method_navigation_guard = 0x7f060008;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
		@ColorRes
		public static final int abc_primary_text_material_dark = 0x7f06000b;
		@ColorRes
		public static final int abc_primary_text_material_light = 0x7f06000c;
		@ColorRes
		public static final int abc_search_url_text = 0x7f06000d;
		@ColorRes
		public static final int abc_search_url_text_normal = 0x7f06000e;
		@ColorRes
		public static final int abc_search_url_text_pressed = 0x7f06000f;
		@ColorRes
		public static final int abc_search_url_text_selected = 0x7f060010;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 0x7f060011;
		@ColorRes
		public static final int abc_secondary_text_material_light = 0x7f060012;
		@ColorRes
		public static final int abc_tint_btn_checkable = 0x7f060013;
		@ColorRes
		public static final int abc_tint_default = 0x7f060014;
		@ColorRes
		public static final int abc_tint_edittext = 0x7f060015;
		@ColorRes
		public static final int abc_tint_seek_thumb = 0x7f060016;
		@ColorRes
		public static final int abc_tint_spinner = 0x7f060017;
		@ColorRes
		public static final int abc_tint_switch_thumb = 0x7f060018;
		@ColorRes
		public static final int abc_tint_switch_track = 0x7f060019;
		@ColorRes
		public static final int accent_material_dark = 0x7f06001a;
		@ColorRes
		public static final int accent_material_light = 0x7f06001b;
		@ColorRes
		public static final int account_error = 0x7f06001c;
		@ColorRes
		public static final int alarm = 0x7f06001d;
		@ColorRes
		public static final int alarm_content_bg = 0x7f06001e;
		@ColorRes
		public static final int alarm_content_grey = 0x7f06001f;
		@ColorRes
		public static final int alarm_kind1 = 0x7f060020;
		@ColorRes
		public static final int alarm_kind2 = 0x7f060021;
		@ColorRes
		public static final int alarm_kind3 = 0x7f060022;
		@ColorRes
		public static final int alarm_kind4 = 0x7f060023;
		@ColorRes
		public static final int alarm_kind5 = 0x7f060024;
		@ColorRes
		public static final int alarm_nofile = 0x7f060025;
		@ColorRes
		public static final int background_floating_material_dark = 0x7f060026;
		@ColorRes
		public static final int background_floating_material_light = 0x7f060027;
		@ColorRes
		public static final int background_material_dark = 0x7f060028;
		@ColorRes
		public static final int background_material_light = 0x7f060029;
		@ColorRes
		public static final int bg_not_dratelor_dev = 0x7f06002a;
		@ColorRes
		public static final int bg_playlayout = 0x7f06002b;
		@ColorRes
		public static final int bg_remoteplaylayout = 0x7f06002c;
		@ColorRes
		public static final int bg_slidemenu_choose = 0x7f06002d;
		@ColorRes
		public static final int bg_third_ad = 0x7f06002e;
		@ColorRes
		public static final int bg_toast = 0x7f06002f;
		@ColorRes
		public static final int black = 0x7f060030;
		/**
		 * R2.attr.border_color (0x7f040048) shares this name, but an attribute id has to be
		 * resolved through a theme or TypedArray, not through getColor.
		 */
		@ColorRes
		public static final int border_color = 0x7f060031;
		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 0x7f060032;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 0x7f060033;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 0x7f060034;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 0x7f060035;
		@ColorRes
		public static final int bright_foreground_material_dark = 0x7f060036;
		@ColorRes
		public static final int bright_foreground_material_light = 0x7f060037;
		@ColorRes
		public static final int button_material_dark = 0x7f060038;
		@ColorRes
		public static final int button_material_light = 0x7f060039;
		@ColorRes
		public static final int cardview_dark_background = 0x7f06003a;
		@ColorRes
		public static final int cardview_light_background = 0x7f06003b;
		@ColorRes
		public static final int cardview_shadow_end_color = 0x7f06003c;
		@ColorRes
		public static final int cardview_shadow_start_color = 0x7f06003d;
		/**
		 * colorAccent, colorPrimary and colorPrimaryDark are declared both here, as color
		 * resources, and in R2.attr, as theme attributes (0x7f04006c, 0x7f040073 and 0x7f040074).
		 * Using the attr form with getColor, or this form with a theme lookup, asks for the wrong
		 * kind of resource.
		 */
		@ColorRes
		public static final int colorAccent = 0x7f06003e;
		@ColorRes
		public static final int colorPrimary = 0x7f06003f;
		@ColorRes
		public static final int colorPrimaryDark = 0x7f060040;
		@ColorRes
		public static final int dark_white = 0x7f060041;
		@ColorRes
		public static final int dash = 0x7f060042;
		@ColorRes
		public static final int design_bottom_navigation_shadow_color = 0x7f060043;
		@ColorRes
		public static final int design_error = 0x7f060044;
		@ColorRes
		public static final int design_fab_shadow_end_color = 0x7f060045;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 0x7f060046;
		@ColorRes
		public static final int design_fab_shadow_start_color = 0x7f060047;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 0x7f060048;
		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 0x7f060049;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 0x7f06004a;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 0x7f06004b;
		@ColorRes
		public static final int design_snackbar_background_color = 0x7f06004c;
		@ColorRes
		public static final int design_tint_password_toggle = 0x7f06004d;
		@ColorRes
		public static final int dev_list_shade = 0x7f06004e;
		@ColorRes
		public static final int dialog_positive_disable = 0x7f06004f;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 0x7f060050;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 0x7f060051;
		@ColorRes
		public static final int dim_foreground_material_dark = 0x7f060052;
		@ColorRes
		public static final int dim_foreground_material_light = 0x7f060053;
		@ColorRes
		public static final int divider_line = 0x7f060054;
		@ColorRes
		public static final int divider_line_dialog = 0x7f060055;
		@ColorRes
		public static final int error_color_material = 0x7f060056;
		@ColorRes
		public static final int foreground_material_dark = 0x7f060057;
		@ColorRes
		public static final int foreground_material_light = 0x7f060058;
		@ColorRes
		public static final int gray = 0x7f060059;
		@ColorRes
		public static final int guid1 = 0x7f06005a;
		@ColorRes
		public static final int guid2 = 0x7f06005b;
		@ColorRes
		public static final int guid3 = 0x7f06005c;
		@ColorRes
		public static final int guid_selected = 0x7f06005d;
		@ColorRes
		public static final int guid_unselected = 0x7f06005e;
		@ColorRes
		public static final int half_transparent = 0x7f06005f;
		@ColorRes
		public static final int highlighted_text_material_dark = 0x7f060060;
		@ColorRes
		public static final int highlighted_text_material_light = 0x7f060061;
		@ColorRes
		public static final int hint = 0x7f060062;
		@ColorRes
		public static final int lan_add_failed = 0x7f060063;
		@ColorRes
		public static final int lan_add_success = 0x7f060064;
		@ColorRes
		public static final int line_function_grid = 0x7f060065;
		@ColorRes
		public static final int little_transparent = 0x7f060066;
		@ColorRes
		public static final int main1 = 0x7f060067;
		@ColorRes
		public static final int main1_alpha = 0x7f060068;
		@ColorRes
		public static final int main2 = 0x7f060069;
		@ColorRes
		public static final int main2_alpha = 0x7f06006a;
		@ColorRes
		public static final int main2_alpha_1 = 0x7f06006b;
		@ColorRes
		public static final int main3 = 0x7f06006c;
		@ColorRes
		public static final int main_color = 0x7f06006d;
		@ColorRes
		public static final int material_blue_grey_800 = 0x7f06006e;
		@ColorRes
		public static final int material_blue_grey_900 = 0x7f06006f;
		@ColorRes
		public static final int material_blue_grey_950 = 0x7f060070;
		@ColorRes
		public static final int material_deep_teal_200 = 0x7f060071;
		@ColorRes
		public static final int material_deep_teal_500 = 0x7f060072;
		@ColorRes
		public static final int material_grey_100 = 0x7f060073;
		@ColorRes
		public static final int material_grey_300 = 0x7f060074;
		@ColorRes
		public static final int material_grey_50 = 0x7f060075;
		@ColorRes
		public static final int material_grey_600 = 0x7f060076;
		@ColorRes
		public static final int material_grey_800 = 0x7f060077;
		@ColorRes
		public static final int material_grey_850 = 0x7f060078;
		@ColorRes
		public static final int material_grey_900 = 0x7f060079;
		@ColorRes
		public static final int notification_action_color_filter = 0x7f06007a;
		@ColorRes
		public static final int notification_icon_bg_color = 0x7f06007b;
		@ColorRes
		public static final int notification_material_background_media_default_color = 0x7f06007c;
		@ColorRes
		public static final int primary_dark_material_dark = 0x7f06007d;
		@ColorRes
		public static final int primary_dark_material_light = 0x7f06007e;
		@ColorRes
		public static final int primary_material_dark = 0x7f06007f;
		@ColorRes
		public static final int primary_material_light = 0x7f060080;
		@ColorRes
		public static final int primary_text_default_material_dark = 0x7f060081;
		@ColorRes
		public static final int primary_text_default_material_light = 0x7f060082;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 0x7f060083;
		@ColorRes
		public static final int primary_text_disabled_material_light = 0x7f060084;
		@ColorRes
		public static final int progress_end = 0x7f060085;
		@ColorRes
		public static final int progress_start = 0x7f060086;
		@ColorRes
		public static final int red = 0x7f060087;
		@ColorRes
		public static final int result_points = 0x7f060088;
		@ColorRes
		public static final int rippelColor = 0x7f060089;
		@ColorRes
		public static final int rippelColor2 = 0x7f06008a;
		@ColorRes
		public static final int rippelColor3 = 0x7f06008b;
		@ColorRes
		public static final int ripple_material_dark = 0x7f06008c;
		@ColorRes
		public static final int ripple_material_light = 0x7f06008d;
		@ColorRes
		public static final int scale_border_line_color = 0x7f06008e;
		@ColorRes
		public static final int scale_text_color = 0x7f06008f;
		@ColorRes
		public static final int scale_vertical_line_color = 0x7f060090;
		@ColorRes
		public static final int secondary_text_default_material_dark = 0x7f060091;
		@ColorRes
		public static final int secondary_text_default_material_light = 0x7f060092;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 0x7f060093;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 0x7f060094;
		@ColorRes
		public static final int selector_alarm_details_btn = 0x7f060095;
		@ColorRes
		public static final int selector_help_center_wechat = 0x7f060096;
		@ColorRes
		public static final int silvery = 0x7f060097;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 0x7f060098;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 0x7f060099;
		@ColorRes
		public static final int switch_thumb_material_dark = 0x7f06009a;
		@ColorRes
		public static final int switch_thumb_material_light = 0x7f06009b;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 0x7f06009c;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 0x7f06009d;
		@ColorRes
		public static final int tab_text = 0x7f06009e;
		/**
		 * A name that is a prefix sorts first, so text = 0x7f06009f comes before text1 =
		 * 0x7f0600a0 and text_function_grid = 0x7f0600a1. '1' (49) is lower than '_' (95).
		 */
		@ColorRes
		public static final int text = 0x7f06009f;
		@ColorRes
		public static final int text1 = 0x7f0600a0;
		@ColorRes
		public static final int text_function_grid = 0x7f0600a1;
		@ColorRes
		public static final int text_push_next = 0x7f0600a2;
		@ColorRes
		public static final int text_push_rmb = 0x7f0600a3;
		@ColorRes
		public static final int textlinkcolor = 0x7f0600a4;
		@ColorRes
		public static final int tooltip_background_dark = 0x7f0600a5;
		@ColorRes
		public static final int tooltip_background_light = 0x7f0600a6;
		@ColorRes
		public static final int transparent = 0x7f0600a7;
		@ColorRes
		public static final int transparent_40 = 0x7f0600a8;
		@ColorRes
		public static final int udesk_black = 0x7f0600a9;
		@ColorRes
		public static final int udesk_bottom_send1 = 0x7f0600aa;
		@ColorRes
		public static final int udesk_bottom_send2 = 0x7f0600ab;
		@ColorRes
		public static final int udesk_bottom_send_textcolor1 = 0x7f0600ac;
		@ColorRes
		public static final int udesk_bottom_send_textcolor2 = 0x7f0600ad;
		@ColorRes
		public static final int udesk_color_bg_white = 0x7f0600ae;
		@ColorRes
		public static final int udesk_color_im_commondity_bg1 = 0x7f0600af;
		@ColorRes
		public static final int udesk_color_im_commondity_bg2 = 0x7f0600b0;
		@ColorRes
		public static final int udesk_color_im_commondity_link1 = 0x7f0600b1;
		@ColorRes
		public static final int udesk_color_im_commondity_link2 = 0x7f0600b2;
		@ColorRes
		public static final int udesk_color_im_commondity_subtitle1 = 0x7f0600b3;
		@ColorRes
		public static final int udesk_color_im_commondity_subtitle2 = 0x7f0600b4;
		@ColorRes
		public static final int udesk_color_im_commondity_title1 = 0x7f0600b5;
		@ColorRes
		public static final int udesk_color_im_commondity_title2 = 0x7f0600b6;
		@ColorRes
		public static final int udesk_color_im_left_nickname1 = 0x7f0600b7;
		@ColorRes
		public static final int udesk_color_im_left_nickname2 = 0x7f0600b8;
		@ColorRes
		public static final int udesk_color_im_text_left1 = 0x7f0600b9;
		@ColorRes
		public static final int udesk_color_im_text_left2 = 0x7f0600ba;
		@ColorRes
		public static final int udesk_color_im_text_right1 = 0x7f0600bb;
		@ColorRes
		public static final int udesk_color_im_text_right2 = 0x7f0600bc;
		@ColorRes
		public static final int udesk_color_im_time_text1 = 0x7f0600bd;
		@ColorRes
		public static final int udesk_color_im_time_text2 = 0x7f0600be;
		@ColorRes
		public static final int udesk_color_im_tip_text1 = 0x7f0600bf;
		@ColorRes
		public static final int udesk_color_im_tip_text2 = 0x7f0600c0;
		@ColorRes
		public static final int udesk_color_line1 = 0x7f0600c1;
		@ColorRes
		public static final int udesk_color_line2 = 0x7f0600c2;
		@ColorRes
		public static final int udesk_color_navi_text1 = 0x7f0600c3;
		@ColorRes
		public static final int udesk_color_navi_text2 = 0x7f0600c4;
		@ColorRes
		public static final int udesk_color_text_gray = 0x7f0600c5;
		@ColorRes
		public static final int udesk_color_text_light = 0x7f0600c6;
		@ColorRes
		public static final int udesk_color_titlebar_text_center1 = 0x7f0600c7;
		@ColorRes
		public static final int udesk_color_titlebar_text_center2 = 0x7f0600c8;
		@ColorRes
		public static final int udesk_custom_dialog_cancle_btn_color = 0x7f0600c9;
		@ColorRes
		public static final int udesk_custom_dialog_sure_btn_color = 0x7f0600ca;
		@ColorRes
		public static final int udesk_default_gray_bg = 0x7f0600cb;
		@ColorRes
		public static final int udesk_edit_input_hint_msg_cololr1 = 0x7f0600cc;
		@ColorRes
		public static final int udesk_edit_input_msg_cololr1 = 0x7f0600cd;
		@ColorRes
		public static final int udesk_edit_input_msg_cololr2 = 0x7f0600ce;
		@ColorRes
		public static final int udesk_loginDialog_background = 0x7f0600cf;
		@ColorRes
		public static final int udesk_message_bottom_pannel_bg1 = 0x7f0600d0;
		@ColorRes
		public static final int udesk_message_bottom_pannel_bg2 = 0x7f0600d1;
		@ColorRes
		public static final int udesk_struct_bg_line_color = 0x7f0600d2;
		@ColorRes
		public static final int udesk_titlebar_bg1 = 0x7f0600d3;
		@ColorRes
		public static final int udesk_titlebar_bg2 = 0x7f0600d4;
		@ColorRes
		public static final int udesk_view_line = 0x7f0600d5;
		@ColorRes
		public static final int viewfinder_border = 0x7f0600d6;
		@ColorRes
		public static final int viewfinder_laser = 0x7f0600d7;
		@ColorRes
		public static final int viewfinder_mask = 0x7f0600d8;
		@ColorRes
		public static final int white = 0x7f0600d9;
		@ColorRes
		public static final int white_alpha_30 = 0x7f0600da;
		/**
		 * This is the last color id, 0x7f0600db, which is 219 entries from the first at
		 * 0x7f060001.
		 */
		@ColorRes
		public static final int window = 0x7f0600db;
	}

    /**
     * Theme and style attribute ids. Unlike the other nested classes, these are not read with a
     * direct getter. They are resolved against a theme, for example with Theme.resolveAttribute,
     * or used as indexes when reading a styled TypedArray. The 298 entries run consecutively from
     * 0x7f040001 to 0x7f04012a.
     */
    public static final class attr {
        /**
         * Capitalised names come first here as well, so TMBr_size and TMNa_size take 0x7f040001
         * and 0x7f040002, ahead of actionBarDivider.
         */
        @AttrRes public static final int TMBr_size = 0x7f040001;
        @AttrRes public static final int TMNa_size = 0x7f040002;
        @AttrRes public static final int actionBarDivider = 0x7f040003;
        @AttrRes public static final int actionBarItemBackground = 0x7f040004;
        @AttrRes public static final int actionBarPopupTheme = 0x7f040005;
        @AttrRes public static final int actionBarSize = 0x7f040006;
        @AttrRes public static final int actionBarSplitStyle = 0x7f040007;
        @AttrRes public static final int actionBarStyle = 0x7f040008;
        @AttrRes public static final int actionBarTabBarStyle = 0x7f040009;
        @AttrRes public static final int actionBarTabStyle = 0x7f04000a;
        @AttrRes public static final int actionBarTabTextStyle = 0x7f04000b;
        @AttrRes public static final int actionBarTheme = 0x7f04000c;
        @AttrRes public static final int actionBarWidgetTheme = 0x7f04000d;
        @AttrRes public static final int actionButtonStyle = 0x7f04000e;
        @AttrRes public static final int actionDropDownStyle = 0x7f04000f;
        @AttrRes public static final int actionLayout = 0x7f040010;
        @AttrRes public static final int actionMenuTextAppearance = 0x7f040011;
        @AttrRes public static final int actionMenuTextColor = 0x7f040012;
        @AttrRes public static final int actionModeBackground = 0x7f040013;
        @AttrRes public static final int actionModeCloseButtonStyle = 0x7f040014;
        @AttrRes public static final int actionModeCloseDrawable = 0x7f040015;
        @AttrRes public static final int actionModeCopyDrawable = 0x7f040016;
        @AttrRes public static final int actionModeCutDrawable = 0x7f040017;
        @AttrRes public static final int actionModeFindDrawable = 0x7f040018;
        @AttrRes public static final int actionModePasteDrawable = 0x7f040019;
        @AttrRes public static final int actionModePopupWindowStyle = 0x7f04001a;
        @AttrRes public static final int actionModeSelectAllDrawable = 0x7f04001b;
        @AttrRes public static final int actionModeShareDrawable = 0x7f04001c;
        @AttrRes public static final int actionModeSplitBackground = 0x7f04001d;
        @AttrRes public static final int actionModeStyle = 0x7f04001e;
        @AttrRes public static final int actionModeWebSearchDrawable = 0x7f04001f;
        @AttrRes public static final int actionOverflowButtonStyle = 0x7f040020;
        @AttrRes public static final int actionOverflowMenuStyle = 0x7f040021;
        @AttrRes public static final int actionProviderClass = 0x7f040022;
        @AttrRes public static final int actionViewClass = 0x7f040023;
        @AttrRes public static final int activityChooserViewStyle = 0x7f040024;
        @AttrRes public static final int actualImageScaleType = 0x7f040025;
        @AttrRes public static final int actualImageUri = 0x7f040026;
        @AttrRes public static final int alertDialogButtonGroupStyle = 0x7f040027;
        @AttrRes public static final int alertDialogCenterButtons = 0x7f040028;
        @AttrRes public static final int alertDialogStyle = 0x7f040029;
        @AttrRes public static final int alertDialogTheme = 0x7f04002a;
        @AttrRes public static final int allowStacking = 0x7f04002b;
        @AttrRes public static final int alpha = 0x7f04002c;
        @AttrRes public static final int alphabeticModifiers = 0x7f04002d;
        @AttrRes public static final int arrowHeadLength = 0x7f04002e;
        @AttrRes public static final int arrowShaftLength = 0x7f04002f;
        @AttrRes public static final int autoCompleteTextViewStyle = 0x7f040030;
        @AttrRes public static final int autoSizeMaxTextSize = 0x7f040031;
        @AttrRes public static final int autoSizeMinTextSize = 0x7f040032;
        @AttrRes public static final int autoSizePresetSizes = 0x7f040033;
        @AttrRes public static final int autoSizeStepGranularity = 0x7f040034;
        @AttrRes public static final int autoSizeTextType = 0x7f040035;
        @AttrRes public static final int background = 0x7f040036;
        @AttrRes public static final int backgroundImage = 0x7f040037;
        @AttrRes public static final int backgroundSplit = 0x7f040038;
        @AttrRes public static final int backgroundStacked = 0x7f040039;
        @AttrRes public static final int backgroundTint = 0x7f04003a;
        @AttrRes public static final int backgroundTintMode = 0x7f04003b;
        @AttrRes public static final int banner_default_image = 0x7f04003c;
        @AttrRes public static final int banner_layout = 0x7f04003d;
        @AttrRes public static final int barLength = 0x7f04003e;
        @AttrRes public static final int behavior_autoHide = 0x7f04003f;
        @AttrRes public static final int behavior_hideable = 0x7f040040;
        @AttrRes public static final int behavior_overlapTop = 0x7f040041;
        @AttrRes public static final int behavior_peekHeight = 0x7f040042;
        @AttrRes public static final int behavior_skipCollapsed = 0x7f040043;
        @AttrRes public static final int borderAlpha = 0x7f040044;
        @AttrRes public static final int borderColor = 0x7f040045;
        @AttrRes public static final int borderLength = 0x7f040046;
        @AttrRes public static final int borderWidth = 0x7f040047;
        /**
         * borderColor = 0x7f040045 and border_color = 0x7f040048 are two distinct attributes, and
         * borderWidth and border_width follow the same pattern. A view that reads one of them does
         * not see a value that was set under the other spelling.
         */
        @AttrRes public static final int border_color = 0x7f040048;
        @AttrRes public static final int border_overlay = 0x7f040049;
        @AttrRes public static final int border_width = 0x7f04004a;
        @AttrRes public static final int borderlessButtonStyle = 0x7f04004b;
        @AttrRes public static final int bottomSheetDialogTheme = 0x7f04004c;
        @AttrRes public static final int bottomSheetStyle = 0x7f04004d;
        @AttrRes public static final int buttonBarButtonStyle = 0x7f04004e;
        @AttrRes public static final int buttonBarNegativeButtonStyle = 0x7f04004f;
        @AttrRes public static final int buttonBarNeutralButtonStyle = 0x7f040050;
        @AttrRes public static final int buttonBarPositiveButtonStyle = 0x7f040051;
        @AttrRes public static final int buttonBarStyle = 0x7f040052;
        @AttrRes public static final int buttonGravity = 0x7f040053;
        @AttrRes public static final int buttonPanelSideLayout = 0x7f040054;
        @AttrRes public static final int buttonStyle = 0x7f040055;
        @AttrRes public static final int buttonStyleSmall = 0x7f040056;
        @AttrRes public static final int buttonTint = 0x7f040057;
        @AttrRes public static final int buttonTintMode = 0x7f040058;
        @AttrRes public static final int cardBackgroundColor = 0x7f040059;
        @AttrRes public static final int cardCornerRadius = 0x7f04005a;
        @AttrRes public static final int cardElevation = 0x7f04005b;
        @AttrRes public static final int cardMaxElevation = 0x7f04005c;
        @AttrRes public static final int cardPreventCornerOverlap = 0x7f04005d;
        @AttrRes public static final int cardUseCompatPadding = 0x7f04005e;
        @AttrRes public static final int checkboxStyle = 0x7f04005f;
        @AttrRes public static final int checkedTextViewStyle = 0x7f040060;
        @AttrRes public static final int civ_border_color = 0x7f040061;
        @AttrRes public static final int civ_border_overlay = 0x7f040062;
        @AttrRes public static final int civ_border_width = 0x7f040063;
        @AttrRes public static final int civ_fill_color = 0x7f040064;
        @AttrRes public static final int closeIcon = 0x7f040065;
        @AttrRes public static final int closeItemLayout = 0x7f040066;
        @AttrRes public static final int collapseContentDescription = 0x7f040067;
        @AttrRes public static final int collapseIcon = 0x7f040068;
        @AttrRes public static final int collapsedTitleGravity = 0x7f040069;
        @AttrRes public static final int collapsedTitleTextAppearance = 0x7f04006a;
        /**
         * This field is named color inside class attr, while R2.color is a nested class. Java
         * keeps field names and type names in separate namespaces, so both compile. Outside attr,
         * R2.color always means the class and R2.attr.color means this int.
         */
        @AttrRes public static final int color = 0x7f04006b;
        @AttrRes public static final int colorAccent = 0x7f04006c;
        @AttrRes public static final int colorBackgroundFloating = 0x7f04006d;
        @AttrRes public static final int colorButtonNormal = 0x7f04006e;
        @AttrRes public static final int colorControlActivated = 0x7f04006f;
        @AttrRes public static final int colorControlHighlight = 0x7f040070;
        @AttrRes public static final int colorControlNormal = 0x7f040071;
        @AttrRes public static final int colorError = 0x7f040072;
        @AttrRes public static final int colorPrimary = 0x7f040073;
        @AttrRes public static final int colorPrimaryDark = 0x7f040074;
        @AttrRes public static final int colorSwitchThumbNormal = 0x7f040075;
        @AttrRes public static final int commitIcon = 0x7f040076;
        @AttrRes public static final int contentDescription = 0x7f040077;
        @AttrRes public static final int contentInsetEnd = 0x7f040078;
        @AttrRes public static final int contentInsetEndWithActions = 0x7f040079;
        @AttrRes public static final int contentInsetLeft = 0x7f04007a;
        @AttrRes public static final int contentInsetRight = 0x7f04007b;
        @AttrRes public static final int contentInsetStart = 0x7f04007c;
        @AttrRes public static final int contentInsetStartWithNavigation = 0x7f04007d;
        @AttrRes public static final int contentPadding = 0x7f04007e;
        @AttrRes public static final int contentPaddingBottom = 0x7f04007f;
        @AttrRes public static final int contentPaddingLeft = 0x7f040080;
        @AttrRes public static final int contentPaddingRight = 0x7f040081;
        @AttrRes public static final int contentPaddingTop = 0x7f040082;
        @AttrRes public static final int contentScrim = 0x7f040083;
        @AttrRes public static final int controlBackground = 0x7f040084;
        @AttrRes public static final int cornerRadius = 0x7f040085;
        @AttrRes public static final int countTime = 0x7f040086;
        @AttrRes public static final int counterEnabled = 0x7f040087;
        @AttrRes public static final int counterMaxLength = 0x7f040088;
        @AttrRes public static final int counterOverflowTextAppearance = 0x7f040089;
        @AttrRes public static final int counterTextAppearance = 0x7f04008a;
        @AttrRes public static final int customNavigationLayout = 0x7f04008b;
        @AttrRes public static final int defaultQueryHint = 0x7f04008c;
        @AttrRes public static final int degree = 0x7f04008d;
        @AttrRes public static final int delay_time = 0x7f04008e;
        @AttrRes public static final int dialogPreferredPadding = 0x7f04008f;
        @AttrRes public static final int dialogTheme = 0x7f040090;
        @AttrRes public static final int displayOptions = 0x7f040091;
        /**
         * R2.id.divider (2131493075) has the same simple name. This constant is the attribute id,
         * so the qualifier decides which of the two a call site receives.
         */
        @AttrRes public static final int divider = 0x7f040092;
        @AttrRes public static final int dividerHorizontal = 0x7f040093;
        @AttrRes public static final int dividerPadding = 0x7f040094;
        @AttrRes public static final int dividerVertical = 0x7f040095;
        @AttrRes public static final int dot_radius = 0x7f040096;
        @AttrRes public static final int dot_selected_color = 0x7f040097;
        @AttrRes public static final int dot_selected_src = 0x7f040098;
        @AttrRes public static final int dot_span = 0x7f040099;
        @AttrRes public static final int dot_unselected_color = 0x7f04009a;
        @AttrRes public static final int dot_unselected_src = 0x7f04009b;
        @AttrRes public static final int dot_use_color = 0x7f04009c;
        @AttrRes public static final int drawableSize = 0x7f04009d;
        @AttrRes public static final int drawerArrowStyle = 0x7f04009e;
        @AttrRes public static final int dropDownListViewStyle = 0x7f04009f;
        @AttrRes public static final int dropdownListPreferredItemHeight = 0x7f0400a0;
        @AttrRes public static final int dtlCaptureTop = 0x7f0400a1;
        @AttrRes public static final int dtlCollapseOffset = 0x7f0400a2;
        @AttrRes public static final int dtlDragContentView = 0x7f0400a3;
        @AttrRes public static final int dtlOpen = 0x7f0400a4;
        @AttrRes public static final int dtlOverDrag = 0x7f0400a5;
        @AttrRes public static final int dtlTopView = 0x7f0400a6;
        @AttrRes public static final int editTextBackground = 0x7f0400a7;
        @AttrRes public static final int editTextColor = 0x7f0400a8;
        @AttrRes public static final int editTextStyle = 0x7f0400a9;
        @AttrRes public static final int elevation = 0x7f0400aa;
        @AttrRes public static final int errorEnabled = 0x7f0400ab;
        @AttrRes public static final int errorTextAppearance = 0x7f0400ac;
        @AttrRes public static final int expandActivityOverflowButtonDrawable = 0x7f0400ad;
        @AttrRes public static final int expanded = 0x7f0400ae;
        @AttrRes public static final int expandedTitleGravity = 0x7f0400af;
        @AttrRes public static final int expandedTitleMargin = 0x7f0400b0;
        @AttrRes public static final int expandedTitleMarginBottom = 0x7f0400b1;
        @AttrRes public static final int expandedTitleMarginEnd = 0x7f0400b2;
        @AttrRes public static final int expandedTitleMarginStart = 0x7f0400b3;
        @AttrRes public static final int expandedTitleMarginTop = 0x7f0400b4;
        @AttrRes public static final int expandedTitleTextAppearance = 0x7f0400b5;
        @AttrRes public static final int fabSize = 0x7f0400b6;
        @AttrRes public static final int fadeDuration = 0x7f0400b7;
        @AttrRes public static final int failureImage = 0x7f0400b8;
        @AttrRes public static final int failureImageScaleType = 0x7f0400b9;
        @AttrRes public static final int fastScrollEnabled = 0x7f0400ba;
        @AttrRes public static final int fastScrollHorizontalThumbDrawable = 0x7f0400bb;
        @AttrRes public static final int fastScrollHorizontalTrackDrawable = 0x7f0400bc;
        @AttrRes public static final int fastScrollVerticalThumbDrawable = 0x7f0400bd;
        @AttrRes public static final int fastScrollVerticalTrackDrawable = 0x7f0400be;
        @AttrRes public static final int finderOffset = 0x7f0400bf;
        @AttrRes public static final int font = 0x7f0400c0;
        @AttrRes public static final int fontFamily = 0x7f0400c1;
        @AttrRes public static final int fontPath = 0x7f0400c2;
        @AttrRes public static final int fontProviderAuthority = 0x7f0400c3;
        @AttrRes public static final int fontProviderCerts = 0x7f0400c4;
        @AttrRes public static final int fontProviderFetchStrategy = 0x7f0400c5;
        @AttrRes public static final int fontProviderFetchTimeout = 0x7f0400c6;
        @AttrRes public static final int fontProviderPackage = 0x7f0400c7;
        @AttrRes public static final int fontProviderQuery = 0x7f0400c8;
        @AttrRes public static final int fontStyle = 0x7f0400c9;
        @AttrRes public static final int fontWeight = 0x7f0400ca;
        @AttrRes public static final int foregroundInsidePadding = 0x7f0400cb;
        @AttrRes public static final int gapBetweenBars = 0x7f0400cc;
        @AttrRes public static final int gif = 0x7f0400cd;
        @AttrRes public static final int gifViewStyle = 0x7f0400ce;
        @AttrRes public static final int goIcon = 0x7f0400cf;
        @AttrRes public static final int headerLayout = 0x7f0400d0;
        /**
         * height here is an attribute id, unrelated to the height_ dimension ids in R2.dimen,
         * whose names merely share a prefix.
         */
        @AttrRes public static final int height = 0x7f0400d1;
        @AttrRes public static final int hideOnContentScroll = 0x7f0400d2;
        @AttrRes public static final int hintAnimationEnabled = 0x7f0400d3;
        @AttrRes public static final int hintEnabled = 0x7f0400d4;
        @AttrRes public static final int hintTextAppearance = 0x7f0400d5;
        @AttrRes public static final int homeAsUpIndicator = 0x7f0400d6;
        @AttrRes public static final int homeLayout = 0x7f0400d7;
        @AttrRes public static final int icon = 0x7f0400d8;
        @AttrRes public static final int iconTint = 0x7f0400d9;
        @AttrRes public static final int iconTintMode = 0x7f0400da;
        @AttrRes public static final int iconifiedByDefault = 0x7f0400db;
        @AttrRes public static final int imageButtonStyle = 0x7f0400dc;
        @AttrRes public static final int image_scale_type = 0x7f0400dd;
        @AttrRes public static final int indeterminateProgressStyle = 0x7f0400de;
        @AttrRes public static final int indicator_drawable_selected = 0x7f0400df;
        @AttrRes public static final int indicator_drawable_unselected = 0x7f0400e0;
        @AttrRes public static final int indicator_height = 0x7f0400e1;
        @AttrRes public static final int indicator_margin = 0x7f0400e2;
        @AttrRes public static final int indicator_width = 0x7f0400e3;
        @AttrRes public static final int initialActivityCount = 0x7f0400e4;
        @AttrRes public static final int insetForeground = 0x7f0400e5;
        @AttrRes public static final int isLightTheme = 0x7f0400e6;
        @AttrRes public static final int is_auto_play = 0x7f0400e7;
        @AttrRes public static final int itemBackground = 0x7f0400e8;
        @AttrRes public static final int itemIconTint = 0x7f0400e9;
        @AttrRes public static final int itemPadding = 0x7f0400ea;
        @AttrRes public static final int itemTextAppearance = 0x7f0400eb;
        @AttrRes public static final int itemTextColor = 0x7f0400ec;
        @AttrRes public static final int keylines = 0x7f0400ed;
        @AttrRes public static final int laserColor = 0x7f0400ee;
        @AttrRes public static final int laserEnabled = 0x7f0400ef;
        @AttrRes public static final int layout = 0x7f0400f0;
        @AttrRes public static final int layoutManager = 0x7f0400f1;
        @AttrRes public static final int layout_anchor = 0x7f0400f2;
        @AttrRes public static final int layout_anchorGravity = 0x7f0400f3;
        @AttrRes public static final int layout_behavior = 0x7f0400f4;
        @AttrRes public static final int layout_collapseMode = 0x7f0400f5;
        @AttrRes public static final int layout_collapseParallaxMultiplier = 0x7f0400f6;
        @AttrRes public static final int layout_dodgeInsetEdges = 0x7f0400f7;
        @AttrRes public static final int layout_insetEdge = 0x7f0400f8;
        @AttrRes public static final int layout_keyline = 0x7f0400f9;
        @AttrRes public static final int layout_scrollFlags = 0x7f0400fa;
        @AttrRes public static final int layout_scrollInterpolator = 0x7f0400fb;
        @AttrRes public static final int listChoiceBackgroundIndicator = 0x7f0400fc;
        @AttrRes public static final int listDividerAlertDialog = 0x7f0400fd;
        @AttrRes public static final int listItemLayout = 0x7f0400fe;
        @AttrRes public static final int listLayout = 0x7f0400ff;
        @AttrRes public static final int listMenuViewStyle = 0x7f040100;
        @AttrRes public static final int listPopupWindowStyle = 0x7f040101;
        @AttrRes public static final int listPreferredItemHeight = 0x7f040102;
        @AttrRes public static final int listPreferredItemHeightLarge = 0x7f040103;
        @AttrRes public static final int listPreferredItemHeightSmall = 0x7f040104;
        @AttrRes public static final int listPreferredItemPaddingLeft = 0x7f040105;
        @AttrRes public static final int listPreferredItemPaddingRight = 0x7f040106;
        @AttrRes public static final int logo = 0x7f040107;
        @AttrRes public static final int logoDescription = 0x7f040108;
        @AttrRes public static final int maskColor = 0x7f040109;
        @AttrRes public static final int maxActionInlineWidth = 0x7f04010a;
        @AttrRes public static final int maxButtonHeight = 0x7f04010b;
        @AttrRes public static final int measureWithLargestChild = 0x7f04010c;
        @AttrRes public static final int menu = 0x7f04010d;
        @AttrRes public static final int multiChoiceItemLayout = 0x7f04010e;
        @AttrRes public static final int navigationContentDescription = 0x7f04010f;
        @AttrRes public static final int navigationIcon = 0x7f040110;
        @AttrRes public static final int navigationMode = 0x7f040111;
        @AttrRes public static final int numericModifiers = 0x7f040112;
        @AttrRes public static final int overlapAnchor = 0x7f040113;
        @AttrRes public static final int overlayImage = 0x7f040114;
        @AttrRes public static final int paddingBottomNoButtons = 0x7f040115;
        @AttrRes public static final int paddingEnd = 0x7f040116;
        @AttrRes public static final int paddingStart = 0x7f040117;
        @AttrRes public static final int paddingTopNoTitle = 0x7f040118;
        @AttrRes public static final int panelBackground = 0x7f040119;
        @AttrRes public static final int panelMenuListTheme = 0x7f04011a;
        @AttrRes public static final int panelMenuListWidth = 0x7f04011b;
        @AttrRes public static final int passwordToggleContentDescription = 0x7f04011c;
        @AttrRes public static final int passwordToggleDrawable = 0x7f04011d;
        @AttrRes public static final int passwordToggleEnabled = 0x7f04011e;
        @AttrRes public static final int passwordToggleTint = 0x7f04011f;
        @AttrRes public static final int passwordToggleTintMode = 0x7f040120;
        @AttrRes public static final int paused = 0x7f040121;
        @AttrRes public static final int placeholderImage = 0x7f040122;
        @AttrRes public static final int placeholderImageScaleType = 0x7f040123;
        @AttrRes public static final int popupMenuStyle = 0x7f040124;
        @AttrRes public static final int popupTheme = 0x7f040125;
        @AttrRes public static final int popupWindowStyle = 0x7f040126;
        @AttrRes public static final int preserveIconSpacing = 0x7f040127;
        @AttrRes public static final int pressedStateOverlayImage = 0x7f040128;
        @AttrRes public static final int pressedTranslationZ = 0x7f040129;
        /**
         * This is the last attribute id, 0x7f04012a, which ends the consecutive run of 298 that
         * began at 0x7f040001.
         */
        @AttrRes public static final int progressBarAutoRotateInterval = 0x7f04012a;
   }

    /**
     * Boolean resource ids, read with Resources.getBoolean. The six entries run consecutively from
     * 0x7f050001 to 0x7f050006 in character-code order, with the abc_ names first.
     */
    public static final class bool {
        @BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050002;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;
        @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;
        /**
         * Only the id is fixed here. The true or false value comes from the resource itself when
         * getBoolean is called, so the constant says nothing about whether the flag is on.
         */
        @BoolRes public static final int use_ad = 0x7f050006;
    }
}
