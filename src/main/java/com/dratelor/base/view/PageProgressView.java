/*
 * Fills a bar from the left edge in proportion to a progress value clamped to the range 0 to 100.
 */
package com.dratelor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.draneto.CloudSee.common.R;

/**
 * 网页加载进度条: 从左向右按进度(0~100)填充的细条
 */
public class PageProgressView extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public PageProgressView(Context context) {
        this(context, null);
    }

    public PageProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(context.getResources().getColor(R.color.base_page_progress));
    }

    /**
     * @param progress 进度，0~100
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than rejected: -5 becomes 0 and 150 becomes 100.
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps fractions: width 300 at progress 40 gives 300*40/100 = 120 px, and
        // the rectangle spans the full height.
        float right = getWidth() * mProgress / (float) MAX_PROGRESS;
        canvas.drawRect(0, 0, right, getHeight(), mPaint);
    }
}
