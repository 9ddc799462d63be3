/*
 * Stores elements in a SparseArray under int keys, so removing one element leaves the other keys
 * unchanged. add(E) fills the lowest free key counting from 1. Elements are reached either by key
 * (get, hasIndex) or by position in ascending key order (getWithIndex, keyAt).
 */
package com.dratelor.base.utils;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * 列表可标识，中间删除后在此索引
 * 
 * @param <E>
 */
public class MyList<E> {

	/**
	 * 容器
	 */
	private SparseArray<E> mArray;

	public MyList() {
		mArray = new SparseArray<E>();
	}

	/**
	 * 添加 元素E
	 */
	public void add(E elem) {
		int nextNum = calcKey();
		mArray.put(nextNum, elem);
	}

	/**
	 * 添加index对应的 元素E
	 */
	public void add(int index, E elem) {
		// Puts elem at the given key and replaces any element already stored there.
		mArray.put(index, elem);
	}

	/**
	 * 删除index对应的 元素E
	 */
	public void remove(int index) {
		mArray.delete(index);
	}

	/**
	 * 获得Index的元素
	 */
	public E get(int key) {
		return mArray.get(key);
	}

	/**
	 * 获得位置为index的元素
	 */
	public E getWithIndex(int index) {
		return mArray.get(mArray.keyAt(index));
	}

	/**
	 * 获得位置为index的索引
	 */
	public int keyAt(int index) {
		return mArray.keyAt(index);
	}

	/**
	 * 获得key的位置
	 */
	public int indexOfKey(int key) {
		return mArray.indexOfKey(key);
	}

	/**
	 * 列表中是否有元素
	 */
	public boolean isEmpty() {
		return mArray.size() == 0;
	}

	/**
	 * 列表中元素个数
	 */
	public int size() {
		return mArray.size();
	}

	/**
	 * 清空列表
	 */
	public void clear() {
		mArray.clear();
	}

	/**
	 * 计算与上一个连续的标识
	 */
	public int calcKey() {
		// Walks the keys in ascending order, counting up from 1, and stops at the first gap.
		// Example with keys 1, 2, 4: key 1 moves result to 2, key 2 moves it to 3, then key 4 is
		// above 3 and 3 is free, so 3 is returned.
		int result = 1;
		int oldNum;
		int size = mArray.size();
		for (int i = 0; i < size; i++) {
			oldNum = mArray.keyAt(i);
			if (oldNum <= result || hasIndex(result))
				result++;
			else
				break;
		}
		return result;
	}

	/**
	 * 是否包含该索引
	 */
	public boolean hasIndex(int index) {
		// A key mapped to null counts as free, so calcKey can return it and add(E) then overwrites
		// it.
		return mArray.get(index) != null;
	}

	/**
	 * 转成普通list结构
	 */
	public ArrayList<E> toList() {
		ArrayList<E> list = new ArrayList<E>();
		E entity;
		int size = mArray.size();
		for (int i = 0; i < size; i++) {
			// Values come out in ascending key order, not in the order they were added.
			entity = mArray.valueAt(i);
			list.add(entity);
		}
		return list;
	}

	@Override
	public String toString() {
		return mArray.toString();
	}
}
