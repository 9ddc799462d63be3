/*
 * Builds the guest module's storage paths once, when the class loads, from the external storage
 * root and the OEM name.
 */
package com.dratelor.guest.consts;

import android.os.Environment;

import com.dratelor.person.consts.OEMConsts;

import java.io.File;

/**
 * 游客模块的常量: 与主程序相同的应用目录(抓拍、录像、下载录像、场景图), 以及游客模式自己的设备列表目录。
 */
public class AppConsts {

    /**
     * Every path ends with a separator, so callers append a bare file name, for example
     * CAPTURE_PATH + name.
     */
    public static final String APP_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + OEMConsts.OEM_NAME + File.separator;
    public static final String CAPTURE_PATH = APP_PATH + "capture" + File.separator;
    public static final String VIDEO_PATH = APP_PATH + "video" + File.separator;
    public static final String DOWNLOAD_VIDEO_PATH = APP_PATH + "downvideo" + File.separator;
    public static final String SCENE_PATH = APP_PATH + "scene" + File.separator;
    /** 游客模式设备列表(devices.json)所在目录 */
    public static final String FILE_DEVICELIST = APP_PATH + "devices" + File.separator;

    /** 当前语言(1中文 2英文 3繁体 4德语), 进入游客模式时设置 */
    public static int CURRENT_LAN = -1;
}
