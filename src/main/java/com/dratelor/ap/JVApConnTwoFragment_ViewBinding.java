package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

/**
 * Assigns the mode list and the link-info text of JVApConnTwoFragment; both views are required,
 * so a missing id fails at bind time.
 */
public class JVApConnTwoFragment_ViewBinding implements Unbinder {
  private JVApConnTwoFragment target;

  @UiThread
  public JVApConnTwoFragment_ViewBinding(JVApConnTwoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lan_select, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinkInfo = Utils.findRequiredViewAsType(source, R.id.tv_link_info, "field 'mLinkInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVApConnTwoFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinkInfo = null;
  }
}
