/*
 * Holds the capture album's scan results in static fields shared across the process: the sorted
 * folder summaries, a list of all files and one folder's file list. The album screen fills the
 * folder list after each scan, and releaseInfo sets all three back to null.
 */
package com.dratelor.guest.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * captures info
 */
public final class JVAlbumCaptureInfo {
    private static ArrayList<HashMap<String, Object>> dirList;// 文件夹 --> （列表 内容 总数）（到 SD卡 Capture 目录下）
    private static ArrayList<HashMap<String, Object>> totalList;// 所有文件（到 SD卡 Capture 目录下）
    private static ArrayList<HashMap<String, Object>> eachList;// 某一文件夹下的所有文件

    public static ArrayList<HashMap<String, Object>> getEachList() {
        return eachList;
    }

    public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
        JVAlbumCaptureInfo.eachList = eachList;
    }

    public static ArrayList<HashMap<String, Object>> getDirList() {
        return dirList;
    }

    public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
        // Sorts only when there are two or more folders, by name in descending order, so "b" comes
        // before "a"; null or single-entry lists are stored unchanged.
        if (null != dirList && dirList.size() >= 2) {
            Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {
                public int compare(HashMap<String, Object> object1, HashMap<String, Object> object2) {
                    return object2.get("name").toString().compareTo(object1.get("name").toString());
                }
            });
            JVAlbumCaptureInfo.dirList = dirList;
        } else {
            JVAlbumCaptureInfo.dirList = dirList;
        }
    }

    public static ArrayList<HashMap<String, Object>> getTotalList() {
        return totalList;
    }

    public static void setTotalList(ArrayList<HashMap<String, Object>> totalList) {
        JVAlbumCaptureInfo.totalList = totalList;
    }

    /**
     * 释放内存
     */
    public static void releaseInfo() {
        // Passing null takes the branch that stores without sorting.
        setDirList(null);
        setTotalList(null);
        setEachList(null);
    }

}
