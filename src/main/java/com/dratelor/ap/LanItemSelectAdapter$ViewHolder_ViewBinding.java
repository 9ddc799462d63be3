/*
 * Binds the six views of one LanItemSelectAdapter row into its ViewHolder fields, looking each one
 * up by id and casting it to the field's type. unbind nulls the same fields once. No click
 * handlers are set here; the adapter attaches them on every bind.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class LanItemSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanItemSelectAdapter.ViewHolder target;

  @UiThread
  public LanItemSelectAdapter$ViewHolder_ViewBinding(LanItemSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id.
    target.mModeName = Utils.findRequiredViewAsType(source, R.id.tv_mode_name, "field 'mModeName'", TextView.class);
    target.mModeNameExplain = Utils.findRequiredViewAsType(source, R.id.tv_mode_explain, "field 'mModeNameExplain'", TextView.class);
    target.mRlytMode = Utils.findRequiredViewAsType(source, R.id.rlyt_mode, "field 'mRlytMode'", ViewGroup.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mRightArrow'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.llyt_container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanItemSelectAdapter.ViewHolder target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModeName = null;
    target.mModeNameExplain = null;
    target.mRlytMode = null;
    target.mName = null;
    target.mRightArrow = null;
    target.mContainer = null;
  }
}
