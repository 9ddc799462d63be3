package com.dratelor.view.zoomimagelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 头像裁剪布局。
 * Holds a {@link ClipZoomImageView} filling the layout and draws the clip box over it: a square in
 * the middle with a white frame, the rest dimmed. The user zooms and moves the picture under the
 * box; {@link #clip()} returns what lies inside it.
 */
public class ClipImageLayout extends RelativeLayout {

    /** 裁剪框左右边距(dp) */
    private static final int HORIZONTAL_PADDING_DP = 20;
    private static final int SHADE_COLOR = 0xAA000000;

    private final ClipZoomImageView mZoomImageView;
    private final int mHorizontalPadding;
    private final Paint mShadePaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                HORIZONTAL_PADDING_DP, getResources().getDisplayMetrics());

        mZoomImageView = new ClipZoomImageView(context);
        mZoomImageView.setHorizontalPadding(mHorizontalPadding);
        addView(mZoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        mShadePaint.setColor(SHADE_COLOR);
        mShadePaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置要裁剪的图片
     */
    public void setZoomBitmap(Bitmap bitmap) {
        mZoomImageView.setImageBitmap(bitmap);
    }

    /**
     * 设置要裁剪的图片(文件或content Uri)
     */
    public void setZoomBitmap(Uri uri) {
        mZoomImageView.setImageURI(uri);
    }

    /**
     * 裁剪框内的图片
     */
    public Bitmap clip() {
        return mZoomImageView.clip();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // the same square as ClipZoomImageView's clip box
        int width = getWidth();
        int height = getHeight();
        float side = Math.min(width, height) - 2 * mHorizontalPadding;
        if (side <= 0) {
            return;
        }
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        float right = left + side;
        float bottom = top + side;
        canvas.drawRect(0, 0, width, top, mShadePaint);
        canvas.drawRect(0, bottom, width, height, mShadePaint);
        canvas.drawRect(0, top, left, bottom, mShadePaint);
        canvas.drawRect(right, top, width, bottom, mShadePaint);
        canvas.drawRect(left, top, right, bottom, mBorderPaint);
    }
}
