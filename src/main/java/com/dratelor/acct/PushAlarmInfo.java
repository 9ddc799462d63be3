package com.dratelor.acct;

/**
 * Element of the JAC_PUSH_GetAlarmList result. The int fields are codes, and timeStr holds the
 * alarm time as text.
 */
public class PushAlarmInfo {
    public int solution;     /*报警方式*/
    public String guid;         /*报警guid*/
    public String devGuid;      /*设备guid*/
    public String msg;          /*msg */
    public String picName;      /*图片名 */
    public String videoName;    /*视频名*/
    public String timeStr;      /*报警时间*/
    public String devName;          /*设备别名*/
    public int type;            /*报警类型 */
    public int channel;          /*通道*/
    public int isRead;          /*是否已读*/
}
