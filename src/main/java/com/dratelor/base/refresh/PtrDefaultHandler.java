/*
 * Gives subclasses the library's top-of-content check as the default checkCanDoRefresh and leaves
 * onRefreshBegin for each subclass to implement.
 */
package com.dratelor.base.refresh;

import android.view.View;

/**
 * 默认的下拉刷新判断: 内容滚动到顶部时才可下拉(使用ultra-ptr库的判断)
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * 内容是否已在顶部、可以下拉
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
