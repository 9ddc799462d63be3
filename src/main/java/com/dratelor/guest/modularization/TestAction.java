/*
 * Answers the router test action with code 0 and a data string that echoes the request's "1" and
 * "2" values, joined in that order, after a fixed greeting; it runs on the caller's thread.
 */
package com.dratelor.guest.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * 路由测试 (provider "guest", action "test"): 回复带上请求的参数"1"和"2"
 */
public class TestAction extends MaAction {

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> paramsMap) {
        String param1 = "";

        if (!TextUtils.isEmpty(paramsMap.get("1"))) {
            param1 += paramsMap.get("1");
        }

        if (!TextUtils.isEmpty(paramsMap.get("2"))) {
            param1 += paramsMap.get("2");
        }

        return new MaActionResult.Builder()
                .code(0)
                .msg("success")
                .object(null)
                .data("Hi, I'm guest. <<<" + param1)
                .build();
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> paramsMap) {
        return false;
    }

}
