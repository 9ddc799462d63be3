package com.dratelor.person.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像。
 * Round avatar image; the drawing is done by the served de.hdodenhof CircleImageView, this class only
 * keeps the name that the layouts and activities use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
