package com.draneto.CloudSee.customer;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Holds resource IDs as static final int fields with constant initializers, so each one is a
 * compile-time constant and can be used as an annotation argument or a switch case label. Each
 * value is only meaningful while it equals the ID the packaged resource table gives the same name.
 * A differing value would make a lookup return some other resource or throw
 * Resources.NotFoundException. Refer to the fields by name rather than copying the numbers into
 * other code.
 */
public final class R2 {
	/**
	 * Color resource IDs. Every value shares the upper half 0x7f06, and the lower 16 bits rise by
	 * exactly one per field in name order. The first field,
	 * abc_background_cache_hint_selector_material_dark, is entry 0x0001 and the last, window, is
	 * entry 0x00db, giving 219 fields with no gaps. An ID is a reference to a color, not a packed
	 * ARGB value. Resolve it through Resources or ContextCompat.getColor before using it to paint
	 * or tint anything.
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
		 * Names are ordered character by character, so a prefix sorts first. colorPrimary
		 * (0x7f06003f) comes directly before colorPrimaryDark (0x7f060040), and colorAccent
		 * precedes both. The IDs say nothing about how these colors relate in any theme.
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
		/**
		 * Character order also puts rippelColor, rippelColor2 and rippelColor3 (0x89 to 0x8b)
		 * ahead of ripple_material_dark (0x8c), because 'e' sorts before 'p'. They are separate
		 * resources despite the similar names.
		 */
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
		/**
		 * The udesk_ block runs from 0x7f0600a9 to 0x7f0600d5, and most entries come in pairs
		 * ending 1 and 2. The pairing is only a naming pattern here. Nothing in this class ties a
		 * 1 entry to its 2 partner, so each must be looked up on its own.
		 */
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
		@ColorRes
		public static final int window = 0x7f0600db;
	}

	/**
	 * Dimension resource IDs. Every value shares the upper half 0x7f08, and the entries run
	 * without gaps from 0x0144 (tooltip_y_offset_non_touch) to 0x018f (width_80), giving 76
	 * fields. The ID is not a size. Resolve it with Resources.getDimension, getDimensionPixelSize
	 * or getDimensionPixelOffset, which return the size for the current display density.
	 */
	public static final class dimen {
		@DimenRes
		public static final int tooltip_y_offset_non_touch = 0x7f080144;
		@DimenRes
		public static final int tooltip_y_offset_touch = 0x7f080145;
		@DimenRes
		public static final int topbar_btn_width = 0x7f080146;
		/**
		 * Names sort as text, not as numbers. udesk_1, udesk_10, udesk_100, udesk_120 and udesk_13
		 * receive the consecutive IDs 0x7f080147 through 0x7f08014b. The digits in a name
		 * therefore give no ordering of IDs by size, and the dimension values themselves are not
		 * recorded in this class.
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
		/**
		 * For the same text-order reason, udesk_2 (0x7f080150) follows udesk_190 (0x7f08014f)
		 * rather than udesk_1.
		 */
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
		 * The udesk_sp entries are ordinary dimension IDs like the rest. Whatever unit the
		 * resource is declared in is applied only when it is resolved through Resources, not by
		 * anything in this field.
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
		 * The width_ block follows the same text order. width_2 (0x7f08017e) comes after width_180
		 * (0x7f08017d), and width_25 (0x7f080180) comes after width_230. Look a size up through
		 * its field name rather than by counting positions or comparing IDs.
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
		@DimenRes
		public static final int width_80 = 0x7f08018f;
	}
}
