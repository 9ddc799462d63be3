/*
 * Holds one local music file offered as an alarm ringtone. Title, extension and path are fixed at
 * construction. The selected flag is the only field that can change, and it starts as false.
 */
package com.dratelor.base.bean;

/**
 * 本地音乐(报警铃声选择列表中的一项)
 */
public class Song {

    /** 歌曲名 */
    private String title;
    /** 文件类型(扩展名，如mp3) */
    private String type;
    /** 文件路径 */
    private String fileUrl;
    /** 是否为当前选中的铃声 */
    private boolean isSelected;

    public Song(String title, String type, String fileUrl) {
        this.title = title;
        this.type = type;
        this.fileUrl = fileUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
