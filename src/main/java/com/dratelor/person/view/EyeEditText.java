package com.dratelor.person.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.draneto.CloudSee.customer.R;

/**
 * 密码输入框(可显示/隐藏密码)。
 * A password EditText with an eye icon at its right end: a tap on the eye shows the password as
 * plain text, another tap hides it again. It starts hidden. The icons are the design library's
 * visibility eyes, tinted like the hint text.
 */
public class EyeEditText extends EditText {

    private final Drawable mEyeOpen;
    private final Drawable mEyeClose;
    private boolean mShowPassword;

    public EyeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEyeOpen = loadIcon(context, R.drawable.design_ic_visibility);
        mEyeClose = loadIcon(context, R.drawable.design_ic_visibility_off);
        showPassword(false);
    }

    private Drawable loadIcon(Context context, int resId) {
        Drawable icon = DrawableCompat.wrap(context.getResources().getDrawable(resId).mutate());
        DrawableCompat.setTint(icon, getCurrentHintTextColor());
        int size = Math.min(getLineHeight(), icon.getIntrinsicHeight());
        icon.setBounds(0, 0, size, size);
        return icon;
    }

    /**
     * 切换密码显示: the open eye while the password is readable, the closed eye while it is masked.
     */
    private void showPassword(boolean show) {
        mShowPassword = show;
        int selection = getSelectionEnd();
        setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mEyeOpen : mEyeClose,
                drawables[3]);
        // Keeps the cursor where it was (the transformation change would move it to the start).
        if (selection >= 0) {
            setSelection(selection);
        }
    }

    /**
     * A tap that ends on the eye switches between shown and hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int iconRight = getWidth() - getPaddingRight();
            int iconLeft = iconRight - mEyeOpen.getBounds().width();
            if (event.getX() >= iconLeft - getCompoundDrawablePadding()
                    && event.getX() <= iconRight) {
                showPassword(!mShowPassword);
            }
        }
        return super.onTouchEvent(event);
    }
}
