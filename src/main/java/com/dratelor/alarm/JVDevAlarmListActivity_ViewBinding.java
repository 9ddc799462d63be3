/*
 * Generated ButterKnife binding for JVDevAlarmListActivity. It looks up the pull-to-refresh frame,
 * error views, delete button and sticky list by id, routes delete clicks to the activity's
 * doClick, and loads the no-data and error strings. unbind clears every bound field, detaches the
 * click listener and may run only once.
 */
package com.dratelor.alarm;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class JVDevAlarmListActivity_ViewBinding implements Unbinder {
  private JVDevAlarmListActivity target;

  private View viewDelete;

  @UiThread
  public JVDevAlarmListActivity_ViewBinding(JVDevAlarmListActivity target) {
    // Binding with just the activity uses its window's decor view as the root for every lookup, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVDevAlarmListActivity_ViewBinding(final JVDevAlarmListActivity target, View source) {
    this.target = target;

    View view;
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.alarm_ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.fl_error, "field 'mErrorLayout'", LinearLayout.class);
    target.mErrorContent = Utils.findRequiredViewAsType(source, R.id.tv_error_content, "field 'mErrorContent'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mDelete' and method 'doClick'");
    target.mDelete = Utils.castView(view, R.id.btn_del, "field 'mDelete'", Button.class);
    // Stored so that unbind can remove the listener later.
    viewDelete = view;
    // DebouncingOnClickListener suppresses clicks repeated in quick succession, so a fast double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_dev_alarm, "field 'mListView'", StickyListHeadersListView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved from the view's context at bind time and stored in the activity's
    // fields.
    target.mNoDataStr = res.getString(R.string.alarm_del_no_data);
    target.mErrorStr = res.getString(R.string.alarm_del_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVDevAlarmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.mErrorLayout = null;
    target.mErrorContent = null;
    target.mDelete = null;
    target.mListView = null;

    // Clearing the listener drops the anonymous listener's reference to the activity along with
    // the stored view.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
