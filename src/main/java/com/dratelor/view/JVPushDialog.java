/*
 * Shows a push message in a dialog built from a JSON object, where the integer "type" picks both
 * the layout and the way the views are filled. Type 0 spreads the dash-separated "content" over
 * three text views. Any other type shows the whole content in one view, with digits and dots
 * enlarged and bold. onCreate must run before setMsg or setMsg1, since both write to views it
 * looks up. The next button calls the listener only when "url" is non-empty, and both buttons
 * dismiss the dialog.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;

public class JVPushDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private JSONObject mContent;
	private TextView mTitle, mContent_lt, mContent_lb, mRmb;
	private Button mNext;
	private ImageButton mClose;
	private OnNextClickListener mListener;

	public JVPushDialog(Context context, JSONObject content,
			OnNextClickListener listener) {
		super(context, R.style.customDialog);
		mContext = context;
		mContent = content;
		mListener = listener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		if (mContent.getInteger("type") == 0) {
			setContentView(R.layout.dialog_push_content_0);
		} else {
			setContentView(R.layout.dialog_push_content_1);
		}
		findViewById(R.id.push_close).setOnClickListener(this);
		mNext = (Button) findViewById(R.id.push_next);
		mTitle = (TextView) findViewById(R.id.push_title);
		mContent_lt = (TextView) findViewById(R.id.push_content_lt);
		mContent_lb = (TextView) findViewById(R.id.push_content_lb);
		mRmb = (TextView) findViewById(R.id.push_coupon);
		mNext.setOnClickListener(this);

		if (mContent.getInteger("type") == 0) {
			setMsg();
		} else {
			setMsg1();
		}
	}

	/**
	 * 设置内容
	 */
	private void setMsg() {
		if (null == mContent) {
			return;
		}
		try {
			mTitle.setText(mContent.getString("title"));
			mNext.setText(mContent.getString("btn"));
			// The content holds up to three dash-separated parts, e.g. "a-b-c"; missing parts leave
			// their views empty.
			String cont = mContent.getString("content");
			// Java's split drops trailing empty parts, so "A--" gives just ["A"], while "A--C"
			// gives ["A","","C"].
			String[] content = TextUtils.isEmpty(cont) ? new String[0] : cont.split("-");
			mContent_lt.setText(content.length > 0 ? content[0] : "");
			// The second line is hidden with GONE rather than blanked, so it takes no space;
			// "A--C" hides it and sets the coupon to "C".
			if (content.length < 2 || TextUtils.isEmpty(content[1])) {
				mContent_lb.setVisibility(View.GONE);
			} else {
				mContent_lb.setVisibility(View.VISIBLE);
				mContent_lb.setText(content[1]);
			}
			mRmb.setText(content.length > 2 ? content[2] : "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setMsg1() {
		if (null == mContent) {
			return;
		}
		try {
			mTitle.setText(mContent.getString("title"));
			mNext.setText(mContent.getString("btn"));
			mContent_lt.setText(getSSStr(mContent.getString("content")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each digit or '.' gets its own one-character 23dip size span and bold span. For "Save 9.5",
	 * only '9', '.' and '5' change, and the letters keep the layout's style.
	 */
	private SpannableString getSSStr(String str) {
		SpannableString ss = new SpannableString(str);
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c >= '0' && c <= '9' || c == '.') {
				AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(23, true);
				ss.setSpan(sizeSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体大小

				StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
				ss.setSpan(styleSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
			// With no "url", the listener is skipped and the dialog only closes.
			if (TextUtils.isEmpty(mContent.getString("url"))) {
				dismiss();
				return;
			}
			if (mListener != null) {
				mListener.onNextClicked(v);
			}
			dismiss();
		}
	}

	/**
	 * Replaces the JSON and refills the views using the new object's type, but keeps the layout
	 * inflated in onCreate, then shows the dialog.
	 */
	public void update(JSONObject content) {
		mContent = content;
		if (mContent.getInteger("type") == 0) {
			setMsg();
		} else {
			setMsg1();
		}
		show();

	}

	public JSONObject getContent() {
		// Callers get an empty object instead of null.
		return mContent == null ? new JSONObject() : mContent;
	}

	public interface OnNextClickListener {
		public void onNextClicked(View v);
	}

}
