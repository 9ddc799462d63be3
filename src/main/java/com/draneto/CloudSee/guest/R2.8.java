package com.draneto.CloudSee.guest;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as static final int constants, so they are compile-time constants and can
 * appear in annotation values and switch case labels. Because javac inlines such constants into
 * every class that reads them, changing a value here has no effect on those classes until they are
 * recompiled. The IDs are only useful if they match the resource table packaged with the app; a
 * mismatched value resolves to some other resource or to none.
 */
public final class R2 {
	/**
	 * IDs of theme and style attributes. Each value follows the usual Android 0xPPTTEEEE layout:
	 * package byte, type byte, then a 16-bit entry index. Every constant here shares the 0x7f04
	 * prefix, so they all belong to one type. Names are in alphabetical order and each entry index
	 * is exactly one above the previous, so a name inserted in the middle shifts every later
	 * value.
	 */
	public static final class attr {
        @AttrRes
        public static final int ptr_resistance=0x7f04012f;
        @AttrRes
        public static final int ptr_rotate_ani_time=0x7f040130;
        @AttrRes
        public static final int queryBackground=0x7f040131;
        @AttrRes
        public static final int queryHint=0x7f040132;
        @AttrRes
        public static final int radioButtonStyle=0x7f040133;
        @AttrRes
        public static final int ratingBarStyle=0x7f040134;
        @AttrRes
        public static final int ratingBarStyleIndicator=0x7f040135;
        @AttrRes
        public static final int ratingBarStyleSmall=0x7f040136;
        @AttrRes
        public static final int rb_color=0x7f040137;
        @AttrRes
        public static final int rb_duration=0x7f040138;
        @AttrRes
        public static final int rb_radius=0x7f040139;
        @AttrRes
        public static final int rb_rippleAmount=0x7f04013a;
        @AttrRes
        public static final int rb_scale=0x7f04013b;
        @AttrRes
        public static final int rb_strokeWidth=0x7f04013c;
        @AttrRes
        public static final int rb_type=0x7f04013d;
        @AttrRes
        public static final int retryImage=0x7f04013e;
        @AttrRes
        public static final int retryImageScaleType=0x7f04013f;
        @AttrRes
        public static final int reverseLayout=0x7f040140;
        @AttrRes
        public static final int rightPadding=0x7f040141;
        @AttrRes
        public static final int rippleColor=0x7f040142;
        @AttrRes
        public static final int roundAsCircle=0x7f040143;
        @AttrRes
        public static final int roundBottomLeft=0x7f040144;
        @AttrRes
        public static final int roundBottomRight=0x7f040145;
        @AttrRes
        public static final int roundTopLeft=0x7f040146;
        @AttrRes
        public static final int roundTopRight=0x7f040147;
        @AttrRes
        public static final int roundWithOverlayColor=0x7f040148;
        @AttrRes
        public static final int roundedCorner=0x7f040149;
        @AttrRes
        public static final int roundedCornerRadius=0x7f04014a;
        @AttrRes
        public static final int roundingBorderColor=0x7f04014b;
        @AttrRes
        public static final int roundingBorderPadding=0x7f04014c;
        @AttrRes
        public static final int roundingBorderWidth=0x7f04014d;
        @AttrRes
        public static final int scrimAnimationDuration=0x7f04014e;
        @AttrRes
        public static final int scrimVisibleHeightTrigger=0x7f04014f;
        @AttrRes
        public static final int scroll_time=0x7f040150;
        @AttrRes
        public static final int searchHintIcon=0x7f040151;
        @AttrRes
        public static final int searchIcon=0x7f040152;
        @AttrRes
        public static final int searchViewStyle=0x7f040153;
        @AttrRes
        public static final int seekBarStyle=0x7f040154;
        @AttrRes
        public static final int selectableItemBackground=0x7f040155;
        @AttrRes
        public static final int selectableItemBackgroundBorderless=0x7f040156;
        @AttrRes
        public static final int shouldScaleToFill=0x7f040157;
        @AttrRes
        public static final int showAsAction=0x7f040158;
        @AttrRes
        public static final int showDividers=0x7f040159;
        @AttrRes
        public static final int showText=0x7f04015a;
        @AttrRes
        public static final int showTitle=0x7f04015b;
        @AttrRes
        public static final int singleChoiceItemLayout=0x7f04015c;
        @AttrRes
        public static final int slider_banner_indicator=0x7f04015d;
        @AttrRes
        public static final int slider_banner_pager=0x7f04015e;
        @AttrRes
        public static final int slider_banner_time_interval=0x7f04015f;
        @AttrRes
        public static final int spanCount=0x7f040160;
        @AttrRes
        public static final int spinBars=0x7f040161;
        @AttrRes
        public static final int spinnerDropDownItemStyle=0x7f040162;
        @AttrRes
        public static final int spinnerStyle=0x7f040163;
        @AttrRes
        public static final int splitTrack=0x7f040164;
        @AttrRes
        public static final int squaredFinder=0x7f040165;
        @AttrRes
        public static final int srcCompat=0x7f040166;
        @AttrRes
        public static final int sriv_border_color=0x7f040167;
        @AttrRes
        public static final int sriv_border_width=0x7f040168;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius=0x7f040169;
        @AttrRes
        public static final int sriv_left_top_corner_radius=0x7f04016a;
        @AttrRes
        public static final int sriv_oval=0x7f04016b;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius=0x7f04016c;
        @AttrRes
        public static final int sriv_right_top_corner_radius=0x7f04016d;
        @AttrRes
        public static final int stackFromEnd=0x7f04016e;
        @AttrRes
        public static final int state_above_anchor=0x7f04016f;
        @AttrRes
        public static final int state_collapsed=0x7f040170;
        @AttrRes
        public static final int state_collapsible=0x7f040171;
        @AttrRes
        public static final int statusBarBackground=0x7f040172;
        @AttrRes
        public static final int statusBarScrim=0x7f040173;
        @AttrRes
        public static final int subMenuArrow=0x7f040174;
        @AttrRes
        public static final int submitBackground=0x7f040175;
        @AttrRes
        public static final int subtitle=0x7f040176;
        @AttrRes
        public static final int subtitleTextAppearance=0x7f040177;
        @AttrRes
        public static final int subtitleTextColor=0x7f040178;
        @AttrRes
        public static final int subtitleTextStyle=0x7f040179;
        @AttrRes
        public static final int suggestionRowLayout=0x7f04017a;
        @AttrRes
        public static final int switchMinWidth=0x7f04017b;
        @AttrRes
        public static final int switchPadding=0x7f04017c;
        @AttrRes
        public static final int switchStyle=0x7f04017d;
        @AttrRes
        public static final int switchTextAppearance=0x7f04017e;
        @AttrRes
        public static final int tabBackground=0x7f04017f;
        @AttrRes
        public static final int tabContentStart=0x7f040180;
        @AttrRes
        public static final int tabGravity=0x7f040181;
        @AttrRes
        public static final int tabIndicatorColor=0x7f040182;
        @AttrRes
        public static final int tabIndicatorHeight=0x7f040183;
        @AttrRes
        public static final int tabMaxWidth=0x7f040184;
        @AttrRes
        public static final int tabMinWidth=0x7f040185;
        @AttrRes
        public static final int tabMode=0x7f040186;
        @AttrRes
        public static final int tabPadding=0x7f040187;
        @AttrRes
        public static final int tabPaddingBottom=0x7f040188;
        @AttrRes
        public static final int tabPaddingEnd=0x7f040189;
        @AttrRes
        public static final int tabPaddingStart=0x7f04018a;
        @AttrRes
        public static final int tabPaddingTop=0x7f04018b;
        @AttrRes
        public static final int tabSelectedTextColor=0x7f04018c;
        @AttrRes
        public static final int tabTextAppearance=0x7f04018d;
        @AttrRes
        public static final int tabTextColor=0x7f04018e;
        /**
         * Entries keep rising by one in name order. 0x7f04018e (tabTextColor) is followed by
         * 0x7f04018f (textAllCaps).
         */
        @AttrRes
        public static final int textAllCaps=0x7f04018f;
        @AttrRes
        public static final int textAppearanceLargePopupMenu=0x7f040190;
        @AttrRes
        public static final int textAppearanceListItem=0x7f040191;
        @AttrRes
        public static final int textAppearanceListItemSecondary=0x7f040192;
        @AttrRes
        public static final int textAppearanceListItemSmall=0x7f040193;
        @AttrRes
        public static final int textAppearancePopupMenuHeader=0x7f040194;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle=0x7f040195;
        @AttrRes
        public static final int textAppearanceSearchResultTitle=0x7f040196;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu=0x7f040197;
        @AttrRes
        public static final int textColorAlertDialogListItem=0x7f040198;
        @AttrRes
        public static final int textColorError=0x7f040199;
        @AttrRes
        public static final int textColorSearchUrl=0x7f04019a;
        @AttrRes
        public static final int theme=0x7f04019b;
        @AttrRes
        public static final int thickness=0x7f04019c;
        @AttrRes
        public static final int thumbTextPadding=0x7f04019d;
        @AttrRes
        public static final int thumbTint=0x7f04019e;
        @AttrRes
        public static final int thumbTintMode=0x7f04019f;
        @AttrRes
        public static final int tickMark=0x7f0401a0;
        @AttrRes
        public static final int tickMarkTint=0x7f0401a1;
        @AttrRes
        public static final int tickMarkTintMode=0x7f0401a2;
        @AttrRes
        public static final int tint=0x7f0401a3;
        @AttrRes
        public static final int tintMode=0x7f0401a4;
        @AttrRes
        public static final int title=0x7f0401a5;
        @AttrRes
        public static final int titleEnabled=0x7f0401a6;
        @AttrRes
        public static final int titleMargin=0x7f0401a7;
        @AttrRes
        public static final int titleMarginBottom=0x7f0401a8;
        @AttrRes
        public static final int titleMarginEnd=0x7f0401a9;
        @AttrRes
        public static final int titleMarginStart=0x7f0401aa;
        @AttrRes
        public static final int titleMarginTop=0x7f0401ab;
        @AttrRes
        public static final int titleMargins=0x7f0401ac;
        @AttrRes
        public static final int titleTextAppearance=0x7f0401ad;
        @AttrRes
        public static final int titleTextColor=0x7f0401ae;
        @AttrRes
        public static final int titleTextStyle=0x7f0401af;
        @AttrRes
        public static final int title_background=0x7f0401b0;
        @AttrRes
        public static final int title_height=0x7f0401b1;
        @AttrRes
        public static final int title_textcolor=0x7f0401b2;
        @AttrRes
        public static final int title_textsize=0x7f0401b3;
        @AttrRes
        public static final int toolbarId=0x7f0401b4;
        @AttrRes
        public static final int toolbarNavigationButtonStyle=0x7f0401b5;
        @AttrRes
        public static final int toolbarStyle=0x7f0401b6;
        @AttrRes
        public static final int tooltipForegroundColor=0x7f0401b7;
        @AttrRes
        public static final int tooltipFrameBackground=0x7f0401b8;
        @AttrRes
        public static final int tooltipText=0x7f0401b9;
        @AttrRes
        public static final int track=0x7f0401ba;
        @AttrRes
        public static final int trackTint=0x7f0401bb;
        @AttrRes
        public static final int trackTintMode=0x7f0401bc;
        @AttrRes
        public static final int useCompatPadding=0x7f0401bd;
        @AttrRes
        public static final int viewAspectRatio=0x7f0401be;
        @AttrRes
        public static final int voiceIcon=0x7f0401bf;
        @AttrRes
        public static final int windowActionBar=0x7f0401c0;
        @AttrRes
        public static final int windowActionBarOverlay=0x7f0401c1;
        @AttrRes
        public static final int windowActionModeOverlay=0x7f0401c2;
        @AttrRes
        public static final int windowFixedHeightMajor=0x7f0401c3;
        @AttrRes
        public static final int windowFixedHeightMinor=0x7f0401c4;
        @AttrRes
        public static final int windowFixedWidthMajor=0x7f0401c5;
        @AttrRes
        public static final int windowFixedWidthMinor=0x7f0401c6;
        @AttrRes
        public static final int windowMinWidthMajor=0x7f0401c7;
        @AttrRes
        public static final int windowMinWidthMinor=0x7f0401c8;
        /**
         * Highest attribute entry in this class. Any lookup that assumes a contiguous range of
         * attributes must stop at 0x7f0401c9.
         */
        @AttrRes
        public static final int windowNoTitle=0x7f0401c9;
	}
	/**
	 * IDs of array resources. All values share the 0x7f02 prefix, so the type byte differs from
	 * the attribute IDs above. An attr ID passed where an array ID is expected would point at the
	 * wrong resource type.
	 */
	public static final class array {
		@ArrayRes
		public static final int album_menu_name=0x7f020001;
		@ArrayRes
		public static final int array_alarm_time=0x7f020002;
		@ArrayRes
		public static final int array_ap_conn_explain=0x7f020003;
		@ArrayRes
		public static final int array_ap_conn_name=0x7f020004;
		@ArrayRes
		public static final int array_calendar_week=0x7f020005;
		@ArrayRes
		public static final int array_cloud_protocol=0x7f020006;
		@ArrayRes
		public static final int array_devset_alarm=0x7f020007;
		@ArrayRes
		public static final int array_devset_alarm_other=0x7f020008;
		@ArrayRes
		public static final int array_devset_card_status=0x7f020009;
		@ArrayRes
		public static final int array_devset_main=0x7f02000a;
		@ArrayRes
		public static final int array_devset_others=0x7f02000b;
		@ArrayRes
		public static final int array_devset_storage=0x7f02000c;
		@ArrayRes
		public static final int array_devset_system=0x7f02000d;
		@ArrayRes
		public static final int array_devset_zone=0x7f02000e;
		@ArrayRes
		public static final int array_devversion_setting=0x7f02000f;
		@ArrayRes
		public static final int array_guest_notice=0x7f020010;
		@ArrayRes
		public static final int array_lan_select_conn_explain=0x7f020011;
		@ArrayRes
		public static final int array_lan_select_conn_name=0x7f020012;
		@ArrayRes
		public static final int array_lan_select_guest_explain=0x7f020013;
		@ArrayRes
		public static final int array_lan_select_guest_name=0x7f020014;
		@ArrayRes
		public static final int array_layout=0x7f020015;
		@ArrayRes
		public static final int array_left_func=0x7f020016;
		@ArrayRes
		public static final int array_mode_1=0x7f020017;
		@ArrayRes
		public static final int array_mode_2=0x7f020018;
		@ArrayRes
		public static final int array_no_alarm_filter=0x7f020019;
		@ArrayRes
		public static final int array_oct_error_method=0x7f02001a;
		@ArrayRes
		public static final int array_oct_error_title=0x7f02001b;
		@ArrayRes
		public static final int array_order=0x7f02001c;
		@ArrayRes
		public static final int array_others_option=0x7f02001d;
		@ArrayRes
		public static final int array_record_mode=0x7f02001e;
		@ArrayRes
		public static final int array_record_mode_unmixed=0x7f02001f;
		@ArrayRes
		public static final int array_stream=0x7f020020;
		@ArrayRes
		public static final int array_tab_func=0x7f020021;
		@ArrayRes
		public static final int array_time_format=0x7f020022;
		@ArrayRes
		public static final int array_time_setting=0x7f020023;
		@ArrayRes
		public static final int array_time_zone=0x7f020024;
		@ArrayRes
		public static final int array_week=0x7f020025;
		/**
		 * Names without the array_ prefix still sort into place alphabetically, so their IDs come
		 * after every array_ entry.
		 */
		@ArrayRes
		public static final int play_function_array=0x7f020026;
		@ArrayRes
		public static final int play_multiscreen_array=0x7f020027;
	}
}
