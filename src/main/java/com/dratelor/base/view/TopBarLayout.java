/*
 * A title bar whose child views come from the common_titlebar layout, whether it is inflated as
 * that layout's root or placed empty in another layout. onFinishInflate pulls the children in from
 * the template when left_btn is missing, then caches them in fields. Every setter works on those
 * fields, so the bar is usable only after inflation from XML. Buttons are TextViews showing either
 * a compound image or text, and a resource value of -1 hides the target view.
 */
package com.dratelor.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.common.R;

/**
 * 标题栏: 左按钮(left_btn)、左扩展图标(left_btn_extend)、居中标题(content_lyt，含下拉图标)、
 * 右扩展图标(right_btn_extend)、右按钮(right_btn)。
 * <p>
 * 布局common_titlebar以本类为根；在其它布局中直接使用本类(无子控件)时，自动载入common_titlebar的内容。
 * 按钮的图片/文字资源传-1表示隐藏。
 */
public class TopBarLayout extends RelativeLayout {

    /**
     * These stay null until onFinishInflate has run.
     */
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private ImageView mLeftBtnExtend;
    private ImageView mRightBtnExtend;
    private View mContentLyt;
    private TextView mTitle;
    private ImageView mPulldownIcon;

    public TopBarLayout(Context context) {
        super(context);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // left_btn serves as the marker for whether the template's content is already present.
        if (findViewById(R.id.left_btn) == null) {
            loadDefaultContent();
        }
        mLeftBtn = (TextView) findViewById(R.id.left_btn);
        mRightBtn = (TextView) findViewById(R.id.right_btn);
        mLeftBtnExtend = (ImageView) findViewById(R.id.left_btn_extend);
        mRightBtnExtend = (ImageView) findViewById(R.id.right_btn_extend);
        mContentLyt = findViewById(R.id.content_lyt);
        mTitle = (TextView) findViewById(R.id.topbar_title);
        mPulldownIcon = (ImageView) findViewById(R.id.iv_pulldown);
    }

    /**
     * 本类在其它布局中单独使用时，把common_titlebar中的控件移入本控件(没有背景时也沿用其背景)
     */
    private void loadDefaultContent() {
        ViewGroup template = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.common_titlebar, this, false);
        // Index 0 is taken each time because removing a child shifts the rest down; each view is
        // removed before addView since a view can have only one parent.
        while (template.getChildCount() > 0) {
            View child = template.getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            template.removeViewAt(0);
            // Reusing the saved params keeps each child's layout rules from the template.
            addView(child, params);
        }
        // A background set in the caller's XML takes precedence over the template's background.
        if (getBackground() == null) {
            setBackground(template.getBackground());
        }
    }

    /**
     * 设置标题栏
     *
     * @param leftRes  左按钮图片(-1: 隐藏)
     * @param rightRes 右按钮图片(-1: 隐藏)
     * @param titleRes 标题文字资源
     * @param listener 左右按钮、扩展图标及标题的点击事件
     */
    public void setTopBar(int leftRes, int rightRes, int titleRes, OnClickListener listener) {
        setLeftButtonRes(leftRes);
        setRightButtonRes(rightRes);
        setTitle(titleRes);
        setButtonsClickListener(listener);
    }

    public void setTopBar(int leftRes, int rightRes, String title, OnClickListener listener) {
        setLeftButtonRes(leftRes);
        setRightButtonRes(rightRes);
        setTitle(title);
        setButtonsClickListener(listener);
    }

    /**
     * One listener serves all five views, so it has to tell them apart itself, for example by view
     * id.
     */
    private void setButtonsClickListener(OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
        mRightBtn.setOnClickListener(listener);
        mLeftBtnExtend.setOnClickListener(listener);
        mRightBtnExtend.setOnClickListener(listener);
        mContentLyt.setOnClickListener(listener);
    }

    public void setTitle(int titleRes) {
        // -1 clears the title instead of being looked up as a string resource.
        if (titleRes == -1) {
            mTitle.setText("");
        } else {
            mTitle.setText(titleRes);
        }
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * 左按钮显示为图片
     */
    public void setLeftButtonRes(int res) {
        setButtonImage(mLeftBtn, res, true);
    }

    /**
     * 右按钮显示为图片
     */
    public void setRightButtonRes(int res) {
        setButtonImage(mRightBtn, res, false);
    }

    /**
     * 左按钮显示为文字
     */
    public void setLeftTextRes(int res) {
        setButtonText(mLeftBtn, res);
    }

    /**
     * 右按钮显示为文字
     */
    public void setRightTextRes(int res) {
        setButtonText(mRightBtn, res);
    }

    /**
     * 右按钮文字大小(dp)
     */
    public void setRightTextSize(int size) {
        // The size is applied as dp, not sp, so it does not follow the user's font-size setting.
        mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setLeftExtendButtonRes(int res) {
        setExtendImage(mLeftBtnExtend, res);
    }

    /**
     * 左扩展图标显示网络图片(空地址时隐藏)
     */
    public void setLeftExtendButtonRes(String url) {
        // A null or empty url hides the icon without starting a load.
        if (TextUtils.isEmpty(url)) {
            mLeftBtnExtend.setVisibility(View.GONE);
            return;
        }
        // Loading through the application context ties the request to the application's lifecycle
        // rather than an activity's.
        Glide.with(getContext().getApplicationContext()).load(url).into(mLeftBtnExtend);
        mLeftBtnExtend.setVisibility(View.VISIBLE);
    }

    public void setRightExtendButtonRes(int res) {
        setExtendImage(mRightBtnExtend, res);
    }

    /**
     * 标题旁的下拉图标
     *
     * @param visibility View.VISIBLE/View.GONE等
     */
    public void showPulldownIcon(int visibility) {
        mPulldownIcon.setVisibility(visibility);
    }

    public void setTopBarBackgroundResource(int res) {
        setBackgroundResource(res);
    }

    private void setButtonImage(TextView button, int res, boolean isLeft) {
        if (res == -1) {
            button.setVisibility(View.GONE);
            return;
        }
        // Clears any text left by setButtonText so only the image shows.
        button.setText("");
        if (isLeft) {
            // The left button places its image on the left side of the text area and the right
            // button on the right side, matching their ends of the bar.
            button.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        }
        button.setVisibility(View.VISIBLE);
    }

    private void setButtonText(TextView button, int res) {
        if (res == -1) {
            button.setVisibility(View.GONE);
            return;
        }
        // Removes any image left by setButtonImage so only the text shows.
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        button.setText(res);
        button.setVisibility(View.VISIBLE);
    }

    private void setExtendImage(ImageView image, int res) {
        if (res == -1) {
            image.setVisibility(View.GONE);
            return;
        }
        image.setImageResource(res);
        image.setVisibility(View.VISIBLE);
    }
}
