/*
 * Holds string keys and method names for reading push payloads, plus int alarm type codes. The
 * JK_ALARM_FILELD_* keys name fields of an alarm's parameters, the PUSH_METH_* values name pushed
 * interfaces, and the PUSH_PARAM_* keys name fields of a pushed notice such as the one
 * JVPushDialog shows.
 */
package com.dratelor.base.push;

public class JVAlarmConst {
    /*
     * 每条Push消息中最外层放如下Key
     * meth:接口名
     * parm:参数（不同接口参数不同）
     */
    public static final String JK_ALARM_FILELD_METH = "meth";
    public static final String JK_ALARM_FILELD = "parm";
    public static final String JK_ALARM_FILELD_ASLN = "asln";
    public static final String JK_ALARM_FILELD_ATSS = "atss";
    public static final String JK_ALARM_FILELD_ATYPE = "atype";
    public static final String JK_ALARM_FILELD_AVD = "avd";
    public static final String JK_ALARM_FILELD_AMSG = "amsg";
    public static final String JK_ALARM_FILELD_AGUID = "aguid";
    public static final String JK_ALARM_FILELD_DGUID = "dguid";
    public static final String JK_ALARM_FILELD_DCN = "dcn";
    public static final String JK_ALARM_FILELD_APIC = "apic";
    public static final String JK_ALARM_FILELD_DNAME = "dname";

    /**
     * title:标题
     * content:内容
     * url:跳转URL
     * time:出现的时间
     * btn:按钮内容
     * type:类型
     */

    public static final String PUSH_METH_ALARM = "Push.PushAlarm";
    /**
     * The two AdPush methods sit beside the alarm method as further values of the meth key.
     */
    public static final String PUSH_METH_AD_PIC = "AdPush.PushPic";
    public static final String PUSH_METH_AD_TEXT = "AdPush.PushText";


    /**
     * JVPushDialog reads type, title, btn, content and url from its object; type 0 picks the
     * dash-split layout and any other value the digit-highlighted one.
     */
    public static final String PUSH_PARAM_TITLE = "title";
    public static final String PUSH_PARAM_CONTENT = "content";
    public static final String PUSH_PARAM_URL = "url";
    public static final String PUSH_PARAM_TIME = "time";
    public static final String PUSH_PARAM_BTN = "btn";
    public static final String PUSH_PARAM_TYPE = "type";
    /**
     * Separate notification title and content keys, distinct from the title and content keys the
     * dialog reads.
     */
    public static final String PUSH_PARAM_CONTENT_NOTI = "content_noti";
    public static final String PUSH_PARAM_TITLE_NOTI = "title_noti";
    public static final String PUSH_PARAM_LOGIN = "login";

    /**
     * The type codes are neither contiguous nor in declared order: they are 4, 7, 9, 10 and 11.
     */
    public static final int JK_ALARM_TYPE_MOVE = 7;
    public static final int JK_ALARM_TYPE_INTELLIGENT = 9;
    public static final int JK_ALARM_TYPE_LOST_VIDEO = 10;
    public static final int JK_ALARM_TYPE_EXTERNAL = 4;
    public static final int JK_ALARM_TYPE_THIRD = 11;

}
