/*
 * Caches Bitmaps in memory in an LruCache capped by byte count, and reads and writes image files
 * under a caller-given directory and file name. Memory keys always pass through
 * CacheUtil.hashKeyForDisk, so callers use raw keys, and a bitmap loaded from disk is stored under
 * the hash of its file name, where getBitmapFromMemoryCache(fileName) then finds it. Disk paths
 * are built as path plus fileName, with .jpg appended when the name has no extension, the same way
 * for saving by URL and for loading. URL downloads run through BackgroundHandler, so that overload
 * returns before the file is written.
 */
package com.dratelor.request.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.ImageUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片缓存管理类<br/>
 * <br/>
 * 内存缓存的key会经过hashKeyForDisk处理，以便存取时key的唯一性
 */
public class ImageCacheManager {
    /**
     * Logs under the same tag as CacheManager.
     */
    private static final String TAG = "CacheManager";

    /**
     * Upper bound of the memory cache in bytes: 5 * 1024 * 1024 = 5,242,880.
     */
    private static final int MAX_MEMORY_CACHE = 5 * 1024 * 1024; // 5M

    /**
     * Holds hashed keys, with size counted in bitmap bytes through sizeOf.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * The JVM builds the single instance only on the first getInstance call, and class
     * initialization runs that construction once even across threads.
     */
    private static class SingletonLoader {
        private static final ImageCacheManager INSTANCE = new ImageCacheManager();
    }

    public static ImageCacheManager getInstance() {
        return ImageCacheManager.SingletonLoader.INSTANCE;
    }

    private ImageCacheManager() {
        // 获取应用程序最大可用内存
        int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / 16;
        // One sixteenth of the max heap, capped at 5 MB: a 256 MB heap gives 16,777,216, so
        // 5,242,880 is used, while a 64 MB heap gives 4,194,304, which is below the cap and used
        // as is.
        int cacheSize = Math.min(maxMemory, MAX_MEMORY_CACHE);

        // 设置缓存大小为应用程序可用内存的1/16，最多5M
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            // Counts each entry by getByteCount, so the capacity above is in bytes; a 100x100
            // ARGB_8888 bitmap counts 40,000.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // 重写此方法来衡量每张图片的大小，默认返回图片数量
                // 此处的bitmap一定不能是null，否者出错
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * 将一张图片存储到LruCache中去
     *
     * @param key    key是在内存缓存的key，因此要将路径(地址)经过MD5处理成唯一标识符
     * @param bitmap LruCache的键值对中的值
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Hashed the same way as in getBitmapFromMemoryCache, so both take the raw key; a null
        // bitmap is rejected by LruCache.put.
        key = CacheUtil.hashKeyForDisk(key);
        mMemoryCache.put(key, bitmap);
    }

    /**
     * 从内存中获取一张缓存图片
     *
     * @param key 在内存缓存的key，需要与存储时的key一致
     * @return 对应传入键的Bitmap对象，或者null
     */
    public Bitmap getBitmapFromMemoryCache(String key) {
        key = CacheUtil.hashKeyForDisk(key);
        return mMemoryCache.get(key);
    }

    /**
     * 从网络下载一张图片并保存到磁盘
     *
     * @param path     存放目录路径
     * @param url      图片原地址
     * @param fileName 保存的图片文件名(格式：xxx.jpg/xxx.jpeg/xxx.png/xxx.bmp)
     */
    public void addBitmapToDiskCache(final String path, final String url, final String fileName) {
        // Does nothing if any argument is null or empty.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return;
        }

        String extension = FileUtil.getFileExtension(fileName);
        String savePath;

        // path is joined with no separator, so it must end with one: path "dir/" and fileName "a",
        // with no extension found, give "dir/a.jpg".
        if (TextUtils.isEmpty(extension)) {		// 文件名没有后缀名 -> 默认使用.jpg
            savePath = TextUtils.concat(path, fileName, ".jpg").toString();
        } else {								// 文件名已经具备合法后缀名
            savePath = TextUtils.concat(path, fileName).toString();
        }

        // The File is built on the calling thread and all I/O happens later in the Runnable, so
        // the caller gets no result and can't tell when the file is ready.
        final File file = new File(savePath);
        BackgroundHandler.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parent directories are made only when the file is missing, and createNewFile
                    // runs only if mkdirs created them; otherwise the FileOutputStream below
                    // creates the file as long as its parent exists.
                    if (!file.exists()) {
                        if (file.getParentFile().mkdirs()) {
                            file.createNewFile();
                        }
                    }

                    // Opening the stream truncates any existing file; downloadUrlToStream closes
                    // it on every path, so it is not closed here.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // A failed download is only logged, and the truncated or partial file stays in
                    // place.
                    if (downloadUrlToStream(url, fileOutputStream)) {
                        MyLog.v(TAG, fileName + " -> file save success");
                    } else {
                        MyLog.v(TAG, fileName + " -> file save failed");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtil.printError(TAG, e);
                }
            }
        });
    }

    /**
     * 添加一张图片到磁盘(使用FileUtil.saveImage方式)
     *
     * @param path     存放目录路径
     * @param fileName 保存的图片文件名(格式：xxx.jpg/xxx.jpeg/xxx.png/xxx.bmp)
     * @param bitmap   要保存到磁盘的图片
     */
    public void addBitmapToDiskCache(String path, String fileName, Bitmap bitmap) {
        // Calls FileUtil.saveImage directly on the calling thread, not through BackgroundHandler
        // as the URL overload does.
        FileUtil.saveImage(path, fileName, bitmap, 1);
    }

    /**
     * 从磁盘中获取一张原始尺寸的图片(图片同时会被载入到内存缓存)
     *
     * @param path     存放目录路径
     * @param fileName 保存的图片文件名(格式：xxx.jpg/xxx.jpeg/xxx.png/xxx.bmp)
     * @return 对应路径和文件名的图片文件，或者null
     */
    public Bitmap getBitmapFromDiskCache(String path, String fileName) {
        // Passes width -1, which the three-argument overload documents as the original image size.
        return getBitmapFromDiskCache(path, fileName, -1);
    }

    /**
     * 从磁盘中获取一张图片(会根据传入参数的宽度自动获取最适合的图片，推荐使用)
     *
     * @param path     存放目录路径
     * @param fileName 保存的图片文件名(格式：xxx.jpg/xxx.jpeg/xxx.png/xxx.bmp)
     * @param width    载入图片的最佳宽度，传入-1将返回原始图片尺寸
     * @return 对应路径和文件名的图片文件，或者null
     */
    public Bitmap getBitmapFromDiskCache(String path, String fileName, int width) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
            return null;
        }

        String extension = FileUtil.getFileExtension(fileName);
        String savePath;

        // Builds the same path as addBitmapToDiskCache, so a file saved by URL under the same path
        // and fileName is found here.
        if (TextUtils.isEmpty(extension)) {		// 文件名没有后缀名 -> 默认使用.jpg
            savePath = TextUtils.concat(path, fileName, ".jpg").toString();
        } else {								// 文件名已经具备合法后缀名
            savePath = TextUtils.concat(path, fileName).toString();
        }

        // 获取图片
        Bitmap bitmap = ImageUtil.loadImageBitmap(savePath, width);

        // 提高搜索效率，添加到内存备用
        if (bitmap != null) {
            // Keyed by the hashed fileName only, not the path, so equally named files in different
            // directories share one memory entry and the latest load replaces the earlier one.
            String key = CacheUtil.hashKeyForDisk(fileName);

            mMemoryCache.put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * 从磁盘中获取一张图片(会根据传入参数的宽度和高度自动获取最适合的图片，推荐使用)
     *
     * @param path     存放目录路径
     * @param fileName 保存的图片文件名(格式：xxx.jpg/xxx.jpeg/xxx.png/xxx.bmp)
     * @param width    图片所在View的宽度，此参数为定死值而非wrap_content或match_parent，传入-1将返回原始图片尺寸
     * @param height   图片所在View的高度，此参数为定死值而非wrap_content或match_parent，传入-1将返回原始图片尺寸
     * @return 对应路径和文件名的图片文件，或者null
     */
    public Bitmap getBitmapFromDiskCache(String path, String fileName, int width, int height) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
            return null;
        }

        String extension = FileUtil.getFileExtension(fileName);
        String savePath;

        if (TextUtils.isEmpty(extension)) {		// 文件名没有后缀名 -> 默认使用.jpg
            savePath = TextUtils.concat(path, fileName, ".jpg").toString();
        } else {								// 文件名已经具备合法后缀名
            savePath = TextUtils.concat(path, fileName).toString();
        }

        // 获取图片
        Bitmap bitmap = ImageUtil.loadImageBitmap(savePath, width, height);

        // 提高搜索效率，添加到内存备用
        if (bitmap != null) {
            // Same key as the width-only overload, so bitmaps of one file loaded at different
            // sizes replace each other in memory.
            String key = CacheUtil.hashKeyForDisk(fileName);

            mMemoryCache.put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * 下载一个Url的数据到Stream中
     *
     * @param url          数据地址
     * @param outputStream 写入的目标流，结束后会被关闭
     * @return 下载成功返回true，否则返回false
     */
    private boolean downloadUrlToStream(String url, OutputStream outputStream) {
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;

        try {
            final URL urlResource = new URL(url);
            // getInputStream throws an IOException for HTTP error statuses, which lands in the
            // catch and yields false.
            urlConnection = (HttpURLConnection) urlResource.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            out = new BufferedOutputStream(outputStream, 8 * 1024);

            int b;
            // Copies one byte per call, while the 8 KB buffers on both sides batch the underlying
            // reads and writes.
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            out.flush();
            // True only after the flush succeeds; the finally block still runs before the method
            // returns.
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                // Closing the buffered wrapper also closes outputStream, and if the wrapper was
                // never created outputStream is closed directly, so the caller's stream is closed
                // on every path.
                if (out != null) {
                    out.close();
                } else {
                    outputStream.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached only when an IOException was thrown during the connection, the copy or
        // the flush.
        return false;
    }

    public void deleteMemoryCache() {
        // Clears only the memory level; files on disk are left alone.
        if (mMemoryCache != null && mMemoryCache.size() > 0) {
            mMemoryCache.evictAll();
        }
    }

}
