package com.draneto.CloudSee.customer;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Each class that reads one gets the number copied into its own bytecode. If a value is
 * edited here, classes compiled earlier keep the old number until they are rebuilt too.
 */
public final class R2 {
	/**
	 * The nested class name is lowercase, so call sites read R2.string.name. Renaming this class
	 * or moving a field out of it breaks every such reference. Callers hold only the number, so
	 * each value must keep matching the entry it is meant to pick out.
	 */
	public static final class string {
		/**
		 * The values form one dense run, rising by exactly one per field, from 2132082689 here to
		 * 2132082998 in the last field: 2132082998 - 2132082689 + 1 = 310 fields with no gaps. A
		 * new field must take a number outside this run. Slotting it between neighbours would mean
		 * renumbering every later field to keep the run dense.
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
		 * The space before the equals sign is only whitespace. The field name is about, and its
		 * value follows about_base_call's predecessor by one, as the ordering requires.
		 */
		public final static int about =2132082722;
		public final static int about_base_call=2132082723;
		public final static int about_base_copyright=2132082724;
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
		 * From here down the lines use spaces around the equals sign, while the lines above do
		 * not. Only the layout differs: the values continue the same run, one past
		 * alarm_type_unknown at 2132082832.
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
		 * Names are sorted by character code, and the underscore (0x5F) sorts after every digit
		 * (0x30 to 0x39). So connect_failed_error10 through connect_failed_error19_method all come
		 * before connect_failed_error1_method. For example, error1 is 2132082939 while
		 * error1_method is 2132082960, 21 apart. Do not compute one member of an error/method pair
		 * from the other by adding one.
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
		 * This is the first field after the whole error1x block, because the underscore sorts past
		 * every digit.
		 */
		public final static int connect_failed_error1_method = 2132082960;
		/**
		 * Here the run resumes after error1_method. error2 is followed directly by error20 through
		 * error28_method, and error2_method comes only after those, at 2132082980.
		 */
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
		public final static int connect_failed_error2_method = 2132082980;
		/**
		 * From error3 onward no two-digit suffixes share the leading digit. Each errorN is
		 * immediately followed by its errorN_method, one higher; error3 is 2132082981 and
		 * error3_method is 2132082982.
		 */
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
		 * This is the highest value in the run. All values stay well below the int limit of
		 * 2147483647, so adding one per new field at the end cannot overflow for any realistic
		 * count.
		 */
		public final static int connecting2 = 2132082998;
	}
}
