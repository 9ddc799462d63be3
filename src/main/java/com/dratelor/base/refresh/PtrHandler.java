package com.dratelor.base.refresh;

import android.view.View;

/**
 * 下拉刷新回调(用于com.dratelor.base.refresh.PtrFrameLayout)
 */
public interface PtrHandler {

    /**
     * 是否可以开始下拉刷新(通常判断内容是否已滚动到顶部)
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * 开始刷新
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
