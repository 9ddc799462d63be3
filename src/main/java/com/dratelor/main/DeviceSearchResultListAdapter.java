/*
 * Shows devices as cards in a RecyclerView, narrowed by a case-insensitive search over guid and
 * nickname, and turns taps into SearchEvent posts on the default EventBus instead of acting on
 * them directly. mOriginalList holds the full list and mFilterList the shown subset; both start as
 * the caller's list, and performFiltering replaces mFilterList. Play, edit and delete are posted
 * as SearchEvent types 2, 3 and 4, and type 1 reports the shown count after each filter pass. A
 * long press opens a popup shade whose delete button acts on the position recorded at press time.
 * Scene snapshots are loaded from local files when the DeviceScene preference is on.
 */
package com.dratelor.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.draneto.CloudSee.customer.R;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Device;
import com.dratelor.bean.SearchEvent;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceSearchResultListAdapter extends RecyclerView.Adapter<DeviceSearchResultListAdapter.ViewHolder> {
  private final String TAG = "DeviceSearchResultListAdapter";
  /**
   * Shown subset; it is the same object as mOriginalList until a non-empty filter runs.
   */
  private List<Device> mFilterList;
  private List<Device> mOriginalList;
  private Context mContext;
  private Resources mResources;
  /**
   * Refreshed from the DeviceScene preference, default false, on each getItemCount() call and read
   * by setDevImage.
   */
  private boolean isOpenSense;
  private Map<String, String> mDeviceSenceMap;
  /**
   * Position of the last long-pressed card, read by the popup's delete button.
   */
  private int mLongClickPosition;
  private PopupWindow mDelShadeWindow;
  /**
   * Card last tapped to play, exposed through getCurrentClickView.
   */
  private View mClickView;
  private boolean isMatchGuid = true;
  /**
   * Lower-cased search text from the last filter pass, or empty; doPlay checks guids against it.
   */
  private String mPrefixString = "";
  private final Object mLock = new Object();

  /**
   * Resources come from the application rather than the given context, and the given list is held
   * by reference, so later changes the caller makes to it show in the adapter.
   */
  public DeviceSearchResultListAdapter(Context context, List<Device> list) {
    this.mContext = context;
    MainApplicationLogic logic = MainApplicationLogic.getInstance();
    Application app = logic.getApplication();
    mResources = app.getResources();
    mDeviceSenceMap = new HashMap<>();
    mFilterList = list;
    mOriginalList = list;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is false because the RecyclerView adds the row itself.
    View view = inflater.inflate(R.layout.item_device_search_result, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    final Device item = mFilterList.get(position);
    String stateStr;
    String nickName = item.getNickname();
    // Falls back to the guid when the nickname is null or empty, e.g. nickname "" and guid "A123"
    // shows "A123".
    holder.name.setText(TextUtils.isEmpty(nickName) ? item.getGuid() : nickName);
    holder.guid.setText(item.getGuid());
    // State text is wrapped in parentheses, and offline rows also disable the snapshot view.
    if (item.isOnline()) {
      stateStr = mResources.getString(R.string.online);
      holder.state.setText("(" + stateStr + ")");
      holder.state.setTextColor(mResources.getColor(R.color.main2));
      holder.snapshot.setEnabled(true);
    } else {
      stateStr = mResources.getString(R.string.offline);
      holder.state.setText("(" + stateStr + ")");
      holder.state.setTextColor(mResources.getColor(R.color.tab_text));
      holder.snapshot.setEnabled(false);
    }
    // Always sets either a new controller or an empty URI, so a recycled row does not keep another
    // device's snapshot.
    setDevImage(holder.snapshot, item.getGuid());
    if (item.isHasNewMsg()) {
      holder.alarm.setImageResource(R.drawable.selector_function_alarm_new_icon);
    } else {
      holder.alarm.setImageResource(R.drawable.selector_function_alarm_icon);
    }

    holder.card.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mClickView = v;
        doPlay(position, item.getGuid(), item.getNickname());
      }
    });
    holder.card.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The popup's delete listener is created once and reads this field on each tap, so it must
        // be set before the popup shows.
        mLongClickPosition = position;
        buildDelShadeWindow(v);
        showDelShadeWindow(v);
        return true;
      }
    });

    holder.edit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doEdit(position, item.getGuid());
      }
    });
    holder.alarm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ImageView) v).setImageResource(R.drawable.selector_function_alarm_icon);
        item.setHasNewMsg(false);
        Intent alarmList = new Intent(v.getContext(), JVDevAlarmListActivity.class);
        alarmList.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        alarmList.putExtra("guid", item.getGuid());
        alarmList.putExtra("nickname", item.getNickname());
        v.getContext().startActivity(alarmList);
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    isOpenSense = MySharedPreference.getBoolean("DeviceScene", false);
    return mFilterList != null ? mFilterList.size() : 0;
  }

  private void setDevImage(final SimpleDraweeView v, String guid) {
    if (isOpenSense) {
      // Scene images sit in a folder per guid under SCENE_PATH, and the most recently modified one
      // is shown.
      String path = AppConsts.SCENE_PATH + guid + File.separator;
      String filePath = FileUtil.getLastModifiedImagePath(path);
      if (!TextUtils.isEmpty(filePath)) {
        // Decodes down toward 340x128 and honours EXIF rotation, which keeps list memory low.
        ImageRequest request =
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(TextUtils.concat("file://", filePath).toString()))
                .setResizeOptions(new ResizeOptions(340, 128))//图片预处理
                .setAutoRotateEnabled(true)
                .build();
        DraweeController controller =
            Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(v.getController())
                .build();
        v.setController(controller);
        // Stores the folder URI, not the image file URI, as this guid's cache key.
        String tag = TextUtils.concat("file://", path).toString();
        mDeviceSenceMap.put(guid, tag);
      } else {
        // An empty URI clears the view, e.g. when the folder holds no image.
        v.setImageURI("");
      }
    } else {
      v.setImageURI("");
    }
  }

  private void doPlay(final int position, final String guid, final String nickName) {
    // The tip preference being on, a non-mobile network or available Wi-Fi each skip the
    // mobile-data dialog.
    boolean isShowTip = MySharedPreference.getBoolean("net_alert_tip", false);
    // Compared with the lower-cased search text; an empty search counts as a guid match.
    final boolean matchGuid =
        TextUtils.isEmpty(mPrefixString) || guid.toLowerCase().contains(mPrefixString);
    if (isShowTip
        || !NetWorkUtil.isMobileNet()
        || NetWorkUtil.isWifiAvailable()) {
      SearchEvent e = new SearchEvent(2);
      e.setIndex(position);
      e.setGuid(guid);
      // matchGuid tells whether this device's guid contains the current search text, as in the
      // most recent filter pass.
      if (matchGuid) {
        e.setMatchStr(guid);
      } else {
        e.setMatchStr(nickName);
      }
      EventBus.getDefault().post(e);
    } else {
      ((BaseActivity) mContext)
          .showMobileNetDialog(
              new BaseActivity.MobileNetDialogCallback() {
                @Override
                public void onPositive() {
                  // Same event as the direct path, posted only after the user confirms use of
                  // mobile data.
                  SearchEvent e = new SearchEvent(2);
                  e.setIndex(position);
                  e.setGuid(guid);
                  if (matchGuid) {
                    e.setMatchStr(guid);
                  } else {
                    e.setMatchStr(nickName);
                  }
                  EventBus.getDefault().post(e);
                }
              });
    }
  }

  /**
   * Type 3 asks the listener to edit the device at this position.
   */
  private void doEdit(int position, String guid) {
    SearchEvent e = new SearchEvent(3);
    e.setIndex(position);
    e.setGuid(guid);
    EventBus.getDefault().post(e);
  }

  /**
   * Type 4 only requests deletion; the adapter removes the row when delete() is called.
   */
  private void doDelete(int position, String guid) {
    SearchEvent e = new SearchEvent(4);
    e.setIndex(position);
    e.setGuid(guid);
    EventBus.getDefault().post(e);
  }

  private PopupWindow buildDelShadeWindow(View v) {
    if (mDelShadeWindow == null) {
      // Built once and cached in mDelShadeWindow, then reused for every later long press.
      View popupView =
          LayoutInflater.from(mContext).inflate(R.layout.popupwindow_del_shade_search, null);
      popupView
          .findViewById(R.id.flyt_del_shade)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Tapping the shade outside the delete icon just hides the popup.
                  closeDelShadeWindow();
                }
              });
      popupView
          .findViewById(R.id.iv_del)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Uses mLongClickPosition from the latest long press, not the position when the
                  // popup was built.
                  Device device = mFilterList.get(mLongClickPosition);
                  doDelete(mLongClickPosition, device.getGuid());
                  closeDelShadeWindow();
                }
              });
      // Sized to the first card long-pressed; later cards reuse that size.
      mDelShadeWindow = new PopupWindow(popupView, v.getWidth(), v.getHeight());
      mDelShadeWindow.setFocusable(true);
      // A background drawable together with outside-touchable lets a touch outside the popup
      // dismiss it.
      mDelShadeWindow.setBackgroundDrawable(new BitmapDrawable(mResources));
      mDelShadeWindow.setOutsideTouchable(true);
      mDelShadeWindow.setOnDismissListener(
          new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              mDelShadeWindow.dismiss();
            }
          });
    }
    return mDelShadeWindow;
  }

  private void showDelShadeWindow(View v) {
    if (mDelShadeWindow != null && !mDelShadeWindow.isShowing()) {
      // A y offset of minus the card height lays the popup over the card instead of below it.
      mDelShadeWindow.showAsDropDown(v, 0, -v.getHeight());
    } else {
      // If the popup is already showing, this long press closes it instead.
      closeDelShadeWindow();
    }
  }

  private void closeDelShadeWindow() {
    if (mDelShadeWindow != null && mDelShadeWindow.isShowing()) {
      mDelShadeWindow.dismiss();
    }
  }

  /**
   * Holds one row's views, filled by ButterKnife.bind from the id on each field.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card)
    View card;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_guid)
    TextView guid;
    @BindView(R.id.iv_snapshot)
    SimpleDraweeView snapshot;
    @BindView(R.id.tv_state)
    TextView state;
    @BindView(R.id.iv_edit)
    ImageView edit;
    @BindView(R.id.iv_alarm)
    ImageView alarm;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public List<Device> getFilterList() {
    return mFilterList;
  }

  /**
   * Sets the flag on the first device in the shown list whose guid matches and returns its index,
   * e.g. a match at index 2 returns 2; returns -1 when no device matches or the list is null.
   */
  public int updateMsgIcon(String guid, boolean hasNewMsg) {
    if (mFilterList == null) return -1;
    int ret = -1;
    int size = mFilterList.size();
    for (int i = 0; i < size; i++) {
      Device item = mFilterList.get(i);
      if (TextUtils.equals(guid, item.getGuid())) {
        item.setHasNewMsg(hasNewMsg);
        ret = i;
        break;
      }
    }
    return ret;
  }

  /**
   * Returns the scene folder URI recorded by setDevImage, or an empty string if that guid has not
   * shown a scene image.
   */
  public String getCacheKeyByGuid(String guid) {
    if (mDeviceSenceMap.containsKey(guid)) {
      return mDeviceSenceMap.get(guid);
    } else {
      return "";
    }
  }

  public View getCurrentClickView() {
    return mClickView;
  }

  /**
   * Removes from the shown list only; with no filter active that is the same list as
   * mOriginalList, so the device leaves both.
   */
  public void delete(int position) {
    mFilterList.remove(position);
    notifyDataSetChanged();
  }

  public void performFiltering(CharSequence prefix) {
    // A null or empty prefix restores the full list and clears the search text.
    if (prefix == null || prefix.length() == 0) {
      isMatchGuid = true;
      mPrefixString = "";
      synchronized (mLock) {
        mFilterList = mOriginalList;
      }
    } else {
      // Matching is a case-insensitive substring test, not a prefix test: "ab" matches guid "XABC"
      // because "xabc" contains "ab".
      String prefixString = prefix.toString().toLowerCase();
      mPrefixString = prefixString;
      int count = mOriginalList.size();
      // A new list leaves mOriginalList intact for the next pass.
      final ArrayList<Device> newValues = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        Device device = mOriginalList.get(i);
        String guid = device.getGuid().toLowerCase();
        String nickName = device.getNickname().toLowerCase();
        // The guid is tested first, so a device matching on both guid and nickname is added once.
        if (guid.contains(prefixString)) {
          isMatchGuid = true;
          newValues.add(device);
        } else if (nickName.contains(prefixString)) {
          isMatchGuid = false;
          newValues.add(device);
        }
      }
      mFilterList = newValues;
    }
    // Type 1 reports how many devices are shown and is posted after both empty and non-empty
    // searches.
    SearchEvent e = new SearchEvent(1);
    e.setCount(mFilterList.size());
    EventBus.getDefault().post(e);
    notifyDataSetChanged();
  }
}
