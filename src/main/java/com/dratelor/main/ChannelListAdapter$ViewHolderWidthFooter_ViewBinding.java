/*
 * Connects the channel list's footer holder to the footer layout by id, storing it in the holder's
 * add field. unbind clears that field.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class ChannelListAdapter$ViewHolderWidthFooter_ViewBinding implements Unbinder {
  private ChannelListAdapter.ViewHolderWidthFooter target;

  @UiThread
  public ChannelListAdapter$ViewHolderWidthFooter_ViewBinding(
      ChannelListAdapter.ViewHolderWidthFooter target, View source) {
    this.target = target;

    target.add = Utils.findRequiredViewAsType(source, R.id.footer, "field 'add'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListAdapter.ViewHolderWidthFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, so the footer binding can be released only once.
    this.target = null;

    target.add = null;
  }
}
