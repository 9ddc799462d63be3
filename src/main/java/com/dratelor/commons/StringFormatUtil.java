/*
 * Colours every occurrence of one substring in a text with a colour resource. The constructor
 * stores the inputs, fillColor builds a fresh span result on each call, and getResult returns that
 * result.
 */
package com.dratelor.commons;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 把文字中指定的部分标成指定颜色：new StringFormatUtil(ctx, 文字, 要标色的文字, 颜色资源).fillColor().getResult()
 */
public class StringFormatUtil {

	private final Context mContext;
	private final String mText;
	private final String mHighlight;
	private final int mColorRes;
	private SpannableStringBuilder mResult;

	public StringFormatUtil(Context context, String text, String highlight, int colorRes) {
		this.mContext = context;
		this.mText = text == null ? "" : text;
		this.mHighlight = highlight;
		this.mColorRes = colorRes;
	}

	/**
	 * 给文字中出现的每一处highlight标色
	 */
	public StringFormatUtil fillColor() {
		mResult = new SpannableStringBuilder(mText);
		// An empty highlight must stop here: indexOf of an empty string keeps returning the start
		// position, so the loop would never end.
		if (TextUtils.isEmpty(mHighlight)) {
			return this;
		}
		int color = ContextCompat.getColor(mContext, mColorRes);
		int start = mText.indexOf(mHighlight);
		while (start >= 0) {
			int end = start + mHighlight.length();
			mResult.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Searching on from end keeps matches from overlapping: in "aaaa" with "aa", the spans
			// cover 0-2 and 2-4.
			start = mText.indexOf(mHighlight, end);
		}
		return this;
	}

	/**
	 * 标色后的文字；未调用fillColor时为原文字
	 */
	public SpannableStringBuilder getResult() {
		if (mResult == null) {
			mResult = new SpannableStringBuilder(mText);
		}
		return mResult;
	}
}
