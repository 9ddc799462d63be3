package com.dratelor.view.zoomimagelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 可缩放、拖动的图片。
 * An ImageView whose picture can be zoomed with two fingers (up to four times its fitted size),
 * zoomed in and out by a double tap, and moved with one finger.
 * <ul>
 * <li>As the album's full-screen viewer the picture first fits inside the view; when it is zoomed,
 * a drag moves the picture and not the ViewPager, until the picture's edge is reached.</li>
 * <li>Inside {@link ClipImageLayout} (a clip padding is set) there is a square clip box in the
 * middle: the picture always covers the box, and {@link #clip()} cuts out what lies in it.</li>
 * </ul>
 * A new picture, a new size or {@link #resetScale()} brings back the fitted size.
 */
public class ClipZoomImageView extends ImageView {

    private static final float SCALE_MAX = 4.0f;
    private static final float SCALE_MID = 2.0f;

    private final Matrix mScaleMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];
    private final RectF mRect = new RectF();

    private final ScaleGestureDetector mScaleGestureDetector;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;

    /** 适配后的缩放比例 */
    private float mInitScale = 1.0f;
    /** 裁剪框左右边距, 0为无裁剪框 */
    private int mHorizontalPadding;

    private float mLastX;
    private float mLastY;
    private int mLastPointerCount;
    private boolean isCanDrag;
    private ValueAnimator mAnimator;

    public ClipZoomImageView(Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mScaleGestureDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (getDrawable() == null) {
                            return true;
                        }
                        float scale = getScale();
                        float factor = detector.getScaleFactor();
                        // keep the scale between the fitted size and SCALE_MAX times it
                        if (scale * factor > mInitScale * SCALE_MAX) {
                            factor = mInitScale * SCALE_MAX / scale;
                        }
                        if (scale * factor < mInitScale) {
                            factor = mInitScale / scale;
                        }
                        mScaleMatrix.postScale(factor, factor, detector.getFocusX(),
                                detector.getFocusY());
                        checkBorder();
                        setImageMatrix(mScaleMatrix);
                        return true;
                    }
                });

        mGestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (getDrawable() == null
                                || (mAnimator != null && mAnimator.isRunning())) {
                            return true;
                        }
                        // 双击: fitted size -> SCALE_MID times, anything larger -> fitted size
                        float target = getScale() < mInitScale * SCALE_MID - 0.01f
                                ? mInitScale * SCALE_MID : mInitScale;
                        animateScale(target, e.getX(), e.getY());
                        return true;
                    }
                });
    }

    /**
     * 设置裁剪框左右边距(px); ClipImageLayout draws the box with the same padding.
     */
    void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        fitImage();
    }

    /**
     * 恢复初始大小
     */
    public void resetScale() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * The clip box: a square in the middle, the view's smaller side less the padding on each
     * side. Without a clip padding the whole view.
     */
    private RectF getBounds(RectF out) {
        if (mHorizontalPadding > 0) {
            float side = Math.min(getWidth(), getHeight()) - 2 * mHorizontalPadding;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            out.set(left, top, left + side, top + side);
        } else {
            out.set(0, 0, getWidth(), getHeight());
        }
        return out;
    }

    /**
     * 初始显示: centred, fitted inside the view, or covering the clip box when there is one.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        // setImageDrawable runs inside ImageView's constructor, before the fields exist.
        if (d == null || mMatrixValues == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        RectF bounds = getBounds(new RectF());
        float scale;
        if (mHorizontalPadding > 0) {
            scale = Math.max(bounds.width() / dw, bounds.height() / dh);
        } else {
            scale = Math.min(bounds.width() / dw, bounds.height() / dh);
        }
        mInitScale = scale;
        mScaleMatrix.reset();
        mScaleMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        mScaleMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(mScaleMatrix);
    }

    private float getScale() {
        mScaleMatrix.getValues(mMatrixValues);
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /**
     * 图片当前显示区域
     */
    private RectF getMatrixRectF() {
        Drawable d = getDrawable();
        if (d != null) {
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mScaleMatrix.mapRect(mRect);
        }
        return mRect;
    }

    /**
     * 边界检查: along each side the picture is larger than the bounds (the clip box, or the view),
     * no gap may open at an edge; along a side where it is smaller, it stays centred.
     */
    private void checkBorder() {
        RectF rect = getMatrixRectF();
        RectF bounds = getBounds(new RectF());
        float dx = 0;
        float dy = 0;

        if (rect.width() >= bounds.width()) {
            if (rect.left > bounds.left) {
                dx = bounds.left - rect.left;
            } else if (rect.right < bounds.right) {
                dx = bounds.right - rect.right;
            }
        } else {
            dx = bounds.centerX() - rect.centerX();
        }
        if (rect.height() >= bounds.height()) {
            if (rect.top > bounds.top) {
                dy = bounds.top - rect.top;
            } else if (rect.bottom < bounds.bottom) {
                dy = bounds.bottom - rect.bottom;
            }
        } else {
            dy = bounds.centerY() - rect.centerY();
        }
        mScaleMatrix.postTranslate(dx, dy);
    }

    private void animateScale(final float target, final float focusX, final float focusY) {
        mAnimator = ValueAnimator.ofFloat(getScale(), target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue() / getScale();
                mScaleMatrix.postScale(factor, factor, focusX, focusY);
                checkBorder();
                setImageMatrix(mScaleMatrix);
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        mScaleGestureDetector.onTouchEvent(event);
        if (getDrawable() == null) {
            return true;
        }

        // 多指时取中心点
        float x = 0;
        float y = 0;
        final int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;
        if (pointerCount != mLastPointerCount) {
            isCanDrag = false;
            mLastX = x;
            mLastY = y;
        }
        mLastPointerCount = pointerCount;

        RectF rect = getMatrixRectF();
        RectF bounds = getBounds(new RectF());
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A zoomed picture keeps the drag from the pager.
                if (parent != null && rect.width() > bounds.width() + 0.01f) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                if (!isCanDrag) {
                    isCanDrag = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                }
                if (isCanDrag) {
                    if (parent != null) {
                        // At an edge, a drag further outwards goes to the pager (next picture).
                        boolean atEdge = (dx > 0 && rect.left >= bounds.left - 0.5f)
                                || (dx < 0 && rect.right <= bounds.right + 0.5f);
                        parent.requestDisallowInterceptTouchEvent(
                                mHorizontalPadding > 0 || !atEdge);
                    }
                    // 不超出时不移动
                    if (rect.width() <= bounds.width()) {
                        dx = 0;
                    }
                    if (rect.height() <= bounds.height()) {
                        dy = 0;
                    }
                    mScaleMatrix.postTranslate(dx, dy);
                    checkBorder();
                    setImageMatrix(mScaleMatrix);
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 剪切图片: the part of the picture inside the clip box, at the size it shows on screen.
     */
    public Bitmap clip() {
        RectF bounds = getBounds(new RectF());
        Bitmap bitmap = Bitmap.createBitmap(Math.round(bounds.width()),
                Math.round(bounds.height()), Bitmap.Config.ARGB_8888);
        Drawable d = getDrawable();
        if (d != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-bounds.left, -bounds.top);
            canvas.concat(mScaleMatrix);
            d.draw(canvas);
        }
        return bitmap;
    }
}
