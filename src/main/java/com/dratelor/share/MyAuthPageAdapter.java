/*
 * Hides the ShareSDK logo and disables the pop-up animation on the authorization page.
 */
package com.dratelor.share;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

/**
 * 自定义授权页面.
 */
public class MyAuthPageAdapter extends AuthorizeAdapter {
    @Override
    public void onCreate() {
        // 隐藏 ShareSDK 标志
        hideShareSDKLogo();

        // 禁用弹出动画
        disablePopUpAnimation();
    }
}
