package com.draneto.CloudSee.guest;
import android.support.annotation.IdRes;

/**
 * Holds only compile-time int constants and nothing in it is instantiated or changed. Each field
 * is public static final with a constant initializer, so Java copies the value into every place
 * that uses it. Code that reads these constants keeps the old number until it is recompiled after
 * an edit here. Because they are constant expressions, they can also be used as annotation
 * arguments and as switch case labels, which a value read at run time could not.
 */
public final class R2 {

    /**
     * View ID constants. Entries are ordered by name in plain character-code order, and each value
     * is exactly one more than the entry before it, with no gaps. From 0x7f0c0086 through
     * 0x7f0c01e2 that is 0x1e2 - 0x86 + 1 = 349 values for 349 fields. So every value appears
     * once, and lookups through two different constants can never hit the same ID. Inserting an
     * entry in the middle would mean shifting every later value to keep this rule, so names and
     * values have to change together.
     */
    public static final class id {
        @IdRes
        public static final int cloud_protocol_layout = 0x7f0c0086;

        @IdRes
        public static final int collapseActionView = 0x7f0c0087;

        @IdRes
        public static final int container = 0x7f0c0088;

        @IdRes
        public static final int container_top_id = 0x7f0c0089;

        @IdRes
        public static final int content = 0x7f0c008a;

        /**
         * Capital letters sort before the underscore, so contentPanel (0x7f0c008b) comes before
         * content_lyt (0x7f0c008c). The same rule puts fitXY ahead of fit_center further down.
         */
        @IdRes
        public static final int contentPanel = 0x7f0c008b;

        @IdRes
        public static final int content_lyt = 0x7f0c008c;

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
         * fitCenter and fit_center, like the other camel-case and underscore fit pairs below, are
         * separate IDs with separate values (0x7f0c00fa versus 0x7f0c00fe). They are not aliases,
         * so swapping one spelling for the other refers to a different ID.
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

        @IdRes
        public static final int listMode = 0x7f0c016b;

        @IdRes
        public static final int list_item = 0x7f0c016c;

        @IdRes
        public static final int listview = 0x7f0c016d;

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

        @IdRes
        public static final int minutewheel = 0x7f0c0187;

        @IdRes
        public static final int mode_other = 0x7f0c0188;

        @IdRes
        public static final int mode_wave = 0x7f0c0189;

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

        @IdRes
        public static final int parentPanel = 0x7f0c01a0;

        @IdRes
        public static final int parent_matrix = 0x7f0c01a1;

        @IdRes
        public static final int password = 0x7f0c01a2;

        @IdRes
        public static final int pin = 0x7f0c01a3;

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

        @IdRes
        public static final int recycler_view = 0x7f0c01dc;

        @IdRes
        public static final int recyclerview_history = 0x7f0c01dd;

        @IdRes
        public static final int recyclerview_result = 0x7f0c01de;

        @IdRes
        public static final int red_mark_id = 0x7f0c01df;

        @IdRes
        public static final int register_account_wrong = 0x7f0c01e0;

        @IdRes
        public static final int register_devider = 0x7f0c01e1;

        /**
         * Last and highest value in the block, 0x7f0c01e2. A name sorting after this one would
         * continue the sequence at 0x7f0c01e3 without moving any earlier value.
         */
        @IdRes
        public static final int register_find = 0x7f0c01e2;
    }
}
