/*
 * Adds helpers on top of SuperFileUtils for saving bitmaps, deleting and creating files, and
 * finding the newest image in a folder. Newest-first ordering works by keying each visible regular
 * file on its modification time in getlistFilesByOrder, with getMilliseconds spreading
 * whole-second times apart by file index; orderFile then sorts those numeric keys and reads the
 * files back in descending order.
 */
package com.dratelor.guest.commons;

import android.graphics.Bitmap;

import com.dratelor.base.utils.SuperFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileUtil extends SuperFileUtils {

    /**
     * Returns the path of the most recently modified visible file in the folder, or "" if the
     * folder is missing, empty or cannot be listed.
     */
    public static String getLastModifiedImagePath(String condictionFolderPath) {
        File dir = new File(condictionFolderPath);
        String imagePath = "";
        if (!dir.exists()) {
            return "";
        }

        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            // A single visible file is returned without sorting; a single hidden file or folder
            // falls through to the ordered list, which is then empty.
            if (files.length == 1 && files[0].isFile() && !files[0].isHidden()) {
                imagePath = files[0].getAbsolutePath();
            } else {
                List<File> orderList = getlistFilesByOrder(condictionFolderPath);
                // When only hidden files or folders exist, the ordered list is empty and "" is
                // returned.
                imagePath = orderList.isEmpty() ? "" : orderList.get(0).getAbsolutePath();
            }
        }
        return imagePath;
    }

    public static boolean saveImage(String filePath, String fileName, Bitmap bmp) {
        return saveImage(filePath, fileName, bmp, 0);
    }

    /**
     * @param imageFormat 0: png  1: jpg
     */
    public static boolean saveImage(String filePath, String fileName, Bitmap bmp, int imageFormat) {
        boolean result = false;
        FileOutputStream fos = null;
        try {
            String format = ".png";
            if (imageFormat == 1) {
                format = ".jpg";
            }

            File fileDir = new File(filePath);
            // The path is joined by plain concatenation, so filePath must end with a separator,
            // e.g. "pics/" + "cam" + ".png".
            File file = new File(filePath + fileName + format);
            // Any existing image is deleted first so that createNewFile can succeed and the new
            // image takes its place.
            deleteExistingFile(file);

            createDirectory(fileDir);
            if (file.createNewFile()) {
                fos = new FileOutputStream(file);
            } else {
                // The stream is still null here, so the finally block has nothing to close.
                return false;
            }

            // Quality 100 is passed for both formats; the result becomes true once compress
            // returns without throwing.
            bmp.compress(imageFormat == 1 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fos);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static boolean deleteFileSafely(File file) {
        if (file != null) {
            // Renames the file to a timestamp name in the same folder, then deletes it; if the
            // rename fails the temporary path does not exist, so false is returned and the
            // original file stays.
            String tmpPath = file.getParent() + File.separator + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            file.renameTo(tmp);
            return tmp.delete();
        }
        return false;
    }

    public static void deleteExistingFile(File file) {
        if (null == file) {
            return;
        }
        if (file.exists()) {
            deleteFileSafely(file);
        }
    }

    /**
     * 创建文件
     *
     * @param file
     * @param fileName 文件名
     * @return
     */
    public static boolean createFile(File file, String fileName) {
        if (file.exists()) {
            // Joins without a separator, so fileName has to start with one.
            String fileFullName = file.getAbsolutePath() + fileName;
            File newFile = new File(fileFullName);
            if (newFile.exists()) {
                return true;
            }
            try {
                boolean isSucc = newFile.createNewFile();
                return isSucc;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        // A missing directory is created, but no file is made and false is returned, so the caller
        // must call again.
        createDirectory(file);
        return false;
    }

    public static List<File> getlistFilesByOrder(String path) {
        File[] files = new File(path).listFiles();
        Map<String, File> mapFiles = new LinkedHashMap<>();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Hidden entries and folders are skipped, so only visible regular files are
                // ordered.
                if (files[i].isHidden()) {
                    continue;
                }
                if (files[i].isFile()) {
                    // Keys on modification time so that files with the same time stay apart; a
                    // key already taken is moved up by one so that no file is lost.
                    String key = getMilliseconds(String.valueOf(files[i].lastModified()), i);
                    while (mapFiles.containsKey(key)) {
                        key = String.valueOf(Long.parseLong(key) + 1);
                    }
                    mapFiles.put(key, files[i]);
                } else {
                    continue;
                }
            }
        }
        return orderFile(mapFiles.size(), mapFiles);
    }

    public static String getMilliseconds(String milliseconds, int index) {
        // Expects at least three digits. A whole-second time such as "5000" becomes "5007" for
        // index 7 and "5042" for index 42, and any index of 1000 or more gives "5001"; all other
        // times are returned unchanged.
        String cmp = milliseconds.substring(milliseconds.length() - 3, milliseconds.length());
        if (cmp.equals("000")) {
            milliseconds = milliseconds.substring(0, milliseconds.length() - 3);
            milliseconds += index < 10 ? "00" + String.valueOf(index) :
                    index < 100 ? "0" + String.valueOf(index) :
                            index < 1000 ? String.valueOf(index) : "001";
        }
        return milliseconds;
    }

    public static List<File> orderFile(int length, Map<String, File> mapFiles) {
        List<File> list = new ArrayList<File>();
        // length must equal the map size, because each key fills exactly one slot.
        Long[] a = new Long[length];
        int i = 0;
        Iterator<String> iterator = mapFiles.keySet().iterator();
        while (iterator.hasNext()) {
            a[i++] = Long.parseLong(iterator.next());
        }
        Arrays.sort(a);
        // Walks the numerically sorted keys from largest to smallest, so the newest file comes
        // first; "" + a[j] rebuilds the key exactly, because the keys are plain long strings.
        for (int j = a.length - 1; j >= 0; j--) {
            list.add(mapFiles.get("" + a[j]));
        }
        return list;
    }
}
