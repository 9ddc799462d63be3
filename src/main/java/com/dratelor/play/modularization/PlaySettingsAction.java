/*
 * Router action that copies whichever keys are present into the PlaySettings singleton. Absent
 * keys leave earlier values untouched. The four path keys are also written to the static
 * PlayConsts fields. Boolean values go through Boolean.parseBoolean, so any value other than
 * "true" in any case, including an empty one, becomes false. It always reports code 0.
 */
package com.dratelor.play.modularization;

import android.content.Context;

import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlaySettings;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class PlaySettingsAction extends MaAction {
	@Override
	public MaActionResult invoke(Context context, HashMap<String, String> params) {
		if (params.containsKey("module")) {
			PlaySettings.getInstance().setRequestModule(params.get("module"));
		}

		if (params.containsKey("capturePath")) {
			PlaySettings.getInstance().setCapturePath(params.get("capturePath"));
			// The same path goes to both PlaySettings and PlayConsts, so code reading either sees
			// the new value.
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
			boolean isDebugMode = Boolean.parseBoolean(params.get("isDebugMode"));
			PlaySettings.getInstance().setDebugMode(isDebugMode);
		}

		if (params.containsKey("isSupportMultiScreen")) {
			boolean isSupportMultiScreen = Boolean.parseBoolean(params.get("isSupportMultiScreen"));
			PlaySettings.getInstance().setSupportMultiScreen(isSupportMultiScreen);
		}

		if (params.containsKey("isMultiDevPlayMode")) {
			boolean isMultiDevPlayMode = Boolean.parseBoolean(params.get("isMultiDevPlayMode"));
			// Stored inverted: "true" here sets single-device play mode off.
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

		if (params.containsKey("AlarmSoundUrl")) {
			// Stored as given with no parsing, so an empty string is kept as empty.
			PlaySettings.getInstance().setAlarmSoundUrl(params.get("AlarmSoundUrl"));
		}

		if (params.containsKey("isApEnable")) {
			boolean isApEnable = Boolean.parseBoolean(params.get("isApEnable"));
			PlaySettings.getInstance().setApEnable(isApEnable);
		}


		return new MaActionResult.Builder().code(0).msg("success")
				.data("")
				.build();
	}

	@Override
	public boolean isAsync(Context context, HashMap<String, String> params) {
		// Returns false, unlike the start and connect actions, which return true.
		return false;
	}
}
