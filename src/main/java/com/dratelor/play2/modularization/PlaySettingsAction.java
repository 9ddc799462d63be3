/*
 * Copies play settings sent through the router into the PlaySettings singleton, and for the four
 * storage paths also into PlayConsts static fields. Each key is optional and only keys present in
 * params change anything, so one request can update a single setting and leave the rest as they
 * were.
 */
package com.dratelor.play2.modularization;

import android.content.Context;

import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.tools.PlayConsts;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * 设置播放模块参数
 */
public class PlaySettingsAction extends MaAction {
    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> params) {
        if (params.containsKey("module")) {
            PlaySettings.getInstance().setRequestModule(params.get("module"));
        }
        // Each path is written to both places, so code reading either one sees the same value.
        if (params.containsKey("capturePath")) {
            PlaySettings.getInstance().setCapturePath(params.get("capturePath"));
            PlayConsts.CAPTURE_PATH = params.get("capturePath");
        }
        if (params.containsKey("videoPath")) {
            PlaySettings.getInstance().setVideoPath(params.get("videoPath"));
            PlayConsts.VIDEO_PATH = params.get("videoPath");
        }
        if (params.containsKey("videoDownloadPath")) {
            PlaySettings.getInstance().setVideoDownloadPath(params.get("videoDownloadPath"));
            PlayConsts.DOWNLOAD_VIDEO_PATH = params.get("videoDownloadPath");
        }
        if (params.containsKey("scenePath")) {
            PlaySettings.getInstance().setScenePath(params.get("scenePath"));
            PlayConsts.SCENE_PATH = params.get("scenePath");
        }
        if (params.containsKey("isDebugMode")) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; any other value,
            // a null one included, sets false.
            boolean isDebugMode = Boolean.parseBoolean(params.get("isDebugMode"));
            PlaySettings.getInstance().setDebugMode(isDebugMode);
        }
        if (params.containsKey("isSupportMultiScreen")) {
            boolean isSupportMultiScreen = Boolean.parseBoolean(params.get("isSupportMultiScreen"));
            PlaySettings.getInstance().setSupportMultiScreen(isSupportMultiScreen);
        }
        if (params.containsKey("isMultiDevPlayMode")) {
            boolean isMultiDevPlayMode = Boolean.parseBoolean(params.get("isMultiDevPlayMode"));
            // Stored inverted: "isMultiDevPlayMode" = "true" calls setSingleDevPlayMode(false).
            PlaySettings.getInstance().setSingleDevPlayMode(!isMultiDevPlayMode);
        }
        if (params.containsKey("isSceneOn")) {
            boolean isSceneOn = Boolean.parseBoolean(params.get("isSceneOn"));
            PlaySettings.getInstance().setSceneOn(isSceneOn);
        }
        if (params.containsKey("isAlarmSoundOn")) {
            boolean isAlarmSoundOn = Boolean.parseBoolean(params.get("isAlarmSoundOn"));
            PlaySettings.getInstance().setAlarmSoundOn(isAlarmSoundOn);
        }
        if (params.containsKey("isAlarmVibrate")) {
            boolean isAlarmVibrate = Boolean.parseBoolean(params.get("isAlarmVibrate"));
            PlaySettings.getInstance().setAlarmVibrate(isAlarmVibrate);
        }
        // This key starts with a capital letter, unlike the others.
        if (params.containsKey("AlarmSoundUrl")) {
            PlaySettings.getInstance().setAlarmSoundUrl(params.get("AlarmSoundUrl"));
        }
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> params) {
        return false;
    }
}
