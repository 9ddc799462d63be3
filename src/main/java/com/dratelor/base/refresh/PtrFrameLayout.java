/*
 * Wraps the library layout so that callers use this package's PtrHandler. setPtrHandler stores the
 * handler and installs one fixed adapter with the library, and the adapter forwards refresh checks
 * and refresh starts. Either a false enable flag or a missing handler makes checkCanDoRefresh
 * return false, so no pull begins.
 */
package com.dratelor.base.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新容器: 基于ultra-ptr库(in.srain.cube.views.ptr)的PtrFrameLayout，
 * 增加下拉开关(setPullRefreshEnable)和刷新结束回调(PtrHandlerExtend.onPtrScrollFinish)。
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    private PtrHandler mPtrHandler;

    /** 是否允许下拉刷新 */
    private boolean isPullRefreshEnable = true;

    /** 把本包的PtrHandler接到库的回调上 */
    private final in.srain.cube.views.ptr.PtrHandler mLibHandler = new in.srain.cube.views.ptr.PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
            // Passes this layout rather than the library frame argument, so the handler receives
            // this package's type.
            return isPullRefreshEnable && mPtrHandler != null
                    && mPtrHandler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
        }

        @Override
        public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
            if (mPtrHandler != null) {
                mPtrHandler.onRefreshBegin(PtrFrameLayout.this);
            }
        }
    };

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
        // The same adapter instance is installed on every call; replacing the handler changes only
        // mPtrHandler.
        super.setPtrHandler(mLibHandler);
    }

    /**
     * 设置是否允许下拉刷新(不允许时下拉手势交给内容处理)
     */
    public void setPullRefreshEnable(boolean enable) {
        // The flag is read on each pull check, so a change applies to the next gesture without
        // reinstalling the handler.
        isPullRefreshEnable = enable;
    }

    @Override
    protected void onPtrScrollFinish() {
        super.onPtrScrollFinish();
        // 刷新中(头部停在刷新位置)的滚动结束不算，刷新完成、头部收回后才回调
        if (!isRefreshing() && mPtrHandler instanceof PtrHandlerExtend) {
            ((PtrHandlerExtend) mPtrHandler).onPtrScrollFinish();
        }
    }
}
