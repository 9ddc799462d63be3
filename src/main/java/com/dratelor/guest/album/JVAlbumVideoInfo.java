/*
 * Keeps three album list slots in static fields, so they are shared across the whole process and
 * last until releaseInfo clears them. setDirList sorts the directory list by name in descending
 * order before storing it. The other two setters store their list as given.
 */
package com.dratelor.guest.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumVideoInfo {

    private static ArrayList<HashMap<String, Object>> eachList;
    private static ArrayList<HashMap<String, Object>> dirList;
    private static ArrayList<HashMap<String, Object>> totalList;

    public static ArrayList<HashMap<String, Object>> getEachList() {
        return eachList;
    }

    public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
        JVAlbumVideoInfo.eachList = eachList;
    }

    public static ArrayList<HashMap<String, Object>> getDirList() {
        return dirList;
    }

    public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
        //对dirList进行排序，按照文件夹名字进行排序
        //将Object全部转成String排序
        if (dirList != null && dirList.size() >= 2) {
            // Collections.sort reorders the caller's own list in place, so the caller sees the new
            // order too.
            Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {
                @Override
                public int compare(HashMap<String, Object> map1, HashMap<String, Object> map2) {
                    //降序
                    return map2.get("name").toString().compareTo(map1.get("name").toString());
                }
            });

            JVAlbumVideoInfo.dirList = dirList;
        } else {
            JVAlbumVideoInfo.dirList = dirList;
        }

    }

    public static ArrayList<HashMap<String, Object>> getTotalList() {
        return totalList;
    }

    public static void setTotalList(
            ArrayList<HashMap<String, Object>> totalList) {
        JVAlbumVideoInfo.totalList = totalList;
    }

    /**
     * Passing null makes setDirList skip its sort branch; after this call all three getters return
     * null.
     */
    public static void releaseInfo() {
        setDirList(null);
        setTotalList(null);
        setEachList(null);
    }
}
