/*
 * A TextView that always reports itself as focused, so behaviour that needs focus, such as marquee
 * scrolling, runs without the view really holding focus.
 */
package com.dratelor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context context) {

		super(context);

	}

	public MarqueeTextView(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

	}

	@Override
	public boolean isFocused() {

		return true;

	}
}
