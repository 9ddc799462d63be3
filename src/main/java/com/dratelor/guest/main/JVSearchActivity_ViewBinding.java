/*
 * Binds JVSearchActivity's views with ButterKnife. The constructor finds each required view under
 * the root, stores them in the activity's fields, and routes the search, close and clear-history
 * clicks to doClick through debouncing listeners. unbind undoes this by nulling the fields and
 * detaching the listeners, and it can run only once.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.ClearEditText;

public class JVSearchActivity_ViewBinding implements Unbinder {
  private JVSearchActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131493184;

  private View view2131493375;

  private View view2131493163;

  @UiThread
  public JVSearchActivity_ViewBinding(JVSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; initUi binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVSearchActivity_ViewBinding(final JVSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchBtn' and method 'doClick'");
    target.mSearchBtn = Utils.castView(view, R.id.iv_search, "field 'mSearchBtn'", ImageView.class);
    view2131493184 = view;
    // The debouncing listener drops clicks that arrive too close together, so a rapid double tap
    // does not run doClick twice.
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
    // The close and clear buttons have no fields; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'doClick'");
    view2131493375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'doClick'");
    view2131493163 = view;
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
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBtn = null;
    target.mKeywordEt = null;
    target.mHistoryLyt = null;
    target.mResultLyt = null;
    target.mHistoryRecyclerView = null;
    target.mResultRecyclerView = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view2131493184.setOnClickListener(null);
    view2131493184 = null;
    view2131493375.setOnClickListener(null);
    view2131493375 = null;
    view2131493163.setOnClickListener(null);
    view2131493163 = null;
  }
}
