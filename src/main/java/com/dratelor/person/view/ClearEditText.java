package com.dratelor.person.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清除按钮的输入框。
 * An EditText that shows a clear icon at its right end while it has focus and holds text; a tap on
 * the icon empties the field. The owner follows the field through {@link NextWorkListener}: every
 * text change, every focus change, and each time the clear icon is shown or hidden.
 * The icon is the layout's drawableRight (drawableEnd) when one is given, otherwise the framework's
 * clear-cancel icon.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {

    /**
     * 输入框状态回调
     */
    public interface NextWorkListener {
        /** 文字变化 */
        void doTextChanged(String text);

        /** 清除按钮显示(true)或隐藏(false) */
        void showClearIcon(boolean show);

        /** 焦点变化 */
        void doFocusChange(boolean hasFocus);
    }

    private Drawable mClearDrawable;
    private NextWorkListener mListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        Drawable[] drawables = getCompoundDrawables();
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = getCompoundDrawablesRelative()[2];
        }
        if (mClearDrawable == null) {
            // 默认清除图标: scaled to the line height and tinted like the hint text
            mClearDrawable = DrawableCompat.wrap(context.getResources()
                    .getDrawable(android.R.drawable.ic_menu_close_clear_cancel).mutate());
            DrawableCompat.setTint(mClearDrawable, getCurrentHintTextColor());
            int size = Math.min(getLineHeight(), mClearDrawable.getIntrinsicHeight());
            mClearDrawable.setBounds(0, 0, size, size);
        } else if (mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                    mClearDrawable.getIntrinsicHeight());
        }

        // Hidden until the field is focused and holds text. No listener is set yet, so this
        // first call reports to nobody.
        setClearIconVisible(false);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(mTextWatcher);
    }

    /**
     * Sets (or, with null, removes) the listener that follows the field.
     */
    public void setListener(NextWorkListener listener) {
        mListener = listener;
    }

    /**
     * A tap that ends on the clear icon empties the field.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] != null) {
            int iconRight = getWidth() - getPaddingRight();
            int iconLeft = iconRight - mClearDrawable.getBounds().width();
            if (event.getX() >= iconLeft - getCompoundDrawablePadding()
                    && event.getX() <= iconRight) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
        if (mListener != null) {
            mListener.doFocusChange(hasFocus);
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing in the focused field shows the icon while there is text.
            if (isFocused()) {
                setClearIconVisible(s.length() > 0);
            }
            if (mListener != null) {
                mListener.doTextChanged(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1],
                visible ? mClearDrawable : null, drawables[3]);
        if (mListener != null) {
            mListener.showClearIcon(visible);
        }
    }
}
