/*
 * Plays an animatable drawable only while the view is attached and shown through its whole
 * ancestor chain, and stops it otherwise. Every hook that can change that state calls
 * updateAnimation, and the isRunning checks make repeated calls harmless. Replacing the drawable
 * stops the outgoing one first.
 */
package com.dratelor.base.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 显示动图的ImageView(如加载中动画): 图片为可动画的Drawable(帧动画、系统解码的动图等)时，
 * 控件显示时播放，隐藏或移出窗口时停止
 */
public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super while the drawable is still in place.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Also fires when an ancestor's visibility changes, which matters because isShown checks
        // the whole chain.
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The outgoing drawable must be stopped before replacement, since afterwards getDrawable
        // no longer returns it.
        stopAnimation();
        super.setImageDrawable(drawable);
        updateAnimation();
    }

    private void updateAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof Animatable)) {
            return;
        }
        Animatable animatable = (Animatable) drawable;
        if (isAttachedToWindow() && isShown()) {
            // The isRunning check keeps repeated calls from restarting an animation already in
            // progress.
            if (!animatable.isRunning()) {
                animatable.start();
            }
        } else if (animatable.isRunning()) {
            animatable.stop();
        }
    }

    private void stopAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable && ((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).stop();
        }
    }
}
