/*
 * Keeps string data in a two-level cache: an in-memory LruCache sized in bytes, backed by a
 * DiskLruCache with one value per entry in the app's disk cache directory. Every keyed public
 * method first maps the caller's key through CacheUtil.hashKeyForDisk, so both levels share one
 * hashed key and the same raw key must be used to set, read and remove. Writes go to memory, then
 * to disk with an immediate flush. Reads try memory, then disk, and copy disk hits into memory.
 * The single instance is built lazily through getInstance, and toggleAccountDiskCache can swap the
 * disk cache for a newly opened one at any time.
 */
package com.dratelor.request.cache;

import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.CommonUtil;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.io.IOException;

/**
 * 明文缓存管理类
 */
public class CacheManager {
    private static final String TAG = "CacheManager";

    /**
     * Floor for the memory cache in KB: 1024*1024/512 = 2048 KB, which the constructor multiplies
     * by 1024 to get 2,097,152 bytes.
     */
    private static final int DEFAULT_MEMORY_CACHE_SIZE = 1024 * 1024 / 512; // 2M，单位KB

    /**
     * Disk cache limit in KB: 10240 KB, passed to DiskLruCache.open as 10240 * 1024L = 10,485,760
     * bytes, with the long multiplier keeping the product in long arithmetic.
     */
    private static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 10; // 10M，单位KB

    /**
     * Holds hashed keys only; capacity and entry size are both counted in bytes, see sizeOf below.
     */
    private LruCache<String, String> mMemoryCache;

    /**
     * Stays null if opening fails in the constructor, and is replaced as a whole by
     * toggleAccountDiskCache.
     */
    private DiskLruCache mDiskLruCache;

    /**
     * The JVM initializes this holder, and so builds the one CacheManager, only on the first
     * getInstance call, and class initialization runs that construction once even across threads.
     */
    private static class SingletonLoader {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    public static CacheManager getInstance() {
        return CacheManager.SingletonLoader.INSTANCE;
    }

    private CacheManager() {
        // 取应用程序最大可用内存的1/16作为缓存，最少2M
        int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / 16;
        // Uses one sixteenth of the max heap in bytes, but never less than 2 MB: a 256 MB heap
        // gives 16,777,216 bytes, while a 16 MB heap gives 1,048,576, which is below 2,097,152, so
        // 2,097,152 is used.
        int cacheSize = (maxMemory < DEFAULT_MEMORY_CACHE_SIZE * 1024) ? DEFAULT_MEMORY_CACHE_SIZE * 1024 : maxMemory;

        mMemoryCache = new LruCache<String, String>(cacheSize) {
            @Override
            protected int sizeOf(String key, String value) {
                // Byte counts use the platform default charset, so a 40-byte key with a 100-byte
                // value counts as 140 against the capacity.
                return key.getBytes().length + value.getBytes().length; // 可返回缓存占用空间大小(单位byte)
            }
        };

        // The value count of 1 passed to open means each entry holds a single string at index 0.
        // An IOException leaves mDiskLruCache null while the memory cache is already usable.
        try {
            // 获取缓存路径
            File cacheDir = CommonUtil.getDiskCacheDir(MainApplicationLogic.getInstance().getApplication());
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // 创建DiskLruCache实例，初始化缓存数据  
            mDiskLruCache = DiskLruCache.open(cacheDir, CommonUtil.getAppVersion(), 1, DEFAULT_DISK_CACHE_SIZE * 1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加明文缓存
     *
     * @param key  缓存的键
     * @param data 要缓存的数据
     */
    public void setCacheData(String key, String data) {
        // Null or empty key or data is ignored, so an empty string is never stored; getCacheData
        // treats an empty value as a miss anyway.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return;
        }

        key = CacheUtil.hashKeyForDisk(key); // 处理key到合法的字符，基于hex字符集合的字符

        // Memory is written first, so even if the disk write fails the value stays readable until
        // it is evicted.
        putDataToMemoryCache(key, data);
        putDataToDiskCache(key, data);
    }

    /**
     * 通过指定的键获取明文缓存
     *
     * @param key 用于获取data的键,最好与set的key一样
     * @return 缓存的数据，或者null
     */
    public String getCacheData(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        key = CacheUtil.hashKeyForDisk(key); // 处理key到合法的字符，基于hex字符集合的字符

        // A null or empty memory value falls through to the disk lookup.
        String data = mMemoryCache.get(key);
        if (TextUtils.isEmpty(data)) {
            try {
                String diskData = null;
                DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
                if (snapShot != null) {
                    // Index 0 is the only value slot, matching the value count of 1 given to open.
                    diskData = snapShot.getString(0);
                }
                if (!TextUtils.isEmpty(diskData)) {
                    MyLog.v(TAG, "Read data from DiskCache");
                    data = diskData;
                    // Copies the disk hit into memory, so the next read of this key is served from
                    // memory.
                    putDataToMemoryCache(key, data);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            MyLog.v(TAG, "Read data from MemoryCache");
        }
        // Null when neither level holds a non-empty value or the disk read throws an IOException.
        return data;
    }

    /**
     * 将数据保存到内存缓存
     *
     * @param key  缓存的键
     * @param data 要缓存的数据
     */
    private void putDataToMemoryCache(String key, String data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Both branches end with key mapped to data, and the get also marks an existing entry as
        // recently used. data must be non-null because LruCache.put rejects null values; both
        // callers pass only non-empty strings.
        String value = mMemoryCache.get(key);
        if (value == null) {
            mMemoryCache.put(key, data);
        } else {
            mMemoryCache.remove(key);
            mMemoryCache.put(key, data);
        }
    }

    /**
     * 将数据保存到磁盘缓存
     *
     * @param key  缓存的键
     * @param data 要缓存的数据
     */
    private void putDataToDiskCache(String key, String data) {
        try {
            // The catch takes Exception, not just IOException, so any failure while opening the
            // editor, setting index 0 or committing is printed and swallowed.
            DiskLruCache.Editor editor = mDiskLruCache.edit(key);
            editor.set(0, data);
            editor.commit();

            // Syncs after every single write, so each stored value reaches disk at once.
            flushCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新磁盘缓存，将缓存操作同步到磁盘
     */
    public void flushCache() {
        // Does nothing when the disk cache never opened.
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过指定的键删除明文缓存
     *
     * @param key 用于获取data的键,最好与set的key一样
     */
    public void removeCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        key = CacheUtil.hashKeyForDisk(key); // 处理key到合法的字符，基于hex字符集合的字符

        // Memory removal only happens for a non-empty value; the disk step below runs regardless.
        String data = mMemoryCache.get(key);
        if (!TextUtils.isEmpty(data)) {
            mMemoryCache.remove(key);
            MyLog.v(TAG, "Remove cache from MemoryCache");
        }

        // Reset so the disk check depends only on what the disk snapshot returns, not on the
        // memory value.
        data = null;
        try {
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
            if (snapShot != null) {
                data = snapShot.getString(0);
            }

            if (!TextUtils.isEmpty(data)) {
                // A disk entry is removed only if it reads back as a non-empty string.
                mDiskLruCache.remove(key);
                MyLog.v(TAG, "Remove cache from DiskCache");
            }
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "Remove cache from DiskCache, Failed");
        }
    }

    /**
     * 通过指定的键删除内存缓存
     *
     * @param key 用于获取data的键,最好与set的key一样
     */
    public void removeMemoryCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        key = CacheUtil.hashKeyForDisk(key); // 处理key到合法的字符，基于hex字符集合的字符

        // The disk copy is kept, so a later getCacheData reloads it from disk into memory.
        String data = mMemoryCache.get(key);
        if (!TextUtils.isEmpty(data)) {
            mMemoryCache.remove(key);
            MyLog.v(TAG, "Remove cache from MemoryCache");
        }
    }

    /**
     * 通过指定的键删除磁盘缓存
     *
     * @param key 用于获取data的键,最好与set的key一样
     */
    public void removeDiskCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        key = CacheUtil.hashKeyForDisk(key); // 处理key到合法的字符，基于hex字符集合的字符

        String data = null;
        try {
            // Any memory copy is kept, and getCacheData keeps returning it until it is evicted.
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
            if (snapShot != null) {
                data = snapShot.getString(0);
            }

            if (!TextUtils.isEmpty(data)) {
                mDiskLruCache.remove(key);
                MyLog.v(TAG, "Remove cache from DiskCache");
            }
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "Remove cache from DiskCache, Failed");
        }
    }

    /**
     * 删除所有明文缓存
     */
    public void deleteCache() {
        // Memory is cleared first, then disk, and the disk step also reopens the disk cache.
        deleteMemoryCache();

        deleteDiskCache();
    }

    /**
     * 删除所有明文内存缓存
     */
    public void deleteMemoryCache() {
        // evictAll is skipped for an empty or unset cache, but the success log is written either
        // way.
        if (mMemoryCache != null && mMemoryCache.size() > 0) {
            mMemoryCache.evictAll();
        }
        MyLog.v(TAG, "deleteMemoryCache success.");
    }

    /**
     * 删除所有明文磁盘缓存
     */
    public void deleteDiskCache() {
        try {
            mDiskLruCache.delete(); // 删除所有硬盘缓存文件
            MyLog.v(TAG, "deleteDiskCache success.");
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "deleteDiskCache failed.");
        }
        // Runs even when delete threw, so mDiskLruCache ends up as a newly opened cache on
        // whatever directory getDiskCacheDir returns now.
        toggleAccountDiskCache();
    }

    /**
     * 切换账号时切换磁盘缓存
     */
    public void toggleAccountDiskCache() {
        // Opens with the same directory source, version, value count and size limit as the
        // constructor; on IOException the previous mDiskLruCache is kept.
        try {
            // 获取缓存路径
            File cacheDir = CommonUtil.getDiskCacheDir(MainApplicationLogic.getInstance().getApplication());
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // 创建DiskLruCache实例，初始化缓存数据
            mDiskLruCache = DiskLruCache.open(cacheDir, CommonUtil.getAppVersion(), 1, DEFAULT_DISK_CACHE_SIZE * 1024L);
            MyLog.v(TAG, "toggleAccountDiskCache success.");
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "toggleAccountDiskCache failed.");
        }
    }

}
