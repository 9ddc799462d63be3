/*
 * GridView that takes its height from all of its rows instead of the parent's limit, so the whole
 * grid shows inside a scrolling container.
 */
package com.dratelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Measures with an unbounded height so every item is laid out
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by 2 fits the size into the 30 bits a MeasureSpec keeps for size, since
		// its top two bits hold the mode.
		super.onMeasure(widthMeasureSpec,
		MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
		MeasureSpec.AT_MOST));

	}

}
