/*
 * Carries one message event: an int tag, which the constants here name, plus guid, aguid and
 * content strings, each read and set through plain accessors.
 */
package com.dratelor.base.bean;

public class MsgEvent {
    //新消息
    public static final int MSG_EVENT_NEW = 0;
    //ALARM显示小红点
    public static final int MSG_EVENT_SHOW_ALARM_ICON = 1;
    //ALARM隐藏小红点
    public static final int MSG_EVENT_HIDDEN_ALARM_ICON = 2;
    //ALARM更新
    public static final int MSG_EVENT_HAS_READ = 3;
    private int eventTag;
    private String guid;
    private String aguid;
    private String content;

    /**
     * Leaves eventTag at 0, the same value as MSG_EVENT_NEW, and all three strings null.
     */
    public MsgEvent(){

    }

    public MsgEvent(int eventTag){
        this.eventTag = eventTag;
    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAguid() {
        return aguid;
    }

    public void setAguid(String aguid) {
        this.aguid = aguid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
