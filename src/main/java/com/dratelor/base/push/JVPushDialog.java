/*
 * Shows a pushed notice held in a fastjson JSONObject as a modal dialog. The type field picks both
 * the layout and the fill method in onCreate, and update repeats that choice for a new object and
 * shows the dialog again. Type 0 splits content on dashes into up to three views; any other type
 * sets content as one span string with digits and dots enlarged and bold. The next button passes
 * the click to the listener only when url is non-empty, and both buttons dismiss.
 */
package com.dratelor.base.push;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.common.R;

public class JVPushDialog extends Dialog implements View.OnClickListener {

    private Button mNext;
    private ImageButton mClose;
    private TextView mTitle;
    private TextView mContent_lt;
    private TextView mContent_lb;
    private TextView mRmb;
    /**
     * The notice being shown; update replaces it, and onClick reads url from it on each next
     * click.
     */
    private JSONObject mContent;
    private Context mContext;
    private OnNextClickListener mListener;

    public JVPushDialog(Context context, JSONObject content, OnNextClickListener listener) {
        super(context, R.style.customDialog);
        mContext = context;
        mContent = content;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window leave it open, so the close and next buttons are the on-screen
        // ways out.
        setCanceledOnTouchOutside(false);
        // 设置对话框显示view
        int type = mContent.getInteger(JVAlarmConst.PUSH_PARAM_TYPE);
        // type must be present, since getInteger returns a boxed Integer and unboxing a missing
        // one throws; 0 selects layout 0, anything else layout 1.
        if (type == 0) {
            setContentView(R.layout.dialog_push_content_0);
        } else {
            setContentView(R.layout.dialog_push_content_1);
        }

        // Both layouts must define every one of these ids, because all views are looked up
        // whatever the type.
        findViewById(R.id.push_close).setOnClickListener(this);
        mNext = (Button) findViewById(R.id.push_next);
        mTitle = (TextView) findViewById(R.id.push_title);
        mContent_lt = (TextView) findViewById(R.id.push_content_lt);
        mContent_lb = (TextView) findViewById(R.id.push_content_lb);
        mRmb = (TextView) findViewById(R.id.push_coupon);
        mNext.setOnClickListener(this);

        if (type == 0) {
            setMsg();
        } else {
            setMsg1();
        }
    }


    /**
     * Expects content as "a-b-c": a goes to the top line, b to the optional second line (hidden
     * when empty) and c to the coupon view. For example, "Save-Today-20" shows all three. Missing
     * parts leave their views empty.
     */
    private void setMsg() {
        if (mContent == null) {
            return;
        }
        try {
            mTitle.setText(mContent.getString(JVAlarmConst.PUSH_PARAM_TITLE));
            mNext.setText(mContent.getString(JVAlarmConst.PUSH_PARAM_BTN));
            String cont = mContent.getString(JVAlarmConst.PUSH_PARAM_CONTENT);
            // split drops trailing empty parts, so "a-b-" gives two items and the coupon view
            // stays empty; null or empty content gives none.
            String[] arr = TextUtils.isEmpty(cont) ? new String[0] : cont.split("-");
            mContent_lt.setText(arr.length > 0 ? arr[0] : "");
            if (arr.length < 2 || TextUtils.isEmpty(arr[1])) {
                mContent_lb.setVisibility(View.GONE);
            } else {
                mContent_lb.setVisibility(View.VISIBLE);
                mContent_lb.setText(arr[1]);
            }
            mRmb.setText(arr.length > 2 ? arr[2] : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMsg1() {
        if (mContent == null) {
            return;
        }
        try {
            mTitle.setText(mContent.getString(JVAlarmConst.PUSH_PARAM_TITLE));
            mNext.setText(mContent.getString(JVAlarmConst.PUSH_PARAM_BTN));
            String cont = mContent.getString(JVAlarmConst.PUSH_PARAM_CONTENT);
            // A null content makes getSSStr throw, which the catch below prints, leaving the
            // content view unchanged.
            SpannableString ss = getSSStr(cont);
            mContent_lt.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives each digit and each dot a 23 dip size and bold, one char at a time; in "Save 12.5" the
     * four chars 1, 2, . and 5 get both spans, others keep the layout's style.
     */
    private SpannableString getSSStr(String content) {
        SpannableString ss = new SpannableString(content);
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(23, true);
                ss.setSpan(absoluteSizeSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.push_close) {
            dismiss();
        } else if (id == R.id.push_next) {
            // With no url, next behaves like close and the listener is not called.
            if (TextUtils.isEmpty(mContent.getString(JVAlarmConst.PUSH_PARAM_URL))) {
                dismiss();
            } else {
                if (mListener != null) {
                    mListener.onNextClicked(v);
                }
                dismiss();
            }
        }
    }

    /**
     * Call only after onCreate has run, since the fill methods write to views found there; content
     * must carry type, as in onCreate.
     */
    public void update(JSONObject content) {
        mContent = content;
        if (mContent.getInteger(JVAlarmConst.PUSH_PARAM_TYPE) == 0) {
            setMsg();
        } else {
            setMsg1();
        }
        show();
    }


    /**
     * Never returns null: with no content it returns a fresh empty object without storing it.
     */
    public JSONObject getContent() {
        return mContent == null ? new JSONObject() : mContent;
    }

    /**
     * Called only for a next click with a non-empty url, before the dialog dismisses.
     */
    public interface OnNextClickListener {
        void onNextClicked(View view);
    }
}
