/*
 * Draws a centered row of dots, one per page, with the current page's dot in the selected color.
 * Radius, spacing and both colors are read from resources once in the constructor. setNum changes
 * the dot count and triggers a new measure, while setSelected only repaints.
 */
package com.dratelor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.draneto.CloudSee.common.R;
import com.dratelor.base.inter.PagerIndicator;

/**
 * 圆点页码指示器: 一排居中的圆点，当前页的圆点高亮
 */
public class DotView extends View implements PagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpan;
    private final int mSelectedColor;
    private final int mUnselectedColor;

    private int mTotal;
    private int mCurrentIndex;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = context.getResources().getDimension(R.dimen.base_dot_radius);
        mSpan = context.getResources().getDimension(R.dimen.base_dot_span);
        mSelectedColor = context.getResources().getColor(R.color.base_dot_selected);
        mUnselectedColor = context.getResources().getColor(R.color.base_dot_unselected);
    }

    /**
     * 设置页数(当前页回到第一页)
     */
    @Override
    public void setNum(int num) {
        mTotal = num;
        mCurrentIndex = 0;
        // The measured width depends on the count, so a new layout pass is needed, not just a
        // redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 设置当前页
     */
    @Override
    public void setSelected(int num) {
        // Out-of-range indexes are ignored, which includes every call while the count is 0.
        if (num < 0 || num >= mTotal) {
            return;
        }
        mCurrentIndex = num;
        invalidate();
    }

    @Override
    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    public int getTotal() {
        return mTotal;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots with radius 4 and span 6 need 3*8 + 2*6 = 36 px plus padding;
        // resolveSize then fits this to the parent's limits.
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float contentWidth() {
        // A count of zero or less needs no width, which keeps (mTotal - 1) * mSpan from turning
        // negative.
        return mTotal <= 0 ? 0 : mTotal * mRadius * 2 + (mTotal - 1) * mSpan;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Center of the first dot, leaving equal space on both sides; with width 36 and content 36
        // the dot centers land at 4, 18 and 32.
        float startX = (getWidth() - contentWidth()) / 2 + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mTotal; i++) {
            mPaint.setColor(i == mCurrentIndex ? mSelectedColor : mUnselectedColor);
            canvas.drawCircle(startX + i * (mRadius * 2 + mSpan), cy, mRadius, mPaint);
        }
    }
}
