/*
 * Links JVSearchActivity's annotated fields and click handler to views in its layout, and later
 * removes those links. The constructor finds each required id in the source view, which is the
 * activity's decor view by default. It assigns the six fields and attaches debouncing click
 * listeners that forward to doClick for iv_search, right_btn and iv_clear. unbind clears the
 * fields and listeners and can succeed only once.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

public class JVSearchActivity_ViewBinding implements Unbinder {
	/**
	 * Kept until unbind; null afterwards marks the binding as cleared.
	 */
	private JVSearchActivity target;

	/**
	 * The three clickable views are kept so that unbind can detach their listeners.
	 */
	private View view2131493441;
	private View view2131493245;
	private View view2131493224;

	@UiThread
	public JVSearchActivity_ViewBinding(JVSearchActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public JVSearchActivity_ViewBinding(final JVSearchActivity target, View source) {
		this.target = target;

		View view;
		// A missing id is reported using the quoted description; iv_search serves both the
		// mSearchBtn field and the doClick handler.
		view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchBtn' and method 'doClick'");
		target.mSearchBtn = Utils.castView(view, R.id.iv_search, "field 'mSearchBtn'", ImageView.class);
		view2131493245 = view;
		// DebouncingOnClickListener ignores a click that follows another one too closely, then
		// forwards the view to doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});
		target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mKeywordEt'", ClearEditText.class);
		target.mHistoryLyt = Utils.findRequiredView(source, R.id.lyt_history, "field 'mHistoryLyt'");
		target.mResultLyt = Utils.findRequiredView(source, R.id.lyt_result, "field 'mResultLyt'");
		target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'mHistoryRecyclerView'", RecyclerView.class);
		target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_result, "field 'mResultRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.right_btn, "method 'doClick'");
		view2131493441 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_clear, "method 'doClick'");
		view2131493224 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		JVSearchActivity target = this.target;
		// A second unbind throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSearchBtn = null;
		target.mKeywordEt = null;
		target.mHistoryLyt = null;
		target.mResultLyt = null;
		target.mHistoryRecyclerView = null;
		target.mResultRecyclerView = null;

		// Detaching the listeners drops their references to the activity held by the views.
		view2131493245.setOnClickListener(null);
		view2131493245 = null;
		view2131493441.setOnClickListener(null);
		view2131493441 = null;
		view2131493224.setOnClickListener(null);
		view2131493224 = null;
	}
}
