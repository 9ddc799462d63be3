/*
 * Holds album data for downloaded videos in static lists of string-keyed maps, so separate screens
 * can share them without passing them along. The directory list is sorted by its "name" entry in
 * descending order when set. releaseInfo nulls all three lists.
 */
package com.dratelor.guest.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumDownloadVideoInfo {

    private static ArrayList<HashMap<String, Object>> dirList;
    private static ArrayList<HashMap<String, Object>> totalList;
    private static ArrayList<HashMap<String, Object>> eachList;

    public static ArrayList<HashMap<String, Object>> getEachList() {
        return eachList;
    }

    public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
        JVAlbumDownloadVideoInfo.eachList = eachList;
    }

    /**
     * @return 所有相册目录信息
     */
    public static ArrayList<HashMap<String, Object>> getDirList() {
        return dirList;
    }

    /**
     * 设置所有相册目录信息，按名称倒序排列
     */
    public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
        // Null or single-entry lists are stored unchanged; otherwise the caller's list is sorted
        // in place, and every map needs a non-null "name".
        if (dirList != null && dirList.size() >= 2) {
            Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {
                @Override
                public int compare(HashMap<String, Object> map, HashMap<String, Object> map1) {
                    // Arguments are swapped to get descending lexicographic order, so "b" comes
                    // before "a" and "9" before "10".
                    return map1.get("name").toString().compareTo(map.get("name").toString());
                }
            });
            JVAlbumDownloadVideoInfo.dirList = dirList;
        } else {
            JVAlbumDownloadVideoInfo.dirList = dirList;
        }
    }

    /**
     * @return 所有相册信息
     */
    public static ArrayList<HashMap<String, Object>> getTotalList() {
        return totalList;
    }

    /**
     * 设置所有相册信息
     */
    public static void setTotalList(ArrayList<HashMap<String, Object>> totalList) {
        JVAlbumDownloadVideoInfo.totalList = totalList;
    }

    /**
     * 释放类中变量
     */
    public static void releaseInfo() {
        // Passing null takes the unsorted branch of setDirList.
        setDirList(null);
        setTotalList(null);
        setEachList(null);
    }
}
