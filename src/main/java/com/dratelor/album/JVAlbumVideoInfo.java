/*
 * Holds the album lists as static fields so any screen can share the directory list, the full file
 * list and the current folder's list. Setters store the given list without copying it. setDirList
 * also sorts the directory list in place, and releaseInfo drops all three lists.
 */
package com.dratelor.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumVideoInfo {

	/**
	 * 目录显示列表数据
	 * 
	 * 放入格式为[文件路径，名称，路径]
	 */
	private static ArrayList<HashMap<String, Object>> dirList;

	/**
	 * 文件总显示列表
	 * 
	 * 放入格式为 [文件路径, 图片名称, 压缩文件路径, 时间（20121103）, 当前图片的size/动态的时长（秒）,文件类型（jpg/mp4）]
	 */
	private static ArrayList<HashMap<String, Object>> totalList;

	/**
	 * 单个文件夹显示列表
	 * 
	 * 放入格式为 [文件路径, 图片名称, 压缩文件路径, 时间（20121103）, 当前图片的size/动态的时长（秒）,文件类型（jpg/mp4）]
	 */
	private static ArrayList<HashMap<String, Object>> eachList;

	/**
	 * 获取当前相册临时数据
	 * @return eachList
	 */
	public static ArrayList<HashMap<String, Object>> getEachList() {
		return eachList;
	}

	/**
	 * 设置单个文件夹显示列表
	 * @param eachList   单个文件夹显示列表
	 */
	public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
		JVAlbumVideoInfo.eachList = eachList;
	}

	/**
	 * 获取目录显示列表数据
	 * @return dirList
	 */
	public static ArrayList<HashMap<String, Object>> getDirList() {
		return dirList;
	}

	/** 
	 * 设置目录显示列表数据
	 * @param dirList 目录显示列表数据
	 */
	public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
		// Lists with at least two entries are sorted in place by "name" in descending order, so
		// "a", "c", "b" becomes "c", "b", "a". Null or shorter lists are stored as given.
		if(dirList != null && dirList.size() >= 2){
			Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {

				@Override
				public int compare(HashMap<String, Object> lhs,
						HashMap<String, Object> rhs) {
					return rhs.get("name").toString().compareTo(lhs.get("name").toString());
				}
			});
			
			JVAlbumVideoInfo.dirList = dirList;
		}else{
		
			JVAlbumVideoInfo.dirList = dirList;
		}
	}

	/**
	 *获取文件总显示列表
	 * @return totalList
	 */
	public static ArrayList<HashMap<String, Object>> getTotalList() {
		return totalList;
	}

	/**
	 * 设置文件总显示列表
	 */
	public static void setTotalList(ArrayList<HashMap<String, Object>> totalList) {
		JVAlbumVideoInfo.totalList = totalList;
	}

	/** 
	 * 释放info
	 */
	public static void releaseInfo() {
		// Passing null makes setDirList skip sorting and just clear the field.
		setDirList(null);
		setTotalList(null);
		setEachList(null);
	}
}
