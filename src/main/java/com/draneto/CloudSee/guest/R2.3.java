package com.draneto.CloudSee.guest;

import android.support.annotation.DrawableRes;

/**
 * Resource index. Holds the drawable resource ID constants, nested in the drawable class.
 */
public final class R2 {

    /**
     * Every field in this class is a static final int set from a literal, so javac treats each one
     * as a compile-time constant. Callers get a copy of the number, not a reference to the field,
     * so changing a value here has no effect on classes that are already compiled until they are
     * rebuilt. For the same reason these names can be used as switch case labels and as annotation
     * arguments. The lowercase class name follows the resource type, so references read as
     * R2.drawable.name.
     */
    public static final class drawable {
        /**
         * The annotation is only checked by lint at build time. It lets lint flag places where one
         * of these ints is passed somewhere that expects another kind of ID, or where a plain
         * number is passed where a drawable ID is expected. It does not change the stored value
         * and adds no check at run time.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f09000d;
        /**
         * The IDs run with no gaps and no repeats, from 0x7f09000d up to 0x7f09011c. That covers
         * 0x11c - 0x0d + 1 = 272 entries, which matches the 272 constants in this class. No two
         * names share a value. A value copied onto a second name would make both names load the
         * same image.
         */
        @DrawableRes
        public static final int abc_cab_background_internal_bg=0x7f09000e;
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f090010;
        @DrawableRes
        public static final int abc_control_background_material=0x7f090011;
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f090012;
        @DrawableRes
        public static final int abc_edit_text_material=0x7f090013;
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f090014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f090015;
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f090016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f090017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f090018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f090019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f09001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f09001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f09001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f09001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f09001e;
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f09001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp=0x7f090020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp=0x7f090021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp=0x7f090022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp=0x7f090023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp=0x7f090024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp=0x7f090025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f090026;
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f090027;
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f090028;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f090029;
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f09002a;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f09002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f09002c;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f09002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f09002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f09002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f090030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f090031;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f090032;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f090033;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f090034;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f090035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f090036;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f090037;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f090038;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f090039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f09003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f09003b;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f09003c;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f09003d;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f09003e;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f09003f;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f090040;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f090041;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f090042;
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f090043;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f090044;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f090045;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f090046;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f090047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f090048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f090049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f09004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f09004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f09004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f09004d;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f09004e;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f09004f;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f090050;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f090051;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f090052;
        /**
         * A value is only useful if the package's resource table has an entry at that index.
         * Passing an unassigned ID to Resources.getDrawable throws Resources.NotFoundException. It
         * does not return null, so callers get no quiet fallback.
         */
        @DrawableRes
        public static final int abc_vector_test=0x7f090053;
        @DrawableRes
        public static final int avd_hide_password=0x7f090054;
        @DrawableRes
        public static final int avd_show_password=0x7f090055;
        /**
         * The numbering carries straight across the change of name prefix. avd_show_password is
         * 0x7f090055 and this constant is 0x7f090056. Names sort alphabetically, and the index
         * follows that order, not any grouping by prefix.
         */
        @DrawableRes
        public static final int bg_add_device=0x7f090056;
        @DrawableRes
        public static final int bg_add_device_select=0x7f090057;
        @DrawableRes
        public static final int bg_alarm_video=0x7f090058;
        @DrawableRes
        public static final int bg_alarm_video_dark=0x7f090059;
        @DrawableRes
        public static final int bg_btn_default_unenable=0x7f09005a;
        @DrawableRes
        public static final int bg_btn_del_normal=0x7f09005b;
        @DrawableRes
        public static final int bg_btn_del_pressed=0x7f09005c;
        @DrawableRes
        public static final int bg_btn_guide=0x7f09005d;
        /**
         * The spelling "negtive" is part of the resource name. Code and layouts refer to it
         * exactly as written, so renaming the constant alone would no longer match any resource.
         */
        @DrawableRes
        public static final int bg_btn_negtive=0x7f09005e;
        @DrawableRes
        public static final int bg_btn_negtive_normal=0x7f09005f;
        @DrawableRes
        public static final int bg_btn_negtive_pressed=0x7f090060;
        @DrawableRes
        public static final int bg_btn_setting_finish_normal=0x7f090061;
        @DrawableRes
        public static final int bg_btn_setting_finish_pressed=0x7f090062;
        @DrawableRes
        public static final int bg_btn_setting_reset_normal=0x7f090063;
        @DrawableRes
        public static final int bg_btn_setting_reset_pressed=0x7f090064;
        @DrawableRes
        public static final int bg_center_slidemenu=0x7f090065;
        @DrawableRes
        public static final int bg_channels_img_normal=0x7f090066;
        @DrawableRes
        public static final int bg_channels_img_pressed=0x7f090067;
        @DrawableRes
        public static final int bg_channels_select=0x7f090068;
        @DrawableRes
        public static final int bg_common_btn_alpha_normal=0x7f090069;
        @DrawableRes
        public static final int bg_common_btn_alpha_pressed=0x7f09006a;
        @DrawableRes
        public static final int bg_common_btn_normal=0x7f09006b;
        @DrawableRes
        public static final int bg_common_btn_pressed=0x7f09006c;
        @DrawableRes
        public static final int bg_common_nav=0x7f09006d;
        @DrawableRes
        public static final int bg_cursor_default=0x7f09006e;
        @DrawableRes
        public static final int bg_default_bottom_edit=0x7f09006f;
        @DrawableRes
        public static final int bg_default_dev=0x7f090070;
        @DrawableRes
        public static final int bg_default_edit=0x7f090071;
        @DrawableRes
        public static final int bg_default_hor=0x7f090072;
        @DrawableRes
        public static final int bg_default_top_edit=0x7f090073;
        @DrawableRes
        public static final int bg_default_top_nopadding_edit=0x7f090074;
        @DrawableRes
        public static final int bg_dev_del_shade=0x7f090075;
        @DrawableRes
        public static final int bg_dev_offline_shade=0x7f090076;
        @DrawableRes
        public static final int bg_device_list_large_info=0x7f090077;
        @DrawableRes
        public static final int bg_device_list_small_info=0x7f090078;
        @DrawableRes
        public static final int bg_device_search_edittext=0x7f090079;
        @DrawableRes
        public static final int bg_dialog_btn_negative_normal=0x7f09007a;
        @DrawableRes
        public static final int bg_dialog_btn_negative_pressed=0x7f09007b;
        @DrawableRes
        public static final int bg_dialog_btn_neutral_normal=0x7f09007c;
        @DrawableRes
        public static final int bg_dialog_btn_neutral_pressed=0x7f09007d;
        @DrawableRes
        public static final int bg_dialog_btn_positive_normal=0x7f09007e;
        @DrawableRes
        public static final int bg_dialog_btn_positive_pressed=0x7f09007f;
        @DrawableRes
        public static final int bg_dialog_content=0x7f090080;
        @DrawableRes
        public static final int bg_dialog_loading=0x7f090081;
        @DrawableRes
        public static final int bg_dialog_toast=0x7f090082;
        @DrawableRes
        public static final int bg_divider_short=0x7f090083;
        @DrawableRes
        public static final int bg_edit_input=0x7f090084;
        @DrawableRes
        public static final int bg_guid_btn_normal=0x7f090085;
        @DrawableRes
        public static final int bg_guid_btn_pressed=0x7f090086;
        @DrawableRes
        public static final int bg_hor_call_default=0x7f090087;
        @DrawableRes
        public static final int bg_hor_call_selected=0x7f090088;
        @DrawableRes
        public static final int bg_lan_conn_dropdown=0x7f090089;
        @DrawableRes
        public static final int bg_modify_channel_nickname=0x7f09008a;
        @DrawableRes
        public static final int bg_play_hor_down=0x7f09008b;
        @DrawableRes
        public static final int bg_play_hor_up=0x7f09008c;
        @DrawableRes
        public static final int bg_play_ver_bar=0x7f09008d;
        @DrawableRes
        public static final int bg_playback_speed=0x7f09008e;
        @DrawableRes
        public static final int bg_preference_listview_item=0x7f09008f;
        @DrawableRes
        public static final int bg_ptz_seekbar=0x7f090090;
        @DrawableRes
        public static final int bg_ptz_seekbar_default=0x7f090091;
        @DrawableRes
        public static final int bg_push_go_n=0x7f090092;
        @DrawableRes
        public static final int bg_push_go_p=0x7f090093;
        @DrawableRes
        public static final int bg_push_main=0x7f090094;
        @DrawableRes
        public static final int bg_push_main_2=0x7f090095;
        @DrawableRes
        public static final int bg_push_next_normal=0x7f090096;
        @DrawableRes
        public static final int bg_push_next_press=0x7f090097;
        @DrawableRes
        public static final int bg_recording=0x7f090098;
        @DrawableRes
        public static final int bg_remote_seekbar=0x7f090099;
        @DrawableRes
        public static final int bg_remote_seekbar_default=0x7f09009a;
        @DrawableRes
        public static final int bg_remote_seekbar_secondprogress=0x7f09009b;
        @DrawableRes
        public static final int bg_scan_qr=0x7f09009c;
        @DrawableRes
        public static final int bg_search_dev_del_shade=0x7f09009d;
        @DrawableRes
        public static final int bg_selected_hor=0x7f09009e;
        @DrawableRes
        public static final int bg_selector_push_go=0x7f09009f;
        @DrawableRes
        public static final int bg_selector_push_next=0x7f0900a0;
        @DrawableRes
        public static final int bg_slidemenu_options=0x7f0900a1;
        @DrawableRes
        public static final int bg_slider_banner=0x7f0900a2;
        @DrawableRes
        public static final int bg_stream_changing=0x7f0900a3;
        @DrawableRes
        public static final int bg_update_dot=0x7f0900a4;
        @DrawableRes
        public static final int bg_usercenter_topbar=0x7f0900a5;
        @DrawableRes
        public static final int bg_wave_config_edit=0x7f0900a6;
        @DrawableRes
        public static final int bg_with_segment=0x7f0900a7;
        /**
         * This is where the names leave the bg_ prefix. The sequence still steps by one:
         * bg_with_segment is 0x7f0900a7 and this constant is 0x7f0900a8.
         */
        @DrawableRes
        public static final int calendar_next_normal=0x7f0900a8;
        @DrawableRes
        public static final int calendar_next_pressed=0x7f0900a9;
        @DrawableRes
        public static final int calendar_pre_normal=0x7f0900aa;
        @DrawableRes
        public static final int calendar_pre_pressed=0x7f0900ab;
        @DrawableRes
        public static final int cycle_playback_select=0x7f0900ac;
        @DrawableRes
        public static final int cycle_playback_unselected=0x7f0900ad;
        @DrawableRes
        public static final int design_bottom_navigation_item_background=0x7f0900ae;
        @DrawableRes
        public static final int design_fab_background=0x7f0900af;
        @DrawableRes
        public static final int design_ic_visibility=0x7f0900b0;
        @DrawableRes
        public static final int design_ic_visibility_off=0x7f0900b1;
        @DrawableRes
        public static final int design_password_eye=0x7f0900b2;
        @DrawableRes
        public static final int design_snackbar_background=0x7f0900b3;
        @DrawableRes
        public static final int divider_tablayout=0x7f0900b4;
        /**
         * This constant, 0x7f0900b5, has entry index 0xb5, which is 181. It sits 0xb5 - 0x0d = 168
         * places after the first constant in the class, so 168 constants come before it here.
         */
        @DrawableRes
        public static final int ic_about_more=0x7f0900b5;
        @DrawableRes
        public static final int ic_about_share=0x7f0900b6;
        @DrawableRes
        public static final int ic_about_share_er=0x7f0900b7;
        @DrawableRes
        public static final int ic_about_spit=0x7f0900b8;
        @DrawableRes
        public static final int ic_about_update=0x7f0900b9;
        @DrawableRes
        public static final int ic_ad_flag=0x7f0900ba;
        @DrawableRes
        public static final int ic_add_channel=0x7f0900bb;
        @DrawableRes
        public static final int ic_add_dev=0x7f0900bc;
        @DrawableRes
        public static final int ic_add_dev_lan=0x7f0900bd;
        @DrawableRes
        public static final int ic_add_dev_wave=0x7f0900be;
        @DrawableRes
        public static final int ic_add_normal=0x7f0900bf;
        @DrawableRes
        public static final int ic_add_pressed=0x7f0900c0;
        @DrawableRes
        public static final int ic_alarm_unread=0x7f0900c1;
        @DrawableRes
        public static final int ic_alarm_video=0x7f0900c2;
        @DrawableRes
        public static final int ic_album_capture=0x7f0900c3;
        @DrawableRes
        public static final int ic_album_default=0x7f0900c4;
        @DrawableRes
        public static final int ic_album_video=0x7f0900c5;
        @DrawableRes
        public static final int ic_album_video_download=0x7f0900c6;
        @DrawableRes
        public static final int ic_album_videotype=0x7f0900c7;
        @DrawableRes
        public static final int ic_all_connect_normal=0x7f0900c8;
        @DrawableRes
        public static final int ic_all_connect_pressed=0x7f0900c9;
        /**
         * The spelling "alram" is kept as it stands because the name must match the resource
         * exactly. A corrected spelling would be a different, unmatched name.
         */
        @DrawableRes
        public static final int ic_alram_default=0x7f0900ca;
        @DrawableRes
        public static final int ic_ap_back=0x7f0900cb;
        @DrawableRes
        public static final int ic_ap_conn=0x7f0900cc;
        @DrawableRes
        public static final int ic_ap_direct=0x7f0900cd;
        @DrawableRes
        public static final int ic_ap_explain=0x7f0900ce;
        @DrawableRes
        public static final int ic_ap_install=0x7f0900cf;
        @DrawableRes
        public static final int ic_back_normal=0x7f0900d0;
        @DrawableRes
        public static final int ic_back_pressed=0x7f0900d1;
        @DrawableRes
        public static final int ic_calendar=0x7f0900d2;
        @DrawableRes
        public static final int ic_call=0x7f0900d3;
        @DrawableRes
        public static final int ic_call_hor=0x7f0900d4;
        @DrawableRes
        public static final int ic_call_ver_default=0x7f0900d5;
        @DrawableRes
        public static final int ic_call_ver_selected=0x7f0900d6;
        @DrawableRes
        public static final int ic_capture=0x7f0900d7;
        @DrawableRes
        public static final int ic_capture_hor=0x7f0900d8;
        @DrawableRes
        public static final int ic_center_about=0x7f0900d9;
        @DrawableRes
        public static final int ic_center_album=0x7f0900da;
        @DrawableRes
        public static final int ic_center_head=0x7f0900db;
        @DrawableRes
        public static final int ic_center_help=0x7f0900dc;
        @DrawableRes
        public static final int ic_center_logout=0x7f0900dd;
        @DrawableRes
        public static final int ic_center_normal=0x7f0900de;
        @DrawableRes
        public static final int ic_center_pressed=0x7f0900df;
        @DrawableRes
        public static final int ic_center_set=0x7f0900e0;
        @DrawableRes
        public static final int ic_changestream_default=0x7f0900e1;
        @DrawableRes
        public static final int ic_changestream_selected=0x7f0900e2;
        @DrawableRes
        public static final int ic_channel_manage_normal=0x7f0900e3;
        @DrawableRes
        public static final int ic_channel_manage_pressed=0x7f0900e4;
        @DrawableRes
        public static final int ic_channel_select_arrow=0x7f0900e5;
        @DrawableRes
        public static final int ic_channels_select_default=0x7f0900e6;
        @DrawableRes
        public static final int ic_checkbox_blue_normal=0x7f0900e7;
        @DrawableRes
        public static final int ic_checkbox_blue_pressed=0x7f0900e8;
        @DrawableRes
        public static final int ic_checkbox_device_normal=0x7f0900e9;
        @DrawableRes
        public static final int ic_checkbox_device_pressed=0x7f0900ea;
        @DrawableRes
        public static final int ic_checkbox_normal=0x7f0900eb;
        @DrawableRes
        public static final int ic_checkbox_pressed=0x7f0900ec;
        @DrawableRes
        public static final int ic_checkbox_pressed_border=0x7f0900ed;
        @DrawableRes
        public static final int ic_clear_normal=0x7f0900ee;
        @DrawableRes
        public static final int ic_clear_pressed=0x7f0900ef;
        @DrawableRes
        public static final int ic_close_normal=0x7f0900f0;
        @DrawableRes
        public static final int ic_close_pressed=0x7f0900f1;
        @DrawableRes
        public static final int ic_close_web=0x7f0900f2;
        @DrawableRes
        public static final int ic_cloudsee=0x7f0900f3;
        @DrawableRes
        public static final int ic_cloudsee_v1_normal=0x7f0900f4;
        @DrawableRes
        public static final int ic_cloudsee_v1_pressed=0x7f0900f5;
        @DrawableRes
        public static final int ic_cloudsee_v2_normal=0x7f0900f6;
        @DrawableRes
        public static final int ic_cloudsee_v2_pressed=0x7f0900f7;
        @DrawableRes
        public static final int ic_common_nofile=0x7f0900f8;
        @DrawableRes
        public static final int ic_config_camera_reset=0x7f0900f9;
        @DrawableRes
        public static final int ic_delete_item_normal=0x7f0900fa;
        @DrawableRes
        public static final int ic_delete_item_pressed=0x7f0900fb;
        @DrawableRes
        public static final int ic_delete_normal=0x7f0900fc;
        @DrawableRes
        public static final int ic_delete_pressed=0x7f0900fd;
        @DrawableRes
        public static final int ic_dev_del_large_normal=0x7f0900fe;
        @DrawableRes
        public static final int ic_dev_del_large_pressed=0x7f0900ff;
        @DrawableRes
        public static final int ic_dev_del_small_normal=0x7f090100;
        @DrawableRes
        public static final int ic_dev_del_small_pressed=0x7f090101;
        @DrawableRes
        public static final int ic_dev_search_history=0x7f090102;
        @DrawableRes
        public static final int ic_dev_search_history_del_normal=0x7f090103;
        @DrawableRes
        public static final int ic_dev_search_history_del_pressed=0x7f090104;
        @DrawableRes
        public static final int ic_dev_set=0x7f090105;
        @DrawableRes
        public static final int ic_dev_setting_no_selected=0x7f090106;
        @DrawableRes
        public static final int ic_dev_setting_selected=0x7f090107;
        @DrawableRes
        public static final int ic_dev_small_offline_normal=0x7f090108;
        @DrawableRes
        public static final int ic_dev_small_offline_pressed=0x7f090109;
        @DrawableRes
        public static final int ic_dev_small_online_normal=0x7f09010a;
        @DrawableRes
        public static final int ic_dev_small_online_pressed=0x7f09010b;
        @DrawableRes
        public static final int ic_dev_state_offline=0x7f09010c;
        @DrawableRes
        public static final int ic_dev_state_online=0x7f09010d;
        @DrawableRes
        public static final int ic_device_search=0x7f09010e;
        @DrawableRes
        public static final int ic_devset_alarm=0x7f09010f;
        @DrawableRes
        public static final int ic_devset_ap=0x7f090110;
        @DrawableRes
        public static final int ic_devset_others=0x7f090111;
        @DrawableRes
        public static final int ic_devset_storage=0x7f090112;
        @DrawableRes
        public static final int ic_devset_system=0x7f090113;
        @DrawableRes
        public static final int ic_devset_time=0x7f090114;
        @DrawableRes
        public static final int ic_devset_version=0x7f090115;
        @DrawableRes
        public static final int ic_dialog_common=0x7f090116;
        @DrawableRes
        public static final int ic_dialog_head_alarm_detail=0x7f090117;
        /**
         * The spelling "alram" appears again in this name and has to stay as written. It sits next
         * to ic_dialog_head_alarm_detail, and the two are separate resources with separate IDs:
         * 0x7f090118 here and 0x7f090117 there.
         */
        @DrawableRes
        public static final int ic_dialog_head_alram=0x7f090118;
        @DrawableRes
        public static final int ic_dialog_lan_result_failed=0x7f090119;
        @DrawableRes
        public static final int ic_dialog_lan_result_success=0x7f09011a;
        @DrawableRes
        public static final int ic_dialog_prompt=0x7f09011b;
        /**
         * This is the highest ID in the class, with entry index 0x11c, which is 284. A new
         * constant added at the end would continue the sequence at 0x7f09011d. A constant inserted
         * in the middle would push every later name up by one. Any hard-coded copy of those
         * numbers elsewhere would then point at a different image.
         */
        @DrawableRes
        public static final int ic_down_video_default=0x7f09011c;
    }
}
