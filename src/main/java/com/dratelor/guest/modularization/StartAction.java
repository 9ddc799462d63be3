package com.dratelor.guest.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.guest.commons.ConfigUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.main.JVMainActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * 进入游客模式 (provider "guest", action "start"): 打开游客首页
 */
public class StartAction extends MaAction {

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> paramsMap) {
        // 当前语言(首页据此决定是否显示底部Tab)
        AppConsts.CURRENT_LAN = ConfigUtil.getLanguage();

        Intent intent = new Intent(context, JVMainActivity.class);
        // The caller may be the splash or the login guide, which finish right after routing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        return new MaActionResult.Builder()
                .code(0)
                .msg("success")
                .data("")
                .build();
    }

    /**
     * Runs on the caller's thread, so the guest home is started before the caller finishes.
     */
    @Override
    public boolean isAsync(Context context, HashMap<String, String> paramsMap) {
        return false;
    }
}
