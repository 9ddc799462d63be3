/*
 * Builds the pull-to-refresh container with the library's classic header already set as the header
 * view and registered as a UI handler, so callers only need to attach a PtrHandler.
 */
package com.dratelor.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * 带经典头部(箭头、文字、上次更新时间)的下拉刷新容器，头部使用ultra-ptr库的PtrClassicDefaultHeader
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader mPtrClassicHeader;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Every constructor calls this, so mPtrClassicHeader is never null after construction and
     * setLastUpdateTimeRelateObject can use it directly.
     */
    private void initViews() {
        mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
    }

    /**
     * 以对象的类名作为保存"上次更新时间"的键
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
    }
}
