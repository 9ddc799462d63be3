package com.draneto.CloudSee.getui;

public final class R {
	public static final class drawable {
		public static final int push = 2131231285;
		public static final int push_small = 2131231286;
	}

	public static final class layout {
		public static final int activity_getui_ad = 2131427376;
		public static final int getui_notification = 2131427485;
	}

	public static final class id {
		public static final int webView = 2131297224;

		public static final int getui_bigview_banner = 2131296575;
		public static final int getui_bigview_expanded = 2131296576;
		public static final int getui_big_bigtext_defaultView = 2131296561;
		public static final int getui_big_bigview_defaultView = 2131296562;
		public static final int getui_big_default_Content = 2131296564;
		public static final int getui_big_defaultView = 2131296563;
		public static final int getui_big_imageView_headsup = 2131296565;
		public static final int getui_big_imageView_headsup2 = 2131296566;
		public static final int getui_big_notification = 2131296567;
		public static final int getui_big_notification_content = 2131296568;
		public static final int getui_big_notification_date = 2131296569;
		public static final int getui_big_notification_icon = 2131296570;
		public static final int getui_big_notification_icon2 = 2131296571;
		public static final int getui_big_notification_title = 2131296572;
		public static final int getui_big_notification_title_center = 2131296573;
		public static final int getui_big_text_headsup = 2131296574;
		public static final int getui_headsup_banner = 2131296577;
		public static final int getui_icon_headsup = 2131296578;
		public static final int getui_message_headsup = 2131296579;
		public static final int getui_notification__style2_title = 2131296580;
		public static final int getui_notification_bg = 2131296581;
		public static final int getui_notification_date = 2131296582;
		public static final int getui_notification_download_content = 2131296583;
		public static final int getui_notification_download_progressbar = 2131296584;
		public static final int getui_notification_headsup = 2131296585;
		public static final int getui_notification_icon = 2131296586;
		public static final int getui_notification_icon2 = 2131296587;
		public static final int getui_notification_style1 = 2131296588;
		public static final int getui_notification_style1_content = 2131296589;
		public static final int getui_notification_style1_title = 2131296590;
		public static final int getui_notification_style2 = 2131296591;
		public static final int getui_notification_style3 = 2131296592;
		public static final int getui_notification_style3_content = 2131296593;
		public static final int getui_notification_style4 = 2131296594;
		public static final int getui_time_headsup = 2131296595;
		public static final int getui_title_headsup = 2131296596;
	}
}
