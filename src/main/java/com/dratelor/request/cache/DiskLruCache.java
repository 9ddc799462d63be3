package com.dratelor.request.cache;

import java.io.File;
import java.io.IOException;

/**
 * 磁盘LRU缓存。
 * <p>
 * A thin wrapper around JakeWharton's DiskLruCache (com.jakewharton:disklrucache 2.0.2), with the
 * members CacheManager uses; every call hands on to the library. Keys must match [a-z0-9_-]{1,64}
 * (CacheUtil.hashKeyForDisk gives such keys).
 */
public final class DiskLruCache {

	private final com.jakewharton.disklrucache.DiskLruCache mCache;

	private DiskLruCache(com.jakewharton.disklrucache.DiskLruCache cache) {
		this.mCache = cache;
	}

	/**
	 * Opens the cache in directory, creating it if it does not exist.
	 *
	 * @param appVersion 应用版本，版本变化时清空缓存
	 * @param valueCount 每个key对应的值个数
	 * @param maxSize    缓存最大字节数
	 */
	public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
			throws IOException {
		return new DiskLruCache(com.jakewharton.disklrucache.DiskLruCache.open(directory, appVersion,
				valueCount, maxSize));
	}

	/**
	 * Returns a snapshot of the entry named key, or null if it does not exist or is not readable.
	 */
	public Snapshot get(String key) throws IOException {
		com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = mCache.get(key);
		return snapshot == null ? null : new Snapshot(snapshot);
	}

	/**
	 * Returns an editor for the entry named key, or null if another edit is in progress.
	 */
	public Editor edit(String key) throws IOException {
		com.jakewharton.disklrucache.DiskLruCache.Editor editor = mCache.edit(key);
		return editor == null ? null : new Editor(editor);
	}

	/**
	 * Drops the entry for key if it exists and can be removed.
	 */
	public boolean remove(String key) throws IOException {
		return mCache.remove(key);
	}

	/**
	 * Forces buffered operations to the filesystem.
	 */
	public void flush() throws IOException {
		mCache.flush();
	}

	/**
	 * Closes the cache and deletes all of its stored values.
	 */
	public void delete() throws IOException {
		mCache.delete();
	}

	/**
	 * A snapshot of the values for an entry.
	 */
	public static final class Snapshot {
		private final com.jakewharton.disklrucache.DiskLruCache.Snapshot mSnapshot;

		private Snapshot(com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot) {
			this.mSnapshot = snapshot;
		}

		/**
		 * Returns the string value for index.
		 */
		public String getString(int index) throws IOException {
			return mSnapshot.getString(index);
		}
	}

	/**
	 * Edits the values for an entry.
	 */
	public static final class Editor {
		private final com.jakewharton.disklrucache.DiskLruCache.Editor mEditor;

		private Editor(com.jakewharton.disklrucache.DiskLruCache.Editor editor) {
			this.mEditor = editor;
		}

		/**
		 * Sets the value at index to value.
		 */
		public void set(int index, String value) throws IOException {
			mEditor.set(index, value);
		}

		/**
		 * Commits this edit so it is visible to readers.
		 */
		public void commit() throws IOException {
			mEditor.commit();
		}
	}
}
