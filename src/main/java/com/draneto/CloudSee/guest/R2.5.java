package com.draneto.CloudSee.guest;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource identifiers as plain int constants grouped by resource type; it has only static
 * members and is never instantiated here. Each field is a static final int with a literal
 * initializer, so it is a compile-time constant. Such constants may appear in switch case labels
 * and annotation arguments, which accept only constant expressions. The Java compiler also copies
 * their values into every class that reads them, so changing a value here has no effect on those
 * classes until they are recompiled.
 */
public final class R2 {

    /**
     * Drawable identifiers. Every value here shares the upper half 0x7f07, and the lower half
     * rises by exactly one per field in lexical name order. For example, selector_common_btn_alpha
     * is 0x7f070238 and selector_delete_icon is 0x7f070239. The block runs from 0x0238 to 0x028a,
     * which is 0x53 or 83 fields, matching the 83 declarations. Inserting, removing or renaming a
     * field without renumbering the ones after it breaks both the step of one and the sort order.
     */
    public static final class drawable {
        @DrawableRes public static final int selector_common_btn_alpha = 0x7f070238;
        @DrawableRes public static final int selector_delete_icon = 0x7f070239;
        /**
         * Sorting is by characters, not words: selector_delete_icon precedes
         * selector_delete_item_icon because 'c' sorts before 't'. The identifiers follow that
         * order, so a new name must be placed, and numbered, by the same character comparison.
         */
        @DrawableRes public static final int selector_delete_item_icon = 0x7f07023a;
        @DrawableRes public static final int selector_dev_del_large_icon = 0x7f07023b;
        @DrawableRes public static final int selector_dev_del_small_icon = 0x7f07023c;
        @DrawableRes public static final int selector_dev_search_history_delete_icon = 0x7f07023d;
        @DrawableRes public static final int selector_dev_small_icon = 0x7f07023e;
        /**
         * The offline and online variants sit after the plain selector_dev_small_icon because a
         * shorter name that is a prefix of a longer one sorts first. Each is still exactly one
         * above its predecessor.
         */
        @DrawableRes public static final int selector_dev_small_icon_offline = 0x7f07023f;
        @DrawableRes public static final int selector_dev_small_icon_online = 0x7f070240;
        @DrawableRes public static final int selector_dev_state_icon = 0x7f070241;
        @DrawableRes public static final int selector_dialog_btn_negative = 0x7f070242;
        @DrawableRes public static final int selector_dialog_btn_neutral = 0x7f070243;
        @DrawableRes public static final int selector_dialog_btn_positive = 0x7f070244;
        @DrawableRes public static final int selector_dialog_positive_text_color = 0x7f070245;
        @DrawableRes public static final int selector_down_video = 0x7f070246;
        @DrawableRes public static final int selector_edit_icon = 0x7f070247;
        @DrawableRes public static final int selector_file_play_video = 0x7f070248;
        @DrawableRes public static final int selector_function_alarm_icon = 0x7f070249;
        @DrawableRes public static final int selector_function_alarm_new_icon = 0x7f07024a;
        @DrawableRes public static final int selector_function_edit_icon = 0x7f07024b;
        @DrawableRes public static final int selector_guid_btn = 0x7f07024c;
        @DrawableRes public static final int selector_item_text_choice_ring = 0x7f07024d;
        @DrawableRes public static final int selector_lan_dropdown_icon = 0x7f07024e;
        @DrawableRes public static final int selector_layout_large_icon = 0x7f07024f;
        @DrawableRes public static final int selector_layout_small_icon = 0x7f070250;
        @DrawableRes public static final int selector_light_off = 0x7f070251;
        @DrawableRes public static final int selector_light_on = 0x7f070252;
        @DrawableRes public static final int selector_list_ic = 0x7f070253;
        @DrawableRes public static final int selector_login_dropdown_icon = 0x7f070254;
        @DrawableRes public static final int selector_ok_icon = 0x7f070255;
        @DrawableRes public static final int selector_play_function_bg = 0x7f070256;
        @DrawableRes public static final int selector_play_retry = 0x7f070257;
        @DrawableRes public static final int selector_playfunc_close = 0x7f070258;
        @DrawableRes public static final int selector_ptz_auto = 0x7f070259;
        @DrawableRes public static final int selector_ptz_bbd = 0x7f07025a;
        @DrawableRes public static final int selector_ptz_bbx = 0x7f07025b;
        @DrawableRes public static final int selector_ptz_bjd = 0x7f07025c;
        @DrawableRes public static final int selector_ptz_bjx = 0x7f07025d;
        @DrawableRes public static final int selector_ptz_down = 0x7f07025e;
        @DrawableRes public static final int selector_ptz_left = 0x7f07025f;
        @DrawableRes public static final int selector_ptz_right = 0x7f070260;
        @DrawableRes public static final int selector_ptz_up = 0x7f070261;
        @DrawableRes public static final int selector_pulldown_icon = 0x7f070262;
        @DrawableRes public static final int selector_qr_from_file = 0x7f070263;
        @DrawableRes public static final int selector_qr_icon = 0x7f070264;
        @DrawableRes public static final int selector_radiobutton_default = 0x7f070265;
        @DrawableRes public static final int selector_remote_play = 0x7f070266;
        @DrawableRes public static final int selector_remote_play_capture = 0x7f070267;
        @DrawableRes public static final int selector_remote_play_full = 0x7f070268;
        @DrawableRes public static final int selector_remote_play_pause = 0x7f070269;
        @DrawableRes public static final int selector_remote_play_record = 0x7f07026a;
        @DrawableRes public static final int selector_remote_play_record_stop = 0x7f07026b;
        @DrawableRes public static final int selector_remote_play_soundoff = 0x7f07026c;
        @DrawableRes public static final int selector_remote_play_soundon = 0x7f07026d;
        @DrawableRes public static final int selector_remote_playback_default = 0x7f07026e;
        @DrawableRes public static final int selector_remote_playback_minus = 0x7f07026f;
        @DrawableRes public static final int selector_remote_playback_plus = 0x7f070270;
        @DrawableRes public static final int selector_retry_icon = 0x7f070271;
        @DrawableRes public static final int selector_right_arrow_icon = 0x7f070272;
        @DrawableRes public static final int selector_save_icon = 0x7f070273;
        /**
         * selector_screen16 comes before selector_screen4 and selector_screen9 because '1' sorts
         * before '4' and '9' as characters. The numeric size in the name plays no part in the
         * order or in the identifier assigned.
         */
        @DrawableRes public static final int selector_screen16 = 0x7f070274;
        @DrawableRes public static final int selector_screen4 = 0x7f070275;
        @DrawableRes public static final int selector_screen9 = 0x7f070276;
        @DrawableRes public static final int selector_search_icon = 0x7f070277;
        @DrawableRes public static final int selector_send_wave_icon = 0x7f070278;
        @DrawableRes public static final int selector_setting_text_color = 0x7f070279;
        @DrawableRes public static final int selector_share_icon = 0x7f07027a;
        @DrawableRes public static final int selector_tab_custom_txt_color = 0x7f07027b;
        @DrawableRes public static final int selector_tab_mydevice = 0x7f07027c;
        @DrawableRes public static final int selector_tab_mydevice_new_year = 0x7f07027d;
        @DrawableRes public static final int selector_tab_news = 0x7f07027e;
        @DrawableRes public static final int selector_tab_news_new_year = 0x7f07027f;
        @DrawableRes public static final int selector_tab_shop = 0x7f070280;
        @DrawableRes public static final int selector_tab_shop_new_year = 0x7f070281;
        @DrawableRes public static final int selector_tab_text_color = 0x7f070282;
        @DrawableRes public static final int selector_v1_icon = 0x7f070283;
        @DrawableRes public static final int selector_v2_icon = 0x7f070284;
        @DrawableRes public static final int selector_white_to_blue = 0x7f070285;
        @DrawableRes public static final int selector_white_to_grey = 0x7f070286;
        /**
         * The first field without the selector_ prefix continues the same sequence directly,
         * 0x7f070286 then 0x7f070287. The prefix has no effect on numbering beyond its place in
         * the lexical order.
         */
        @DrawableRes public static final int third_exdev_default = 0x7f070287;
        @DrawableRes public static final int thumb_seekbar = 0x7f070288;
        @DrawableRes public static final int tooltip_frame_dark = 0x7f070289;
        /**
         * Last drawable field, with lower half 0x028a. Any name sorting after tooltip_frame_light
         * would take 0x7f07028b.
         */
        @DrawableRes public static final int tooltip_frame_light = 0x7f07028a;
    }

    /**
     * Dimension identifiers. Every value here shares the upper half 0x7f06, distinct from the
     * 0x7f07 of drawables, so an identifier from one block never equals one from the other. The
     * lower half starts at 0x0001 and ends at 0x00c9, giving 201 fields, one per declaration. Each
     * field is one above the previous in lexical name order.
     */
    public static final class dimen {
        @DimenRes public static final int abc_action_bar_content_inset_material = 0x7f060001;
        @DimenRes public static final int abc_action_bar_content_inset_with_nav = 0x7f060002;
        @DimenRes public static final int abc_action_bar_default_height_material = 0x7f060003;
        @DimenRes public static final int abc_action_bar_default_padding_end_material = 0x7f060004;
        @DimenRes public static final int abc_action_bar_default_padding_start_material = 0x7f060005;
        @DimenRes public static final int abc_action_bar_elevation_material = 0x7f060006;
        @DimenRes public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060007;
        @DimenRes public static final int abc_action_bar_overflow_padding_end_material = 0x7f060008;
        @DimenRes public static final int abc_action_bar_overflow_padding_start_material = 0x7f060009;
        @DimenRes public static final int abc_action_bar_progress_bar_size = 0x7f06000a;
        @DimenRes public static final int abc_action_bar_stacked_max_height = 0x7f06000b;
        @DimenRes public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000c;
        @DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000d;
        @DimenRes public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000e;
        @DimenRes public static final int abc_action_button_min_height_material = 0x7f06000f;
        @DimenRes public static final int abc_action_button_min_width_material = 0x7f060010;
        @DimenRes public static final int abc_action_button_min_width_overflow_material = 0x7f060011;
        @DimenRes public static final int abc_alert_dialog_button_bar_height = 0x7f060012;
        @DimenRes public static final int abc_button_inset_horizontal_material = 0x7f060013;
        @DimenRes public static final int abc_button_inset_vertical_material = 0x7f060014;
        @DimenRes public static final int abc_button_padding_horizontal_material = 0x7f060015;
        @DimenRes public static final int abc_button_padding_vertical_material = 0x7f060016;
        @DimenRes public static final int abc_cascading_menus_min_smallest_width = 0x7f060017;
        @DimenRes public static final int abc_config_prefDialogWidth = 0x7f060018;
        @DimenRes public static final int abc_control_corner_material = 0x7f060019;
        @DimenRes public static final int abc_control_inset_material = 0x7f06001a;
        @DimenRes public static final int abc_control_padding_material = 0x7f06001b;
        @DimenRes public static final int abc_dialog_fixed_height_major = 0x7f06001c;
        @DimenRes public static final int abc_dialog_fixed_height_minor = 0x7f06001d;
        @DimenRes public static final int abc_dialog_fixed_width_major = 0x7f06001e;
        @DimenRes public static final int abc_dialog_fixed_width_minor = 0x7f06001f;
        @DimenRes public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060020;
        @DimenRes public static final int abc_dialog_list_padding_top_no_title = 0x7f060021;
        @DimenRes public static final int abc_dialog_min_width_major = 0x7f060022;
        @DimenRes public static final int abc_dialog_min_width_minor = 0x7f060023;
        @DimenRes public static final int abc_dialog_padding_material = 0x7f060024;
        @DimenRes public static final int abc_dialog_padding_top_material = 0x7f060025;
        @DimenRes public static final int abc_dialog_title_divider_material = 0x7f060026;
        @DimenRes public static final int abc_disabled_alpha_material_dark = 0x7f060027;
        @DimenRes public static final int abc_disabled_alpha_material_light = 0x7f060028;
        @DimenRes public static final int abc_dropdownitem_icon_width = 0x7f060029;
        @DimenRes public static final int abc_dropdownitem_text_padding_left = 0x7f06002a;
        @DimenRes public static final int abc_dropdownitem_text_padding_right = 0x7f06002b;
        @DimenRes public static final int abc_edit_text_inset_bottom_material = 0x7f06002c;
        @DimenRes public static final int abc_edit_text_inset_horizontal_material = 0x7f06002d;
        @DimenRes public static final int abc_edit_text_inset_top_material = 0x7f06002e;
        @DimenRes public static final int abc_floating_window_z = 0x7f06002f;
        @DimenRes public static final int abc_list_item_padding_horizontal_material = 0x7f060030;
        @DimenRes public static final int abc_panel_menu_list_width = 0x7f060031;
        @DimenRes public static final int abc_progress_bar_height_material = 0x7f060032;
        @DimenRes public static final int abc_search_view_preferred_height = 0x7f060033;
        @DimenRes public static final int abc_search_view_preferred_width = 0x7f060034;
        @DimenRes public static final int abc_seekbar_track_background_height_material = 0x7f060035;
        @DimenRes public static final int abc_seekbar_track_progress_height_material = 0x7f060036;
        @DimenRes public static final int abc_select_dialog_padding_start_material = 0x7f060037;
        @DimenRes public static final int abc_switch_padding = 0x7f060038;
        @DimenRes public static final int abc_text_size_body_1_material = 0x7f060039;
        @DimenRes public static final int abc_text_size_body_2_material = 0x7f06003a;
        @DimenRes public static final int abc_text_size_button_material = 0x7f06003b;
        @DimenRes public static final int abc_text_size_caption_material = 0x7f06003c;
        @DimenRes public static final int abc_text_size_display_1_material = 0x7f06003d;
        @DimenRes public static final int abc_text_size_display_2_material = 0x7f06003e;
        @DimenRes public static final int abc_text_size_display_3_material = 0x7f06003f;
        @DimenRes public static final int abc_text_size_display_4_material = 0x7f060040;
        @DimenRes public static final int abc_text_size_headline_material = 0x7f060041;
        @DimenRes public static final int abc_text_size_large_material = 0x7f060042;
        @DimenRes public static final int abc_text_size_medium_material = 0x7f060043;
        @DimenRes public static final int abc_text_size_menu_header_material = 0x7f060044;
        @DimenRes public static final int abc_text_size_menu_material = 0x7f060045;
        @DimenRes public static final int abc_text_size_small_material = 0x7f060046;
        @DimenRes public static final int abc_text_size_subhead_material = 0x7f060047;
        @DimenRes public static final int abc_text_size_subtitle_material_toolbar = 0x7f060048;
        @DimenRes public static final int abc_text_size_title_material = 0x7f060049;
        @DimenRes public static final int abc_text_size_title_material_toolbar = 0x7f06004a;
        /**
         * activity_horizontal_margin follows the abc_ group because 'c' in "abc" sorts before 'c'
         * in "act" only up to the second letter, where 'b' is less than 'c'. The value 0x7f06004b
         * is one above abc_text_size_title_material_toolbar at 0x7f06004a.
         */
        @DimenRes public static final int activity_horizontal_margin = 0x7f06004b;
        @DimenRes public static final int ad_dot_height = 0x7f06004c;
        @DimenRes public static final int ad_dot_radius = 0x7f06004d;
        @DimenRes public static final int ad_dot_width = 0x7f06004e;
        @DimenRes public static final int ad_height = 0x7f06004f;
        @DimenRes public static final int adddev_wifi_content_margin = 0x7f060050;
        @DimenRes public static final int alarm_img_height = 0x7f060051;
        @DimenRes public static final int alarm_img_width = 0x7f060052;
        @DimenRes public static final int border_distance = 0x7f060053;
        @DimenRes public static final int btn_width = 0x7f060054;
        @DimenRes public static final int cardview_compat_inset_shadow = 0x7f060055;
        @DimenRes public static final int cardview_default_elevation = 0x7f060056;
        @DimenRes public static final int cardview_default_radius = 0x7f060057;
        @DimenRes public static final int common_dialog_title_margin_top = 0x7f060058;
        @DimenRes public static final int compat_button_inset_horizontal_material = 0x7f060059;
        @DimenRes public static final int compat_button_inset_vertical_material = 0x7f06005a;
        @DimenRes public static final int compat_button_padding_horizontal_material = 0x7f06005b;
        @DimenRes public static final int compat_button_padding_vertical_material = 0x7f06005c;
        @DimenRes public static final int compat_control_corner_material = 0x7f06005d;
        @DimenRes public static final int corner_btn = 0x7f06005e;
        @DimenRes public static final int corner_dialog = 0x7f06005f;
        @DimenRes public static final int design_appbar_elevation = 0x7f060060;
        @DimenRes public static final int design_bottom_navigation_active_item_max_width = 0x7f060061;
        @DimenRes public static final int design_bottom_navigation_active_text_size = 0x7f060062;
        @DimenRes public static final int design_bottom_navigation_elevation = 0x7f060063;
        @DimenRes public static final int design_bottom_navigation_height = 0x7f060064;
        @DimenRes public static final int design_bottom_navigation_item_max_width = 0x7f060065;
        @DimenRes public static final int design_bottom_navigation_item_min_width = 0x7f060066;
        @DimenRes public static final int design_bottom_navigation_margin = 0x7f060067;
        @DimenRes public static final int design_bottom_navigation_shadow_height = 0x7f060068;
        @DimenRes public static final int design_bottom_navigation_text_size = 0x7f060069;
        @DimenRes public static final int design_bottom_sheet_modal_elevation = 0x7f06006a;
        @DimenRes public static final int design_bottom_sheet_peek_height_min = 0x7f06006b;
        @DimenRes public static final int design_fab_border_width = 0x7f06006c;
        @DimenRes public static final int design_fab_elevation = 0x7f06006d;
        @DimenRes public static final int design_fab_image_size = 0x7f06006e;
        @DimenRes public static final int design_fab_size_mini = 0x7f06006f;
        @DimenRes public static final int design_fab_size_normal = 0x7f060070;
        @DimenRes public static final int design_fab_translation_z_pressed = 0x7f060071;
        @DimenRes public static final int design_navigation_elevation = 0x7f060072;
        @DimenRes public static final int design_navigation_icon_padding = 0x7f060073;
        @DimenRes public static final int design_navigation_icon_size = 0x7f060074;
        @DimenRes public static final int design_navigation_max_width = 0x7f060075;
        @DimenRes public static final int design_navigation_padding_bottom = 0x7f060076;
        @DimenRes public static final int design_navigation_separator_vertical_padding = 0x7f060077;
        @DimenRes public static final int design_snackbar_action_inline_max_width = 0x7f060078;
        @DimenRes public static final int design_snackbar_background_corner_radius = 0x7f060079;
        @DimenRes public static final int design_snackbar_elevation = 0x7f06007a;
        @DimenRes public static final int design_snackbar_extra_spacing_horizontal = 0x7f06007b;
        @DimenRes public static final int design_snackbar_max_width = 0x7f06007c;
        @DimenRes public static final int design_snackbar_min_width = 0x7f06007d;
        @DimenRes public static final int design_snackbar_padding_horizontal = 0x7f06007e;
        @DimenRes public static final int design_snackbar_padding_vertical = 0x7f06007f;
        @DimenRes public static final int design_snackbar_padding_vertical_2lines = 0x7f060080;
        @DimenRes public static final int design_snackbar_text_size = 0x7f060081;
        @DimenRes public static final int design_tab_max_width = 0x7f060082;
        @DimenRes public static final int design_tab_scrollable_min_width = 0x7f060083;
        @DimenRes public static final int design_tab_text_size = 0x7f060084;
        @DimenRes public static final int design_tab_text_size_2line = 0x7f060085;
        @DimenRes public static final int dev_add_size = 0x7f060086;
        @DimenRes public static final int dev_edit_title = 0x7f060087;
        @DimenRes public static final int dev_height_large = 0x7f060088;
        @DimenRes public static final int dev_height_small = 0x7f060089;
        @DimenRes public static final int dev_state_size = 0x7f06008a;
        @DimenRes public static final int dev_width_large = 0x7f06008b;
        @DimenRes public static final int dialog_view_height = 0x7f06008c;
        @DimenRes public static final int disabled_alpha_material_dark = 0x7f06008d;
        @DimenRes public static final int disabled_alpha_material_light = 0x7f06008e;
        @DimenRes public static final int divide_line_height = 0x7f06008f;
        @DimenRes public static final int fab_margin = 0x7f060090;
        @DimenRes public static final int fastscroll_default_thickness = 0x7f060091;
        @DimenRes public static final int fastscroll_margin = 0x7f060092;
        @DimenRes public static final int fastscroll_minimum_range = 0x7f060093;
        @DimenRes public static final int find_function_icon_size = 0x7f060094;
        @DimenRes public static final int frame_rect_top = 0x7f060095;
        @DimenRes public static final int frame_rect_width = 0x7f060096;
        @DimenRes public static final int gif_progress_loading = 0x7f060097;
        @DimenRes public static final int guid_dot_radius = 0x7f060098;
        @DimenRes public static final int guid_top = 0x7f060099;
        @DimenRes public static final int head_border = 0x7f06009a;
        @DimenRes public static final int head_size = 0x7f06009b;
        /**
         * The height_ fields are ordered as strings, not by the number in the name. The sequence
         * is height_10, height_100, height_105, height_140, then height_2 at 0x7f0600a0, and
         * height_200 after that. Any new height_ field must be placed and numbered by character
         * comparison, and every following identifier shifts by one.
         */
        @DimenRes public static final int height_10 = 0x7f06009c;
        @DimenRes public static final int height_100 = 0x7f06009d;
        @DimenRes public static final int height_105 = 0x7f06009e;
        @DimenRes public static final int height_140 = 0x7f06009f;
        /**
         * height_2 comes after height_140 and before height_200 under character order, because '2'
         * sorts after '1' and a shorter prefix sorts before a longer name. Its value is one above
         * height_140 (0x7f06009f).
         */
        @DimenRes public static final int height_2 = 0x7f0600a0;
        @DimenRes public static final int height_200 = 0x7f0600a1;
        @DimenRes public static final int height_25 = 0x7f0600a2;
        @DimenRes public static final int height_30 = 0x7f0600a3;
        @DimenRes public static final int height_33 = 0x7f0600a4;
        @DimenRes public static final int height_35 = 0x7f0600a5;
        @DimenRes public static final int height_38 = 0x7f0600a6;
        @DimenRes public static final int height_40 = 0x7f0600a7;
        @DimenRes public static final int height_45 = 0x7f0600a8;
        @DimenRes public static final int height_48 = 0x7f0600a9;
        /**
         * height_5 follows height_48 and precedes height_50 under the same character order.
         * height_7 likewise falls between height_60 and height_70.
         */
        @DimenRes public static final int height_5 = 0x7f0600aa;
        @DimenRes public static final int height_50 = 0x7f0600ab;
        @DimenRes public static final int height_60 = 0x7f0600ac;
        @DimenRes public static final int height_7 = 0x7f0600ad;
        @DimenRes public static final int height_70 = 0x7f0600ae;
        @DimenRes public static final int height_90 = 0x7f0600af;
        @DimenRes public static final int highlight_alpha_material_colored = 0x7f0600b0;
        @DimenRes public static final int highlight_alpha_material_dark = 0x7f0600b1;
        @DimenRes public static final int highlight_alpha_material_light = 0x7f0600b2;
        @DimenRes public static final int hint_alpha_material_dark = 0x7f0600b3;
        @DimenRes public static final int hint_alpha_material_light = 0x7f0600b4;
        @DimenRes public static final int hint_pressed_alpha_material_dark = 0x7f0600b5;
        @DimenRes public static final int hint_pressed_alpha_material_light = 0x7f0600b6;
        @DimenRes public static final int ic_drawable_padding = 0x7f0600b7;
        @DimenRes public static final int icon_album_nofile_height = 0x7f0600b8;
        @DimenRes public static final int icon_album_nofile_width = 0x7f0600b9;
        @DimenRes public static final int icon_height = 0x7f0600ba;
        @DimenRes public static final int icon_height_small = 0x7f0600bb;
        @DimenRes public static final int icon_width = 0x7f0600bc;
        @DimenRes public static final int icon_width_small = 0x7f0600bd;
        @DimenRes public static final int item_offset = 0x7f0600be;
        @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600bf;
        @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600c0;
        @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600c1;
        @DimenRes public static final int left_menu_avtar_size = 0x7f0600c2;
        @DimenRes public static final int left_menu_func_height = 0x7f0600c3;
        @DimenRes public static final int left_menu_func_size = 0x7f0600c4;
        @DimenRes public static final int left_menu_func_top = 0x7f0600c5;
        @DimenRes public static final int left_menu_width = 0x7f0600c6;
        /**
         * The margin_ fields follow the same string ordering, so margin_1, margin_10 and
         * margin_100 are consecutive at 0x7f0600c7 through 0x7f0600c9. margin_100 is the last
         * dimen field, at lower half 0x00c9.
         */
        @DimenRes public static final int margin_1 = 0x7f0600c7;
        @DimenRes public static final int margin_10 = 0x7f0600c8;
        @DimenRes public static final int margin_100 = 0x7f0600c9;
    }
}
