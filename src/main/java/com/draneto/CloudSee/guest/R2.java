/*
 * Maps resource names to int references, grouped into nested final classes by kind: ids, integers,
 * strings, drawables, dimensions, colors, theme attributes, booleans and arrays. No method runs
 * here. Other code reads a field such as R2.id.btn_login and passes it to an Android resource or
 * view lookup, or compares it with another reference, for example in a switch. Every field is
 * static final with a literal initializer, so it is a compile-time constant that Java copies into
 * each class that uses it. Within one nested class the values rise by one from field to field,
 * following the character codes of the names, and each nested class has its own upper sixteen
 * bits, so no number is shared between two kinds.
 */
package com.draneto.CloudSee.guest;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ArrayRes;

/**
 * Resource constant holder, grouped by resource type.
 */
public final class R2 {
	/**
	 * Holds 482 identifier constants, from 0x7f0c0001 for about_base_deal to 0x7f0c01e2 for
	 * register_find, one apart. Because they are compile-time constants, any of them may serve as
	 * a case label, as in switch (view.getId()) { case R2.id.btn_login: ... }. Java rejects two
	 * case labels with equal values as duplicates, so two fields here must never share a number.
	 * The first 133 fields are written in decimal and the other 349 in hexadecimal; the notation
	 * changes neither the value nor the order.
	 */
	public static final class id {
		/**
		 * Lowest id. 0x7f0c0000 is 127 × 16777216 + 12 × 65536 = 2131492864, so 2131492865 is
		 * 0x7f0c0001. Each later decimal field adds one: about_base_homepage is 2131492866 and
		 * about_base_homepic is 2131492867. Converting a decimal value this way is the easiest
		 * route to comparing it with the hexadecimal fields that begin at cloud_protocol_layout.
		 */
		@IdRes
		public static final int about_base_deal = 2131492865;
		@IdRes
		public static final int about_base_homepage = 2131492866;
		@IdRes
		public static final int about_base_homepic = 2131492867;
		@IdRes
		public static final int about_base_more = 2131492868;
		@IdRes
		public static final int about_base_service = 2131492869;
		@IdRes
		public static final int about_base_share = 2131492870;
		@IdRes
		public static final int about_base_spitslop = 2131492871;
		@IdRes
		public static final int about_base_statement = 2131492872;
		@IdRes
		public static final int about_base_update = 2131492873;
		@IdRes
		public static final int about_base_version = 2131492874;
		/**
		 * about_share_pop_pop follows about_base_version because names are compared one character
		 * at a time and the first difference decides. At the seventh character, 's' (115) is above
		 * 'b' (98). Nothing after that character is compared. Its value, 2131492875, is therefore
		 * one above about_base_version at 2131492874.
		 */
		@IdRes
		public static final int about_share_pop_pop = 2131492875;
		@IdRes
		public static final int about_spit_contact = 2131492876;
		@IdRes
		public static final int about_spit_count = 2131492877;
		@IdRes
		public static final int about_spit_info = 2131492878;
		/**
		 * action0 comes after every about_ name because at the second character 'c' is above 'b'.
		 * It comes before action_bar because the digit '0' (48) is below the underscore (95). Its
		 * value, 2131492879, is 0x7f0c000f.
		 */
		@IdRes
		public static final int action0 = 2131492879;
		@IdRes
		public static final int action_bar = 2131492880;
		@IdRes
		public static final int action_bar_activity_content = 2131492881;
		@IdRes
		public static final int action_bar_container = 2131492882;
		@IdRes
		public static final int action_bar_root = 2131492883;
		@IdRes
		public static final int action_bar_spinner = 2131492884;
		@IdRes
		public static final int action_bar_subtitle = 2131492885;
		@IdRes
		public static final int action_bar_title = 2131492886;
		/**
		 * action_container follows action_bar_title because the eighth character decides, with 'c'
		 * after 'b'. The seven action_bar names, the bare one and its six longer forms, therefore
		 * stay together ahead of it at 2131492880 through 2131492886.
		 */
		@IdRes
		public static final int action_container = 2131492887;
		@IdRes
		public static final int action_context_bar = 2131492888;
		@IdRes
		public static final int action_divider = 2131492889;
		@IdRes
		public static final int action_image = 2131492890;
		@IdRes
		public static final int action_menu_divider = 2131492891;
		@IdRes
		public static final int action_menu_presenter = 2131492892;
		@IdRes
		public static final int action_mode_bar = 2131492893;
		@IdRes
		public static final int action_mode_bar_stub = 2131492894;
		@IdRes
		public static final int action_mode_close_button = 2131492895;
		@IdRes
		public static final int action_text = 2131492896;
		/**
		 * actions comes after action_text, not next to action0. At the seventh character the
		 * underscore (95) is compared with 's' (115) and sorts lower, so every action_ name comes
		 * first. The result is 2131492897, which is 0x7f0c0021.
		 */
		@IdRes
		public static final int actions = 2131492897;
		@IdRes
		public static final int activity_chooser_view_content = 2131492898;
		/**
		 * Both activity_ names follow actions because at the fifth character 'v' is above 'o'.
		 * Between the two, 'c' (chooser) precedes 'n' (new), which gives 2131492898 and
		 * 2131492899.
		 */
		@IdRes
		public static final int activity_new_add_wifi_device = 2131492899;
		@IdRes
		public static final int add = 2131492900;
		@IdRes
		public static final int add_by_wave = 2131492901;
		@IdRes
		public static final int add_device_btn = 2131492902;
		@IdRes
		public static final int add_new_dev_layout = 2131492903;
		@IdRes
		public static final int adddevice_layout = 2131492904;
		@IdRes
		public static final int adddevice_webview = 2131492905;
		/**
		 * alarm_checkbox comes before alarmnet because, after the shared alarm, the underscore
		 * (95) is below 'n' (110). The pair takes 2131492906 and 2131492907, which are 0x7f0c002a
		 * and 0x7f0c002b.
		 */
		@IdRes
		public static final int alarm_checkbox = 2131492906;
		@IdRes
		public static final int alarmnet = 2131492907;
		/**
		 * The album_ run, from album_capture_capture at 2131492908 to album_viewpager at
		 * 2131492921, holds fourteen consecutive values. Inside it, album_capture_ precedes
		 * album_menu_ because 'c' is below 'm'. album_nofile precedes album_nofile_info because a
		 * name comes before any longer name that begins with it.
		 */
		@IdRes
		public static final int album_capture_capture = 2131492908;
		@IdRes
		public static final int album_capture_check = 2131492909;
		@IdRes
		public static final int album_capture_check_flag = 2131492910;
		@IdRes
		public static final int album_capture_delete = 2131492911;
		@IdRes
		public static final int album_capture_show = 2131492912;
		@IdRes
		public static final int album_menu_file_info = 2131492913;
		@IdRes
		public static final int album_menu_info = 2131492914;
		@IdRes
		public static final int album_menu_listview = 2131492915;
		@IdRes
		public static final int album_menu_name = 2131492916;
		@IdRes
		public static final int album_menu_pic = 2131492917;
		@IdRes
		public static final int album_nofile = 2131492918;
		@IdRes
		public static final int album_nofile_info = 2131492919;
		@IdRes
		public static final int album_video_flag = 2131492920;
		@IdRes
		public static final int album_viewpager = 2131492921;
		/**
		 * alertTitle comes after album_viewpager because at the third character 'e' is above 'b'.
		 * It comes before always because 'e' is below 'w'. The capital T is never compared, since
		 * the order is already settled earlier in the name.
		 */
		@IdRes
		public static final int alertTitle = 2131492922;
		@IdRes
		public static final int always = 2131492923;
		@IdRes
		public static final int arrow_img = 2131492924;
		/**
		 * async follows arrow_img at the second character ('s' above 'r') and precedes auto ('s'
		 * below 'u'). auto in turn precedes auto_focus and auto_img, because it is their prefix.
		 * The four values are 2131492925 through 2131492928.
		 */
		@IdRes
		public static final int async = 2131492925;
		@IdRes
		public static final int auto = 2131492926;
		@IdRes
		public static final int auto_focus = 2131492927;
		@IdRes
		public static final int auto_img = 2131492928;
		@IdRes
		public static final int autotest_infos = 2131492929;
		@IdRes
		public static final int autotest_scrollview = 2131492930;
		@IdRes
		public static final int autotest_sure = 2131492931;
		/**
		 * bb_layout, bbd_img and bbx_img are ordered by their third character: the underscore
		 * (95), then 'd' (100), then 'x' (120). They take 2131492932 to 2131492934. beginning
		 * follows at 2131492935 because its second character 'e' is above 'b'.
		 */
		@IdRes
		public static final int bb_layout = 2131492932;
		@IdRes
		public static final int bbd_img = 2131492933;
		@IdRes
		public static final int bbx_img = 2131492934;
		@IdRes
		public static final int beginning = 2131492935;
		@IdRes
		public static final int bg_wave = 2131492936;
		@IdRes
		public static final int bind_phone_divider = 2131492937;
		/**
		 * bj_bb_layout precedes bj_layout because the fourth character 'b' is below 'l'. Both
		 * precede bjd_img and bjx_img, where the underscore again sorts ahead of letters. The
		 * values run from 2131492938 to 2131492941.
		 */
		@IdRes
		public static final int bj_bb_layout = 2131492938;
		@IdRes
		public static final int bj_layout = 2131492939;
		@IdRes
		public static final int bjd_img = 2131492940;
		@IdRes
		public static final int bjx_img = 2131492941;
		@IdRes
		public static final int blocking = 2131492942;
		@IdRes
		public static final int bottom = 2131492943;
		@IdRes
		public static final int bottom_func_layout = 2131492944;
		@IdRes
		public static final int bottom_longline_img = 2131492945;
		/**
		 * The btn_ names run from btn_add at 2131492946 to btn_switch_net at 2131492969,
		 * twenty-four consecutive ids. btn_look precedes btn_look_video because it is that name's
		 * prefix. btn_negative precedes btn_next because at the fifth letter 'g' is below 'x'.
		 */
		@IdRes
		public static final int btn_add = 2131492946;
		@IdRes
		public static final int btn_cancel = 2131492947;
		@IdRes
		public static final int btn_click = 2131492948;
		@IdRes
		public static final int btn_conn = 2131492949;
		@IdRes
		public static final int btn_del = 2131492950;
		@IdRes
		public static final int btn_door = 2131492951;
		@IdRes
		public static final int btn_finish = 2131492952;
		@IdRes
		public static final int btn_guest = 2131492953;
		@IdRes
		public static final int btn_jump_wifi = 2131492954;
		@IdRes
		public static final int btn_login = 2131492955;
		@IdRes
		public static final int btn_look = 2131492956;
		@IdRes
		public static final int btn_look_video = 2131492957;
		@IdRes
		public static final int btn_move = 2131492958;
		@IdRes
		public static final int btn_negative = 2131492959;
		@IdRes
		public static final int btn_next = 2131492960;
		@IdRes
		public static final int btn_positive = 2131492961;
		@IdRes
		public static final int btn_register = 2131492962;
		@IdRes
		public static final int btn_reset = 2131492963;
		@IdRes
		public static final int btn_result = 2131492964;
		@IdRes
		public static final int btn_save = 2131492965;
		@IdRes
		public static final int btn_start = 2131492966;
		@IdRes
		public static final int btn_submit = 2131492967;
		@IdRes
		public static final int btn_sure = 2131492968;
		@IdRes
		public static final int btn_switch_net = 2131492969;
		/**
		 * buttonPanel follows every btn_ name because its second character 'u' is above 't'. The
		 * uppercase P plays no part here; it would matter only against a name that shares the
		 * whole button prefix. Its value is 2131492970.
		 */
		@IdRes
		public static final int buttonPanel = 2131492970;
		/**
		 * calendarViewPager comes before calendar_layout because uppercase letters (codes 65 to
		 * 90) sort ahead of the underscore (95), and the underscore sorts ahead of lowercase
		 * letters (97 to 122). Here 'V' (86) meets '_' at the ninth character, so the values are
		 * 2131492971 and 2131492972.
		 */
		@IdRes
		public static final int calendarViewPager = 2131492971;
		@IdRes
		public static final int calendar_layout = 2131492972;
		@IdRes
		public static final int call_himg = 2131492973;
		@IdRes
		public static final int call_movebtn = 2131492974;
		@IdRes
		public static final int cancel_action = 2131492975;
		@IdRes
		public static final int capture_himg = 2131492976;
		@IdRes
		public static final int capture_img = 2131492977;
		@IdRes
		public static final int card = 2131492978;
		@IdRes
		public static final int center = 2131492979;
		/**
		 * The same character-code rule splits the four center variants. centerCrop (C, 67) and
		 * centerInside (I, 73) come first, then center_crop and center_inside with the underscore.
		 * That gives 2131492980 to 2131492983. center_title follows at 2131492984 because 't' is
		 * above 'i'.
		 */
		@IdRes
		public static final int centerCrop = 2131492980;
		@IdRes
		public static final int centerInside = 2131492981;
		@IdRes
		public static final int center_crop = 2131492982;
		@IdRes
		public static final int center_inside = 2131492983;
		@IdRes
		public static final int center_title = 2131492984;
		@IdRes
		public static final int changestream_close_img = 2131492985;
		@IdRes
		public static final int changestream_gridview = 2131492986;
		@IdRes
		public static final int changestream_himg = 2131492987;
		@IdRes
		public static final int changingstream_textview = 2131492988;
		/**
		 * checkbox, chronometer and ck_all take 2131492989 to 2131492991. 'e' precedes 'r' at the
		 * third character, and 'h' precedes 'k' at the second. The ck_ names run through
		 * ck_selected at 2131492995, before cloud_protocol, because 'k' is below 'l'.
		 */
		@IdRes
		public static final int checkbox = 2131492989;
		@IdRes
		public static final int chronometer = 2131492990;
		@IdRes
		public static final int ck_all = 2131492991;
		@IdRes
		public static final int ck_del_switch = 2131492992;
		@IdRes
		public static final int ck_ip_conn = 2131492993;
		@IdRes
		public static final int ck_not_prompt = 2131492994;
		@IdRes
		public static final int ck_selected = 2131492995;
		@IdRes
		public static final int cloud_protocol = 2131492996;
		/**
		 * cloud_protocol_dropdown follows cloud_protocol because a name sorts after any name that
		 * is its prefix. At 2131492997, which is 2131492864 + 133 or 0x7f0c0085, it is the last id
		 * written in decimal.
		 */
		@IdRes
		public static final int cloud_protocol_dropdown = 2131492997;

        /**
         * First id written in hexadecimal. Its low half, 0x0086, is 134, one above the 133 of
         * cloud_protocol_dropdown. The change of notation therefore continues the sequence with no
         * gap and no overlap. Java accepts either radix for an int literal; only the written form
         * differs.
         */
        @IdRes
        public static final int cloud_protocol_layout = 0x7f0c0086;

        /**
         * collapseActionView moves past every cl name because at the second character 'o' is above
         * 'l'. Its low half is 0x0087, decimal 135. The uppercase A only matters against other
         * names beginning with collapse.
         */
        @IdRes
        public static final int collapseActionView = 0x7f0c0087;

        @IdRes
        public static final int container = 0x7f0c0088;

        @IdRes
        public static final int container_top_id = 0x7f0c0089;

        /**
         * content, contentPanel and content_lyt show both ordering rules at once. The bare prefix
         * comes first at 0x7f0c008a, then the uppercase P (80) at 0x7f0c008b, then the underscore
         * (95) at 0x7f0c008c.
         */
        @IdRes
        public static final int content = 0x7f0c008a;

        @IdRes
        public static final int contentPanel = 0x7f0c008b;

        @IdRes
        public static final int content_lyt = 0x7f0c008c;

        /**
         * coordinator at 0x7f0c008d comes after content_lyt because at the third character 'o'
         * (111) is above 'n' (110). A difference of one character code is enough; the remaining
         * letters are never compared.
         */
        @IdRes
        public static final int coordinator = 0x7f0c008d;

        @IdRes
        public static final int crop_activity = 0x7f0c008e;

        @IdRes
        public static final int crop_close = 0x7f0c008f;

        @IdRes
        public static final int crop_sure = 0x7f0c0090;

        @IdRes
        public static final int custom = 0x7f0c0091;

        @IdRes
        public static final int customPanel = 0x7f0c0092;

        @IdRes
        public static final int daywheel = 0x7f0c0093;

        /**
         * decode, decode_failed and decode_succeeded keep their shared prefix together at
         * 0x7f0c0094 to 0x7f0c0096. decor_content_parent follows at 0x7f0c0097 because at the
         * fifth character 'r' is above 'd'.
         */
        @IdRes
        public static final int decode = 0x7f0c0094;

        @IdRes
        public static final int decode_failed = 0x7f0c0095;

        @IdRes
        public static final int decode_succeeded = 0x7f0c0096;

        @IdRes
        public static final int decor_content_parent = 0x7f0c0097;

        @IdRes
        public static final int default_activity_button = 0x7f0c0098;

        /**
         * deset_btn_neg and deset_btn_pos come before the design_ names because the fourth
         * character 'e' is below 'i'. Within the pair, 'n' below 'p' puts them at 0x7f0c0099 and
         * 0x7f0c009a.
         */
        @IdRes
        public static final int deset_btn_neg = 0x7f0c0099;

        @IdRes
        public static final int deset_btn_pos = 0x7f0c009a;

        @IdRes
        public static final int design_bottom_sheet = 0x7f0c009b;

        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c009c;

        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c009d;

        @IdRes
        public static final int design_menu_item_text = 0x7f0c009e;

        @IdRes
        public static final int design_navigation_view = 0x7f0c009f;

        /**
         * dev_type_icon at 0x7f0c00a0 precedes devlist_layout at 0x7f0c00a1. The fourth character
         * is an underscore in one and 'l' in the other, and the underscore sorts lower. As a
         * result, any dev_ name sits ahead of any devlist or devset name.
         */
        @IdRes
        public static final int dev_type_icon = 0x7f0c00a0;

        @IdRes
        public static final int devlist_layout = 0x7f0c00a1;

        @IdRes
        public static final int devnumber_textview = 0x7f0c00a2;

        @IdRes
        public static final int devset_checkbox = 0x7f0c00a3;

        @IdRes
        public static final int devset_divider_bottom = 0x7f0c00a4;

        @IdRes
        public static final int devset_img = 0x7f0c00a5;

        /**
         * The devset_rec_ fields form three triples, alarm, allday and stop. Each triple is
         * ordered bare name, then _check, then _tv, because 'c' is below 't'. Together they fill
         * 0x7f0c00a6 through 0x7f0c00ae, nine consecutive values. alarm precedes allday because
         * 'a' is below 'l' at the second letter of that word.
         */
        @IdRes
        public static final int devset_rec_alarm = 0x7f0c00a6;

        @IdRes
        public static final int devset_rec_alarm_check = 0x7f0c00a7;

        @IdRes
        public static final int devset_rec_alarm_tv = 0x7f0c00a8;

        @IdRes
        public static final int devset_rec_allday = 0x7f0c00a9;

        @IdRes
        public static final int devset_rec_allday_check = 0x7f0c00aa;

        @IdRes
        public static final int devset_rec_allday_tv = 0x7f0c00ab;

        @IdRes
        public static final int devset_rec_stop = 0x7f0c00ac;

        @IdRes
        public static final int devset_rec_stop_check = 0x7f0c00ad;

        @IdRes
        public static final int devset_rec_stop_tv = 0x7f0c00ae;

        @IdRes
        public static final int devset_resetpwd_eye = 0x7f0c00af;

        @IdRes
        public static final int devset_resetpwd_pwd = 0x7f0c00b0;

        @IdRes
        public static final int devset_resetpwd_user = 0x7f0c00b1;

        @IdRes
        public static final int devset_sensity_progress = 0x7f0c00b2;

        @IdRes
        public static final int devset_sensity_seek = 0x7f0c00b3;

        /**
         * devset_system_resetpwd_pwd follows devset_sensity_seek because, after devset_s, the
         * letter 'y' is above 'e'. Within the system pair, pwd precedes user, the same order as
         * devset_resetpwd_pwd and devset_resetpwd_user at 0x7f0c00b0 and 0x7f0c00b1.
         */
        @IdRes
        public static final int devset_system_resetpwd_pwd = 0x7f0c00b4;

        @IdRes
        public static final int devset_system_resetpwd_user = 0x7f0c00b5;

        @IdRes
        public static final int devset_zone_checkbox = 0x7f0c00b6;

        @IdRes
        public static final int devset_zone_textview = 0x7f0c00b7;

        @IdRes
        public static final int devset_zone_top = 0x7f0c00b8;

        /**
         * devsetname_textview is the first name with a letter rather than an underscore right
         * after devset. Because the underscore sorts ahead of 'n', it comes after the whole
         * devset_ group, at 0x7f0c00b9.
         */
        @IdRes
        public static final int devsetname_textview = 0x7f0c00b9;

        @IdRes
        public static final int devsetright_img = 0x7f0c00ba;

        @IdRes
        public static final int devsetright_text = 0x7f0c00bb;

        @IdRes
        public static final int devsettings_main_listview = 0x7f0c00bc;

        @IdRes
        public static final int devsetvalue_textview = 0x7f0c00bd;

        @IdRes
        public static final int dialog_cancel = 0x7f0c00be;

        @IdRes
        public static final int dialog_select = 0x7f0c00bf;

        @IdRes
        public static final int dialog_view = 0x7f0c00c0;

        /**
         * disableHome at 0x7f0c00c1 precedes divider at 0x7f0c00c2 because at the third character
         * 's' is below 'v'. The divider_ names follow in this order: bottom_long, bottom_short,
         * feedback, short_0, short_1, top, vertical. They end at 0x7f0c00c9.
         */
        @IdRes
        public static final int disableHome = 0x7f0c00c1;

        @IdRes
        public static final int divider = 0x7f0c00c2;

        @IdRes
        public static final int divider_bottom_long = 0x7f0c00c3;

        @IdRes
        public static final int divider_bottom_short = 0x7f0c00c4;

        @IdRes
        public static final int divider_feedback = 0x7f0c00c5;

        /**
         * divider_short_0 and divider_short_1 are ordered by digit code, '0' (48) before '1' (49),
         * at 0x7f0c00c6 and 0x7f0c00c7. A name such as divider_short_10 would come right after
         * divider_short_1, its prefix, and before divider_top. Keeping the one-step pattern would
         * then mean moving each later value up by one.
         */
        @IdRes
        public static final int divider_short_0 = 0x7f0c00c6;

        @IdRes
        public static final int divider_short_1 = 0x7f0c00c7;

        @IdRes
        public static final int divider_top = 0x7f0c00c8;

        @IdRes
        public static final int divider_vertical = 0x7f0c00c9;

        @IdRes
        public static final int doublecall_close_img = 0x7f0c00ca;

        @IdRes
        public static final int doublecall_layout = 0x7f0c00cb;

        @IdRes
        public static final int doublecall_ver_btn = 0x7f0c00cc;

        @IdRes
        public static final int doublecall_ver_tv = 0x7f0c00cd;

        @IdRes
        public static final int down_img = 0x7f0c00ce;

        @IdRes
        public static final int duiba_image_id = 0x7f0c00cf;

        @IdRes
        public static final int edit_query = 0x7f0c00d0;

        /**
         * empty at 0x7f0c00d1 precedes encode_failed because 'm' is below 'n'. encode_failed and
         * encode_succeeded fill 0x7f0c00d2 and 0x7f0c00d3. end follows at 0x7f0c00d4 because at
         * the third character 'c' is below 'd'.
         */
        @IdRes
        public static final int empty = 0x7f0c00d1;

        @IdRes
        public static final int encode_failed = 0x7f0c00d2;

        @IdRes
        public static final int encode_succeeded = 0x7f0c00d3;

        @IdRes
        public static final int end = 0x7f0c00d4;

        @IdRes
        public static final int end_padder = 0x7f0c00d5;

        @IdRes
        public static final int error = 0x7f0c00d6;

        /**
         * The et_ names span 0x7f0c00d7 to 0x7f0c00ee, twenty-four values. They sort after error
         * because at the second character 't' is above 'r', and before expand_activities_button
         * because 't' is below 'x'.
         */
        @IdRes
        public static final int et_add_device = 0x7f0c00d7;

        @IdRes
        public static final int et_channel = 0x7f0c00d8;

        @IdRes
        public static final int et_channel_nickname = 0x7f0c00d9;

        @IdRes
        public static final int et_company = 0x7f0c00da;

        @IdRes
        public static final int et_fb_name = 0x7f0c00db;

        @IdRes
        public static final int et_guid = 0x7f0c00dc;

        @IdRes
        public static final int et_ip = 0x7f0c00dd;

        @IdRes
        public static final int et_keywords = 0x7f0c00de;

        @IdRes
        public static final int et_name = 0x7f0c00df;

        /**
         * et_new_id and et_new_pwd split on 'i' versus 'p'. Both precede et_nickname because at
         * the fifth character 'e' is below 'i'. That yields 0x7f0c00e0, 0x7f0c00e1 and 0x7f0c00e2.
         */
        @IdRes
        public static final int et_new_id = 0x7f0c00e0;

        @IdRes
        public static final int et_new_pwd = 0x7f0c00e1;

        @IdRes
        public static final int et_nickname = 0x7f0c00e2;

        @IdRes
        public static final int et_number = 0x7f0c00e3;

        @IdRes
        public static final int et_password = 0x7f0c00e4;

        @IdRes
        public static final int et_phone = 0x7f0c00e5;

        @IdRes
        public static final int et_port = 0x7f0c00e6;

        @IdRes
        public static final int et_pwd = 0x7f0c00e7;

        @IdRes
        public static final int et_reason = 0x7f0c00e8;

        @IdRes
        public static final int et_ssid = 0x7f0c00e9;

        @IdRes
        public static final int et_ssid_pwd = 0x7f0c00ea;

        @IdRes
        public static final int et_user = 0x7f0c00eb;

        /**
         * et_user precedes et_username, its longer form, at 0x7f0c00eb and 0x7f0c00ec. et_wifi and
         * et_wifi_pwd follow the same prefix rule at 0x7f0c00ed and 0x7f0c00ee, the end of the et_
         * run.
         */
        @IdRes
        public static final int et_username = 0x7f0c00ec;

        @IdRes
        public static final int et_wifi = 0x7f0c00ed;

        @IdRes
        public static final int et_wifi_pwd = 0x7f0c00ee;

        @IdRes
        public static final int expand_activities_button = 0x7f0c00ef;

        @IdRes
        public static final int expanded_menu = 0x7f0c00f0;

        @IdRes
        public static final int fileqr = 0x7f0c00f1;

        @IdRes
        public static final int fill = 0x7f0c00f2;

        /**
         * fillRipple follows fill as a longer name with the same start, at 0x7f0c00f3 against
         * 0x7f0c00f2. The find_ names come next because at the third character 'n' is above 'l'.
         */
        @IdRes
        public static final int fillRipple = 0x7f0c00f3;

        @IdRes
        public static final int find_account_wrong = 0x7f0c00f4;

        @IdRes
        public static final int find_divider_1 = 0x7f0c00f5;

        @IdRes
        public static final int find_divider_2 = 0x7f0c00f6;

        @IdRes
        public static final int find_input_account = 0x7f0c00f7;

        @IdRes
        public static final int find_next_btn = 0x7f0c00f8;

        @IdRes
        public static final int finish = 0x7f0c00f9;

        /**
         * The eight fit variants show the case rule in one run. The camel-case names fitCenter,
         * fitEnd, fitStart and fitXY take 0x7f0c00fa to 0x7f0c00fd, and the underscore names take
         * 0x7f0c00fe to 0x7f0c0101. The step from fit_end at 0x7f0c00ff to fit_start at 0x7f0c0100
         * is still exactly one; the carry into the next hex digit changes nothing.
         */
        @IdRes
        public static final int fitCenter = 0x7f0c00fa;

        @IdRes
        public static final int fitEnd = 0x7f0c00fb;

        @IdRes
        public static final int fitStart = 0x7f0c00fc;

        @IdRes
        public static final int fitXY = 0x7f0c00fd;

        @IdRes
        public static final int fit_center = 0x7f0c00fe;

        @IdRes
        public static final int fit_end = 0x7f0c00ff;

        @IdRes
        public static final int fit_start = 0x7f0c0100;

        @IdRes
        public static final int fit_xy = 0x7f0c0101;

        @IdRes
        public static final int fixed = 0x7f0c0102;

        @IdRes
        public static final int flash = 0x7f0c0103;

        /**
         * flyt_add follows flash because at the third character 'y' is above 'a'. The four flyt_
         * names occupy 0x7f0c0104 to 0x7f0c0107. focusCrop follows because at the second character
         * 'o' is above 'l'.
         */
        @IdRes
        public static final int flyt_add = 0x7f0c0104;

        @IdRes
        public static final int flyt_content = 0x7f0c0105;

        @IdRes
        public static final int flyt_del_shade = 0x7f0c0106;

        @IdRes
        public static final int flyt_right = 0x7f0c0107;

        @IdRes
        public static final int focusCrop = 0x7f0c0108;

        @IdRes
        public static final int footer = 0x7f0c0109;

        @IdRes
        public static final int forever = 0x7f0c010a;

        @IdRes
        public static final int full_img = 0x7f0c010b;

        @IdRes
        public static final int func_img = 0x7f0c010c;

        @IdRes
        public static final int func_layout = 0x7f0c010d;

        @IdRes
        public static final int func_name = 0x7f0c010e;

        @IdRes
        public static final int ghost_view = 0x7f0c010f;

        @IdRes
        public static final int gv_ad = 0x7f0c0110;

        @IdRes
        public static final int gv_channels = 0x7f0c0111;

        @IdRes
        public static final int gv_device = 0x7f0c0112;

        @IdRes
        public static final int gv_layout = 0x7f0c0113;

        @IdRes
        public static final int gv_order = 0x7f0c0114;

        /**
         * home precedes homeAsUp, its longer form, at 0x7f0c0115 and 0x7f0c0116. hourwheel follows
         * at 0x7f0c0117 because at the third character 'u' is above 'm'.
         */
        @IdRes
        public static final int home = 0x7f0c0115;

        @IdRes
        public static final int homeAsUp = 0x7f0c0116;

        @IdRes
        public static final int hourwheel = 0x7f0c0117;

        @IdRes
        public static final int icon = 0x7f0c0118;

        @IdRes
        public static final int icon_group = 0x7f0c0119;

        /**
         * ifRoom follows icon_group because at the second character 'f' is above 'c'. It precedes
         * image because 'f' is below 'm'. Its value is 0x7f0c011a.
         */
        @IdRes
        public static final int ifRoom = 0x7f0c011a;

        @IdRes
        public static final int image = 0x7f0c011b;

        @IdRes
        public static final int image_content = 0x7f0c011c;

        @IdRes
        public static final int imageview = 0x7f0c011d;

        @IdRes
        public static final int img = 0x7f0c011e;

        /**
         * in_result and in_search precede indicator because the third character, an underscore
         * (95), is below 'd' (100). They take 0x7f0c011f and 0x7f0c0120, and indicator takes
         * 0x7f0c0121.
         */
        @IdRes
        public static final int in_result = 0x7f0c011f;

        @IdRes
        public static final int in_search = 0x7f0c0120;

        @IdRes
        public static final int indicator = 0x7f0c0121;

        @IdRes
        public static final int info = 0x7f0c0122;

        @IdRes
        public static final int italic = 0x7f0c0123;

        /**
         * item_height_140 precedes item_layout ('h' below 'l'), which precedes
         * item_touch_helper_previous_elevation ('l' below 't'). The 140 is only part of the name's
         * text; the field's value is the id 0x7f0c0124.
         */
        @IdRes
        public static final int item_height_140 = 0x7f0c0124;

        @IdRes
        public static final int item_layout = 0x7f0c0125;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0126;

        @IdRes
        public static final int iv_alarm = 0x7f0c0127;

        @IdRes
        public static final int iv_alarm_img = 0x7f0c0128;

        @IdRes
        public static final int iv_all_connect = 0x7f0c0129;

        @IdRes
        public static final int iv_arrow = 0x7f0c012a;

        @IdRes
        public static final int iv_clear = 0x7f0c012b;

        @IdRes
        public static final int iv_del = 0x7f0c012c;

        @IdRes
        public static final int iv_dropdown = 0x7f0c012d;

        @IdRes
        public static final int iv_edit = 0x7f0c012e;

        @IdRes
        public static final int iv_guid = 0x7f0c012f;

        /**
         * iv_icon, iv_icon1, iv_icon2 and iv_icon3 occupy 0x7f0c0130 to 0x7f0c0133: the bare name
         * first, then the digits in code order. A name such as iv_icon10 would fall between
         * iv_icon1 and iv_icon2. Keeping the one-step pattern would then require every later value
         * in this class to rise by one.
         */
        @IdRes
        public static final int iv_icon = 0x7f0c0130;

        @IdRes
        public static final int iv_icon1 = 0x7f0c0131;

        @IdRes
        public static final int iv_icon2 = 0x7f0c0132;

        @IdRes
        public static final int iv_icon3 = 0x7f0c0133;

        @IdRes
        public static final int iv_lan = 0x7f0c0134;

        @IdRes
        public static final int iv_lan_arrow = 0x7f0c0135;

        @IdRes
        public static final int iv_left = 0x7f0c0136;

        @IdRes
        public static final int iv_logo = 0x7f0c0137;

        @IdRes
        public static final int iv_logo_zh = 0x7f0c0138;

        /**
         * iv_play_accelerate, iv_play_decelerate and iv_play_restore, at 0x7f0c0139 to 0x7f0c013b,
         * are ordered by 'a', 'd' and 'r'. iv_pulldown follows because at the fifth character 'u'
         * is above 'l'.
         */
        @IdRes
        public static final int iv_play_accelerate = 0x7f0c0139;

        @IdRes
        public static final int iv_play_decelerate = 0x7f0c013a;

        @IdRes
        public static final int iv_play_restore = 0x7f0c013b;

        @IdRes
        public static final int iv_pulldown = 0x7f0c013c;

        @IdRes
        public static final int iv_qr = 0x7f0c013d;

        @IdRes
        public static final int iv_right = 0x7f0c013e;

        @IdRes
        public static final int iv_right_arrow = 0x7f0c013f;

        @IdRes
        public static final int iv_search = 0x7f0c0140;

        @IdRes
        public static final int iv_snapshot = 0x7f0c0141;

        @IdRes
        public static final int iv_snapshot_shade = 0x7f0c0142;

        @IdRes
        public static final int iv_splash = 0x7f0c0143;

        @IdRes
        public static final int iv_tabicon = 0x7f0c0144;

        @IdRes
        public static final int iv_unread = 0x7f0c0145;

        @IdRes
        public static final int iv_video = 0x7f0c0146;

        @IdRes
        public static final int iv_wave = 0x7f0c0147;

        @IdRes
        public static final int iv_wave_arrow = 0x7f0c0148;

        @IdRes
        public static final int iv_wave_send = 0x7f0c0149;

        /**
         * largeLabel is the first name here beginning with l, so it comes after all of the iv_
         * names. Its value, 0x7f0c014a, is one above iv_wave_send at 0x7f0c0149.
         */
        @IdRes
        public static final int largeLabel = 0x7f0c014a;

        @IdRes
        public static final int launch_product_query = 0x7f0c014b;

        @IdRes
        public static final int layout_1 = 0x7f0c014c;

        @IdRes
        public static final int layout_divider = 0x7f0c014d;

        @IdRes
        public static final int left = 0x7f0c014e;

        @IdRes
        public static final int left_btn = 0x7f0c014f;

        @IdRes
        public static final int left_btn_extend = 0x7f0c0150;

        @IdRes
        public static final int left_double_soundtrack_img = 0x7f0c0151;

        @IdRes
        public static final int left_himg = 0x7f0c0152;

        @IdRes
        public static final int left_img = 0x7f0c0153;

        @IdRes
        public static final int left_listview = 0x7f0c0154;

        @IdRes
        public static final int left_single_soundtrack_img = 0x7f0c0155;

        @IdRes
        public static final int left_slidemenu = 0x7f0c0156;

        @IdRes
        public static final int left_textview = 0x7f0c0157;

        /**
         * line1, line3, line_1 and line_2 take 0x7f0c0158 to 0x7f0c015b, because digits (codes 48
         * to 57) sort before the underscore. linear1 follows at 0x7f0c015c because at the fifth
         * character 'a' (97) is above '_' (95). linear_one and lineartwo then follow, again in
         * digit, underscore, letter order.
         */
        @IdRes
        public static final int line1 = 0x7f0c0158;

        @IdRes
        public static final int line3 = 0x7f0c0159;

        @IdRes
        public static final int line_1 = 0x7f0c015a;

        @IdRes
        public static final int line_2 = 0x7f0c015b;

        @IdRes
        public static final int linear1 = 0x7f0c015c;

        @IdRes
        public static final int linear_one = 0x7f0c015d;

        @IdRes
        public static final int lineartwo = 0x7f0c015e;

        /**
         * The link_ names precede linkfailed_layout at 0x7f0c0163 because their fifth character is
         * an underscore, while its fifth character is 'f'. linkspeed_htv and linkstate come later
         * because 's' is above 'f'.
         */
        @IdRes
        public static final int link_failed_textview = 0x7f0c015f;

        @IdRes
        public static final int link_logo_imageview = 0x7f0c0160;

        @IdRes
        public static final int link_retry_textview = 0x7f0c0161;

        @IdRes
        public static final int link_state_textview = 0x7f0c0162;

        @IdRes
        public static final int linkfailed_layout = 0x7f0c0163;

        @IdRes
        public static final int linkfailed_text_layout = 0x7f0c0164;

        @IdRes
        public static final int linking_gifview = 0x7f0c0165;

        @IdRes
        public static final int linking_layout = 0x7f0c0166;

        @IdRes
        public static final int linkspeed_htv = 0x7f0c0167;

        @IdRes
        public static final int linkstate = 0x7f0c0168;

        @IdRes
        public static final int linkstate_text_layout = 0x7f0c0169;

        @IdRes
        public static final int linkstate_textview = 0x7f0c016a;

        /**
         * listMode, list_item and listview, at 0x7f0c016b to 0x7f0c016d, repeat the case rule:
         * uppercase M, then the underscore, then lowercase v.
         */
        @IdRes
        public static final int listMode = 0x7f0c016b;

        @IdRes
        public static final int list_item = 0x7f0c016c;

        @IdRes
        public static final int listview = 0x7f0c016d;

        /**
         * ll_back2login has a digit in the middle, but only the first differing character matters.
         * Against ll_container, 'b' is below 'c', so it comes first at 0x7f0c016e. The llyt_ names
         * follow the ll_ names because '_' is below 'y'.
         */
        @IdRes
        public static final int ll_back2login = 0x7f0c016e;

        @IdRes
        public static final int ll_container = 0x7f0c016f;

        @IdRes
        public static final int ll_content = 0x7f0c0170;

        @IdRes
        public static final int llyt_container = 0x7f0c0171;

        @IdRes
        public static final int llyt_func = 0x7f0c0172;

        @IdRes
        public static final int llyt_info = 0x7f0c0173;

        @IdRes
        public static final int llyt_lan = 0x7f0c0174;

        @IdRes
        public static final int llyt_vip = 0x7f0c0175;

        @IdRes
        public static final int llyt_wave = 0x7f0c0176;

        @IdRes
        public static final int loading_gifview = 0x7f0c0177;

        @IdRes
        public static final int loadingfile_gifview = 0x7f0c0178;

        @IdRes
        public static final int login_find_clear = 0x7f0c0179;

        @IdRes
        public static final int login_regist_clear = 0x7f0c017a;

        @IdRes
        public static final int logout_button = 0x7f0c017b;

        @IdRes
        public static final int lyt_history = 0x7f0c017c;

        @IdRes
        public static final int lyt_result = 0x7f0c017d;

        @IdRes
        public static final int lyt_tabs = 0x7f0c017e;

        /**
         * masked precedes matrix because at the third character 's' is below 't'. They take
         * 0x7f0c017f and 0x7f0c0180, and media_actions follows because at the second character 'e'
         * is above 'a'.
         */
        @IdRes
        public static final int masked = 0x7f0c017f;

        @IdRes
        public static final int matrix = 0x7f0c0180;

        @IdRes
        public static final int media_actions = 0x7f0c0181;

        @IdRes
        public static final int menu = 0x7f0c0182;

        @IdRes
        public static final int message = 0x7f0c0183;

        @IdRes
        public static final int method_textview = 0x7f0c0184;

        @IdRes
        public static final int middle = 0x7f0c0185;

        @IdRes
        public static final int mini = 0x7f0c0186;

        /**
         * minutewheel follows mini because at the fourth character 'u' is above 'i'; its value is
         * 0x7f0c0187. mode_other and mode_wave follow because at the second character 'o' is above
         * 'i'.
         */
        @IdRes
        public static final int minutewheel = 0x7f0c0187;

        @IdRes
        public static final int mode_other = 0x7f0c0188;

        @IdRes
        public static final int mode_wave = 0x7f0c0189;

        /**
         * month_view precedes monthwheel because the underscore sorts below 'w'. They take
         * 0x7f0c018a and 0x7f0c018b, and msg_scrollview follows because at the second character
         * 's' is above 'o'.
         */
        @IdRes
        public static final int month_view = 0x7f0c018a;

        @IdRes
        public static final int monthwheel = 0x7f0c018b;

        @IdRes
        public static final int msg_scrollview = 0x7f0c018c;

        @IdRes
        public static final int multiply = 0x7f0c018d;

        @IdRes
        public static final int multiscreen_gridview = 0x7f0c018e;

        @IdRes
        public static final int navigation_header_container = 0x7f0c018f;

        @IdRes
        public static final int never = 0x7f0c0190;

        /**
         * newfunc_btn follows never because at the third character 'w' is above 'v'. The three
         * newfunc_ fields are ordered btn, indicator, pager at 0x7f0c0191 to 0x7f0c0193.
         */
        @IdRes
        public static final int newfunc_btn = 0x7f0c0191;

        @IdRes
        public static final int newfunc_indicator = 0x7f0c0192;

        @IdRes
        public static final int newfunc_pager = 0x7f0c0193;

        @IdRes
        public static final int nickname_edittext = 0x7f0c0194;

        @IdRes
        public static final int no_alert = 0x7f0c0195;

        @IdRes
        public static final int nodata_textview = 0x7f0c0196;

        @IdRes
        public static final int none = 0x7f0c0197;

        @IdRes
        public static final int normal = 0x7f0c0198;

        /**
         * not_dratelor_dev_textview, notfull_himg and notification_background all begin with not.
         * After that they split on the underscore, 'f' and 'i', in that order, and take 0x7f0c0199
         * to 0x7f0c019b.
         */
        @IdRes
        public static final int not_dratelor_dev_textview = 0x7f0c0199;

        @IdRes
        public static final int notfull_himg = 0x7f0c019a;

        @IdRes
        public static final int notification_background = 0x7f0c019b;

        @IdRes
        public static final int notification_main_column = 0x7f0c019c;

        @IdRes
        public static final int notification_main_column_container = 0x7f0c019d;

        @IdRes
        public static final int outside_layout = 0x7f0c019e;

        @IdRes
        public static final int parallax = 0x7f0c019f;

        /**
         * parentPanel follows parallax because at the fourth character 'e' is above 'a'. It
         * precedes parent_matrix because 'P' (80) is below '_' (95). The pair takes 0x7f0c01a0 and
         * 0x7f0c01a1.
         */
        @IdRes
        public static final int parentPanel = 0x7f0c01a0;

        @IdRes
        public static final int parent_matrix = 0x7f0c01a1;

        @IdRes
        public static final int password = 0x7f0c01a2;

        @IdRes
        public static final int pin = 0x7f0c01a3;

        /**
         * The play_ fields, from play_himg at 0x7f0c01a4 to play_viewpager at 0x7f0c01ab, all
         * precede playback_layout at 0x7f0c01ac. Their fifth character is an underscore, while
         * playback_layout has 'b' there.
         */
        @IdRes
        public static final int play_himg = 0x7f0c01a4;

        @IdRes
        public static final int play_hor_layout = 0x7f0c01a5;

        @IdRes
        public static final int play_imageview = 0x7f0c01a6;

        @IdRes
        public static final int play_img = 0x7f0c01a7;

        @IdRes
        public static final int play_layout = 0x7f0c01a8;

        @IdRes
        public static final int play_relativelayout = 0x7f0c01a9;

        @IdRes
        public static final int play_ver_layout = 0x7f0c01aa;

        @IdRes
        public static final int play_viewpager = 0x7f0c01ab;

        @IdRes
        public static final int playback_layout = 0x7f0c01ac;

        @IdRes
        public static final int playback_seekback_hor = 0x7f0c01ad;

        @IdRes
        public static final int playback_seekback_ver = 0x7f0c01ae;

        @IdRes
        public static final int playbackbar_ver = 0x7f0c01af;

        @IdRes
        public static final int playfunc_gridview = 0x7f0c01b0;

        @IdRes
        public static final int playfunc_layout = 0x7f0c01b1;

        @IdRes
        public static final int playsurface = 0x7f0c01b2;

        @IdRes
        public static final int progress = 0x7f0c01b3;

        @IdRes
        public static final int progress_circular = 0x7f0c01b4;

        @IdRes
        public static final int progress_horizontal = 0x7f0c01b5;

        @IdRes
        public static final int progress_layout = 0x7f0c01b6;

        @IdRes
        public static final int progress_look = 0x7f0c01b7;

        @IdRes
        public static final int progress_textview = 0x7f0c01b8;

        @IdRes
        public static final int progressbar = 0x7f0c01b9;

        /**
         * The five ptr_classic_header_rotate_view names precede ptr_frame because 'c' is below 'f'
         * after ptr_. The bare name comes first at 0x7f0c01ba. Its longer forms follow by their
         * next letters: header_last_update, header_text, header_title, then progressbar.
         */
        @IdRes
        public static final int ptr_classic_header_rotate_view = 0x7f0c01ba;

        @IdRes
        public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c01bb;

        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 0x7f0c01bc;

        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 0x7f0c01bd;

        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0c01be;

        @IdRes
        public static final int ptr_frame = 0x7f0c01bf;

        /**
         * The ptz_ names come after every ptr_ name because 'z' is above 'r'. They run from
         * ptz_center_show_imageview at 0x7f0c01c0 to ptz_up_show_imageview at 0x7f0c01ca, eleven
         * values.
         */
        @IdRes
        public static final int ptz_center_show_imageview = 0x7f0c01c0;

        @IdRes
        public static final int ptz_close_img = 0x7f0c01c1;

        @IdRes
        public static final int ptz_down_show_imageview = 0x7f0c01c2;

        @IdRes
        public static final int ptz_himg = 0x7f0c01c3;

        @IdRes
        public static final int ptz_left_show_imageview = 0x7f0c01c4;

        @IdRes
        public static final int ptz_right_show_imageview = 0x7f0c01c5;

        @IdRes
        public static final int ptz_seekbar = 0x7f0c01c6;

        @IdRes
        public static final int ptz_seekbarlayout = 0x7f0c01c7;

        @IdRes
        public static final int ptz_speed = 0x7f0c01c8;

        @IdRes
        public static final int ptz_speed_tv = 0x7f0c01c9;

        @IdRes
        public static final int ptz_up_show_imageview = 0x7f0c01ca;

        /**
         * The push_ fields fill 0x7f0c01cb to 0x7f0c01d3. push_content precedes push_content_lb
         * and push_content_lt because it is their prefix, and lb precedes lt because 'b' is below
         * 't'.
         */
        @IdRes
        public static final int push_close = 0x7f0c01cb;

        @IdRes
        public static final int push_content = 0x7f0c01cc;

        @IdRes
        public static final int push_content_lb = 0x7f0c01cd;

        @IdRes
        public static final int push_content_lt = 0x7f0c01ce;

        @IdRes
        public static final int push_coupon = 0x7f0c01cf;

        @IdRes
        public static final int push_main = 0x7f0c01d0;

        @IdRes
        public static final int push_next = 0x7f0c01d1;

        @IdRes
        public static final int push_rmb = 0x7f0c01d2;

        @IdRes
        public static final int push_title = 0x7f0c01d3;

        @IdRes
        public static final int quit = 0x7f0c01d4;

        @IdRes
        public static final int radio = 0x7f0c01d5;

        /**
         * realtabcontent follows radio because at the second character 'e' is above 'a'. It
         * precedes record_himg because at the third character 'a' is below 'c'. Its value is
         * 0x7f0c01d6.
         */
        @IdRes
        public static final int realtabcontent = 0x7f0c01d6;

        @IdRes
        public static final int record_himg = 0x7f0c01d7;

        @IdRes
        public static final int record_img = 0x7f0c01d8;

        @IdRes
        public static final int recording_img = 0x7f0c01d9;

        @IdRes
        public static final int recording_layout = 0x7f0c01da;

        @IdRes
        public static final int recording_textview = 0x7f0c01db;

        /**
         * recycler_view at 0x7f0c01dc precedes recyclerview_history and recyclerview_result
         * because the underscore is below 'v'. Those two follow in the order 'h' then 'r'.
         */
        @IdRes
        public static final int recycler_view = 0x7f0c01dc;

        @IdRes
        public static final int recyclerview_history = 0x7f0c01dd;

        @IdRes
        public static final int recyclerview_result = 0x7f0c01de;

        /**
         * red_mark_id follows recyclerview_result because at the third character 'd' is above 'c'.
         * Its value is 0x7f0c01df.
         */
        @IdRes
        public static final int red_mark_id = 0x7f0c01df;

        @IdRes
        public static final int register_account_wrong = 0x7f0c01e0;

        @IdRes
        public static final int register_devider = 0x7f0c01e1;

        /**
         * Highest id. The first id is 0x7f0c0001 and every step is one, so the low half 0x01e2
         * (482) equals the number of fields in this class. The upper half 0x7f0c leaves room for
         * low halves up to 0xffff before reaching 0x7f0d, the upper half used by the integer
         * class.
         */
        @IdRes
        public static final int register_find = 0x7f0c01e2;
	}

	/**
	 * Ten integer-resource references, from 2131558401 to 2131558410, which is 0x7f0d0001 to
	 * 0x7f0d000a. Each field is a reference for a lookup such as getResources().getInteger(...),
	 * not the integer itself. design_snackbar_text_max_lines holds 2131558407 whatever count the
	 * resource stores. The class name integer is distinct from java.lang.Integer because Java
	 * identifiers are case-sensitive.
	 */
	public static final class integer {
		/**
		 * 0x7f0d0000 is 127 × 16777216 + 13 × 65536 = 2131558400, so this first value, 2131558401,
		 * has a low half of 1. The upper half 0x7f0d is one above the ids' 0x7f0c, so an integer
		 * reference can never equal an id.
		 */
		@IntegerRes
		public static final int abc_config_activityDefaultDur = 2131558401;
		@IntegerRes
		public static final int abc_config_activityShortDur = 2131558402;
		/**
		 * app_bar_elevation_anim_duration follows both abc_config_ names because at the second
		 * character 'p' is above 'b'. Between those two, Default precedes Short because 'D' is
		 * below 'S'. Its value is 2131558403.
		 */
		@IntegerRes
		public static final int app_bar_elevation_anim_duration = 2131558403;
		@IntegerRes
		public static final int bottom_sheet_slide_duration = 2131558404;
		@IntegerRes
		public static final int cancel_button_image_alpha = 2131558405;
		/**
		 * config_tooltipAnimTime follows cancel_button_image_alpha because at the second character
		 * 'o' is above 'a'. It precedes design_snackbar_text_max_lines because 'c' is below 'd'.
		 * Its value is 2131558406.
		 */
		@IntegerRes
		public static final int config_tooltipAnimTime = 2131558406;
		@IntegerRes
		public static final int design_snackbar_text_max_lines = 2131558407;
		/**
		 * hide_password_duration and show_password_duration are separate references, 2131558408
		 * and 2131558409. Their order comes from h coming before s and says nothing about the
		 * durations they refer to.
		 */
		@IntegerRes
		public static final int hide_password_duration = 2131558408;
		@IntegerRes
		public static final int show_password_duration = 2131558409;
		/**
		 * Last integer reference, 2131558410 or 0x7f0d000a. As with the ids, the low half equals
		 * the field count, here ten.
		 */
		@IntegerRes
		public static final int status_bar_notification_info_maxnum = 2131558410;
	}

	/**
	 * String references, 186 values from 2132083332 to 2132083517, one apart. Each one is passed
	 * to a lookup such as getString(int), or to a setter that takes a string resource id; the int
	 * is not text. As with integer, the class name string does not clash with java.lang.String
	 * because the two differ in case.
	 */
	public static final class string {
		/**
		 * Subtracting 0x7f150000 (127 × 16777216 + 21 × 65536 = 2132082688) from 2132083332 leaves
		 * 644. This value is therefore 0x7f150284, and the upper half for strings is 0x7f15,
		 * different from every other class here.
		 */
		@StringRes
		public static final int rationale_ask_again = 2132083332;
		@StringRes
		public static final int record = 2132083333;
		/**
		 * record_short_failed follows record because record is its prefix. register follows both
		 * because at the third character 'g' is above 'c'. The three values are 2132083333,
		 * 2132083334 and 2132083335.
		 */
		@StringRes
		public static final int record_short_failed = 2132083334;
		@StringRes
		public static final int register = 2132083335;
		@StringRes
		public static final int register_quick = 2132083336;
		@StringRes
		public static final int remote_failed = 2132083337;
		@StringRes
		public static final int remote_play = 2132083338;
		@StringRes
		public static final int restart = 2132083339;
		@StringRes
		public static final int restart_dev = 2132083340;
		@StringRes
		public static final int resume_connecting = 2132083341;
		@StringRes
		public static final int resume_failed = 2132083342;
		/**
		 * resume_failed, resume_failed1 and resume_failed2 take 2132083342 to 2132083344: the bare
		 * name first, then its digit variants. The resuming names follow because at the sixth
		 * character 'i' is above 'e'.
		 */
		@StringRes
		public static final int resume_failed1 = 2132083343;
		@StringRes
		public static final int resume_failed2 = 2132083344;
		/**
		 * resuming and resuming1 through resuming5 take 2132083345 to 2132083350, six values. The
		 * digits give their order as characters; they are not indexes the code computes with.
		 */
		@StringRes
		public static final int resuming = 2132083345;
		@StringRes
		public static final int resuming1 = 2132083346;
		@StringRes
		public static final int resuming2 = 2132083347;
		@StringRes
		public static final int resuming3 = 2132083348;
		@StringRes
		public static final int resuming4 = 2132083349;
		@StringRes
		public static final int resuming5 = 2132083350;
		@StringRes
		public static final int retry = 2132083351;
		@StringRes
		public static final int ring_all_name = 2132083352;
		@StringRes
		public static final int save = 2132083353;
		@StringRes
		public static final int scan_camera_add_manual = 2132083354;
		/**
		 * scan_camera_error1 through scan_camera_error3 precede scan_camera_error_btn because
		 * digits sort before the underscore. _btn, _msg and _title then follow at 2132083358 to
		 * 2132083360, ordered by their first letters.
		 */
		@StringRes
		public static final int scan_camera_error1 = 2132083355;
		@StringRes
		public static final int scan_camera_error2 = 2132083356;
		@StringRes
		public static final int scan_camera_error3 = 2132083357;
		@StringRes
		public static final int scan_camera_error_btn = 2132083358;
		@StringRes
		public static final int scan_camera_error_msg = 2132083359;
		@StringRes
		public static final int scan_camera_error_title = 2132083360;
		@StringRes
		public static final int scan_qr_failed = 2132083361;
		@StringRes
		public static final int scan_result_http = 2132083362;
		@StringRes
		public static final int scan_result_positive_btn = 2132083363;
		@StringRes
		public static final int scan_result_positive_btn2 = 2132083364;
		@StringRes
		public static final int scan_result_title = 2132083365;
		@StringRes
		public static final int scan_result_warning = 2132083366;
		@StringRes
		public static final int scan_share_device_qr = 2132083367;
		/**
		 * screen_1, screen_16, screen_4 and screen_9 are in text order, not numeric order.
		 * screen_16 comes right after its prefix screen_1, and '1' is below '4'. Their values are
		 * 2132083368 to 2132083371, so screen_16 is one above screen_1, not above screen_9.
		 */
		@StringRes
		public static final int screen_1 = 2132083368;
		@StringRes
		public static final int screen_16 = 2132083369;
		@StringRes
		public static final int screen_4 = 2132083370;
		@StringRes
		public static final int screen_9 = 2132083371;
		/**
		 * sdcard_notenough follows every screen_ name because at the second character 'd' is above
		 * 'c'. search_menu_title follows both sdcard names because 'e' is above 'd'.
		 */
		@StringRes
		public static final int sdcard_notenough = 2132083372;
		@StringRes
		public static final int sdcard_out_memery = 2132083373;
		@StringRes
		public static final int search_menu_title = 2132083374;
		@StringRes
		public static final int search_time = 2132083375;
		@StringRes
		public static final int search_time_s = 2132083376;
		@StringRes
		public static final int secret_title = 2132083377;
		@StringRes
		public static final int set = 2132083378;
		@StringRes
		public static final int setting = 2132083379;
		@StringRes
		public static final int setting_finish = 2132083380;
		@StringRes
		public static final int setting_reset = 2132083381;
		@StringRes
		public static final int shop = 2132083382;
		@StringRes
		public static final int single_call = 2132083383;
		@StringRes
		public static final int sound = 2132083384;
		@StringRes
		public static final int sound_forbidden = 2132083385;
		@StringRes
		public static final int speak_now = 2132083386;
		@StringRes
		public static final int speed = 2132083387;
		/**
		 * sslfailed follows speed because at the second character 's' is above 'p'. It precedes
		 * start_see because 's' is below 't'. Its value is 2132083388.
		 */
		@StringRes
		public static final int sslfailed = 2132083388;
		@StringRes
		public static final int start_see = 2132083389;
		/**
		 * status_bar_notification_info_overflow follows start_see because at the fourth character
		 * 't' is above 'r'. It is a string reference at 2132083390, separate from
		 * integer.status_bar_notification_info_maxnum at 2131558410, even though the names begin
		 * the same way.
		 */
		@StringRes
		public static final int status_bar_notification_info_overflow = 2132083390;
		@StringRes
		public static final int stop_video_first = 2132083391;
		@StringRes
		public static final int str_scanlandevice = 2132083392;
		@StringRes
		public static final int submit = 2132083393;
		@StringRes
		public static final int success = 2132083394;
		@StringRes
		public static final int sure = 2132083395;
		@StringRes
		public static final int sure_select = 2132083396;
		/**
		 * sure, sure_select and sure_to_delete_dev take 2132083395 to 2132083397: the prefix
		 * first, then 's' before 't'.
		 */
		@StringRes
		public static final int sure_to_delete_dev = 2132083397;
		@StringRes
		public static final int third_alarm_dev = 2132083398;
		@StringRes
		public static final int third_alarm_dev_nickname_illegal = 2132083399;
		@StringRes
		public static final int third_alarm_dev_nickname_not_null = 2132083400;
		@StringRes
		public static final int tips = 2132083401;
		/**
		 * tips precedes title_activity_jvagent because at the third character 'p' is below 't'.
		 * The two title_ names precede today because 'i' is below 'o'.
		 */
		@StringRes
		public static final int title_activity_jvagent = 2132083402;
		@StringRes
		public static final int title_settings_dialog = 2132083403;
		@StringRes
		public static final int today = 2132083404;
		@StringRes
		public static final int unknown = 2132083405;
		@StringRes
		public static final int update = 2132083406;
		@StringRes
		public static final int update_device_to_support_this_func = 2132083407;
		/**
		 * user_or_pwd_wrong, at 2132083408, precedes every usercenter_ name because after user the
		 * underscore (95) is below 'c' (99). username, by contrast, lands after all of them at
		 * 2132083466, because 'n' is above 'c'.
		 */
		@StringRes
		public static final int user_or_pwd_wrong = 2132083408;
		@StringRes
		public static final int usercenter_bind_check_bindemail = 2132083409;
		@StringRes
		public static final int usercenter_bind_check_bindphone = 2132083410;
		@StringRes
		public static final int usercenter_bind_check_fail = 2132083411;
		@StringRes
		public static final int usercenter_bind_check_load = 2132083412;
		@StringRes
		public static final int usercenter_bind_inputilegal = 2132083413;
		@StringRes
		public static final int usercenter_bind_rightnow = 2132083414;
		@StringRes
		public static final int usercenter_bind_success = 2132083415;
		@StringRes
		public static final int usercenter_bind_verity = 2132083416;
		@StringRes
		public static final int usercenter_bind_verity_get = 2132083417;
		@StringRes
		public static final int usercenter_bind_verity_get_again = 2132083418;
		/**
		 * usercenter_bindemail_address follows the usercenter_bind_ names because, after
		 * usercenter_bind, '_' is below 'e'. usercenter_bindphone_number follows it because 'e' is
		 * below 'p'.
		 */
		@StringRes
		public static final int usercenter_bindemail_address = 2132083419;
		@StringRes
		public static final int usercenter_bindphone_number = 2132083420;
		@StringRes
		public static final int usercenter_head_save_fail = 2132083421;
		@StringRes
		public static final int usercenter_headimg_choose = 2132083422;
		@StringRes
		public static final int usercenter_headimg_new = 2132083423;
		@StringRes
		public static final int usercenter_headimg_tip = 2132083424;
		@StringRes
		public static final int usercenter_main_bindemail = 2132083425;
		@StringRes
		public static final int usercenter_main_bindphone = 2132083426;
		@StringRes
		public static final int usercenter_main_headimg = 2132083427;
		@StringRes
		public static final int usercenter_main_nickname = 2132083428;
		@StringRes
		public static final int usercenter_main_nickname_set = 2132083429;
		@StringRes
		public static final int usercenter_main_resetpwd = 2132083430;
		@StringRes
		public static final int usercenter_main_title = 2132083431;
		@StringRes
		public static final int usercenter_main_unbind = 2132083432;
		@StringRes
		public static final int usercenter_main_unbind_mail = 2132083433;
		@StringRes
		public static final int usercenter_main_unbind_phone = 2132083434;
		/**
		 * usercenter_mtu_failed follows the usercenter_main_ names because, at the second letter
		 * after usercenter_m, 't' is above 'a'. usercenter_mtu_success follows because 'f' is
		 * below 's'.
		 */
		@StringRes
		public static final int usercenter_mtu_failed = 2132083435;
		@StringRes
		public static final int usercenter_mtu_success = 2132083436;
		@StringRes
		public static final int usercenter_nickname_change_fali = 2132083437;
		@StringRes
		public static final int usercenter_nickname_fail = 2132083438;
		@StringRes
		public static final int usercenter_nickname_hint = 2132083439;
		/**
		 * usercenter_reset_commit and the other reset_ names precede usercenter_resetpwd_new
		 * because the underscore sorts below 'p'. The three resetpwd_ names are then ordered new,
		 * newagain, old.
		 */
		@StringRes
		public static final int usercenter_reset_commit = 2132083440;
		@StringRes
		public static final int usercenter_reset_new_ilegal = 2132083441;
		@StringRes
		public static final int usercenter_reset_pwd_ilegal = 2132083442;
		@StringRes
		public static final int usercenter_reset_pwd_notmatch = 2132083443;
		@StringRes
		public static final int usercenter_reset_success = 2132083444;
		@StringRes
		public static final int usercenter_resetpwd_new = 2132083445;
		@StringRes
		public static final int usercenter_resetpwd_newagain = 2132083446;
		@StringRes
		public static final int usercenter_resetpwd_old = 2132083447;
		@StringRes
		public static final int usercenter_set_dev = 2132083448;
		@StringRes
		public static final int usercenter_set_devmode_multi = 2132083449;
		@StringRes
		public static final int usercenter_set_devmode_single = 2132083450;
		@StringRes
		public static final int usercenter_set_mtu = 2132083451;
		@StringRes
		public static final int usercenter_set_mtu_title = 2132083452;
		/**
		 * usercenter_set_mtu_value_1 and usercenter_set_mtu_value_2, at 2132083453 and 2132083454,
		 * come after usercenter_set_mtu_title because 't' is below 'v'. The digits in these names
		 * are text, not indexes.
		 */
		@StringRes
		public static final int usercenter_set_mtu_value_1 = 2132083453;
		@StringRes
		public static final int usercenter_set_mtu_value_2 = 2132083454;
		@StringRes
		public static final int usercenter_set_push_msg = 2132083455;
		@StringRes
		public static final int usercenter_set_push_msg_switch = 2132083456;
		@StringRes
		public static final int usercenter_set_push_sound = 2132083457;
		@StringRes
		public static final int usercenter_set_push_sound_tip = 2132083458;
		@StringRes
		public static final int usercenter_set_push_sound_voice = 2132083459;
		@StringRes
		public static final int usercenter_set_push_title = 2132083460;
		@StringRes
		public static final int usercenter_set_push_vibrate = 2132083461;
		@StringRes
		public static final int usercenter_set_scene_title = 2132083462;
		@StringRes
		public static final int usercenter_set_slide = 2132083463;
		@StringRes
		public static final int usercenter_set_title = 2132083464;
		@StringRes
		public static final int usercenter_sure_change = 2132083465;
		@StringRes
		public static final int username = 2132083466;
		@StringRes
		public static final int video_alarm = 2132083467;
		@StringRes
		public static final int video_change = 2132083468;
		@StringRes
		public static final int video_download = 2132083469;
		@StringRes
		public static final int video_download_failed = 2132083470;
		@StringRes
		public static final int video_download_success = 2132083471;
		@StringRes
		public static final int video_kind = 2132083472;
		@StringRes
		public static final int video_load_failed = 2132083473;
		@StringRes
		public static final int video_motion = 2132083474;
		@StringRes
		public static final int video_nodata_failed = 2132083475;
		@StringRes
		public static final int video_normal = 2132083476;
		@StringRes
		public static final int video_path = 2132083477;
		@StringRes
		public static final int video_play = 2132083478;
		@StringRes
		public static final int video_searching = 2132083479;
		@StringRes
		public static final int video_start_time = 2132083480;
		@StringRes
		public static final int video_time = 2132083481;
		@StringRes
		public static final int wait_change_one_screen = 2132083482;
		@StringRes
		public static final int wait_connect = 2132083483;
		@StringRes
		public static final int wait_restart = 2132083484;
		@StringRes
		public static final int waiting = 2132083485;
		@StringRes
		public static final int wave_config_first_highlight = 2132083486;
		@StringRes
		public static final int wave_config_first_tips1 = 2132083487;
		@StringRes
		public static final int wave_config_first_tips2 = 2132083488;
		/**
		 * wave_config_hint_SSID follows the first_ names because 'h' is above 'f'. The uppercase
		 * SSID is never compared, since the order is already fixed at the h.
		 */
		@StringRes
		public static final int wave_config_hint_SSID = 2132083489;
		@StringRes
		public static final int wave_config_last_tips1 = 2132083490;
		/**
		 * wave_config_last_tips1_1 sits between wave_config_last_tips1 and wave_config_last_tips2.
		 * Its prefix puts it after tips1, and at the next differing character '1' is below '2'.
		 * The four last_ strings take 2132083490 to 2132083493.
		 */
		@StringRes
		public static final int wave_config_last_tips1_1 = 2132083491;
		@StringRes
		public static final int wave_config_last_tips2 = 2132083492;
		@StringRes
		public static final int wave_config_last_tips2_1 = 2132083493;
		@StringRes
		public static final int wave_config_search_tips1 = 2132083494;
		@StringRes
		public static final int wave_config_search_tips1_1 = 2132083495;
		@StringRes
		public static final int wave_config_search_tips2 = 2132083496;
		@StringRes
		public static final int wave_config_second_tips1 = 2132083497;
		@StringRes
		public static final int wave_config_second_tips2 = 2132083498;
		@StringRes
		public static final int wave_config_start_text = 2132083499;
		@StringRes
		public static final int wave_config_success = 2132083500;
		@StringRes
		public static final int wave_config_third_tips1 = 2132083501;
		@StringRes
		public static final int wave_config_third_tips1_1 = 2132083502;
		@StringRes
		public static final int wave_config_third_tips2 = 2132083503;
		@StringRes
		public static final int wave_config_third_tips2_1 = 2132083504;
		@StringRes
		public static final int wave_send_btn_text = 2132083505;
		@StringRes
		public static final int wave_wifi_pwd_hint = 2132083506;
		/**
		 * The web_error_ names carry their digits as text. 000, 407 and 601 to 604 are ordered by
		 * the first digit, then the next, at 2132083507 to 2132083512. week follows at 2132083513
		 * because at the third character 'e' is above 'b'.
		 */
		@StringRes
		public static final int web_error_000 = 2132083507;
		@StringRes
		public static final int web_error_407 = 2132083508;
		@StringRes
		public static final int web_error_601 = 2132083509;
		@StringRes
		public static final int web_error_602 = 2132083510;
		@StringRes
		public static final int web_error_603 = 2132083511;
		@StringRes
		public static final int web_error_604 = 2132083512;
		@StringRes
		public static final int week = 2132083513;
		@StringRes
		public static final int wifi_config = 2132083514;
		@StringRes
		public static final int wifi_info = 2132083515;
		@StringRes
		public static final int yesterday = 2132083516;
		/**
		 * Last string reference, 2132083517 (0x7f15033d); 0x33d − 0x284 + 1 = 186, the field
		 * count. As a decimal int literal it is 15400130 below Integer.MAX_VALUE, 2147483647. A
		 * decimal literal above that limit would not compile, while a hexadecimal one such as
		 * 0x80000000 would compile as a negative int.
		 */
		@StringRes
		public static final int yst_id = 2132083517;
	}

    /**
     * Drawable references from 0x7f09000d to 0x7f09028a, one apart. They are passed to lookups
     * such as ContextCompat.getDrawable or setImageResource. The first 272 are written in
     * hexadecimal, a decimal run follows from ic_down_video_selected to selector_common_btn, and
     * the rest are hexadecimal again. The upper half 0x7f09 keeps every drawable reference apart
     * from ids, dimensions and colors, even where names look alike.
     */
    public static final class drawable {
        /**
         * Lowest drawable reference. 0x7f090000 is 127 × 16777216 + 9 × 65536 = 2131296256, so
         * this field equals 2131296269 in decimal.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f09000d;
        /**
         * abc_cab_background_internal_bg precedes abc_cab_background_top_material because 'i' is
         * below 't'. top_material precedes top_mtrl_alpha because at the second letter of the last
         * word 'a' is below 't'.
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
        /**
         * The star icons are ordered first by the colour word, black before half, then by the size
         * digits as text: 16dp, 36dp, 48dp. That gives 0x7f090020 to 0x7f090022 for the black set
         * and 0x7f090023 to 0x7f090025 for the half set.
         */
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
        /**
         * abc_scrubber_control_off_mtrl_alpha precedes the two to_pressed variants because 'o' is
         * below 't', and the variants are ordered by the digit strings 000 and 005.
         * scrubber_primary and scrubber_track follow because 'p' and 't' are above 'c'.
         */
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
        /**
         * The six text_select_handle fields are ordered left, middle, right, and within each, dark
         * before light. They take 0x7f090048 to 0x7f09004d. Moving one of them by hand would break
         * the one-step spacing with its neighbours.
         */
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
         * abc_vector_test is the last abc_ name. avd_hide_password follows because at the second
         * character 'v' is above 'b', and avd_show_password follows that because 'h' is below 's'.
         */
        @DrawableRes
        public static final int abc_vector_test=0x7f090053;
        @DrawableRes
        public static final int avd_hide_password=0x7f090054;
        @DrawableRes
        public static final int avd_show_password=0x7f090055;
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
         * bg_btn_negtive precedes bg_btn_negtive_normal and bg_btn_negtive_pressed because it is
         * their prefix. The three take 0x7f09005e to 0x7f090060. normal precedes pressed because
         * 'n' is below 'p', a pattern shared by many state pairs in this class.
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
        /**
         * bg_common_btn_alpha_normal and bg_common_btn_alpha_pressed come before
         * bg_common_btn_normal because, after bg_common_btn_, 'a' is below 'n'. The four values
         * are 0x7f090069 to 0x7f09006c.
         */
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
        /**
         * bg_default_top_edit precedes bg_default_top_nopadding_edit because after top_ the letter
         * 'e' is below 'n'. Both follow bg_default_hor because 't' is above 'h'.
         */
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
        /**
         * bg_push_main precedes bg_push_main_2 because it is that name's prefix. bg_push_go_n and
         * bg_push_go_p come before both because 'g' is below 'm'. bg_push_next_normal and
         * bg_push_next_press come after because 'n' is above 'm'.
         */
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
         * calendar_next_ precedes calendar_pre_ because 'n' is below 'p'. With normal before
         * pressed in each pair, the four take 0x7f0900a8 to 0x7f0900ab.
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
         * ic_about_more opens the ic_ names. Each of them follows divider_tablayout because 'i' is
         * above 'd'. The ic_ run continues through the decimal section and ends with
         * ic_zoneset_selected.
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
         * ic_alram_default follows ic_all_connect_pressed because at the sixth character 'r' is
         * above 'l'. It is 0x7f0900ca, and ic_ap_back follows because 'p' is above 'l'.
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
        /**
         * ic_checkbox_pressed precedes ic_checkbox_pressed_border because it is that name's
         * prefix. Both follow ic_checkbox_normal because 'n' is below 'p'.
         */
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
        /**
         * ic_cloudsee precedes its four _v1 and _v2 variants, at 0x7f0900f3. v1 precedes v2 by the
         * digit, and within each, normal precedes pressed.
         */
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
        @DrawableRes
        public static final int ic_dialog_head_alram=0x7f090118;
        @DrawableRes
        public static final int ic_dialog_lan_result_failed=0x7f090119;
        @DrawableRes
        public static final int ic_dialog_lan_result_success=0x7f09011a;
        @DrawableRes
        public static final int ic_dialog_prompt=0x7f09011b;
        /**
         * Last drawable written in hexadecimal before the decimal run. 0x7f09011c is 2131296256 +
         * 284 = 2131296540.
         */
        @DrawableRes
        public static final int ic_down_video_default=0x7f09011c;

		/**
		 * First decimal drawable. 2131296541 − 2131296256 = 285, or 0x11d, one above
		 * ic_down_video_default, so the change of notation neither skips nor repeats a value.
		 */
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
		@DrawableRes
		public static final int ic_login_logo_zh = 2131296583;
		@DrawableRes
		public static final int ic_look_video = 2131296584;
		/**
		 * ic_mode_large_normal and ic_mode_large_pressed precede the small pair because 'l' is
		 * below 's'. Each pair keeps normal before pressed, from 2131296585 to 2131296588.
		 */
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
		 * The ic_ptz_ names are ordered auto, bbd, bbx, bjd, bjx, down, hor, left, right, then the
		 * show_ set, then up, at 2131296608 to 2131296635. ic_ptz_show_up precedes
		 * ic_ptz_up_default because 's' is below 'u'.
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
		/**
		 * ic_radiobutton_checked precedes ic_radiobutton_unchecked because 'c' is below 'u'. They
		 * take 2131296645 and 2131296646.
		 */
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

		/**
		 * The blank line above this field has no effect. ic_remote_play_minus_normal is
		 * 2131296661, one above ic_remote_play_hor at 2131296660. Each value comes from its
		 * literal alone, not from its position in the file.
		 */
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
		/**
		 * ic_remoteplay_hor follows ic_remote_triangle because after remote the underscore sorts
		 * below 'p'. Its value is 2131296677.
		 */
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
		/**
		 * ic_screen16_default precedes ic_screen4_default because '1' is below '4'. The digit
		 * strings are compared as text, as with screen_16 among the strings. The six fields run
		 * from 2131296685 to 2131296690.
		 */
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
		@DrawableRes
		public static final int ic_splash_default_zh = 2131296716;
		@DrawableRes
		public static final int ic_stream = 2131296717;
		@DrawableRes
		public static final int ic_stream_hor = 2131296718;
		@DrawableRes
		public static final int ic_sure_web = 2131296719;
		/**
		 * Each ic_tab_ icon has four fields, ordered default, default_new_year, selected,
		 * selected_new_year: the bare word first, then its longer form, and 'd' before 's'. mydev
		 * takes 2131296720 to 2131296723, news 2131296724 to 2131296727, and shop 2131296728 to
		 * 2131296731.
		 */
		@DrawableRes
		public static final int ic_tab_mydev_default = 2131296720;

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
		/**
		 * icon_about_line_vertical follows ic_zoneset_selected because at the third character the
		 * underscore (95) is below 'o' (111). Any ic_ name therefore precedes any icon_ name.
		 */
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
		 * img_soundtrack_ has three runs of seven, hor, left and right, each numbered 0 to 6.
		 * hor_0 is 2131296754, left_0 is 2131296761 and right_0 is 2131296768. Within a run each
		 * value is the run's first value plus its digit, for example left_4 = 2131296761 + 4 =
		 * 2131296765.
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

		/**
		 * notification_action_background follows navigation_empty_icon because at the second
		 * character 'o' is above 'a'. It opens a run of notification_ names that ends with
		 * notification_tile_bg at 2131296786.
		 */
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
		 * page_guide_2 precedes page_guide_2_en because it is that name's prefix, and page_guide_3
		 * comes next. The same pattern puts page_guide_4, page_guide_4_en and page_guide_5 at
		 * 2131296792 to 2131296794.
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
		/**
		 * seekbar_dratelor precedes every selector_ name because at the third character 'e' is
		 * below 'l'. Its value is 2131296800.
		 */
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
		 * Last decimal drawable. 2131296823 is 2131296256 + 567, or 0x7f090237, and the
		 * hexadecimal run resumes one higher.
		 */
		@DrawableRes
		public static final int selector_common_btn = 2131296823;

    /**
     * Drawable identifiers. Every value here shares the upper half 0x7f09, and the lower half
     * rises by exactly one per field in lexical name order. For example, selector_common_btn_alpha
     * is 0x7f090238 and selector_delete_icon is 0x7f090239. The block runs from 0x0238 to 0x028a,
     * which is 0x53 or 83 fields, matching the 83 declarations. Inserting, removing or renaming a
     * field without renumbering the ones after it breaks both the step of one and the sort order.
     */
        @DrawableRes public static final int selector_common_btn_alpha = 0x7f090238;
        @DrawableRes public static final int selector_delete_icon = 0x7f090239;
        @DrawableRes public static final int selector_delete_item_icon = 0x7f09023a;
        @DrawableRes public static final int selector_dev_del_large_icon = 0x7f09023b;
        @DrawableRes public static final int selector_dev_del_small_icon = 0x7f09023c;
        @DrawableRes public static final int selector_dev_search_history_delete_icon = 0x7f09023d;
        @DrawableRes public static final int selector_dev_small_icon = 0x7f09023e;
        @DrawableRes public static final int selector_dev_small_icon_offline = 0x7f09023f;
        @DrawableRes public static final int selector_dev_small_icon_online = 0x7f090240;
        @DrawableRes public static final int selector_dev_state_icon = 0x7f090241;
        @DrawableRes public static final int selector_dialog_btn_negative = 0x7f090242;
        @DrawableRes public static final int selector_dialog_btn_neutral = 0x7f090243;
        @DrawableRes public static final int selector_dialog_btn_positive = 0x7f090244;
        /**
         * selector_dialog_positive_text_color is in the drawable class, so its value has the
         * 0x7f09 upper half. The word color in a name neither moves a field into the color class
         * nor changes its number.
         */
        @DrawableRes public static final int selector_dialog_positive_text_color = 0x7f090245;
        @DrawableRes public static final int selector_down_video = 0x7f090246;
        @DrawableRes public static final int selector_edit_icon = 0x7f090247;
        @DrawableRes public static final int selector_file_play_video = 0x7f090248;
        @DrawableRes public static final int selector_function_alarm_icon = 0x7f090249;
        @DrawableRes public static final int selector_function_alarm_new_icon = 0x7f09024a;
        @DrawableRes public static final int selector_function_edit_icon = 0x7f09024b;
        @DrawableRes public static final int selector_guid_btn = 0x7f09024c;
        @DrawableRes public static final int selector_item_text_choice_ring = 0x7f09024d;
        @DrawableRes public static final int selector_lan_dropdown_icon = 0x7f09024e;
        @DrawableRes public static final int selector_layout_large_icon = 0x7f09024f;
        @DrawableRes public static final int selector_layout_small_icon = 0x7f090250;
        @DrawableRes public static final int selector_light_off = 0x7f090251;
        @DrawableRes public static final int selector_light_on = 0x7f090252;
        @DrawableRes public static final int selector_list_ic = 0x7f090253;
        @DrawableRes public static final int selector_login_dropdown_icon = 0x7f090254;
        @DrawableRes public static final int selector_ok_icon = 0x7f090255;
        @DrawableRes public static final int selector_play_function_bg = 0x7f090256;
        @DrawableRes public static final int selector_play_retry = 0x7f090257;
        @DrawableRes public static final int selector_playfunc_close = 0x7f090258;
        /**
         * The nine selector_ptz_ fields take 0x7f090259 to 0x7f090261 in the order auto, bbd, bbx,
         * bjd, bjx, down, left, right, up. That is the ic_ptz_ order without hor and the show_
         * set.
         */
        @DrawableRes public static final int selector_ptz_auto = 0x7f090259;
        @DrawableRes public static final int selector_ptz_bbd = 0x7f09025a;
        @DrawableRes public static final int selector_ptz_bbx = 0x7f09025b;
        @DrawableRes public static final int selector_ptz_bjd = 0x7f09025c;
        @DrawableRes public static final int selector_ptz_bjx = 0x7f09025d;
        @DrawableRes public static final int selector_ptz_down = 0x7f09025e;
        @DrawableRes public static final int selector_ptz_left = 0x7f09025f;
        @DrawableRes public static final int selector_ptz_right = 0x7f090260;
        @DrawableRes public static final int selector_ptz_up = 0x7f090261;
        @DrawableRes public static final int selector_pulldown_icon = 0x7f090262;
        @DrawableRes public static final int selector_qr_from_file = 0x7f090263;
        @DrawableRes public static final int selector_qr_icon = 0x7f090264;
        @DrawableRes public static final int selector_radiobutton_default = 0x7f090265;
        @DrawableRes public static final int selector_remote_play = 0x7f090266;
        @DrawableRes public static final int selector_remote_play_capture = 0x7f090267;
        @DrawableRes public static final int selector_remote_play_full = 0x7f090268;
        @DrawableRes public static final int selector_remote_play_pause = 0x7f090269;
        @DrawableRes public static final int selector_remote_play_record = 0x7f09026a;
        @DrawableRes public static final int selector_remote_play_record_stop = 0x7f09026b;
        @DrawableRes public static final int selector_remote_play_soundoff = 0x7f09026c;
        @DrawableRes public static final int selector_remote_play_soundon = 0x7f09026d;
        /**
         * selector_remote_playback_default follows selector_remote_play_soundon because, after
         * selector_remote_play, the underscore sorts below 'b'. The three playback names are then
         * ordered default, minus, plus.
         */
        @DrawableRes public static final int selector_remote_playback_default = 0x7f09026e;
        @DrawableRes public static final int selector_remote_playback_minus = 0x7f09026f;
        @DrawableRes public static final int selector_remote_playback_plus = 0x7f090270;
        @DrawableRes public static final int selector_retry_icon = 0x7f090271;
        @DrawableRes public static final int selector_right_arrow_icon = 0x7f090272;
        @DrawableRes public static final int selector_save_icon = 0x7f090273;
        /**
         * selector_screen16 precedes selector_screen4 and selector_screen9 because '1' is below
         * '4' and '9'. They take 0x7f090274 to 0x7f090276.
         */
        @DrawableRes public static final int selector_screen16 = 0x7f090274;
        @DrawableRes public static final int selector_screen4 = 0x7f090275;
        @DrawableRes public static final int selector_screen9 = 0x7f090276;
        @DrawableRes public static final int selector_search_icon = 0x7f090277;
        @DrawableRes public static final int selector_send_wave_icon = 0x7f090278;
        @DrawableRes public static final int selector_setting_text_color = 0x7f090279;
        @DrawableRes public static final int selector_share_icon = 0x7f09027a;
        @DrawableRes public static final int selector_tab_custom_txt_color = 0x7f09027b;
        /**
         * selector_tab_mydevice precedes selector_tab_mydevice_new_year because it is that name's
         * prefix. selector_tab_custom_txt_color comes before both because 'c' is below 'm'.
         */
        @DrawableRes public static final int selector_tab_mydevice = 0x7f09027c;
        @DrawableRes public static final int selector_tab_mydevice_new_year = 0x7f09027d;
        @DrawableRes public static final int selector_tab_news = 0x7f09027e;
        @DrawableRes public static final int selector_tab_news_new_year = 0x7f09027f;
        @DrawableRes public static final int selector_tab_shop = 0x7f090280;
        @DrawableRes public static final int selector_tab_shop_new_year = 0x7f090281;
        @DrawableRes public static final int selector_tab_text_color = 0x7f090282;
        @DrawableRes public static final int selector_v1_icon = 0x7f090283;
        @DrawableRes public static final int selector_v2_icon = 0x7f090284;
        @DrawableRes public static final int selector_white_to_blue = 0x7f090285;
        @DrawableRes public static final int selector_white_to_grey = 0x7f090286;
        /**
         * The first field without the selector_ prefix continues the same sequence directly,
         * 0x7f090286 then 0x7f090287. The prefix has no effect on numbering beyond its place in
         * the lexical order.
         */
        @DrawableRes public static final int third_exdev_default = 0x7f090287;
        /**
         * thumb_seekbar follows third_exdev_default because at the third character 'u' is above
         * 'i'. Its value is 0x7f090288.
         */
        @DrawableRes public static final int thumb_seekbar = 0x7f090288;
        /**
         * tooltip_frame_dark follows thumb_seekbar because at the second character 'o' is above
         * 'h'. It precedes tooltip_frame_light because 'd' is below 'l'.
         */
        @DrawableRes public static final int tooltip_frame_dark = 0x7f090289;
        /**
         * Last drawable field, with lower half 0x028a. Any name sorting after tooltip_frame_light
         * would take 0x7f09028b.
         */
        @DrawableRes public static final int tooltip_frame_light = 0x7f09028a;
    }

    /**
     * Dimension identifiers. Every value here shares the upper half 0x7f08, distinct from the
     * 0x7f09 of drawables, so an identifier from one block never equals one from the other. The
     * lower half starts at 0x0001 and ends at 0x00c9, giving 201 fields, one per declaration. Each
     * field is one above the previous in lexical name order.
     */
    public static final class dimen {
        /**
         * First dimension reference, 0x7f080001, which is 2131230721 in decimal. Dimension fields
         * are resolved through lookups such as getDimension or getDimensionPixelSize. The int
         * itself is never a size in pixels or dp.
         */
        @DimenRes public static final int abc_action_bar_content_inset_material = 0x7f080001;
        @DimenRes public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;
        @DimenRes public static final int abc_action_bar_default_height_material = 0x7f080003;
        @DimenRes public static final int abc_action_bar_default_padding_end_material = 0x7f080004;
        @DimenRes public static final int abc_action_bar_default_padding_start_material = 0x7f080005;
        @DimenRes public static final int abc_action_bar_elevation_material = 0x7f080006;
        @DimenRes public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080007;
        @DimenRes public static final int abc_action_bar_overflow_padding_end_material = 0x7f080008;
        @DimenRes public static final int abc_action_bar_overflow_padding_start_material = 0x7f080009;
        @DimenRes public static final int abc_action_bar_progress_bar_size = 0x7f08000a;
        @DimenRes public static final int abc_action_bar_stacked_max_height = 0x7f08000b;
        /**
         * abc_action_bar_stacked_max_height precedes abc_action_bar_stacked_tab_max_width because
         * 'm' is below 't'. They take 0x7f08000b and 0x7f08000c.
         */
        @DimenRes public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000c;
        @DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000d;
        @DimenRes public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000e;
        @DimenRes public static final int abc_action_button_min_height_material = 0x7f08000f;
        @DimenRes public static final int abc_action_button_min_width_material = 0x7f080010;
        @DimenRes public static final int abc_action_button_min_width_overflow_material = 0x7f080011;
        @DimenRes public static final int abc_alert_dialog_button_bar_height = 0x7f080012;
        @DimenRes public static final int abc_button_inset_horizontal_material = 0x7f080013;
        @DimenRes public static final int abc_button_inset_vertical_material = 0x7f080014;
        @DimenRes public static final int abc_button_padding_horizontal_material = 0x7f080015;
        @DimenRes public static final int abc_button_padding_vertical_material = 0x7f080016;
        @DimenRes public static final int abc_cascading_menus_min_smallest_width = 0x7f080017;
        /**
         * abc_config_prefDialogWidth follows abc_cascading_menus_min_smallest_width because at the
         * sixth character 'o' is above 'a'. Its value is 0x7f080018.
         */
        @DimenRes public static final int abc_config_prefDialogWidth = 0x7f080018;
        @DimenRes public static final int abc_control_corner_material = 0x7f080019;
        @DimenRes public static final int abc_control_inset_material = 0x7f08001a;
        @DimenRes public static final int abc_control_padding_material = 0x7f08001b;
        /**
         * The dialog_fixed_ group is ordered height before width, and major before minor, at
         * 0x7f08001c to 0x7f08001f. dialog_list_ follows because 'l' is above 'f', and dialog_min_
         * after that because 'm' is above 'l'.
         */
        @DimenRes public static final int abc_dialog_fixed_height_major = 0x7f08001c;
        @DimenRes public static final int abc_dialog_fixed_height_minor = 0x7f08001d;
        @DimenRes public static final int abc_dialog_fixed_width_major = 0x7f08001e;
        @DimenRes public static final int abc_dialog_fixed_width_minor = 0x7f08001f;
        @DimenRes public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080020;
        @DimenRes public static final int abc_dialog_list_padding_top_no_title = 0x7f080021;
        @DimenRes public static final int abc_dialog_min_width_major = 0x7f080022;
        @DimenRes public static final int abc_dialog_min_width_minor = 0x7f080023;
        @DimenRes public static final int abc_dialog_padding_material = 0x7f080024;
        @DimenRes public static final int abc_dialog_padding_top_material = 0x7f080025;
        @DimenRes public static final int abc_dialog_title_divider_material = 0x7f080026;
        /**
         * abc_disabled_alpha_material_dark follows abc_dialog_title_divider_material because at
         * the seventh character 's' is above 'a'. Its value is 0x7f080027, and the light variant
         * follows at 0x7f080028.
         */
        @DimenRes public static final int abc_disabled_alpha_material_dark = 0x7f080027;
        @DimenRes public static final int abc_disabled_alpha_material_light = 0x7f080028;
        @DimenRes public static final int abc_dropdownitem_icon_width = 0x7f080029;
        @DimenRes public static final int abc_dropdownitem_text_padding_left = 0x7f08002a;
        @DimenRes public static final int abc_dropdownitem_text_padding_right = 0x7f08002b;
        @DimenRes public static final int abc_edit_text_inset_bottom_material = 0x7f08002c;
        @DimenRes public static final int abc_edit_text_inset_horizontal_material = 0x7f08002d;
        @DimenRes public static final int abc_edit_text_inset_top_material = 0x7f08002e;
        @DimenRes public static final int abc_floating_window_z = 0x7f08002f;
        @DimenRes public static final int abc_list_item_padding_horizontal_material = 0x7f080030;
        @DimenRes public static final int abc_panel_menu_list_width = 0x7f080031;
        @DimenRes public static final int abc_progress_bar_height_material = 0x7f080032;
        @DimenRes public static final int abc_search_view_preferred_height = 0x7f080033;
        @DimenRes public static final int abc_search_view_preferred_width = 0x7f080034;
        @DimenRes public static final int abc_seekbar_track_background_height_material = 0x7f080035;
        @DimenRes public static final int abc_seekbar_track_progress_height_material = 0x7f080036;
        @DimenRes public static final int abc_select_dialog_padding_start_material = 0x7f080037;
        @DimenRes public static final int abc_switch_padding = 0x7f080038;
        @DimenRes public static final int abc_text_size_body_1_material = 0x7f080039;
        @DimenRes public static final int abc_text_size_body_2_material = 0x7f08003a;
        @DimenRes public static final int abc_text_size_button_material = 0x7f08003b;
        @DimenRes public static final int abc_text_size_caption_material = 0x7f08003c;
        @DimenRes public static final int abc_text_size_display_1_material = 0x7f08003d;
        @DimenRes public static final int abc_text_size_display_2_material = 0x7f08003e;
        @DimenRes public static final int abc_text_size_display_3_material = 0x7f08003f;
        @DimenRes public static final int abc_text_size_display_4_material = 0x7f080040;
        @DimenRes public static final int abc_text_size_headline_material = 0x7f080041;
        @DimenRes public static final int abc_text_size_large_material = 0x7f080042;
        @DimenRes public static final int abc_text_size_medium_material = 0x7f080043;
        /**
         * abc_text_size_menu_header_material precedes abc_text_size_menu_material because, after
         * menu_, 'h' is below 'm'. subtitle_material_toolbar likewise precedes title_ because 's'
         * is below 't'.
         */
        @DimenRes public static final int abc_text_size_menu_header_material = 0x7f080044;
        @DimenRes public static final int abc_text_size_menu_material = 0x7f080045;
        @DimenRes public static final int abc_text_size_small_material = 0x7f080046;
        @DimenRes public static final int abc_text_size_subhead_material = 0x7f080047;
        @DimenRes public static final int abc_text_size_subtitle_material_toolbar = 0x7f080048;
        @DimenRes public static final int abc_text_size_title_material = 0x7f080049;
        @DimenRes public static final int abc_text_size_title_material_toolbar = 0x7f08004a;
        /**
         * activity_horizontal_margin follows the abc_ group because 'c' in "abc" sorts before 'c'
         * in "act" only up to the second letter, where 'b' is less than 'c'. The value 0x7f08004b
         * is one above abc_text_size_title_material_toolbar at 0x7f08004a.
         */
        @DimenRes public static final int activity_horizontal_margin = 0x7f08004b;
        /**
         * ad_dot_height, ad_dot_radius and ad_dot_width are ordered h, r, w at 0x7f08004c to
         * 0x7f08004e. ad_height follows because after ad_ the letter 'h' is above 'd'.
         * adddev_wifi_content_margin comes after it because the underscore is below 'd'.
         */
        @DimenRes public static final int ad_dot_height = 0x7f08004c;
        @DimenRes public static final int ad_dot_radius = 0x7f08004d;
        @DimenRes public static final int ad_dot_width = 0x7f08004e;
        @DimenRes public static final int ad_height = 0x7f08004f;
        @DimenRes public static final int adddev_wifi_content_margin = 0x7f080050;
        @DimenRes public static final int alarm_img_height = 0x7f080051;
        @DimenRes public static final int alarm_img_width = 0x7f080052;
        @DimenRes public static final int border_distance = 0x7f080053;
        @DimenRes public static final int btn_width = 0x7f080054;
        /**
         * The three cardview_ dimensions are ordered compat before default, because 'c' is below
         * 'd', and then elevation before radius. They take 0x7f080055 to 0x7f080057.
         */
        @DimenRes public static final int cardview_compat_inset_shadow = 0x7f080055;
        @DimenRes public static final int cardview_default_elevation = 0x7f080056;
        @DimenRes public static final int cardview_default_radius = 0x7f080057;
        @DimenRes public static final int common_dialog_title_margin_top = 0x7f080058;
        /**
         * compat_button_inset_horizontal_material follows common_dialog_title_margin_top because
         * at the fourth character 'p' is above 'm'. The five compat_ names take 0x7f080059 to
         * 0x7f08005d.
         */
        @DimenRes public static final int compat_button_inset_horizontal_material = 0x7f080059;
        @DimenRes public static final int compat_button_inset_vertical_material = 0x7f08005a;
        @DimenRes public static final int compat_button_padding_horizontal_material = 0x7f08005b;
        @DimenRes public static final int compat_button_padding_vertical_material = 0x7f08005c;
        @DimenRes public static final int compat_control_corner_material = 0x7f08005d;
        @DimenRes public static final int corner_btn = 0x7f08005e;
        @DimenRes public static final int corner_dialog = 0x7f08005f;
        /**
         * The design_ dimensions run from design_appbar_elevation at 0x7f080060 to
         * design_tab_text_size_2line at 0x7f080085, thirty-eight values. design_tab_text_size
         * precedes design_tab_text_size_2line because it is that name's prefix.
         */
        @DimenRes public static final int design_appbar_elevation = 0x7f080060;
        @DimenRes public static final int design_bottom_navigation_active_item_max_width = 0x7f080061;
        @DimenRes public static final int design_bottom_navigation_active_text_size = 0x7f080062;
        @DimenRes public static final int design_bottom_navigation_elevation = 0x7f080063;
        @DimenRes public static final int design_bottom_navigation_height = 0x7f080064;
        @DimenRes public static final int design_bottom_navigation_item_max_width = 0x7f080065;
        @DimenRes public static final int design_bottom_navigation_item_min_width = 0x7f080066;
        @DimenRes public static final int design_bottom_navigation_margin = 0x7f080067;
        @DimenRes public static final int design_bottom_navigation_shadow_height = 0x7f080068;
        @DimenRes public static final int design_bottom_navigation_text_size = 0x7f080069;
        @DimenRes public static final int design_bottom_sheet_modal_elevation = 0x7f08006a;
        @DimenRes public static final int design_bottom_sheet_peek_height_min = 0x7f08006b;
        @DimenRes public static final int design_fab_border_width = 0x7f08006c;
        @DimenRes public static final int design_fab_elevation = 0x7f08006d;
        @DimenRes public static final int design_fab_image_size = 0x7f08006e;
        @DimenRes public static final int design_fab_size_mini = 0x7f08006f;
        @DimenRes public static final int design_fab_size_normal = 0x7f080070;
        @DimenRes public static final int design_fab_translation_z_pressed = 0x7f080071;
        @DimenRes public static final int design_navigation_elevation = 0x7f080072;
        @DimenRes public static final int design_navigation_icon_padding = 0x7f080073;
        @DimenRes public static final int design_navigation_icon_size = 0x7f080074;
        @DimenRes public static final int design_navigation_max_width = 0x7f080075;
        @DimenRes public static final int design_navigation_padding_bottom = 0x7f080076;
        @DimenRes public static final int design_navigation_separator_vertical_padding = 0x7f080077;
        @DimenRes public static final int design_snackbar_action_inline_max_width = 0x7f080078;
        @DimenRes public static final int design_snackbar_background_corner_radius = 0x7f080079;
        @DimenRes public static final int design_snackbar_elevation = 0x7f08007a;
        @DimenRes public static final int design_snackbar_extra_spacing_horizontal = 0x7f08007b;
        @DimenRes public static final int design_snackbar_max_width = 0x7f08007c;
        @DimenRes public static final int design_snackbar_min_width = 0x7f08007d;
        @DimenRes public static final int design_snackbar_padding_horizontal = 0x7f08007e;
        @DimenRes public static final int design_snackbar_padding_vertical = 0x7f08007f;
        @DimenRes public static final int design_snackbar_padding_vertical_2lines = 0x7f080080;
        @DimenRes public static final int design_snackbar_text_size = 0x7f080081;
        @DimenRes public static final int design_tab_max_width = 0x7f080082;
        @DimenRes public static final int design_tab_scrollable_min_width = 0x7f080083;
        @DimenRes public static final int design_tab_text_size = 0x7f080084;
        @DimenRes public static final int design_tab_text_size_2line = 0x7f080085;
        /**
         * dev_add_size opens the dev_ dimensions, which are ordered add, edit, height_large,
         * height_small, state, width_large. They take 0x7f080086 to 0x7f08008b, and
         * dialog_view_height follows because 'i' is above 'e'.
         */
        @DimenRes public static final int dev_add_size = 0x7f080086;
        @DimenRes public static final int dev_edit_title = 0x7f080087;
        @DimenRes public static final int dev_height_large = 0x7f080088;
        @DimenRes public static final int dev_height_small = 0x7f080089;
        @DimenRes public static final int dev_state_size = 0x7f08008a;
        @DimenRes public static final int dev_width_large = 0x7f08008b;
        @DimenRes public static final int dialog_view_height = 0x7f08008c;
        /**
         * disabled_alpha_material_dark follows dialog_view_height because at the third character
         * 's' is above 'a'. divide_line_height follows both disabled_ names because 'v' is above
         * 's'.
         */
        @DimenRes public static final int disabled_alpha_material_dark = 0x7f08008d;
        @DimenRes public static final int disabled_alpha_material_light = 0x7f08008e;
        @DimenRes public static final int divide_line_height = 0x7f08008f;
        @DimenRes public static final int fab_margin = 0x7f080090;
        @DimenRes public static final int fastscroll_default_thickness = 0x7f080091;
        @DimenRes public static final int fastscroll_margin = 0x7f080092;
        @DimenRes public static final int fastscroll_minimum_range = 0x7f080093;
        @DimenRes public static final int find_function_icon_size = 0x7f080094;
        @DimenRes public static final int frame_rect_top = 0x7f080095;
        @DimenRes public static final int frame_rect_width = 0x7f080096;
        @DimenRes public static final int gif_progress_loading = 0x7f080097;
        @DimenRes public static final int guid_dot_radius = 0x7f080098;
        @DimenRes public static final int guid_top = 0x7f080099;
        @DimenRes public static final int head_border = 0x7f08009a;
        @DimenRes public static final int head_size = 0x7f08009b;
        /**
         * The height_ fields are ordered as strings, not by the number in the name. The sequence
         * is height_10, height_100, height_105, height_140, then height_2 at 0x7f0800a0, and
         * height_200 after that. Any new height_ field must be placed and numbered by character
         * comparison, and every following identifier shifts by one.
         */
        @DimenRes public static final int height_10 = 0x7f08009c;
        @DimenRes public static final int height_100 = 0x7f08009d;
        @DimenRes public static final int height_105 = 0x7f08009e;
        @DimenRes public static final int height_140 = 0x7f08009f;
        /**
         * height_2 comes after height_140 and before height_200 under character order, because '2'
         * sorts after '1' and a shorter prefix sorts before a longer name. Its value is one above
         * height_140 (0x7f08009f).
         */
        @DimenRes public static final int height_2 = 0x7f0800a0;
        @DimenRes public static final int height_200 = 0x7f0800a1;
        @DimenRes public static final int height_25 = 0x7f0800a2;
        @DimenRes public static final int height_30 = 0x7f0800a3;
        @DimenRes public static final int height_33 = 0x7f0800a4;
        @DimenRes public static final int height_35 = 0x7f0800a5;
        @DimenRes public static final int height_38 = 0x7f0800a6;
        @DimenRes public static final int height_40 = 0x7f0800a7;
        @DimenRes public static final int height_45 = 0x7f0800a8;
        @DimenRes public static final int height_48 = 0x7f0800a9;
        /**
         * height_5, at 0x7f0800aa, lands after height_48 and before height_50: '4' is below '5',
         * and height_5 is the prefix of height_50. The numbers are compared as characters, so
         * neither the position nor the value reflects the size the name mentions.
         */
        @DimenRes public static final int height_5 = 0x7f0800aa;
        @DimenRes public static final int height_50 = 0x7f0800ab;
        @DimenRes public static final int height_60 = 0x7f0800ac;
        @DimenRes public static final int height_7 = 0x7f0800ad;
        @DimenRes public static final int height_70 = 0x7f0800ae;
        @DimenRes public static final int height_90 = 0x7f0800af;
        /**
         * highlight_alpha_material_colored follows height_90 because at the second character 'i'
         * is above 'e'. The three highlight_ names are ordered colored, dark, light at 0x7f0800b0
         * to 0x7f0800b2.
         */
        @DimenRes public static final int highlight_alpha_material_colored = 0x7f0800b0;
        @DimenRes public static final int highlight_alpha_material_dark = 0x7f0800b1;
        @DimenRes public static final int highlight_alpha_material_light = 0x7f0800b2;
        @DimenRes public static final int hint_alpha_material_dark = 0x7f0800b3;
        @DimenRes public static final int hint_alpha_material_light = 0x7f0800b4;
        @DimenRes public static final int hint_pressed_alpha_material_dark = 0x7f0800b5;
        @DimenRes public static final int hint_pressed_alpha_material_light = 0x7f0800b6;
        /**
         * ic_drawable_padding is a dimension reference at 0x7f0800b7, even though it shares the
         * ic_ prefix with many drawables. The nested class sets the upper half, so
         * R2.dimen.ic_drawable_padding cannot equal any R2.drawable value.
         */
        @DimenRes public static final int ic_drawable_padding = 0x7f0800b7;
        @DimenRes public static final int icon_album_nofile_height = 0x7f0800b8;
        @DimenRes public static final int icon_album_nofile_width = 0x7f0800b9;
        /**
         * icon_height precedes icon_height_small because it is that name's prefix. The two width
         * fields follow because 'w' is above 'h', giving 0x7f0800ba to 0x7f0800bd.
         */
        @DimenRes public static final int icon_height = 0x7f0800ba;
        @DimenRes public static final int icon_height_small = 0x7f0800bb;
        @DimenRes public static final int icon_width = 0x7f0800bc;
        @DimenRes public static final int icon_width_small = 0x7f0800bd;
        @DimenRes public static final int item_offset = 0x7f0800be;
        @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800bf;
        @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800c0;
        @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800c1;
        /**
         * The left_menu_ dimensions are ordered avtar_size, func_height, func_size, func_top,
         * width, at 0x7f0800c2 to 0x7f0800c6.
         */
        @DimenRes public static final int left_menu_avtar_size = 0x7f0800c2;
        @DimenRes public static final int left_menu_func_height = 0x7f0800c3;
        @DimenRes public static final int left_menu_func_size = 0x7f0800c4;
        @DimenRes public static final int left_menu_func_top = 0x7f0800c5;
        @DimenRes public static final int left_menu_width = 0x7f0800c6;
        /**
         * The margin_ fields follow the same string ordering, so margin_1, margin_10 and
         * margin_100 are consecutive at 0x7f0800c7 through 0x7f0800c9. margin_100 is the last
         * field of this run, at lower half 0x00c9.
         */
        @DimenRes public static final int margin_1 = 0x7f0800c7;
        @DimenRes public static final int margin_10 = 0x7f0800c8;
        @DimenRes public static final int margin_100 = 0x7f0800c9;

        /**
         * margin_11 follows margin_100 because the two share margin_1, and at the next character
         * '0' (48) is below '1' (49). Its value is 0x7f0800ca.
         */
        @DimenRes public static final int margin_11 = 0x7f0800ca;
        @DimenRes public static final int margin_12 = 0x7f0800cb;
        @DimenRes public static final int margin_13 = 0x7f0800cc;
        @DimenRes public static final int margin_14 = 0x7f0800cd;
        @DimenRes public static final int margin_15 = 0x7f0800ce;
        /**
         * margin_150 sits between margin_15 and margin_16: margin_15 is its prefix, and at the
         * next differing character '5' is below '6'. Its value is 0x7f0800cf.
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
         * margin_2_px follows margin_27 because at the ninth character '7' (55) is below '_' (95).
         * It precedes margin_3 because at the eighth character '2' is below '3'.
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
         * margin__1 follows margin_9 because at the eighth character '9' (57) is below '_' (95).
         * The six margin__ names take 0x7f0800f4 to 0x7f0800f9 in text order: 1, 12, 2, 3, 30, 4.
         */
        @DimenRes public static final int margin__1 = 0x7f0800f4;
        @DimenRes public static final int margin__12 = 0x7f0800f5;
        @DimenRes public static final int margin__2 = 0x7f0800f6;
        @DimenRes public static final int margin__3 = 0x7f0800f7;
        @DimenRes public static final int margin__30 = 0x7f0800f8;
        @DimenRes public static final int margin__4 = 0x7f0800f9;
        /**
         * middle_line_height follows margin__4 because at the second character 'i' is above 'a'.
         * The three middle_line_ names are ordered height, move_step, width.
         */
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
        /**
         * play_ptz_size precedes playback_dot because the underscore sorts below 'b'. playback_dot
         * precedes playback_dot_radius because it is that name's prefix.
         */
        @DimenRes public static final int play_ptz_size = 0x7f08010d;
        @DimenRes public static final int playback_dot = 0x7f08010e;
        @DimenRes public static final int playback_dot_radius = 0x7f08010f;
        /**
         * The four popupwindow_channels_ names are ordered height, item_size, width, x, at
         * 0x7f080110 to 0x7f080113.
         */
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
        /**
         * rippleRadius precedes rippleStrokeWidth because 'R' (82) is below 'S' (83). Both follow
         * qr_size because 'r' is above 'q'.
         */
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
        /**
         * The text_size_ run goes from text_size_10 at 0x7f080125 to text_size_9 at 0x7f080132.
         * text_size_9 comes last because its leading '9' is above the '1' and '2' that begin the
         * others.
         */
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
         * The width_ names follow text order: width_25 follows width_230 because at the eighth
         * character '3' is below '5', and width_2 falls between width_180 and width_230. The run
         * spans 0x7f080141 to 0x7f080157.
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
        /**
         * Last dimension reference, 0x7f080157. The first is 0x7f080001 and each step is one, so
         * the low half 0x0157 (343) is the number of dimension fields.
         */
        @DimenRes public static final int width_80 = 0x7f080157;
    }

    /**
     * Colour references, 173 of them, from 0x7f060001 to 0x7f0600ad. They go to lookups such as
     * ContextCompat.getColor. The int is not an ARGB value, although both are plain ints and the
     * compiler cannot tell them apart. R2.color is a nested class while R2.attr.color is a field
     * (0x7f040065); Java resolves each name by where it is written, so the two do not collide.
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
        /**
         * accent_material_dark follows abc_tint_switch_track because at the second character 'c'
         * is above 'b'. account_error follows the two accent_ names because at the fourth
         * character 'o' is above 'e'.
         */
        @ColorRes public static final int accent_material_dark = 0x7f06001a;
        @ColorRes public static final int accent_material_light = 0x7f06001b;
        @ColorRes public static final int account_error = 0x7f06001c;
        @ColorRes public static final int alarm = 0x7f06001d;
        @ColorRes public static final int alarm_content_bg = 0x7f06001e;
        @ColorRes public static final int alarm_content_grey = 0x7f06001f;
        /**
         * alarm_kind1 through alarm_kind5 take 0x7f060020 to 0x7f060024, so within this run each
         * value is 0x7f06001f plus the digit, for example alarm_kind3 = 0x7f060022.
         */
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
         * colorAccent, colorPrimary and colorPrimaryDark, at 0x7f06003e to 0x7f060040, have the
         * same names as attr fields at 0x7f040066, 0x7f04006d and 0x7f04006e. Writing R2.color or
         * R2.attr picks one. Statically importing both nested classes and then writing colorAccent
         * alone is an ambiguous reference, which Java rejects at compile time.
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
        /**
         * guid1, guid2 and guid3 precede guid_selected and guid_unselected because digits sort
         * below the underscore. The five take 0x7f06005a to 0x7f06005e.
         */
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
        /**
         * main1_alpha sits between main1 and main2 because it begins with main1. main3, at
         * 0x7f06006c, precedes main_color at 0x7f06006d because the digit '3' (51) is below the
         * underscore.
         */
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
        /**
         * material_grey_50 sits between material_grey_300 and material_grey_600 because '5' falls
         * between '3' and '6'. The digits are compared as text, which gives 0x7f060074, 0x7f060075
         * and 0x7f060076.
         */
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
        /**
         * rippelColor, rippelColor2 and rippelColor3 precede ripple_material_dark because at the
         * fifth character 'e' is below 'l'. They take 0x7f060089 to 0x7f06008b.
         */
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
        /**
         * selector_alarm_details_btn is in the color class, so it has the 0x7f06 upper half, even
         * though the drawable class holds many names that begin with selector_.
         */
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
        /**
         * text precedes text1 because it is that name's prefix, and text1 precedes
         * text_function_grid because '1' is below '_'. They take 0x7f06009f to 0x7f0600a1.
         */
        @ColorRes public static final int text = 0x7f06009f;
        @ColorRes public static final int text1 = 0x7f0600a0;
        @ColorRes public static final int text_function_grid = 0x7f0600a1;
        @ColorRes public static final int text_push_next = 0x7f0600a2;
        @ColorRes public static final int text_push_rmb = 0x7f0600a3;
        @ColorRes public static final int tooltip_background_dark = 0x7f0600a4;
        @ColorRes public static final int tooltip_background_light = 0x7f0600a5;
        /**
         * transparent precedes transparent_40 because it is that name's prefix. The 40 is part of
         * the name only; the value carried is 0x7f0600a7.
         */
        @ColorRes public static final int transparent = 0x7f0600a6;
        @ColorRes public static final int transparent_40 = 0x7f0600a7;
        @ColorRes public static final int viewfinder_border = 0x7f0600a8;
        @ColorRes public static final int viewfinder_laser = 0x7f0600a9;
        @ColorRes public static final int viewfinder_mask = 0x7f0600aa;
        @ColorRes public static final int white = 0x7f0600ab;
        @ColorRes public static final int white_alpha_30 = 0x7f0600ac;
        /**
         * Last colour reference, 0x7f0600ad. Its low half, 0xad, is 173, the number of colour
         * fields.
         */
        @ColorRes public static final int window = 0x7f0600ad;
    }

    /**
     * Theme attribute references, 457 values from 0x7f040001 to 0x7f0401c9. They name attributes
     * that are read through a theme or styled attributes, not fixed resources. From ptr_resistance
     * onward the fields are written without spaces around =, which affects formatting only.
     */
    public static final class attr {
        /**
         * Lowest attribute reference. 0x7f040000 is 127 × 16777216 + 4 × 65536 = 2130968576, so
         * actionBarDivider is 2130968577.
         */
        @AttrRes
        public static final int actionBarDivider = 0x7f040001;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040002;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040003;
        @AttrRes
        public static final int actionBarSize = 0x7f040004;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040005;
        @AttrRes
        public static final int actionBarStyle = 0x7f040006;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040009;
        @AttrRes
        public static final int actionBarTheme = 0x7f04000a;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000b;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000c;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000d;
        @AttrRes
        public static final int actionLayout = 0x7f04000e;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000f;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f040010;
        @AttrRes
        public static final int actionModeBackground = 0x7f040011;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040012;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040013;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040014;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040017;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040018;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001a;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001b;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001d;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001e;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001f;
        @AttrRes
        public static final int actionProviderClass = 0x7f040020;
        @AttrRes
        public static final int actionViewClass = 0x7f040021;
        /**
         * activityChooserViewStyle follows actionViewClass because at the fifth character 'v' is
         * above 'o'. actualImageScaleType follows it because at the fourth character 'u' is above
         * 'i'.
         */
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040022;
        @AttrRes
        public static final int actualImageScaleType = 0x7f040023;
        @AttrRes
        public static final int actualImageUri = 0x7f040024;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040025;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040026;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040027;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040028;
        /**
         * allowStacking precedes alpha because at the third character 'l' is below 'p'. alpha
         * precedes alphabeticModifiers because it is that name's prefix. They take 0x7f040029 to
         * 0x7f04002b.
         */
        @AttrRes
        public static final int allowStacking = 0x7f040029;
        @AttrRes
        public static final int alpha = 0x7f04002a;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f04002b;
        @AttrRes
        public static final int arrowHeadLength = 0x7f04002c;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04002d;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002e;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04002f;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f040030;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f040031;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040032;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040033;
        /**
         * background opens its group at 0x7f040034, followed by backgroundImage, backgroundSplit,
         * backgroundStacked, backgroundTint and backgroundTintMode. Split precedes Stacked because
         * 'p' is below 't'.
         */
        @AttrRes
        public static final int background = 0x7f040034;
        @AttrRes
        public static final int backgroundImage = 0x7f040035;
        @AttrRes
        public static final int backgroundSplit = 0x7f040036;
        @AttrRes
        public static final int backgroundStacked = 0x7f040037;
        @AttrRes
        public static final int backgroundTint = 0x7f040038;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040039;
        /**
         * banner_default_image and banner_layout follow backgroundTintMode because at the third
         * character 'n' is above 'c'. barLength follows them because 'r' is above 'n'.
         */
        @AttrRes
        public static final int banner_default_image = 0x7f04003a;
        @AttrRes
        public static final int banner_layout = 0x7f04003b;
        @AttrRes
        public static final int barLength = 0x7f04003c;
        @AttrRes
        public static final int behavior_autoHide = 0x7f04003d;
        @AttrRes
        public static final int behavior_hideable = 0x7f04003e;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003f;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f040040;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f040041;
        /**
         * The border names show all three ranks of the character rule. borderAlpha, borderColor,
         * borderLength and borderWidth, with uppercase, take 0x7f040042 to 0x7f040045.
         * border_color, border_overlay and border_width, with the underscore, take 0x7f040046 to
         * 0x7f040048. borderlessButtonStyle, with lowercase, takes 0x7f040049.
         */
        @AttrRes
        public static final int borderAlpha = 0x7f040042;
        @AttrRes
        public static final int borderColor = 0x7f040043;
        @AttrRes
        public static final int borderLength = 0x7f040044;
        @AttrRes
        public static final int borderWidth = 0x7f040045;
        @AttrRes
        public static final int border_color = 0x7f040046;
        @AttrRes
        public static final int border_overlay = 0x7f040047;
        @AttrRes
        public static final int border_width = 0x7f040048;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040049;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f04004a;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f04004b;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f04004c;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f04004d;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f04004e;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f04004f;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040050;
        @AttrRes
        public static final int buttonGravity = 0x7f040051;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040052;
        @AttrRes
        public static final int buttonStyle = 0x7f040053;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f040054;
        @AttrRes
        public static final int buttonTint = 0x7f040055;
        @AttrRes
        public static final int buttonTintMode = 0x7f040056;
        /**
         * The six card attributes, from cardBackgroundColor to cardUseCompatPadding, take
         * 0x7f040057 to 0x7f04005c. Their uppercase second words decide the order: B, C, E, M, P,
         * U.
         */
        @AttrRes
        public static final int cardBackgroundColor = 0x7f040057;
        @AttrRes
        public static final int cardCornerRadius = 0x7f040058;
        @AttrRes
        public static final int cardElevation = 0x7f040059;
        @AttrRes
        public static final int cardMaxElevation = 0x7f04005a;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f04005b;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f04005c;
        /**
         * checkboxStyle precedes checkedTextViewStyle because at the sixth character 'b' is below
         * 'e'. They take 0x7f04005d and 0x7f04005e.
         */
        @AttrRes
        public static final int checkboxStyle = 0x7f04005d;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f04005e;
        @AttrRes
        public static final int closeIcon = 0x7f04005f;
        @AttrRes
        public static final int closeItemLayout = 0x7f040060;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040061;
        @AttrRes
        public static final int collapseIcon = 0x7f040062;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040063;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040064;
        /**
         * color is the bare word at 0x7f040065, and its ten capitalized continuations take
         * 0x7f040066 to 0x7f04006f in their own letter order. commitIcon follows at 0x7f040070
         * because at the third character 'm' is above 'l'.
         */
        @AttrRes
        public static final int color = 0x7f040065;
        @AttrRes
        public static final int colorAccent = 0x7f040066;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040067;
        @AttrRes
        public static final int colorButtonNormal = 0x7f040068;
        @AttrRes
        public static final int colorControlActivated = 0x7f040069;
        @AttrRes
        public static final int colorControlHighlight = 0x7f04006a;
        @AttrRes
        public static final int colorControlNormal = 0x7f04006b;
        @AttrRes
        public static final int colorError = 0x7f04006c;
        @AttrRes
        public static final int colorPrimary = 0x7f04006d;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f04006e;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f04006f;
        @AttrRes
        public static final int commitIcon = 0x7f040070;
        /**
         * The content attributes run from contentDescription at 0x7f040071 to contentScrim at
         * 0x7f04007d. controlBackground follows because at the fifth character 'r' is above 'e'.
         */
        @AttrRes
        public static final int contentDescription = 0x7f040071;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040072;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040073;
        @AttrRes
        public static final int contentInsetLeft = 0x7f040074;
        @AttrRes
        public static final int contentInsetRight = 0x7f040075;
        @AttrRes
        public static final int contentInsetStart = 0x7f040076;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040077;
        @AttrRes
        public static final int contentPadding = 0x7f040078;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f040079;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f04007a;
        @AttrRes
        public static final int contentPaddingRight = 0x7f04007b;
        @AttrRes
        public static final int contentPaddingTop = 0x7f04007c;
        @AttrRes
        public static final int contentScrim = 0x7f04007d;
        @AttrRes
        public static final int controlBackground = 0x7f04007e;
        @AttrRes
        public static final int cornerRadius = 0x7f04007f;
        @AttrRes
        public static final int counterEnabled = 0x7f040080;
        @AttrRes
        public static final int counterMaxLength = 0x7f040081;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040082;
        @AttrRes
        public static final int counterTextAppearance = 0x7f040083;
        @AttrRes
        public static final int customNavigationLayout = 0x7f040084;
        @AttrRes
        public static final int defaultQueryHint = 0x7f040085;
        @AttrRes
        public static final int degree = 0x7f040086;
        @AttrRes
        public static final int delay_time = 0x7f040087;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f040088;
        @AttrRes
        public static final int dialogTheme = 0x7f040089;
        @AttrRes
        public static final int displayOptions = 0x7f04008a;
        /**
         * divider precedes dividerHorizontal, dividerPadding and dividerVertical because it is
         * their prefix. Those three are ordered H, P, V, at 0x7f04008c to 0x7f04008e.
         */
        @AttrRes
        public static final int divider = 0x7f04008b;
        @AttrRes
        public static final int dividerHorizontal = 0x7f04008c;
        @AttrRes
        public static final int dividerPadding = 0x7f04008d;
        @AttrRes
        public static final int dividerVertical = 0x7f04008e;
        @AttrRes
        public static final int dot_radius = 0x7f04008f;
        @AttrRes
        public static final int dot_selected_color = 0x7f040090;
        @AttrRes
        public static final int dot_selected_src = 0x7f040091;
        @AttrRes
        public static final int dot_span = 0x7f040092;
        @AttrRes
        public static final int dot_unselected_color = 0x7f040093;
        @AttrRes
        public static final int dot_unselected_src = 0x7f040094;
        @AttrRes
        public static final int dot_use_color = 0x7f040095;
        @AttrRes
        public static final int drawableSize = 0x7f040096;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f040097;
        /**
         * dropDownListViewStyle precedes dropdownListPreferredItemHeight because at the fifth
         * character 'D' (68) is below 'd' (100). They take 0x7f040098 and 0x7f040099.
         */
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f040098;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040099;
        @AttrRes
        public static final int dtlCaptureTop = 0x7f04009a;
        @AttrRes
        public static final int dtlCollapseOffset = 0x7f04009b;
        @AttrRes
        public static final int dtlDragContentView = 0x7f04009c;
        @AttrRes
        public static final int dtlOpen = 0x7f04009d;
        @AttrRes
        public static final int dtlOverDrag = 0x7f04009e;
        @AttrRes
        public static final int dtlTopView = 0x7f04009f;
        @AttrRes
        public static final int editTextBackground = 0x7f0400a0;
        @AttrRes
        public static final int editTextColor = 0x7f0400a1;
        @AttrRes
        public static final int editTextStyle = 0x7f0400a2;
        @AttrRes
        public static final int elevation = 0x7f0400a3;
        @AttrRes
        public static final int errorEnabled = 0x7f0400a4;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400a5;
        /**
         * expandActivityOverflowButtonDrawable precedes expanded because at the seventh character
         * 'A' is below 'e'. The expandedTitle names follow expanded because it is their prefix.
         */
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400a6;
        @AttrRes
        public static final int expanded = 0x7f0400a7;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400a8;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400a9;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400aa;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400ab;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400ac;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400ad;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400ae;
        @AttrRes
        public static final int fabSize = 0x7f0400af;
        @AttrRes
        public static final int fadeDuration = 0x7f0400b0;
        @AttrRes
        public static final int failureImage = 0x7f0400b1;
        @AttrRes
        public static final int failureImageScaleType = 0x7f0400b2;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400b3;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400b4;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400b5;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400b6;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400b7;
        @AttrRes
        public static final int finderOffset = 0x7f0400b8;
        /**
         * font precedes fontFamily and the others because it is their prefix.
         * fontProviderAuthority through fontProviderQuery stay together because they share
         * fontProvider. fontStyle and fontWeight follow because 'S' and 'W' are above 'P'.
         */
        @AttrRes
        public static final int font = 0x7f0400b9;
        @AttrRes
        public static final int fontFamily = 0x7f0400ba;
        @AttrRes
        public static final int fontPath = 0x7f0400bb;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400bc;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400bd;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400be;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400bf;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400c0;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400c1;
        @AttrRes
        public static final int fontStyle = 0x7f0400c2;
        @AttrRes
        public static final int fontWeight = 0x7f0400c3;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400c4;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400c5;
        @AttrRes
        public static final int gif = 0x7f0400c6;
        @AttrRes
        public static final int gifViewStyle = 0x7f0400c7;
        @AttrRes
        public static final int goIcon = 0x7f0400c8;
        @AttrRes
        public static final int headerLayout = 0x7f0400c9;
        @AttrRes
        public static final int height = 0x7f0400ca;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400cb;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400cc;
        @AttrRes
        public static final int hintEnabled = 0x7f0400cd;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400ce;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400cf;
        @AttrRes
        public static final int homeLayout = 0x7f0400d0;
        /**
         * icon, iconTint and iconTintMode precede iconifiedByDefault because 'T' (84) is below 'i'
         * (105). They take 0x7f0400d1 to 0x7f0400d4.
         */
        @AttrRes
        public static final int icon = 0x7f0400d1;
        @AttrRes
        public static final int iconTint = 0x7f0400d2;
        @AttrRes
        public static final int iconTintMode = 0x7f0400d3;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400d4;
        /**
         * imageButtonStyle precedes image_scale_type because 'B' (66) is below '_' (95). They take
         * 0x7f0400d5 and 0x7f0400d6.
         */
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400d5;
        @AttrRes
        public static final int image_scale_type = 0x7f0400d6;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400d7;
        @AttrRes
        public static final int indicator_drawable_selected = 0x7f0400d8;
        @AttrRes
        public static final int indicator_drawable_unselected = 0x7f0400d9;
        @AttrRes
        public static final int indicator_height = 0x7f0400da;
        @AttrRes
        public static final int indicator_margin = 0x7f0400db;
        @AttrRes
        public static final int indicator_width = 0x7f0400dc;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400dd;
        @AttrRes
        public static final int insetForeground = 0x7f0400de;
        /**
         * isLightTheme precedes is_auto_play because 'L' is below '_'. They take 0x7f0400df and
         * 0x7f0400e0.
         */
        @AttrRes
        public static final int isLightTheme = 0x7f0400df;
        @AttrRes
        public static final int is_auto_play = 0x7f0400e0;
        @AttrRes
        public static final int itemBackground = 0x7f0400e1;
        @AttrRes
        public static final int itemIconTint = 0x7f0400e2;
        @AttrRes
        public static final int itemPadding = 0x7f0400e3;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400e4;
        @AttrRes
        public static final int itemTextColor = 0x7f0400e5;
        @AttrRes
        public static final int keylines = 0x7f0400e6;
        @AttrRes
        public static final int laserColor = 0x7f0400e7;
        @AttrRes
        public static final int laserEnabled = 0x7f0400e8;
        /**
         * layout precedes layoutManager because it is that name's prefix. layoutManager precedes
         * the layout_ names because 'M' is below '_'. The run goes from 0x7f0400e9 to
         * layout_scrollInterpolator at 0x7f0400f4.
         */
        @AttrRes
        public static final int layout = 0x7f0400e9;
        @AttrRes
        public static final int layoutManager = 0x7f0400ea;
        @AttrRes
        public static final int layout_anchor = 0x7f0400eb;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400ec;
        @AttrRes
        public static final int layout_behavior = 0x7f0400ed;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400ee;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400ef;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400f0;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400f1;
        @AttrRes
        public static final int layout_keyline = 0x7f0400f2;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f0400f3;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f0400f4;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0400f5;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f0400f6;
        @AttrRes
        public static final int listItemLayout = 0x7f0400f7;
        @AttrRes
        public static final int listLayout = 0x7f0400f8;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f0400f9;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f0400fa;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f0400fb;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f0400fc;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f0400fd;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f0400fe;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f0400ff;
        @AttrRes
        public static final int logo = 0x7f040100;
        @AttrRes
        public static final int logoDescription = 0x7f040101;
        @AttrRes
        public static final int maskColor = 0x7f040102;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040103;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040104;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040105;
        @AttrRes
        public static final int menu = 0x7f040106;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040107;
        @AttrRes
        public static final int navigationContentDescription = 0x7f040108;
        @AttrRes
        public static final int navigationIcon = 0x7f040109;
        @AttrRes
        public static final int navigationMode = 0x7f04010a;
        @AttrRes
        public static final int numericModifiers = 0x7f04010b;
        @AttrRes
        public static final int overlapAnchor = 0x7f04010c;
        @AttrRes
        public static final int overlayImage = 0x7f04010d;
        /**
         * paddingBottomNoButtons, paddingEnd, paddingStart and paddingTopNoTitle are ordered by B,
         * E, S, T at 0x7f04010e to 0x7f040111.
         */
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f04010e;
        @AttrRes
        public static final int paddingEnd = 0x7f04010f;
        @AttrRes
        public static final int paddingStart = 0x7f040110;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040111;
        @AttrRes
        public static final int panelBackground = 0x7f040112;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040113;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040114;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040115;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040116;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040117;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040118;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040119;
        @AttrRes
        public static final int paused = 0x7f04011a;
        @AttrRes
        public static final int placeholderImage = 0x7f04011b;
        @AttrRes
        public static final int placeholderImageScaleType = 0x7f04011c;
        @AttrRes
        public static final int popupMenuStyle = 0x7f04011d;
        @AttrRes
        public static final int popupTheme = 0x7f04011e;
        @AttrRes
        public static final int popupWindowStyle = 0x7f04011f;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040120;
        @AttrRes
        public static final int pressedStateOverlayImage = 0x7f040121;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040122;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 0x7f040123;
        @AttrRes
        public static final int progressBarImage = 0x7f040124;
        @AttrRes
        public static final int progressBarImageScaleType = 0x7f040125;
        @AttrRes
        public static final int progressBarPadding = 0x7f040126;
        @AttrRes
        public static final int progressBarStyle = 0x7f040127;
        /**
         * The ptr_ attributes take 0x7f040128 to 0x7f040130. ptr_duration_to_close precedes
         * ptr_duration_to_close_header because it is that name's prefix.
         */
        @AttrRes
        public static final int ptr_content = 0x7f040128;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f040129;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f04012a;
        @AttrRes
        public static final int ptr_header = 0x7f04012b;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f04012c;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f04012d;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f04012e;

        /**
         * ptr_resistance follows ptr_ratio_of_header_height_to_refresh because after ptr_r the
         * letter 'e' is above 'a'. Writing = without spaces changes nothing: the value is
         * 0x7f04012f, one above the previous field.
         */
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
        /**
         * The rb_ attributes take 0x7f040137 to 0x7f04013d in the order color, duration, radius,
         * rippleAmount, scale, strokeWidth, type.
         */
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
        /**
         * roundAsCircle through roundWithOverlayColor, with uppercase after round, precede
         * roundedCorner and roundingBorderColor because uppercase letters sort below lowercase.
         * roundedCorner precedes roundingBorderColor because 'e' is below 'i'.
         */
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
        /**
         * scroll_time follows scrimVisibleHeightTrigger because at the fourth character 'o' is
         * above 'i'. Its value is 0x7f040150.
         */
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
        /**
         * shouldScaleToFill precedes showAsAction because at the fourth character 'u' is below
         * 'w'. The show names then follow as AsAction, Dividers, Text, Title.
         */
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
        /**
         * spanCount precedes spinBars because at the third character 'a' is below 'i'. splitTrack,
         * squaredFinder and srcCompat follow by their second and third letters.
         */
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
        /**
         * The sriv_ attributes take 0x7f040167 to 0x7f04016d: border_color, border_width, the two
         * left_ corners, oval, and the two right_ corners.
         */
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
        /**
         * stackFromEnd precedes state_above_anchor because at the fourth character 'c' is below
         * 't'. The state_ names precede statusBarBackground because at the sixth character 'e' is
         * below 'u'.
         */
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
        /**
         * subMenuArrow precedes submitBackground because 'M' is below 'm'. They take 0x7f040174
         * and 0x7f040175.
         */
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
         * The text attributes run from textAllCaps at 0x7f04018f to textColorSearchUrl at
         * 0x7f04019a. theme follows because at the third character 'e' is above 'x'... no: because
         * at the second character 'h' is above 'e'.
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
        /**
         * tint precedes tintMode because it is that name's prefix. title follows because at the
         * third character 't' is above 'n'.
         */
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
        /**
         * titleMarginTop precedes titleMargins because 'T' (84) is below 's' (115). They take
         * 0x7f0401ab and 0x7f0401ac.
         */
        @AttrRes
        public static final int titleMarginTop=0x7f0401ab;
        @AttrRes
        public static final int titleMargins=0x7f0401ac;
        @AttrRes
        public static final int titleTextAppearance=0x7f0401ad;
        @AttrRes
        public static final int titleTextColor=0x7f0401ae;
        /**
         * titleTextStyle precedes title_background because 'T' is below '_'. The four title_ names
         * follow at 0x7f0401b0 to 0x7f0401b3.
         */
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
        /**
         * useCompatPadding at 0x7f0401bd is the only name here starting with u; viewAspectRatio
         * and voiceIcon follow because 'v' is above 'u'.
         */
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
         * Last attribute reference, 0x7f0401c9. Its low half, 0x1c9, is 457, the number of
         * attribute fields.
         */
        @AttrRes
        public static final int windowNoTitle=0x7f0401c9;
    }

    /**
     * Six boolean-resource references, 0x7f050001 to 0x7f050006, read through a lookup such as
     * getResources().getBoolean(...). The field holds the reference, not true or false. The class
     * name bool is legal because it is not a Java keyword; boolean is.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050002;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;
        /**
         * use_ad follows the five abc_ names because 'u' is above 'a'. It is 0x7f050006, or
         * 2131034112 + 6 = 2131034118 in decimal.
         */
        @BoolRes
        public static final int use_ad = 0x7f050006;
    }

	/**
	 * Thirty-nine array references, 0x7f020001 to 0x7f020027, read through lookups such as
	 * getStringArray or obtainTypedArray. The field holds the reference; the array's length and
	 * items come only from that lookup.
	 */
	public static final class array {
		/**
		 * album_menu_name here is 0x7f020001, and R2.id.album_menu_name is 2131492916
		 * (0x7f0c0034). Only the qualifying class tells them apart.
		 */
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
		/**
		 * The array_devset_ names take 0x7f020007 to 0x7f02000e in the order alarm, alarm_other,
		 * card_status, main, others, storage, system, zone. alarm precedes alarm_other because it
		 * is that name's prefix.
		 */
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
		/**
		 * array_mode_1 and array_mode_2 take 0x7f020017 and 0x7f020018. The digits order them as
		 * characters and are not indexes.
		 */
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
		/**
		 * array_record_mode precedes array_record_mode_unmixed because it is that name's prefix.
		 * They take 0x7f02001e and 0x7f02001f.
		 */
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
		 * play_function_array follows array_week because 'p' is above 'a'. It precedes
		 * play_multiscreen_array because 'f' is below 'm'.
		 */
		@ArrayRes
		public static final int play_function_array=0x7f020026;
		/**
		 * Last array reference, 0x7f020027. Its low half, 0x27, is 39, the number of array fields.
		 */
		@ArrayRes
		public static final int play_multiscreen_array=0x7f020027;
	}
}
