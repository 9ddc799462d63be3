/*
 * Carries the result of tapping a Wi-Fi row in WifiAdapter to EventBus subscribers, as one of
 * three tag values plus an optional name.
 */
package com.dratelor.ap;

public class WifiEvent {

    public static final int WIFI_EVENT_SELECTED = 0;//选中普通的WIFI
    public static final int WIFI_EVENT_NO_CHANGE = 1;//选中当前WIFI
    public static final int WIFI_EVENT_ERROR = 2;//选中WIFI格式不对

    private int eventTag;
    private String wifiName;
    private int wifiIndex;

    /**
     * WifiAdapter sets the name only for WIFI_EVENT_SELECTED, so wifiName is null for the other
     * tags.
     */
    public WifiEvent(int tag) {
        this.eventTag = tag;
    }
    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getWifiIndex() {
        return wifiIndex;
    }

    public void setWifiIndex(int wifiIndex) {
        this.wifiIndex = wifiIndex;
    }
}
