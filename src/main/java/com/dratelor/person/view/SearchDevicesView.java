package com.dratelor.person.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 搜索设备动画(雷达扫描)。
 * While searching, a radar sweep turns over three rings; when the search has ended (setSearching
 * (false)) the sweep stops and a round "retry" arrow shows in the middle. A tap on the view then
 * starts the sweep again and reports {@link OnSearchListener#onRetry()}, so the owner can search
 * once more. The view starts in the searching state, because its owner starts searching as soon as
 * the view is built.
 */
public class SearchDevicesView extends View {

    /**
     * 重新搜索回调
     */
    public interface OnSearchListener {
        void onRetry();
    }

    private static final int COLOR_RING = 0x6600A0E9;
    private static final int COLOR_SWEEP = 0xFF00A0E9;
    /** 每帧旋转角度 */
    private static final float SWEEP_STEP = 3f;
    private static final long FRAME_DELAY = 16;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRetryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mSweepMatrix = new Matrix();
    private final Path mArrowPath = new Path();
    private final RectF mArcRect = new RectF();

    private boolean isSearching = true;
    private float mSweepAngle;
    private OnSearchListener mListener;

    private final Runnable mSweepRunnable = new Runnable() {
        @Override
        public void run() {
            mSweepAngle = (mSweepAngle + SWEEP_STEP) % 360;
            invalidate();
            if (isSearching) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public SearchDevicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(density);
        mRingPaint.setColor(COLOR_RING);

        mSweepPaint.setStyle(Paint.Style.FILL);

        mRetryPaint.setStyle(Paint.Style.STROKE);
        mRetryPaint.setStrokeWidth(3 * density);
        mRetryPaint.setStrokeCap(Paint.Cap.ROUND);
        mRetryPaint.setColor(COLOR_SWEEP);
    }

    public void setListener(OnSearchListener listener) {
        mListener = listener;
    }

    /**
     * 设置是否正在搜索: true turns the sweep, false stops it and shows the retry arrow.
     */
    public void setSearching(boolean searching) {
        isSearching = searching;
        removeCallbacks(mSweepRunnable);
        if (searching && isAttachedToWindow()) {
            post(mSweepRunnable);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isSearching) {
            removeCallbacks(mSweepRunnable);
            post(mSweepRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mSweepRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mSweepPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.TRANSPARENT, 0x0000A0E9, 0x8800A0E9, COLOR_SWEEP},
                new float[]{0f, 0.6f, 0.99f, 1f}));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }

        // 三个同心圆
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, mRingPaint);
        }

        if (isSearching) {
            // 扫描扇形: the gradient ends at the leading edge, which turns with mSweepAngle
            mSweepMatrix.setRotate(mSweepAngle, cx, cy);
            mSweepPaint.getShader().setLocalMatrix(mSweepMatrix);
            canvas.drawCircle(cx, cy, radius, mSweepPaint);
        } else {
            // 重试箭头: an open circle drawn clockwise, with an arrow head at its end
            float r = radius / 3f;
            mArcRect.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(mArcRect, -60, 300, false, mRetryPaint);
            double end = Math.toRadians(240);
            float tipX = (float) (cx + r * Math.cos(end));
            float tipY = (float) (cy + r * Math.sin(end));
            // back along the clockwise tangent, each wing turned 35 degrees off it
            double back = Math.atan2(-Math.cos(end), Math.sin(end));
            double wing = Math.toRadians(35);
            float head = r / 2f;
            mArrowPath.reset();
            mArrowPath.moveTo((float) (tipX + head * Math.cos(back + wing)),
                    (float) (tipY + head * Math.sin(back + wing)));
            mArrowPath.lineTo(tipX, tipY);
            mArrowPath.lineTo((float) (tipX + head * Math.cos(back - wing)),
                    (float) (tipY + head * Math.sin(back - wing)));
            canvas.drawPath(mArrowPath, mRetryPaint);
        }
    }

    /**
     * A tap while the search has ended starts it again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSearching) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setSearching(true);
            if (mListener != null) {
                mListener.onRetry();
            }
            performClick();
        }
        return true;
    }
}
