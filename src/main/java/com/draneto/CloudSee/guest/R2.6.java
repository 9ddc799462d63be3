package com.draneto.CloudSee.guest;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Resource identifier constants, grouped by resource type. The nested dimen
 * and color classes map resource names to their numeric IDs.
 */
public final class R2 {

    /**
     * Each constant is an Android resource ID of the form 0x7fTTEEEE. 0x7f is the application
     * package, TT is the resource type and EEEE is the entry index. Every color here uses type
     * 0x06, and the entries run from 0x7f060001 to 0x7f0600ad without gaps. These values must
     * equal the IDs in the resource table built for the app. Nothing in this class checks that, so
     * a wrong number resolves to a different resource or fails lookup at runtime.
     */
    public static final class color {
        @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes public static final int abc_primary_text_material_light = 0x7f06000c;
        @ColorRes public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes public static final int abc_search_url_text_normal = 0x7f06000e;
        @ColorRes public static final int abc_search_url_text_pressed = 0x7f06000f;
        @ColorRes public static final int abc_search_url_text_selected = 0x7f060010;
        @ColorRes public static final int abc_secondary_text_material_dark = 0x7f060011;
        @ColorRes public static final int abc_secondary_text_material_light = 0x7f060012;
        @ColorRes public static final int abc_tint_btn_checkable = 0x7f060013;
        @ColorRes public static final int abc_tint_default = 0x7f060014;
        @ColorRes public static final int abc_tint_edittext = 0x7f060015;
        @ColorRes public static final int abc_tint_seek_thumb = 0x7f060016;
        @ColorRes public static final int abc_tint_spinner = 0x7f060017;
        @ColorRes public static final int abc_tint_switch_thumb = 0x7f060018;
        @ColorRes public static final int abc_tint_switch_track = 0x7f060019;
        @ColorRes public static final int accent_material_dark = 0x7f06001a;
        @ColorRes public static final int accent_material_light = 0x7f06001b;
        @ColorRes public static final int account_error = 0x7f06001c;
        @ColorRes public static final int alarm = 0x7f06001d;
        @ColorRes public static final int alarm_content_bg = 0x7f06001e;
        @ColorRes public static final int alarm_content_grey = 0x7f06001f;
        @ColorRes public static final int alarm_kind1 = 0x7f060020;
        @ColorRes public static final int alarm_kind2 = 0x7f060021;
        @ColorRes public static final int alarm_kind3 = 0x7f060022;
        @ColorRes public static final int alarm_kind4 = 0x7f060023;
        @ColorRes public static final int alarm_kind5 = 0x7f060024;
        @ColorRes public static final int alarm_nofile = 0x7f060025;
        @ColorRes public static final int background_floating_material_dark = 0x7f060026;
        @ColorRes public static final int background_floating_material_light = 0x7f060027;
        @ColorRes public static final int background_material_dark = 0x7f060028;
        @ColorRes public static final int background_material_light = 0x7f060029;
        @ColorRes public static final int bg_not_dratelor_dev = 0x7f06002a;
        @ColorRes public static final int bg_playlayout = 0x7f06002b;
        @ColorRes public static final int bg_remoteplaylayout = 0x7f06002c;
        @ColorRes public static final int bg_slidemenu_choose = 0x7f06002d;
        @ColorRes public static final int bg_third_ad = 0x7f06002e;
        @ColorRes public static final int bg_toast = 0x7f06002f;
        @ColorRes public static final int black = 0x7f060030;
        @ColorRes public static final int border_color = 0x7f060031;
        @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060032;
        @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f060033;
        @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f060034;
        @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f060035;
        @ColorRes public static final int bright_foreground_material_dark = 0x7f060036;
        @ColorRes public static final int bright_foreground_material_light = 0x7f060037;
        @ColorRes public static final int button_material_dark = 0x7f060038;
        @ColorRes public static final int button_material_light = 0x7f060039;
        @ColorRes public static final int cardview_dark_background = 0x7f06003a;
        @ColorRes public static final int cardview_light_background = 0x7f06003b;
        @ColorRes public static final int cardview_shadow_end_color = 0x7f06003c;
        @ColorRes public static final int cardview_shadow_start_color = 0x7f06003d;
        /**
         * As a worked example, 0x7f06003e splits into package 0x7f, type 0x06 and entry 0x003e,
         * which is 62. Entries are numbered in the order the names sort, character by character.
         * That is why colorAccent falls between cardview_shadow_start_color and dark_white.
         */
        @ColorRes public static final int colorAccent = 0x7f06003e;
        @ColorRes public static final int colorPrimary = 0x7f06003f;
        @ColorRes public static final int colorPrimaryDark = 0x7f060040;
        @ColorRes public static final int dark_white = 0x7f060041;
        @ColorRes public static final int dash = 0x7f060042;
        @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f060043;
        @ColorRes public static final int design_error = 0x7f060044;
        @ColorRes public static final int design_fab_shadow_end_color = 0x7f060045;
        @ColorRes public static final int design_fab_shadow_mid_color = 0x7f060046;
        @ColorRes public static final int design_fab_shadow_start_color = 0x7f060047;
        @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f060048;
        @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f060049;
        @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f06004a;
        @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f06004b;
        @ColorRes public static final int design_snackbar_background_color = 0x7f06004c;
        @ColorRes public static final int design_tint_password_toggle = 0x7f06004d;
        @ColorRes public static final int dev_list_shade = 0x7f06004e;
        @ColorRes public static final int dialog_positive_disable = 0x7f06004f;
        @ColorRes public static final int dim_foreground_disabled_material_dark = 0x7f060050;
        @ColorRes public static final int dim_foreground_disabled_material_light = 0x7f060051;
        @ColorRes public static final int dim_foreground_material_dark = 0x7f060052;
        @ColorRes public static final int dim_foreground_material_light = 0x7f060053;
        @ColorRes public static final int divider_line = 0x7f060054;
        @ColorRes public static final int divider_line_dialog = 0x7f060055;
        @ColorRes public static final int error_color_material = 0x7f060056;
        @ColorRes public static final int foreground_material_dark = 0x7f060057;
        @ColorRes public static final int foreground_material_light = 0x7f060058;
        @ColorRes public static final int gray = 0x7f060059;
        @ColorRes public static final int guid1 = 0x7f06005a;
        @ColorRes public static final int guid2 = 0x7f06005b;
        @ColorRes public static final int guid3 = 0x7f06005c;
        @ColorRes public static final int guid_selected = 0x7f06005d;
        @ColorRes public static final int guid_unselected = 0x7f06005e;
        @ColorRes public static final int half_transparent = 0x7f06005f;
        @ColorRes public static final int highlighted_text_material_dark = 0x7f060060;
        @ColorRes public static final int highlighted_text_material_light = 0x7f060061;
        @ColorRes public static final int hint = 0x7f060062;
        @ColorRes public static final int lan_add_failed = 0x7f060063;
        @ColorRes public static final int lan_add_success = 0x7f060064;
        @ColorRes public static final int line_function_grid = 0x7f060065;
        @ColorRes public static final int little_transparent = 0x7f060066;
        @ColorRes public static final int main1 = 0x7f060067;
        @ColorRes public static final int main1_alpha = 0x7f060068;
        @ColorRes public static final int main2 = 0x7f060069;
        @ColorRes public static final int main2_alpha = 0x7f06006a;
        @ColorRes public static final int main2_alpha_1 = 0x7f06006b;
        @ColorRes public static final int main3 = 0x7f06006c;
        @ColorRes public static final int main_color = 0x7f06006d;
        @ColorRes public static final int material_blue_grey_800 = 0x7f06006e;
        @ColorRes public static final int material_blue_grey_900 = 0x7f06006f;
        @ColorRes public static final int material_blue_grey_950 = 0x7f060070;
        @ColorRes public static final int material_deep_teal_200 = 0x7f060071;
        @ColorRes public static final int material_deep_teal_500 = 0x7f060072;
        @ColorRes public static final int material_grey_100 = 0x7f060073;
        @ColorRes public static final int material_grey_300 = 0x7f060074;
        @ColorRes public static final int material_grey_50 = 0x7f060075;
        @ColorRes public static final int material_grey_600 = 0x7f060076;
        @ColorRes public static final int material_grey_800 = 0x7f060077;
        @ColorRes public static final int material_grey_850 = 0x7f060078;
        @ColorRes public static final int material_grey_900 = 0x7f060079;
        @ColorRes public static final int notification_action_color_filter = 0x7f06007a;
        @ColorRes public static final int notification_icon_bg_color = 0x7f06007b;
        @ColorRes public static final int notification_material_background_media_default_color = 0x7f06007c;
        @ColorRes public static final int primary_dark_material_dark = 0x7f06007d;
        @ColorRes public static final int primary_dark_material_light = 0x7f06007e;
        @ColorRes public static final int primary_material_dark = 0x7f06007f;
        @ColorRes public static final int primary_material_light = 0x7f060080;
        @ColorRes public static final int primary_text_default_material_dark = 0x7f060081;
        @ColorRes public static final int primary_text_default_material_light = 0x7f060082;
        @ColorRes public static final int primary_text_disabled_material_dark = 0x7f060083;
        @ColorRes public static final int primary_text_disabled_material_light = 0x7f060084;
        @ColorRes public static final int progress_end = 0x7f060085;
        @ColorRes public static final int progress_start = 0x7f060086;
        @ColorRes public static final int red = 0x7f060087;
        @ColorRes public static final int result_points = 0x7f060088;
        @ColorRes public static final int rippelColor = 0x7f060089;
        @ColorRes public static final int rippelColor2 = 0x7f06008a;
        @ColorRes public static final int rippelColor3 = 0x7f06008b;
        @ColorRes public static final int ripple_material_dark = 0x7f06008c;
        @ColorRes public static final int ripple_material_light = 0x7f06008d;
        @ColorRes public static final int scale_border_line_color = 0x7f06008e;
        @ColorRes public static final int scale_text_color = 0x7f06008f;
        @ColorRes public static final int scale_vertical_line_color = 0x7f060090;
        @ColorRes public static final int secondary_text_default_material_dark = 0x7f060091;
        @ColorRes public static final int secondary_text_default_material_light = 0x7f060092;
        @ColorRes public static final int secondary_text_disabled_material_dark = 0x7f060093;
        @ColorRes public static final int secondary_text_disabled_material_light = 0x7f060094;
        @ColorRes public static final int selector_alarm_details_btn = 0x7f060095;
        @ColorRes public static final int selector_help_center_wechat = 0x7f060096;
        @ColorRes public static final int silvery = 0x7f060097;
        @ColorRes public static final int switch_thumb_disabled_material_dark = 0x7f060098;
        @ColorRes public static final int switch_thumb_disabled_material_light = 0x7f060099;
        @ColorRes public static final int switch_thumb_material_dark = 0x7f06009a;
        @ColorRes public static final int switch_thumb_material_light = 0x7f06009b;
        @ColorRes public static final int switch_thumb_normal_material_dark = 0x7f06009c;
        @ColorRes public static final int switch_thumb_normal_material_light = 0x7f06009d;
        @ColorRes public static final int tab_text = 0x7f06009e;
        @ColorRes public static final int text = 0x7f06009f;
        @ColorRes public static final int text1 = 0x7f0600a0;
        @ColorRes public static final int text_function_grid = 0x7f0600a1;
        @ColorRes public static final int text_push_next = 0x7f0600a2;
        @ColorRes public static final int text_push_rmb = 0x7f0600a3;
        @ColorRes public static final int tooltip_background_dark = 0x7f0600a4;
        @ColorRes public static final int tooltip_background_light = 0x7f0600a5;
        @ColorRes public static final int transparent = 0x7f0600a6;
        @ColorRes public static final int transparent_40 = 0x7f0600a7;
        @ColorRes public static final int viewfinder_border = 0x7f0600a8;
        @ColorRes public static final int viewfinder_laser = 0x7f0600a9;
        @ColorRes public static final int viewfinder_mask = 0x7f0600aa;
        @ColorRes public static final int white = 0x7f0600ab;
        @ColorRes public static final int white_alpha_30 = 0x7f0600ac;
        @ColorRes public static final int window = 0x7f0600ad;
    }

    /**
     * Dimension IDs use type 0x08. Here the entries run from 0xca (202) to 0x157 (343) in steps of
     * one. As with colors, the int names a dimension resource. The size itself and its unit come
     * from resource lookup at runtime, not from this number or from the digits in the constant's
     * name.
     */
    public static final class dimen {
        /**
         * These fields are static final ints with constant initializers, so the Java compiler
         * copies each value into every class that reads it. For the same reason they can serve as
         * switch case labels and annotation arguments. Changing a value here has no effect on
         * callers that are already compiled until those callers are rebuilt.
         */
        @DimenRes public static final int margin_11 = 0x7f0800ca;
        @DimenRes public static final int margin_12 = 0x7f0800cb;
        @DimenRes public static final int margin_13 = 0x7f0800cc;
        @DimenRes public static final int margin_14 = 0x7f0800cd;
        @DimenRes public static final int margin_15 = 0x7f0800ce;
        /**
         * Names sort by character, not by numeric value. margin_150 (0xcf) comes right after
         * margin_15 (0xce) because a shorter prefix sorts first. It comes before margin_16 (0xd0)
         * because comparison stops at the first differing character, and '5' sorts before '6'.
         */
        @DimenRes public static final int margin_150 = 0x7f0800cf;
        @DimenRes public static final int margin_16 = 0x7f0800d0;
        @DimenRes public static final int margin_17 = 0x7f0800d1;
        @DimenRes public static final int margin_18 = 0x7f0800d2;
        @DimenRes public static final int margin_19 = 0x7f0800d3;
        @DimenRes public static final int margin_2 = 0x7f0800d4;
        @DimenRes public static final int margin_20 = 0x7f0800d5;
        @DimenRes public static final int margin_22 = 0x7f0800d6;
        @DimenRes public static final int margin_23 = 0x7f0800d7;
        @DimenRes public static final int margin_24 = 0x7f0800d8;
        @DimenRes public static final int margin_25 = 0x7f0800d9;
        @DimenRes public static final int margin_26 = 0x7f0800da;
        @DimenRes public static final int margin_27 = 0x7f0800db;
        /**
         * The underscore sorts after every digit. So margin_2_px (0xdc) follows margin_27 (0xdb)
         * instead of sitting next to margin_2 (0xd4). Reading the list by name and reading it by
         * ID give the same sequence. A new entry placed out of that order would make the two
         * disagree.
         */
        @DimenRes public static final int margin_2_px = 0x7f0800dc;
        @DimenRes public static final int margin_3 = 0x7f0800dd;
        @DimenRes public static final int margin_30 = 0x7f0800de;
        @DimenRes public static final int margin_32 = 0x7f0800df;
        @DimenRes public static final int margin_34 = 0x7f0800e0;
        @DimenRes public static final int margin_35 = 0x7f0800e1;
        @DimenRes public static final int margin_36 = 0x7f0800e2;
        @DimenRes public static final int margin_39 = 0x7f0800e3;
        @DimenRes public static final int margin_4 = 0x7f0800e4;
        @DimenRes public static final int margin_40 = 0x7f0800e5;
        @DimenRes public static final int margin_42 = 0x7f0800e6;
        @DimenRes public static final int margin_45 = 0x7f0800e7;
        @DimenRes public static final int margin_48 = 0x7f0800e8;
        @DimenRes public static final int margin_5 = 0x7f0800e9;
        @DimenRes public static final int margin_50 = 0x7f0800ea;
        @DimenRes public static final int margin_52 = 0x7f0800eb;
        @DimenRes public static final int margin_55 = 0x7f0800ec;
        @DimenRes public static final int margin_57 = 0x7f0800ed;
        @DimenRes public static final int margin_6 = 0x7f0800ee;
        @DimenRes public static final int margin_60 = 0x7f0800ef;
        @DimenRes public static final int margin_7 = 0x7f0800f0;
        @DimenRes public static final int margin_75 = 0x7f0800f1;
        @DimenRes public static final int margin_8 = 0x7f0800f2;
        @DimenRes public static final int margin_9 = 0x7f0800f3;
        /**
         * The same rule places margin__1 through margin__4 after margin_9. At that position the
         * second underscore outranks any digit.
         */
        @DimenRes public static final int margin__1 = 0x7f0800f4;
        @DimenRes public static final int margin__12 = 0x7f0800f5;
        @DimenRes public static final int margin__2 = 0x7f0800f6;
        @DimenRes public static final int margin__3 = 0x7f0800f7;
        @DimenRes public static final int margin__30 = 0x7f0800f8;
        @DimenRes public static final int margin__4 = 0x7f0800f9;
        @DimenRes public static final int middle_line_height = 0x7f0800fa;
        @DimenRes public static final int middle_line_move_step = 0x7f0800fb;
        @DimenRes public static final int middle_line_width = 0x7f0800fc;
        @DimenRes public static final int new_dot_radius = 0x7f0800fd;
        @DimenRes public static final int notification_action_icon_size = 0x7f0800fe;
        @DimenRes public static final int notification_action_text_size = 0x7f0800ff;
        @DimenRes public static final int notification_big_circle_margin = 0x7f080100;
        @DimenRes public static final int notification_content_margin_start = 0x7f080101;
        @DimenRes public static final int notification_large_icon_height = 0x7f080102;
        @DimenRes public static final int notification_large_icon_width = 0x7f080103;
        @DimenRes public static final int notification_main_column_padding_top = 0x7f080104;
        @DimenRes public static final int notification_media_narrow_margin = 0x7f080105;
        @DimenRes public static final int notification_right_icon_size = 0x7f080106;
        @DimenRes public static final int notification_right_side_padding_top = 0x7f080107;
        @DimenRes public static final int notification_small_icon_background_padding = 0x7f080108;
        @DimenRes public static final int notification_small_icon_size_as_large = 0x7f080109;
        @DimenRes public static final int notification_subtext_size = 0x7f08010a;
        @DimenRes public static final int notification_top_pad = 0x7f08010b;
        @DimenRes public static final int notification_top_pad_large_text = 0x7f08010c;
        @DimenRes public static final int play_ptz_size = 0x7f08010d;
        @DimenRes public static final int playback_dot = 0x7f08010e;
        @DimenRes public static final int playback_dot_radius = 0x7f08010f;
        @DimenRes public static final int popupwindow_channels_height = 0x7f080110;
        @DimenRes public static final int popupwindow_channels_item_size = 0x7f080111;
        @DimenRes public static final int popupwindow_channels_width = 0x7f080112;
        @DimenRes public static final int popupwindow_channels_x = 0x7f080113;
        @DimenRes public static final int push_text_rmb = 0x7f080114;
        @DimenRes public static final int qr_border_distance = 0x7f080115;
        @DimenRes public static final int qr_border_length = 0x7f080116;
        @DimenRes public static final int qr_corner_width = 0x7f080117;
        @DimenRes public static final int qr_func_distance = 0x7f080118;
        @DimenRes public static final int qr_func_size = 0x7f080119;
        @DimenRes public static final int qr_size = 0x7f08011a;
        @DimenRes public static final int rippleRadius = 0x7f08011b;
        @DimenRes public static final int rippleStrokeWidth = 0x7f08011c;
        @DimenRes public static final int setting_height = 0x7f08011d;
        @DimenRes public static final int setting_width = 0x7f08011e;
        @DimenRes public static final int share_device_margin = 0x7f08011f;
        @DimenRes public static final int share_device_padding = 0x7f080120;
        @DimenRes public static final int size_16 = 0x7f080121;
        @DimenRes public static final int size_55 = 0x7f080122;
        @DimenRes public static final int tab_size_height = 0x7f080123;
        @DimenRes public static final int tab_size_width = 0x7f080124;
        @DimenRes public static final int text_size_10 = 0x7f080125;
        @DimenRes public static final int text_size_11 = 0x7f080126;
        @DimenRes public static final int text_size_12 = 0x7f080127;
        @DimenRes public static final int text_size_13 = 0x7f080128;
        @DimenRes public static final int text_size_14 = 0x7f080129;
        @DimenRes public static final int text_size_15 = 0x7f08012a;
        @DimenRes public static final int text_size_16 = 0x7f08012b;
        @DimenRes public static final int text_size_17 = 0x7f08012c;
        @DimenRes public static final int text_size_18 = 0x7f08012d;
        @DimenRes public static final int text_size_20 = 0x7f08012e;
        @DimenRes public static final int text_size_23 = 0x7f08012f;
        @DimenRes public static final int text_size_24 = 0x7f080130;
        @DimenRes public static final int text_size_28 = 0x7f080131;
        /**
         * For the same reason, text_size_9 comes last in the text_size group: '9' sorts after the
         * '1' and '2' that begin the other suffixes.
         */
        @DimenRes public static final int text_size_9 = 0x7f080132;
        @DimenRes public static final int tooltip_corner_radius = 0x7f080133;
        @DimenRes public static final int tooltip_horizontal_padding = 0x7f080134;
        @DimenRes public static final int tooltip_margin = 0x7f080135;
        @DimenRes public static final int tooltip_precise_anchor_extra_offset = 0x7f080136;
        @DimenRes public static final int tooltip_precise_anchor_threshold = 0x7f080137;
        @DimenRes public static final int tooltip_vertical_padding = 0x7f080138;
        @DimenRes public static final int tooltip_y_offset_non_touch = 0x7f080139;
        @DimenRes public static final int tooltip_y_offset_touch = 0x7f08013a;
        @DimenRes public static final int topbar_btn_width = 0x7f08013b;
        @DimenRes public static final int update_icon = 0x7f08013c;
        @DimenRes public static final int viewfinder_border_length = 0x7f08013d;
        @DimenRes public static final int viewfinder_border_width = 0x7f08013e;
        @DimenRes public static final int warn_height = 0x7f08013f;
        @DimenRes public static final int welcome_bottom_height = 0x7f080140;
        /**
         * width_1, width_100, width_110 and width_150 hold consecutive IDs, 0x141 to 0x144.
         * width_2 comes only after width_180, again because ordering compares characters one at a
         * time rather than whole numbers.
         */
        @DimenRes public static final int width_1 = 0x7f080141;
        @DimenRes public static final int width_100 = 0x7f080142;
        @DimenRes public static final int width_110 = 0x7f080143;
        @DimenRes public static final int width_150 = 0x7f080144;
        @DimenRes public static final int width_180 = 0x7f080145;
        @DimenRes public static final int width_2 = 0x7f080146;
        @DimenRes public static final int width_230 = 0x7f080147;
        @DimenRes public static final int width_25 = 0x7f080148;
        @DimenRes public static final int width_250 = 0x7f080149;
        @DimenRes public static final int width_280 = 0x7f08014a;
        @DimenRes public static final int width_30 = 0x7f08014b;
        @DimenRes public static final int width_300 = 0x7f08014c;
        @DimenRes public static final int width_35 = 0x7f08014d;
        @DimenRes public static final int width_40 = 0x7f08014e;
        @DimenRes public static final int width_44 = 0x7f08014f;
        @DimenRes public static final int width_45 = 0x7f080150;
        @DimenRes public static final int width_50 = 0x7f080151;
        @DimenRes public static final int width_55 = 0x7f080152;
        @DimenRes public static final int width_60 = 0x7f080153;
        @DimenRes public static final int width_65 = 0x7f080154;
        @DimenRes public static final int width_70 = 0x7f080155;
        @DimenRes public static final int width_78 = 0x7f080156;
        @DimenRes public static final int width_80 = 0x7f080157;
    }
}
