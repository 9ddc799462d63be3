package me.dm7.barcodescanner.zbar;

public final class R {
	public static final class attr {
		public static final int borderAlpha = 2130968643;
		public static final int borderColor = 2130968644;
		public static final int borderLength = 2130968645;
		public static final int borderWidth = 2130968646;
		public static final int cornerRadius = 2130968708;
		public static final int finderOffset = 2130968766;
		public static final int font = 2130968767;
		public static final int fontProviderAuthority = 2130968770;
		public static final int fontProviderCerts = 2130968771;
		public static final int fontProviderFetchStrategy = 2130968772;
		public static final int fontProviderFetchTimeout = 2130968773;
		public static final int fontProviderPackage = 2130968774;
		public static final int fontProviderQuery = 2130968775;
		public static final int fontStyle = 2130968776;
		public static final int fontWeight = 2130968777;
		public static final int laserColor = 2130968813;
		public static final int laserEnabled = 2130968814;
		public static final int maskColor = 2130968840;
		public static final int roundedCorner = 2130968911;
		public static final int shouldScaleToFill = 2130968926;
		public static final int squaredFinder = 2130968940;
	}
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2131034112;
	}
	public static final class color {
		public static final int notification_action_color_filter = 2131099768;
		public static final int notification_icon_bg_color = 2131099769;
		public static final int notification_material_background_media_default_color = 2131099770;
		public static final int primary_text_default_material_dark = 2131099775;
		public static final int ripple_material_light = 2131099787;
		public static final int secondary_text_default_material_dark = 2131099791;
		public static final int secondary_text_default_material_light = 2131099792;
		public static final int viewfinder_border = 2131099860;
		public static final int viewfinder_laser = 2131099861;
		public static final int viewfinder_mask = 2131099862;
		public static final int progress_start = 2131099780;
		public static final int progress_end = 2131099779;
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131165272;
		public static final int compat_button_inset_vertical_material = 2131165273;
		public static final int compat_button_padding_horizontal_material = 2131165274;
		public static final int compat_button_padding_vertical_material = 2131165275;
		public static final int compat_control_corner_material = 2131165276;
		public static final int notification_action_icon_size = 2131165437;
		public static final int notification_action_text_size = 2131165438;
		public static final int notification_big_circle_margin = 2131165439;
		public static final int notification_content_margin_start = 2131165440;
		public static final int notification_large_icon_height = 2131165441;
		public static final int notification_large_icon_width = 2131165442;
		public static final int notification_main_column_padding_top = 2131165443;
		public static final int notification_media_narrow_margin = 2131165444;
		public static final int notification_right_icon_size = 2131165445;
		public static final int notification_right_side_padding_top = 2131165446;
		public static final int notification_small_icon_background_padding = 2131165447;
		public static final int notification_small_icon_size_as_large = 2131165448;
		public static final int notification_subtext_size = 2131165449;
		public static final int notification_top_pad = 2131165450;
		public static final int notification_top_pad_large_text = 2131165451;
		public static final int viewfinder_border_width = 2131165557;
		public static final int viewfinder_border_length = 2131165556;
		public static final int border_distance = 2131165266;
		public static final int middle_line_width = 2131165435;
		public static final int middle_line_height = 2131165433;
		public static final int middle_line_move_step = 2131165434;
		public static final int frame_rect_width = 2131165333;
		public static final int frame_rect_top = 2131165332;
	}
	public static final class drawable {
		public static final int notification_action_background = 2131231260;
		public static final int notification_bg = 2131231261;
		public static final int notification_bg_low = 2131231262;
		public static final int notification_bg_low_normal = 2131231263;
		public static final int notification_bg_low_pressed = 2131231264;
		public static final int notification_bg_normal = 2131231265;
		public static final int notification_bg_normal_pressed = 2131231266;
		public static final int notification_icon_background = 2131231267;
		public static final int notification_template_icon_bg = 2131231268;
		public static final int notification_template_icon_low_bg = 2131231269;
		public static final int notification_tile_bg = 2131231270;
		public static final int notify_panel_notification_icon_bg = 2131231271;
	}
	public static final class id {
		public static final int action0 = 2131296279;
		public static final int action_container = 2131296287;
		public static final int action_divider = 2131296289;
		public static final int action_image = 2131296290;
		public static final int action_text = 2131296296;
		public static final int actions = 2131296297;
		public static final int async = 2131296328;
		public static final int blocking = 2131296349;
		public static final int cancel_action = 2131296385;
		public static final int chronometer = 2131296402;
		public static final int end_padder = 2131296495;
		public static final int forever = 2131296555;
		public static final int icon = 2131296606;
		public static final int icon_group = 2131296607;
		public static final int info = 2131296619;
		public static final int italic = 2131296620;
		public static final int line1 = 2131296677;
		public static final int line3 = 2131296678;
		public static final int media_actions = 2131296718;
		public static final int normal = 2131296742;
		public static final int notification_background = 2131296745;
		public static final int notification_main_column = 2131296746;
		public static final int notification_main_column_container = 2131296747;
		public static final int right_icon = 2131296851;
		public static final int right_side = 2131296853;
		public static final int status_bar_latest_event_content = 2131296962;
		public static final int text = 2131296974;
		public static final int text2 = 2131296975;
		public static final int time = 2131296988;
		public static final int title = 2131297002;
	}
	public static final class integer {
		public static final int cancel_button_image_alpha = 2131361796;
		public static final int status_bar_notification_info_maxnum = 2131361801;
	}
	public static final class layout {
		public static final int notification_action = 2131427539;
		public static final int notification_action_tombstone = 2131427540;
		public static final int notification_media_action = 2131427541;
		public static final int notification_media_cancel_action = 2131427542;
		public static final int notification_template_big_media = 2131427543;
		public static final int notification_template_big_media_custom = 2131427544;
		public static final int notification_template_big_media_narrow = 2131427545;
		public static final int notification_template_big_media_narrow_custom = 2131427546;
		public static final int notification_template_custom_big = 2131427547;
		public static final int notification_template_icon_group = 2131427548;
		public static final int notification_template_lines_media = 2131427549;
		public static final int notification_template_media = 2131427550;
		public static final int notification_template_media_custom = 2131427551;
		public static final int notification_template_part_chronometer = 2131427552;
		public static final int notification_template_part_time = 2131427553;
	}
	public static final class string {
		public static final int status_bar_notification_info_overflow = 2131624728;
	}
	public static final class style {
		public static final int TextAppearance_Compat_Notification = 2131689738;
		public static final int TextAppearance_Compat_Notification_Info = 2131689739;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131689740;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131689741;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689742;
		public static final int TextAppearance_Compat_Notification_Media = 2131689743;
		public static final int TextAppearance_Compat_Notification_Time = 2131689744;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131689745;
		public static final int TextAppearance_Compat_Notification_Title = 2131689746;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131689747;
		public static final int Widget_Compat_NotificationActionContainer = 2131689869;
		public static final int Widget_Compat_NotificationActionText = 2131689870;
	}
	public static final class styleable {
		public static final int[] BarcodeScannerView;
		public static final int BarcodeScannerView_borderAlpha = 0;
		public static final int BarcodeScannerView_borderColor = 1;
		public static final int BarcodeScannerView_borderLength = 2;
		public static final int BarcodeScannerView_borderWidth = 3;
		public static final int BarcodeScannerView_cornerRadius = 4;
		public static final int BarcodeScannerView_finderOffset = 5;
		public static final int BarcodeScannerView_laserColor = 6;
		public static final int BarcodeScannerView_laserEnabled = 7;
		public static final int BarcodeScannerView_maskColor = 8;
		public static final int BarcodeScannerView_roundedCorner = 9;
		public static final int BarcodeScannerView_shouldScaleToFill = 10;
		public static final int BarcodeScannerView_squaredFinder = 11;
		public static final int[] FontFamily;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont;
		public static final int FontFamilyFont_font = 0;
		public static final int FontFamilyFont_fontStyle = 1;
		public static final int FontFamilyFont_fontWeight = 2;
		static {
			BarcodeScannerView = new int[] {2130968643, 2130968644, 2130968645, 2130968646, 2130968708, 2130968766, 2130968813, 2130968814, 2130968840, 2130968911, 2130968926, 2130968940};
			FontFamily = new int[] {2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775};
			FontFamilyFont = new int[] {2130968767, 2130968776, 2130968777};
		}
	}
}
