/*
 * Shows a filtered list of devices in a RecyclerView and turns row gestures into SearchEvent posts
 * on the default EventBus. Code 1 is posted after each filter with the result count, 2 asks to
 * play, 3 to edit and 4 to delete. performFiltering rebuilds mFilterList from mOriginalList by a
 * case-insensitive substring match on guid, then nickname, and redraws the list. Rows read
 * mFilterList by position. getItemCount reloads the scene flag that setDevImage reads while
 * binding. A long press stores the row position and shows one shared popup, and the popup's delete
 * button reads that stored position.
 */
package com.dratelor.guest.main;

import android.content.Context;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.draneto.CloudSee.guest.R;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.SearchEvent;
import com.dratelor.guest.commons.FileUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.GuestApplicationLogic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceSearchResultListAdapter extends RecyclerView.Adapter<DeviceSearchResultListAdapter.ViewHolder> {

    private final String TAG = DeviceSearchResultListAdapter.class.getSimpleName();

    private Context mContext;

    /**
     * Rows are drawn from this list. It starts as the same object as mOriginalList and is replaced
     * by each filter, so before any non-empty filter, delete also removes from the original list.
     */
    private List<Device> mFilterList;

    /**
     * Built on the first long press, sized to that row, and reused for every later long press.
     */
    private PopupWindow mDelShadeWindow;

    /**
     * Written by a long press before the popup is shown; the popup's delete listener reads it when
     * tapped, not when built.
     */
    private int mLongClickPosition;

    private Resources mResources;

    /**
     * Loaded from the "DeviceScene" preference on every getItemCount call; setDevImage uses
     * whatever value was loaded last.
     */
    private boolean isOpenSense;

    private Map<String, String> mDeviceSenceMap;
    /**
     * Only the read of mOriginalList in the empty-search branch of performFiltering takes this
     * lock.
     */
    private final Object mLock = new Object();
    private List<Device> mOriginalList;
    /**
     * Whether the search text matched the guid or the nickname; it reflects
     * the last device checked in the most recent filter, not each item.
     */
    private boolean isMatchGuid = true;
    /** Lowercased search text of the most recent filter, or "" when none. */
    private String mMatchPrefix = "";

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the inflated row.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The filter list and the original list start as the same list object; resources come from the
     * application rather than the passed context.
     */
    public DeviceSearchResultListAdapter(Context context, List<Device> filterList) {

        this.mContext = context;
        this.mResources = GuestApplicationLogic.getInstance().getApplication().getResources();
        mDeviceSenceMap = new HashMap<String, String>();
        this.mFilterList = filterList;
        this.mOriginalList = filterList;
    }

    @Override
    public DeviceSearchResultListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_search_result, parent, false);
        return new DeviceSearchResultListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DeviceSearchResultListAdapter.ViewHolder holder, final int position) {

        final Device item = mFilterList.get(position);

        // A null or empty nickname falls back to the guid, so the name line is never blank while
        // the guid is set.
        String nickName =  TextUtils.isEmpty(item.getNickname())
                ? item.getGuid()
                : item.getNickname();

        holder.name.setText(nickName);
        holder.guid.setText(item.getGuid());
        // State and alarm are hidden on every bind, so a recycled row never keeps them visible.
        holder.state.setVisibility(View.GONE);

        holder.snapshot.setEnabled(true);

        // 设置设备图片
        setDevImage(holder.snapshot, item.getGuid());
        holder.alarm.setVisibility(View.GONE);

        // Listeners are recreated on each bind and capture this bind's position and item; the
        // position is an index into mFilterList as it was at bind time.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept so callers can get the tapped view from getCurrentClickView after the play
                // event.
                mClickView = v;
                doPlay(position, item.getGuid(), item.getNickname());
            }
        });
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mLongClickPosition = position;
                buildDelShadeWindow(v);
                showDelShadeWindow(v);
                // Returning true consumes the long press, so no click follows it.
                return true;

            }
        });


        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEdit(position, item.getGuid());
            }
        });
    }

    private View mClickView;

    /**
     * Also reloads the scene flag as a side effect; a null list counts as zero rows.
     */
    @Override
    public int getItemCount() {

        isOpenSense = MySharedPreference.getBoolean("DeviceScene", false);
        return mFilterList != null ? mFilterList.size() : 0;
    }

    /**
     * 设置设备图片
     */
    private void setDevImage(SimpleDraweeView draweeView, String guid) {
        // Looks for the newest image in SCENE_PATH + guid + separator. For guid "A1" that is
        // SCENE_PATH + "A1/".
        boolean isLocalImg = false;
        if (isOpenSense) {
            String path = AppConsts.SCENE_PATH + guid + File.separator;
            String imgPath = FileUtil.getLastModifiedImagePath(path);

            if (!TextUtils.isEmpty(imgPath)) {
                Uri uri = Uri.parse(TextUtils.concat("file://", imgPath).toString());
                // The image is decoded at about 340 by 128 and rotated according to its EXIF
                // orientation.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(340, 128))
                        .setAutoRotateEnabled(true)
                        .build();

                // Controller
                draweeView.setController(Fresco.
                        newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setTapToRetryEnabled(true)
                        .setOldController(draweeView.getController()).build());
                isLocalImg = true;

                // The map stores the folder URI, not the URI of the chosen image file.
                path = TextUtils.concat("file://", path).toString();
                mDeviceSenceMap.put(guid, path);
            }
        }

        // If has not local snapshot
        if (!isLocalImg) {
            // Runs when scene mode is off or the folder held no image.
            draweeView.setImageURI("");
        }
    }

    /**
     * Posts a play event, asking for confirmation first when on a mobile network.
     */
    private void doPlay(final int position, final String guid, final String nickName) {
        // This is true when there is no search text or the guid contains it. Example: search "ab"
        // with guid "XAB1" gives "xab1", which contains "ab", so the event carries the guid;
        // otherwise it carries the nickname.
        final boolean matchGuid = mMatchPrefix.isEmpty() || guid.toLowerCase().contains(mMatchPrefix);

        // The event is posted at once if the alert preference is set, the network is not mobile,
        // or Wi-Fi is available. Otherwise a dialog asks first and posts only on its positive
        // button.
        if (MySharedPreference.getBoolean("net_alert_tip", false) ||
                !NetWorkUtil.isMobileNet() || NetWorkUtil.isWifiAvailable()) {

            SearchEvent event = new SearchEvent(2);
            // The index is the position in the filtered list, not in the original one.
            event.setIndex(position);
            event.setGuid(guid);

            if (matchGuid) {
                event.setMatchStr(guid);
            } else {
                event.setMatchStr(nickName);
            }

            EventBus.getDefault().post(event);

        } else {
            ((BaseActivity) mContext).showMobileNetDialog(new BaseActivity.MobileNetDialogCallback() {
                @Override
                public void onPositive() {

                    SearchEvent event = new SearchEvent(2);
                    event.setIndex(position);
                    event.setGuid(guid);

                    if (matchGuid) {
                        event.setMatchStr(guid);
                    } else {
                        event.setMatchStr(nickName);
                    }

                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    /**
     * Posts an edit event for the device.
     */
    private void doEdit(int position, String guid) {
        SearchEvent event = new SearchEvent(3);
        event.setIndex(position);
        event.setGuid(guid);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts a delete event for the device.
     */
    private void doDelete(int position, String guid) {
        SearchEvent event = new SearchEvent(4);
        event.setIndex(position);
        event.setGuid(guid);
        EventBus.getDefault().post(event);
    }

    /**
     * build device item delete dialog window.
     */
    private PopupWindow buildDelShadeWindow(View anchorView) {

        // Built only once, so its width and height come from the first row that was long-pressed.
        if (mDelShadeWindow == null) {
            View popupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_del_shade_search, null);

            // 遮罩层
            popupView.findViewById(R.id.flyt_del_shade).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDelShadeWindow();
                }
            });

            // 删除按钮
            View ivDel = popupView.findViewById(R.id.iv_del);
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除设备
                    Device device = mFilterList.get(mLongClickPosition);
                    doDelete(mLongClickPosition, device.getGuid());
                    closeDelShadeWindow();
                }
            });

            int width = anchorView.getWidth();
            int height = anchorView.getHeight();
            // The popup is the same size as the anchor row.
            mDelShadeWindow = new PopupWindow(popupView, width, height);
            mDelShadeWindow.setFocusable(true);
            mDelShadeWindow.setBackgroundDrawable(new BitmapDrawable(mResources));
            mDelShadeWindow.setOutsideTouchable(true);
            mDelShadeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mDelShadeWindow.dismiss();
                }
            });
        }

        return mDelShadeWindow;
    }

    /**
     * show device delete popup window.
     *
     * @param anchorView
     */
    private void showDelShadeWindow(View anchorView) {

        // If the popup is already showing, a long press closes it instead of showing it again.
        if (mDelShadeWindow == null || mDelShadeWindow.isShowing()) {
            closeDelShadeWindow();
        } else {
            int xPos = 0;
            // The negative offset of one row height moves the drop-down up over the row. For a
            // 200px row, the popup starts at -200, directly covering it.
            int yPos = 0 - anchorView.getHeight();
            mDelShadeWindow.showAsDropDown(anchorView, xPos, yPos);
        }
    }

    /**
     * close device delete popup window.
     */
    private void closeDelShadeWindow() {
        if (mDelShadeWindow != null && mDelShadeWindow.isShowing()) {
            mDelShadeWindow.dismiss();
        }
    }

    /**
     * 获取过滤后的结果集合
     * @return
     */
    public List<Device> getFilterList() {
        return mFilterList;
    }

    /**
     * Returns the folder URI recorded for a guid, or "" when setDevImage never found a scene image
     * for it.
     */
    public String getCacheKeyByGuid(String guid) {
        if (mDeviceSenceMap.containsKey(guid)) {
            return mDeviceSenceMap.get(guid);
        }
        return "";
    }

    public View getCurrentClickView() {
        return mClickView;
    }

    /**
     * The position indexes the filtered list; the whole list is redrawn afterwards.
     */
    public void delete(int position) {
        mFilterList.remove(position);
        notifyDataSetChanged();
    }


    /**
     * A null or empty search restores the original list. Otherwise each device is kept if its
     * lowercased guid or nickname contains the lowercased search. Example: "Cam" becomes "cam",
     * and guid "X1" with nickname "MyCam" matches on "mycam".
     */
    public void performFiltering(CharSequence prefix) {
        List<Device> results = null;

        // 推送无输入关键字，恢复原始列表状态
        if (prefix == null || prefix.length() == 0) {

            isMatchGuid = true;
            mMatchPrefix = "";
            synchronized (mLock) {
                results = mOriginalList;
            }
            // 过滤
        } else {
            String prefixString = prefix.toString().toLowerCase();
            mMatchPrefix = prefixString;

            List<Device> originalList = mOriginalList;
            int originalCount = originalList.size();
            // The original size is an upper bound, so the list never grows while filling.
            results = new ArrayList<Device>(originalCount);

            // 遍历原有列表
            for (int i = 0; i < originalCount; i++) {
                Device device = originalList.get(i);

                String guid = device.getGuid().toLowerCase();
                // A device with a null guid throws here.
                String nickname = device.getNickname() == null ? "" : device.getNickname().toLowerCase();

                // 匹配guid
                if (guid.contains(prefixString)) {
                    isMatchGuid = true;
                    results.add(device);
                    // 匹配nickname
                } else if (nickname.contains(prefixString)) {
                    isMatchGuid = false;
                    results.add(device);
                }
            }
        }

        // In the empty-search case this makes mFilterList the original list object again.
        mFilterList = results;

        // post send eventbus.
        SearchEvent event = new SearchEvent(1);
        // The count event is posted before the list is redrawn.
        event.setCount(mFilterList.size());
        EventBus.getDefault().post(event);

        notifyDataSetChanged();

    }
}
