package com.dratelor.person.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 设备列表。
 * The RecyclerView of the device list pages (inside the pull-to-refresh frame); the fragments give
 * it its layout manager and adapter.
 */
public class DeviceListRecyclerView extends RecyclerView {

    public DeviceListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
