package com.draneto.CloudSee.customer;

import android.support.annotation.DimenRes;

/**
 * Holds the nested dimen class, which declares the dimension resource ID constants.
 */
public final class R2 {
    /**
     * Every member is a static final int set from a literal, so each is a compile-time constant.
     * Java copies the number into every class that reads it, so changing a value here has no
     * effect on already-compiled readers until they are rebuilt. Because they are constants, these
     * fields can also appear in switch case labels and annotation arguments. The 298 values run
     * one apart, from 0x7f08001a to 0x7f080143 (0x143 − 0x1a + 1 = 298), in ASCII order of the
     * field names. If that layout is kept, inserting a name in the middle moves every later value
     * up by one.
     */
    public static final class dimen {
        /**
         * DimenRes lets Android lint flag an int from this class passed where another resource
         * type is expected, and a plain int passed where a dimension ID is expected. It does not
         * change the value or add any check when the code runs. Every field below carries the same
         * annotation.
         */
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
        /**
         * This is a different constant from disabled_alpha_material_dark further down (0x7f080027
         * versus 0x7f08008d). Swapping one name for the other refers to a different resource.
         */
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
        /**
         * This value is 0x7f08004b, which is 0x4b − 0x1a = 49 past the first value. That matches
         * its place as the 50th field, right after the 49 abc_ entries.
         */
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
         * The numeric suffixes sort as text, not as numbers. So height_10, height_100, height_105,
         * height_140 come before height_2, and height_2 is 0x7f0800a0, not the first of the group.
         */
        @DimenRes
        public static final int height_10 = 0x7f08009c;
        @DimenRes
        public static final int height_100 = 0x7f08009d;
        @DimenRes
        public static final int height_105 = 0x7f08009e;
        @DimenRes
        public static final int height_140 = 0x7f08009f;
        /**
         * Placed after height_140 because its name compares character by character: '2' is greater
         * than '1'.
         */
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
         * The margin_ group follows the same text order: margin_1, margin_10, margin_100,
         * margin_11 and so on. Its values still rise one per field, from 0x7f0800c7.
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
         * An underscore sorts after every digit in ASCII. That is why margin_2_px sits between
         * margin_27 and margin_3 instead of next to margin_2.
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
         * The second underscore sorts after '9', so the double-underscore names come after
         * margin_9 and take the values from 0x7f0800f4 on.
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
        /**
         * Uppercase letters sort before lowercase letters and the underscore in ASCII. So
         * rippleRadius still falls between qr_size and rippleStrokeWidth ('R' before 'S'), and any
         * new camelCase name follows the same rule.
         */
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
        /**
         * size_16 and text_size_16 are separate constants, 0x7f08012c and 0x7f080136. Sharing a
         * number in the name does not make them share a value.
         */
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
        /**
         * This is the highest value in the class, 0x7f080143. Any new field whose name sorts last
         * would take 0x7f080144 under the same layout.
         */
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f080143;
    }
}
