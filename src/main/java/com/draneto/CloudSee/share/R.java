package com.draneto.CloudSee.share;

public final class R {
	public static final class style {
		public static final int customDialog = 2131689886;
	}

	public static final class string {
		public static final int app_name = 2131624141;
		public static final int share = 2131624633;
		public static final int share_failed = 2131624634;
		public static final int share_not_install_wechat = 2131624635;

		public static final int ssdk_share_to_facebook = 2131624695;
		public static final int ssdk_facebook = 2131624651;
		public static final int ssdk_share_to_qq = 2131624698;
		public static final int ssdk_qq = 2131624691;
		public static final int ssdk_share_to_qzone = 2131624699;
		public static final int ssdk_qzone = 2131624693;
		public static final int ssdk_share_to_googleplus = 2131624696;
		public static final int ssdk_googleplus = 2131624659;
		public static final int ssdk_share_to_mingdao = 2131624697;
		public static final int ssdk_mingdao = 2131624681;
		public static final int ssdk_share_to_youtube = 2131624701;
		public static final int ssdk_youtube = 2131624725;

		public static final int ssdk_linkedin = 2131624679;
		public static final int ssdk_whatsapp = 2131624719;
		public static final int ssdk_kakaostory = 2131624670;
		public static final int ssdk_evernote = 2131624650;
		public static final int ssdk_flickr = 2131624654;
		public static final int ssdk_douban = 2131624647;
		public static final int ssdk_pinterest_client_inavailable = 2131624688;
		public static final int ssdk_line = 2131624677;
		public static final int ssdk_line_client_inavailable = 2131624678;
		public static final int ssdk_instagram = 2131624660;
		public static final int ssdk_kakaotalk = 2131624672;
		public static final int ssdk_pinterest = 2131624687;

		public static final int ssdk_laiwang = 2131624674;
		public static final int ssdk_laiwangmoments = 2131624676;
		public static final int ssdk_yixinmoments = 2131624723;
		public static final int ssdk_facebookmessenger_client_inavailable = 2131624653;
		public static final int ssdk_facebookmessenger = 2131624652;
		public static final int ssdk_alipay = 2131624642;
		public static final int ssdk_alipay_client_inavailable = 2131624643;
		public static final int ssdk_dingding = 2131624646;
		public static final int ssdk_yixin = 2131624721;
		public static final int ssdk_kakaostory_client_inavailable = 2131624671;
		public static final int ssdk_kakaotalk_client_inavailable = 2131624673;
		public static final int ssdk_laiwang_client_inavailable = 2131624675;
		public static final int ssdk_yixin_client_inavailable = 2131624722;
		public static final int ssdk_mingdao_share_content = 2131624682;
		public static final int ssdk_whatsapp_client_inavailable = 2131624720;
		public static final int ssdk_foursquare = 2131624655;
		public static final int ssdk_pocket = 2131624690;
		public static final int ssdk_youdao = 2131624724;
		public static final int ssdk_oks_share_completed = 2131624685;
		public static final int ssdk_oks_share_failed = 2131624686;
		public static final int ssdk_oks_share_canceled = 2131624684;
		public static final int ssdk_instagram_client_inavailable = 2131624661;
		public static final int ssdk_wechat_client_inavailable = 2131624714;
		public static final int ssdk_qq_client_inavailable = 2131624692;
		public static final int ssdk_google_plus_client_inavailable = 2131624658;
		public static final int ssdk_email = 2131624649;
		public static final int ssdk_bluetooth = 2131624645;
		public static final int ssdk_instapager_login_html = 2131624663;
		public static final int ssdk_wechatmoments = 2131624716;
		public static final int ssdk_wechatfavorite = 2131624715;
		public static final int ssdk_meipai = 2131624680;
		public static final int ssdk_sohumicroblog = 2131624704;
		public static final int ssdk_wechat = 2131624713;
		public static final int ssdk_kaixin = 2131624669;
		public static final int ssdk_plurk = 2131624689;
		public static final int ssdk_instapaper_logining = 2131624667;
		public static final int ssdk_neteasemicroblog = 2131624683;
		public static final int ssdk_instapaper = 2131624664;
		public static final int ssdk_weibo_oauth_regiseter = 2131624717;
		public static final int ssdk_symbol_ellipsis = 2131624706;
		public static final int ssdk_twitter = 2131624709;
		public static final int ssdk_website = 2131624712;
		public static final int ssdk_weibo_upload_content = 2131624718;
		public static final int ssdk_shortmessage = 2131624702;
		public static final int ssdk_sohusuishenkan = 2131624705;
		public static final int ssdk_instapaper_email = 2131624665;
		public static final int ssdk_gender_female = 2131624656;
		public static final int ssdk_sinaweibo = 2131624703;
		public static final int ssdk_gender_male = 2131624657;
		public static final int ssdk_dropbox = 2131624648;
		public static final int ssdk_vkontakte = 2131624711;
		public static final int ssdk_renren = 2131624694;
		public static final int ssdk_tencentweibo = 2131624707;
		public static final int ssdk_instapaper_login = 2131624666;
		public static final int ssdk_use_login_button = 2131624710;
		public static final int ssdk_tumblr = 2131624708;
		public static final int ssdk_alipaymoments = 2131624644;
		public static final int ssdk_share_to_qzone_default = 2131624700;
		public static final int ssdk_instapager_email_or_password_incorrect = 2131624662;
		public static final int ssdk_instapaper_pwd = 2131624668;

	}

	public static final class layout {
		public static final int activity_main = 2131427390;
		public static final int share_dialog = 2131427568;
		public static final int share_item = 2131427569;
	}

	public static final class id {
		public static final int share_gridView = 2131296932;
		public static final int icon = 2131296606;
		public static final int txt = 2131297074;
		public static final int btn_share = 2131297225;
	}

	public static final class drawable {
		public static final int bg_dialog_share = 2131230855;

		public static final int selector_qq_icon = 2131231361;
		public static final int selector_qzone_icon = 2131231364;
		public static final int selector_sina_icon = 2131231387;
		public static final int selector_wechat_icon = 2131231398;
		public static final int selector_wechatmoments_icon = 2131231399;

		public static final int ic_dialog_common = 2131231007;
		public static final int ic_qq_normal = 2131231114;
		public static final int ic_qq_pressed = 2131231115;
		public static final int ic_qzone_normal = 2131231120;
		public static final int ic_qzone_pressed = 2131231121;

		public static final int ic_sina_normal = 2131231187;
		public static final int ic_sina_pressed = 2131231188;
		public static final int ic_wechat_normal = 2131231224;
		public static final int ic_wechat_pressed = 2131231225;
		public static final int ic_wechatmoments_normal = 2131231226;
		public static final int ic_wechatmoments_pressed = 2131231227;

		public static final int ssdk_auth_title_back = 2131231406;
		public static final int ssdk_back_arr = 2131231407;
		public static final int ssdk_logo = 2131231408;
		public static final int ssdk_title_div = 2131231409;
	}

	public static final class dimen {
		public static final int corner_dialog = 2131165278;
		public static final int common_dialog_title_margin_top = 2131165271;

		public static final int share_dialog_top = 2131165475;
		public static final int share_dialog_left = 2131165473;
		public static final int share_dialog_right = 2131165474;
		public static final int share_dialog_bottom = 2131165472;
		public static final int share_grid_space = 2131165477;
		public static final int share_grid_top = 2131165478;
		public static final int share_grid_bottom = 2131165476;
		public static final int share_margin_left_right = 2131165479;
		public static final int share_txt_icon_space = 2131165480;
		public static final int share_txt_size_13 = 2131165481;
		public static final int share_txt_size_16 = 2131165482;

		public static final int width_280 = 2131165569;
	}

	public static final class color {
		public static final int bg_toast = 2131099693;
		public static final int transparent = 2131099813;
		public static final int white = 2131099863;
		public static final int tab_text = 2131099804;
	}

	public static final class array {
		public static final int array_share = 2130903071;
	}
}
