package com.draneto.CloudSee.guest;

import android.support.annotation.DrawableRes;

/**
 * Every drawable ID here is a static final int, so it is a compile-time constant. Java accepts
 * such values as annotation arguments and switch case labels. Any class compiled against these
 * fields gets the number copied into its own bytecode. Changing a value here therefore does not
 * reach callers until they are recompiled too.
 */
public final class R2 {
	
	/**
	 * The values run without a gap from 2131296541 to 2131296823, one per field, 283 in all. They
	 * rise with the alphabetical order of the names, so ic_ entries come before icon_, img_,
	 * notification_, page_ and selector_. Each value must be unique in this class. Two fields
	 * sharing a number would make any switch that lists both fail to compile. Each value must also
	 * equal the ID the resource table holds for the drawable of the same name. If it does not, a
	 * lookup by this field loads another image or fails with Resources.NotFoundException.
	 */
	public final static class drawable {
		@DrawableRes
		public static final int ic_down_video_selected = 2131296541;
		@DrawableRes
		public static final int ic_edit_channel = 2131296542;
		@DrawableRes
		public static final int ic_edit_normal = 2131296543;
		@DrawableRes
		public static final int ic_edit_pressed = 2131296544;
		@DrawableRes
		public static final int ic_error_right_arrow = 2131296545;
		@DrawableRes
		public static final int ic_file_play_video_default = 2131296546;
		@DrawableRes
		public static final int ic_file_play_video_selected = 2131296547;
		@DrawableRes
		public static final int ic_function_alarm_new_normal = 2131296548;
		@DrawableRes
		public static final int ic_function_alarm_new_pressed = 2131296549;
		@DrawableRes
		public static final int ic_function_alarm_normal = 2131296550;
		@DrawableRes
		public static final int ic_function_alarm_pressed = 2131296551;
		@DrawableRes
		public static final int ic_function_edit_normal = 2131296552;
		@DrawableRes
		public static final int ic_function_edit_pressed = 2131296553;
		@DrawableRes
		public static final int ic_gif_black_loading = 2131296554;
		@DrawableRes
		public static final int ic_gif_loading = 2131296555;
		@DrawableRes
		public static final int ic_gif_loading_transparent = 2131296556;
		@DrawableRes
		public static final int ic_grey = 2131296557;
		@DrawableRes
		public static final int ic_has_account = 2131296558;
		@DrawableRes
		public static final int ic_help_btn_pressed = 2131296559;
		@DrawableRes
		public static final int ic_help_btn_unpressed = 2131296560;
		@DrawableRes
		public static final int ic_help_center = 2131296561;
		@DrawableRes
		public static final int ic_help_customer_service = 2131296562;
		@DrawableRes
		public static final int ic_help_faq = 2131296563;
		@DrawableRes
		public static final int ic_help_selected = 2131296564;
		@DrawableRes
		public static final int ic_help_unselected = 2131296565;
		@DrawableRes
		public static final int ic_help_wechat = 2131296566;
		@DrawableRes
		public static final int ic_hor_call = 2131296567;
		@DrawableRes
		public static final int ic_ip_conn = 2131296568;
		@DrawableRes
		public static final int ic_lan_dropdown_normal = 2131296569;
		@DrawableRes
		public static final int ic_lan_dropdown_pressed = 2131296570;
		@DrawableRes
		public static final int ic_left_head = 2131296571;
		@DrawableRes
		public static final int ic_light_off_normal = 2131296572;
		@DrawableRes
		public static final int ic_light_off_pressed = 2131296573;
		@DrawableRes
		public static final int ic_light_on_normal = 2131296574;
		@DrawableRes
		public static final int ic_light_on_pressed = 2131296575;
		@DrawableRes
		public static final int ic_list_default = 2131296576;
		@DrawableRes
		public static final int ic_list_selected = 2131296577;
		@DrawableRes
		public static final int ic_load_error = 2131296578;
		@DrawableRes
		public static final int ic_login_dropdown_normal = 2131296579;
		@DrawableRes
		public static final int ic_login_dropdown_pressed = 2131296580;
		@DrawableRes
		public static final int ic_login_guide = 2131296581;
		@DrawableRes
		public static final int ic_login_logo = 2131296582;
		/**
		 * ic_login_logo (2131296582) and ic_login_logo_zh (2131296583) are two separate constants.
		 * Nothing in this class picks between them, so the choice has to be made wherever they are
		 * used.
		 */
		@DrawableRes
		public static final int ic_login_logo_zh = 2131296583;
		@DrawableRes
		public static final int ic_look_video = 2131296584;
		@DrawableRes
		public static final int ic_mode_large_normal = 2131296585;
		@DrawableRes
		public static final int ic_mode_large_pressed = 2131296586;
		@DrawableRes
		public static final int ic_mode_small_normal = 2131296587;
		@DrawableRes
		public static final int ic_mode_small_pressed = 2131296588;
		@DrawableRes
		public static final int ic_more_blue = 2131296589;
		@DrawableRes
		public static final int ic_more_green = 2131296590;
		@DrawableRes
		public static final int ic_more_purple = 2131296591;
		@DrawableRes
		public static final int ic_multi_screen = 2131296592;
		@DrawableRes
		public static final int ic_no_account = 2131296593;
		@DrawableRes
		public static final int ic_not_fullscreen_default = 2131296594;
		@DrawableRes
		public static final int ic_not_fullscreen_hor = 2131296595;
		@DrawableRes
		public static final int ic_notification = 2131296596;
		@DrawableRes
		public static final int ic_notification_new_year = 2131296597;
		@DrawableRes
		public static final int ic_number_conn = 2131296598;
		/**
		 * Paired states sit one apart here: ic_ok_normal is 2131296599 and ic_ok_pressed is
		 * 2131296600. Nothing in this class makes that spacing a rule. Refer to the pressed or
		 * selected state by its own field rather than adding 1 to the normal one.
		 */
		@DrawableRes
		public static final int ic_ok_normal = 2131296599;
		@DrawableRes
		public static final int ic_ok_pressed = 2131296600;
		@DrawableRes
		public static final int ic_open_beta = 2131296601;
		@DrawableRes
		public static final int ic_play_logo = 2131296602;
		@DrawableRes
		public static final int ic_play_retry_normal = 2131296603;
		@DrawableRes
		public static final int ic_play_retry_pressed = 2131296604;
		@DrawableRes
		public static final int ic_playfunc_close_default = 2131296605;
		@DrawableRes
		public static final int ic_playfunc_close_selected = 2131296606;
		@DrawableRes
		public static final int ic_ptr_rotate_arrow = 2131296607;
		/**
		 * The ptz entries come in _default and _selected pairs plus a separate ic_ptz_show_ set.
		 * All of them are distinct IDs. A switch that maps one set onto another must list each
		 * field explicitly.
		 */
		@DrawableRes
		public static final int ic_ptz_auto_default = 2131296608;
		@DrawableRes
		public static final int ic_ptz_auto_selected = 2131296609;
		@DrawableRes
		public static final int ic_ptz_bbd_default = 2131296610;
		@DrawableRes
		public static final int ic_ptz_bbd_selected = 2131296611;
		@DrawableRes
		public static final int ic_ptz_bbx_default = 2131296612;
		@DrawableRes
		public static final int ic_ptz_bbx_selected = 2131296613;
		@DrawableRes
		public static final int ic_ptz_bjd_default = 2131296614;
		@DrawableRes
		public static final int ic_ptz_bjd_selected = 2131296615;
		@DrawableRes
		public static final int ic_ptz_bjx_default = 2131296616;
		@DrawableRes
		public static final int ic_ptz_bjx_selected = 2131296617;
		@DrawableRes
		public static final int ic_ptz_down_default = 2131296618;
		@DrawableRes
		public static final int ic_ptz_down_selected = 2131296619;
		@DrawableRes
		public static final int ic_ptz_hor = 2131296620;
		@DrawableRes
		public static final int ic_ptz_left_default = 2131296621;
		@DrawableRes
		public static final int ic_ptz_left_selected = 2131296622;
		@DrawableRes
		public static final int ic_ptz_right_default = 2131296623;
		@DrawableRes
		public static final int ic_ptz_right_selected = 2131296624;
		@DrawableRes
		public static final int ic_ptz_show_auto = 2131296625;
		@DrawableRes
		public static final int ic_ptz_show_bbd = 2131296626;
		@DrawableRes
		public static final int ic_ptz_show_bbx = 2131296627;
		@DrawableRes
		public static final int ic_ptz_show_bjd = 2131296628;
		@DrawableRes
		public static final int ic_ptz_show_bjx = 2131296629;
		@DrawableRes
		public static final int ic_ptz_show_down = 2131296630;
		@DrawableRes
		public static final int ic_ptz_show_left = 2131296631;
		@DrawableRes
		public static final int ic_ptz_show_right = 2131296632;
		@DrawableRes
		public static final int ic_ptz_show_up = 2131296633;
		@DrawableRes
		public static final int ic_ptz_up_default = 2131296634;
		@DrawableRes
		public static final int ic_ptz_up_selected = 2131296635;
		@DrawableRes
		public static final int ic_pulldown_normal = 2131296636;
		@DrawableRes
		public static final int ic_pulldown_pressed = 2131296637;
		@DrawableRes
		public static final int ic_push_close = 2131296638;
		@DrawableRes
		public static final int ic_pwd_eye_close = 2131296639;
		@DrawableRes
		public static final int ic_pwd_eye_on = 2131296640;
		@DrawableRes
		public static final int ic_qr_code_normal = 2131296641;
		@DrawableRes
		public static final int ic_qr_code_pressed = 2131296642;
		@DrawableRes
		public static final int ic_qr_from_file_normal = 2131296643;
		@DrawableRes
		public static final int ic_qr_from_file_pressed = 2131296644;
		@DrawableRes
		public static final int ic_radiobutton_checked = 2131296645;
		@DrawableRes
		public static final int ic_radiobutton_unchecked = 2131296646;
		@DrawableRes
		public static final int ic_record = 2131296647;
		@DrawableRes
		public static final int ic_record_hor = 2131296648;
		@DrawableRes
		public static final int ic_recording = 2131296649;
		@DrawableRes
		public static final int ic_recording_land = 2131296650;
		@DrawableRes
		public static final int ic_remote_pause_hor = 2131296651;
		@DrawableRes
		public static final int ic_remote_play = 2131296652;
		@DrawableRes
		public static final int ic_remote_play_capture_default = 2131296653;
		@DrawableRes
		public static final int ic_remote_play_capture_selected = 2131296654;
		@DrawableRes
		public static final int ic_remote_play_default = 2131296655;
		/**
		 * ic_remote_play_default_normal and ic_remote_play_default_pressed are separate fields
		 * from ic_remote_play_default (2131296655). Their values are 2131296656 and 2131296657, so
		 * none of the three may be swapped for another.
		 */
		@DrawableRes
		public static final int ic_remote_play_default_normal = 2131296656;
		@DrawableRes
		public static final int ic_remote_play_default_pressed = 2131296657;
		@DrawableRes
		public static final int ic_remote_play_full_default = 2131296658;
		@DrawableRes
		public static final int ic_remote_play_full_selected = 2131296659;
		@DrawableRes
		public static final int ic_remote_play_hor = 2131296660;

		@DrawableRes
		public static final int ic_remote_play_minus_normal = 2131296661;
		@DrawableRes
		public static final int ic_remote_play_minus_pressed = 2131296662;
		@DrawableRes
		public static final int ic_remote_play_pause_default = 2131296663;
		@DrawableRes
		public static final int ic_remote_play_pause_selected = 2131296664;
		@DrawableRes
		public static final int ic_remote_play_plus_normal = 2131296665;
		@DrawableRes
		public static final int ic_remote_play_plus_pressed = 2131296666;
		@DrawableRes
		public static final int ic_remote_play_record_default = 2131296667;

		@DrawableRes
		public static final int ic_remote_play_record_selected = 2131296668;
		@DrawableRes
		public static final int ic_remote_play_record_stop_default = 2131296669;
		@DrawableRes
		public static final int ic_remote_play_record_stop_selected = 2131296670;
		@DrawableRes
		public static final int ic_remote_play_selected = 2131296671;
		@DrawableRes
		public static final int ic_remote_play_sound_default = 2131296672;
		@DrawableRes
		public static final int ic_remote_play_sound_selected = 2131296673;
		@DrawableRes
		public static final int ic_remote_play_soundoff_default = 2131296674;

		@DrawableRes
		public static final int ic_remote_play_soundoff_selected = 2131296675;
		@DrawableRes
		public static final int ic_remote_triangle = 2131296676;
		@DrawableRes
		public static final int ic_remoteplay_hor = 2131296677;
		@DrawableRes
		public static final int ic_retry_normal = 2131296678;
		@DrawableRes
		public static final int ic_retry_pressed = 2131296679;
		@DrawableRes
		public static final int ic_right_arrow_normal = 2131296680;
		@DrawableRes
		public static final int ic_right_arrow_pressed = 2131296681;
		@DrawableRes
		public static final int ic_rmb = 2131296682;
		@DrawableRes
		public static final int ic_save_normal = 2131296683;
		@DrawableRes
		public static final int ic_save_pressed = 2131296684;
		@DrawableRes
		public static final int ic_screen16_default = 2131296685;
		@DrawableRes
		public static final int ic_screen16_selected = 2131296686;
		@DrawableRes
		public static final int ic_screen4_default = 2131296687;
		@DrawableRes
		public static final int ic_screen4_selected = 2131296688;
		@DrawableRes
		public static final int ic_screen9_default = 2131296689;
		@DrawableRes
		public static final int ic_screen9_selected = 2131296690;
		@DrawableRes
		public static final int ic_search_bg = 2131296691;
		@DrawableRes
		public static final int ic_search_middle = 2131296692;
		@DrawableRes
		public static final int ic_search_sector = 2131296693;
		@DrawableRes
		public static final int ic_seekbar_move = 2131296694;
		@DrawableRes
		public static final int ic_seekbar_move_ptz = 2131296695;
		@DrawableRes
		public static final int ic_select_ap_wifi = 2131296696;
		@DrawableRes
		public static final int ic_send_wave_anim = 2131296697;
		@DrawableRes
		public static final int ic_send_wave_normal = 2131296698;
		@DrawableRes
		public static final int ic_send_wave_pressed = 2131296699;
		@DrawableRes
		public static final int ic_set_btn_off = 2131296700;
		@DrawableRes
		public static final int ic_set_btn_on = 2131296701;
		@DrawableRes
		public static final int ic_set_mode = 2131296702;
		@DrawableRes
		public static final int ic_set_mtu = 2131296703;
		@DrawableRes
		public static final int ic_set_push = 2131296704;
		@DrawableRes
		public static final int ic_set_scene = 2131296705;
		@DrawableRes
		public static final int ic_set_screen_more = 2131296706;
		@DrawableRes
		public static final int ic_setting_success = 2131296707;
		@DrawableRes
		public static final int ic_share_normal = 2131296708;
		@DrawableRes
		public static final int ic_share_pressed = 2131296709;
		@DrawableRes
		public static final int ic_slider_banner_default_logo = 2131296710;
		@DrawableRes
		public static final int ic_sound_close = 2131296711;
		@DrawableRes
		public static final int ic_sound_off_hor = 2131296712;
		@DrawableRes
		public static final int ic_sound_on_hor = 2131296713;
		@DrawableRes
		public static final int ic_sound_open = 2131296714;
		@DrawableRes
		public static final int ic_splash_default = 2131296715;
		/**
		 * ic_splash_default and ic_splash_default_zh are likewise separate IDs, 2131296715 and
		 * 2131296716. Each has to be named on its own.
		 */
		@DrawableRes
		public static final int ic_splash_default_zh = 2131296716;
		@DrawableRes
		public static final int ic_stream = 2131296717;
		@DrawableRes
		public static final int ic_stream_hor = 2131296718;
		@DrawableRes
		public static final int ic_sure_web = 2131296719;
		@DrawableRes
		public static final int ic_tab_mydev_default = 2131296720;

		/**
		 * Each tab icon has four fields: default, default_new_year, selected and
		 * selected_new_year. They run consecutively from 2131296720 for the mydev tab. Switching
		 * between the two sets means naming every field, not offsetting from the plain one.
		 */
		@DrawableRes
		public static final int ic_tab_mydev_default_new_year = 2131296721;

		@DrawableRes
		public static final int ic_tab_mydev_selected = 2131296722;

		@DrawableRes
		public static final int ic_tab_mydev_selected_new_year = 2131296723;
		@DrawableRes
		public static final int ic_tab_news_default = 2131296724;
		@DrawableRes
		public static final int ic_tab_news_default_new_year = 2131296725;
		@DrawableRes
		public static final int ic_tab_news_selected = 2131296726;

		@DrawableRes
		public static final int ic_tab_news_selected_new_year = 2131296727;

		@DrawableRes
		public static final int ic_tab_shop_default = 2131296728;

		@DrawableRes
		public static final int ic_tab_shop_default_new_year = 2131296729;
		@DrawableRes
		public static final int ic_tab_shop_selected = 2131296730;
		@DrawableRes
		public static final int ic_tab_shop_selected_new_year = 2131296731;
		@DrawableRes
		public static final int ic_third_dev_add = 2131296732;
		@DrawableRes
		public static final int ic_topbar_search_normal = 2131296733;
		@DrawableRes
		public static final int ic_topbar_search_pressed = 2131296734;
		@DrawableRes
		public static final int ic_usercenter_bind_mail = 2131296735;
		@DrawableRes
		public static final int ic_usercenter_bind_phone = 2131296736;

		@DrawableRes
		public static final int ic_usercenter_capture = 2131296737;
		@DrawableRes
		public static final int ic_usercenter_nickname = 2131296738;
		@DrawableRes
		public static final int ic_usercenter_pwd_change = 2131296739;
		@DrawableRes
		public static final int ic_verity_send_able = 2131296740;
		@DrawableRes
		public static final int ic_verity_send_disable = 2131296741;
		@DrawableRes
		public static final int ic_warn = 2131296742;
		@DrawableRes
		public static final int ic_wave_retry_normal = 2131296743;
		@DrawableRes
		public static final int ic_webview_progress = 2131296744;

		@DrawableRes
		public static final int ic_welcome_bottom_logo = 2131296745;
		@DrawableRes
		public static final int ic_white = 2131296746;

		@DrawableRes
		public static final int ic_yt = 2131296747;
		@DrawableRes
		public static final int ic_zoneset_selected = 2131296748;
		@DrawableRes
		public static final int icon_about_line_vertical = 2131296749;
		@DrawableRes
		public static final int icon_custom_service = 2131296750;
		@DrawableRes
		public static final int icon_push_close = 2131296751;
		@DrawableRes
		public static final int icon_rmb = 2131296752;
		@DrawableRes
		public static final int icon_transparent = 2131296753;
		/**
		 * The seven hor frames take 2131296754 through 2131296760, the left frames 2131296761
		 * through 2131296767, and the right frames 2131296768 through 2131296774. Computing a
		 * frame as a base value plus an index holds only while these runs stay consecutive and in
		 * this order. Inserting a name between them would shift every later value by one.
		 */
		@DrawableRes
		public static final int img_soundtrack_hor_0 = 2131296754;
		@DrawableRes
		public static final int img_soundtrack_hor_1 = 2131296755;
		@DrawableRes
		public static final int img_soundtrack_hor_2 = 2131296756;
		@DrawableRes
		public static final int img_soundtrack_hor_3 = 2131296757;
		@DrawableRes
		public static final int img_soundtrack_hor_4 = 2131296758;
		@DrawableRes
		public static final int img_soundtrack_hor_5 = 2131296759;
		@DrawableRes
		public static final int img_soundtrack_hor_6 = 2131296760;
		@DrawableRes
		public static final int img_soundtrack_left_0 = 2131296761;
		@DrawableRes
		public static final int img_soundtrack_left_1 = 2131296762;
		@DrawableRes
		public static final int img_soundtrack_left_2 = 2131296763;
		@DrawableRes
		public static final int img_soundtrack_left_3 = 2131296764;
		@DrawableRes
		public static final int img_soundtrack_left_4 = 2131296765;
		@DrawableRes
		public static final int img_soundtrack_left_5 = 2131296766;
		@DrawableRes
		public static final int img_soundtrack_left_6 = 2131296767;
		@DrawableRes
		public static final int img_soundtrack_right_0 = 2131296768;
		@DrawableRes
		public static final int img_soundtrack_right_1 = 2131296769;
		@DrawableRes
		public static final int img_soundtrack_right_2 = 2131296770;
		@DrawableRes
		public static final int img_soundtrack_right_3 = 2131296771;
		@DrawableRes
		public static final int img_soundtrack_right_4 = 2131296772;
		@DrawableRes
		public static final int img_soundtrack_right_5 = 2131296773;
		@DrawableRes
		public static final int img_soundtrack_right_6 = 2131296774;
		@DrawableRes
		public static final int navigation_empty_icon = 2131296775;

		@DrawableRes
		public static final int notification_action_background = 2131296776;
		@DrawableRes
		public static final int notification_bg = 2131296777;
		@DrawableRes
		public static final int notification_bg_low = 2131296778;
		@DrawableRes
		public static final int notification_bg_low_normal = 2131296779;
		@DrawableRes
		public static final int notification_bg_low_pressed = 2131296780;
		@DrawableRes
		public static final int notification_bg_normal = 2131296781;
		@DrawableRes
		public static final int notification_bg_normal_pressed = 2131296782;
		@DrawableRes
		public static final int notification_icon_background = 2131296783;
		@DrawableRes
		public static final int notification_template_icon_bg = 2131296784;
		@DrawableRes
		public static final int notification_template_icon_low_bg = 2131296785;
		@DrawableRes
		public static final int notification_tile_bg = 2131296786;
		@DrawableRes
		public static final int notify_panel_notification_icon_bg = 2131296787;
		@DrawableRes
		public static final int page_guide_1 = 2131296788;
		@DrawableRes
		public static final int page_guide_2 = 2131296789;
		/**
		 * page_guide_2_en and page_guide_4_en are separate from page_guide_2 and page_guide_4.
		 * Their placement pushes page_guide_3 to 2131296791 and page_guide_5 to 2131296794.
		 * Counting guide pages by adding 1 to page_guide_1 would therefore land on the _en
		 * entries.
		 */
		@DrawableRes
		public static final int page_guide_2_en = 2131296790;
		@DrawableRes
		public static final int page_guide_3 = 2131296791;
		@DrawableRes
		public static final int page_guide_4 = 2131296792;
		@DrawableRes
		public static final int page_guide_4_en = 2131296793;
		@DrawableRes
		public static final int page_guide_5 = 2131296794;
		/**
		 * The page_help_ run is 2131296795 through 2131296798 with no variants in between. Four
		 * pages are listed, numbered 1 to 4.
		 */
		@DrawableRes
		public static final int page_help_1 = 2131296795;
		@DrawableRes
		public static final int page_help_2 = 2131296796;
		@DrawableRes
		public static final int page_help_3 = 2131296797;
		@DrawableRes
		public static final int page_help_4 = 2131296798;
		@DrawableRes
		public static final int point_recording = 2131296799;
		@DrawableRes
		public static final int seekbar_dratelor = 2131296800;
		@DrawableRes
		public static final int selector_add_icon = 2131296801;
		@DrawableRes
		public static final int selector_all_connect_icon = 2131296802;
		@DrawableRes
		public static final int selector_back_icon = 2131296803;
		@DrawableRes
		public static final int selector_bg_hor_call = 2131296804;
		@DrawableRes
		public static final int selector_btn_del = 2131296805;
		@DrawableRes
		public static final int selector_btn_setting_finish = 2131296806;
		@DrawableRes
		public static final int selector_btn_setting_reset = 2131296807;
		@DrawableRes
		public static final int selector_calendar_next = 2131296808;
		@DrawableRes
		public static final int selector_calendar_pre = 2131296809;
		@DrawableRes
		public static final int selector_call_ver = 2131296810;
		@DrawableRes
		public static final int selector_center_icon = 2131296811;
		@DrawableRes
		public static final int selector_changestream = 2131296812;
		@DrawableRes
		public static final int selector_channel_manage_icon = 2131296813;
		@DrawableRes
		public static final int selector_channels_select_img = 2131296814;
		@DrawableRes
		public static final int selector_checkbox_blue = 2131296815;
		@DrawableRes
		public static final int selector_checkbox_default = 2131296816;
		@DrawableRes
		public static final int selector_checkbox_device = 2131296817;
		@DrawableRes
		public static final int selector_checkbox_eye = 2131296818;
		@DrawableRes
		public static final int selector_checkbox_switch = 2131296819;
		@DrawableRes
		public static final int selector_checkone_devset = 2131296820;
		@DrawableRes
		public static final int selector_clear_icon = 2131296821;
		@DrawableRes
		public static final int selector_close_icon = 2131296822;
		/**
		 * This is the highest value in the class, 2131296823. A field added after it must take a
		 * new number that clashes with no value above and still matches the resource table.
		 */
		@DrawableRes
		public static final int selector_common_btn = 2131296823;

	}
}
