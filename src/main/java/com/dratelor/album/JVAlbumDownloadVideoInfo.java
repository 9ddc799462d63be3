/*
 * Static holder for the downloaded-video folder lists that JVAlbumActivity.scanDownloadVideos
 * builds, laid out like JVAlbumCaptureInfo. dirList is sorted in place by folder name, descending,
 * when it has two or more entries. eachList is overwritten for each scanned folder, and
 * releaseInfo sets all three lists to null.
 */
package com.dratelor.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumDownloadVideoInfo 
{
	// 每个专辑的list信息
	private static ArrayList<HashMap<String, Object>> eachList;
	
	// 所有专辑的list信息
	private static ArrayList<HashMap<String, Object>> dirList;
	
	// 总list信息
	private static ArrayList<HashMap<String, Object>> totalList;
	
	/**
	 * @return the eachList
	 */
	public static ArrayList<HashMap<String, Object>> getEachList() {
		return eachList;
	}

	/**
	 * @param eachList the eachList to set
	 */
	public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
		// scanDownloadVideos calls this once per folder, so the last folder's file list is the one
		// that remains.
		JVAlbumDownloadVideoInfo.eachList = eachList;
	}

	/**
	 * @return the dirList
	 */
	public static ArrayList<HashMap<String, Object>> getDirList() {
		return dirList;
	}

	/**
	 * @param dirList the dirList to set
	 */
	public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
		// Lists with fewer than two entries, including the null from releaseInfo, are stored
		// unsorted.
		if(null == dirList || dirList.size() < 2){
			JVAlbumDownloadVideoInfo.dirList = dirList;
		}
		else{
			 Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {

				@Override
				public int compare(HashMap<String, Object> o1,
						HashMap<String, Object> o2) {
					// 按名称倒序
					return o2.get("name").toString().compareTo(o1.get("name").toString());
				}
			     
		     });
			 
			JVAlbumDownloadVideoInfo.dirList = dirList;
		}
	}

	/**
	 * @return the totalList
	 */
	public static ArrayList<HashMap<String, Object>> getTotalList() {
		return totalList;
	}

	/**
	 * @param totalList the totalList to set
	 */
	public static void setTotalList(ArrayList<HashMap<String, Object>> totalList) {
		JVAlbumDownloadVideoInfo.totalList = totalList;
	}
	
	/**
	 * 清空JVAlbumDownloadVideoInfo类保存信息
	 */
	public static void releaseInfo()
	{
		JVAlbumDownloadVideoInfo.setDirList(null);
		JVAlbumDownloadVideoInfo.setTotalList(null);
		JVAlbumDownloadVideoInfo.setEachList(null);
	}
}
