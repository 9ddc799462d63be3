/*
 * Static helpers shared by the modules: format checks built on precompiled patterns, parsing of
 * device numbers and of key=value device messages, a width-weighted text length, and small view
 * and system queries. No method keeps state between calls; each pattern is compiled once and every
 * call creates its own Matcher.
 */
package com.dratelor.base.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 基础常用工具类(各模块的CommonUtil继承并扩展它)
 */
public class SuperCommonUtils {

    /**
     * Four dot-separated parts, each 0 to 255 with no leading zero, so a part such as 256 or 01
     * fails the match.
     */
    private static final Pattern IP_PATTERN = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    /** 域名: 以"."分隔的若干段，最后一段(顶级域)为字母 */
    private static final Pattern DOMAIN_PATTERN = Pattern.compile(
            "^([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}$");
    /**
     * Exactly 11 digits, starting with 1 and with a second digit from 3 to 9.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
    /** 设备报文中的键值对: key1=value1;key2=value2; */
    private static final Pattern KEY_VALUE_PATTERN = Pattern.compile("([^=;]+)=([^=;]+)");

    /**
     * 打印异常及调用栈
     */
    public static void printError(String tag, Throwable e) {
        MyLog.e(tag, Log.getStackTraceString(e));
    }

    /**
     * 当前是否锁屏
     */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * 按显示宽度计算文字长度: 中文等全角字符计1，ASCII字符计0.5，结果四舍五入
     */
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            // Example: two ASCII letters plus one CJK character give 0.5 + 0.5 + 1 = 2; a single
            // ASCII letter gives 0.5, which Math.round turns into 1. Chars 0 and 127 fall into the
            // else branch and count as 1.
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * 设备号的分组前缀(开头的字母部分)，如"A361"得到"A"
     */
    public static String getGroup(String guid) {
        if (guid == null) {
            return "";
        }
        int i = 0;
        // Stops at the first digit, so "AB12C" gives "AB"; a string with no digits is returned
        // whole, and an empty string gives an empty prefix.
        while (i < guid.length() && !Character.isDigit(guid.charAt(i))) {
            i++;
        }
        return guid.substring(0, i);
    }

    /**
     * 设备号的云视通号(分组前缀后的数字部分)，如"A361"得到361；没有数字时返回0
     */
    public static int getYST(String guid) {
        String group = getGroup(guid);
        // No characters after the prefix, e.g. "ABC" or "", gives 0 without parsing.
        if (guid == null || group.length() >= guid.length()) {
            return 0;
        }
        try {
            // The rest must be all digits and fit in an int; "A12X" or a number too large throws
            // and yields 0.
            return Integer.parseInt(guid.substring(group.length()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 是否为IPv4地址
     */
    public static boolean isIP(String ip) {
        // Surrounding whitespace is trimmed before matching, as in checkDomain.
        return ip != null && IP_PATTERN.matcher(ip.trim()).matches();
    }

    /**
     * 是否为域名(IP地址不算域名)
     */
    public static boolean checkDomain(String domain) {
        return domain != null && DOMAIN_PATTERN.matcher(domain.trim()).matches();
    }

    /**
     * 是否为合法手机号
     */
    public static boolean isMobileFormatLegal(String mobile) {
        // Not trimmed, unlike isIP and checkDomain, so leading or trailing spaces make the check
        // fail.
        return mobile != null && MOBILE_PATTERN.matcher(mobile).matches();
    }

    /**
     * 是否为合法邮箱
     */
    public static boolean isEmailFormatLegal(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * 数组中是否含有该字符串
     */
    public static boolean contains(String[] array, String str) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            // A null str matches a null element instead of throwing.
            if (item == null ? str == null : item.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解析设备的私有信息 "key1=value1;key2=value2;"，空串返回null
     */
    public static HashMap<String, String> filterSpecialMsg(String msg) {
        if (msg == null || msg.length() == 0) {
            return null;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        Matcher matcher = KEY_VALUE_PATTERN.matcher(msg);
        // Each match is one key=value pair; segments without '=' are skipped and a repeated key
        // keeps its last value. Example: "a=1; b =2;x" yields {a=1, b=2}.
        while (matcher.find()) {
            map.put(matcher.group(1).trim(), matcher.group(2).trim());
        }
        return map;
    }

    /**
     * 设置控件的外边距(px)
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Other layout params types carry no margins, so the call then does nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            // New margins take effect only after another layout pass.
            view.requestLayout();
        }
    }
}
