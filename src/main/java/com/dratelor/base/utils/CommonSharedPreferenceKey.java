package com.dratelor.base.utils;

/**
 * 基础库的SharedPreference键名集合，各模块的键名类(如consts.MySharedPreferenceKey)继承它。
 */
public class CommonSharedPreferenceKey {
}
