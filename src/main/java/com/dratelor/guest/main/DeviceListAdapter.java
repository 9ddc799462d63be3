/*
 * Feeds a RecyclerView a device list framed by one header row and one footer row: adapter position
 * 0 is the header, positions 1 to n show devices at list index position minus one, and position
 * n+1 is the footer. Device rows use the large or small layout chosen by DeviceUtil when the list
 * is set. Their taps, edit clicks and confirmed deletes are not handled here but posted on the
 * default EventBus as DeviceEvents with tags 4, 3 and 1. Scene-mode snapshots are loaded from
 * local files while binding, and the folder keys recorded for them are read back through
 * getCacheKeyByGuid. The context is cast to JVMainActivity on long press and to BaseActivity
 * before playback, so it must satisfy both.
 */
package com.dratelor.guest.main;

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
import android.widget.LinearLayout;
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
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.GifView;
import com.dratelor.guest.adddevice.JVAddDeviceActivity;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.FileUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.GuestApplicationLogic;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Device row types double as layout-style values: getItemViewType returns mLayoutStyle
     * unchanged, so DeviceUtil.getLayoutStyle must yield 0 or 1 for a device row to match a case
     * in onCreateViewHolder and onBindViewHolder; any other value leaves the holder null.
     */
    private final static int TYPE_ITEM_LARGE = 0;   //large layout
    private final static int TYPE_ITEM_SMALL = 1;   //small layout
    private final static int TYPE_HEADER     = 2;   //headerView
    private final static int TYPE_FOOTER     = 3;   //footerView

    private Context mContext;
    private Resources mResources;
    private List<Device> mDevList;
    /**
     * One header and one footer frame the devices; neither count changes in this class, and every
     * list index is the adapter position minus mHeaderCount.
     */
    private int mHeaderCount = 1;
    private int mBottomCount = 1;
    /**
     * Stays 0, the large layout, until setDeviceList receives a non-null list.
     */
    private int mLayoutStyle;
    /**
     * Re-read from preferences on every getItemCount call, then used by setDevImage while binding.
     */
    private boolean isOpenSense;
    private Map<String, String> mDeviceSenceMap;
    /**
     * Last device card tapped, held for getCurrentClickView.
     */
    private View mClickView;

    /**
     * Each size is built on its first long press and reused afterwards, keeping the size of the
     * card that was pressed first.
     */
    private PopupWindow mDelShadeLargeWindow;
    private PopupWindow mDelShadeSmallWindow;
    /**
     * List index, not adapter position, of the last long-pressed device; the delete button reads
     * it when tapped.
     */
    private int mLongClickPosition;

    private ImageView mDelLargeBtn;
    private ImageView mDelSmallBtn;
    /**
     * Chooses the header layout and whether doHeader runs for it.
     */
    private boolean isAdShow;

    public DeviceListAdapter(Context context, boolean isAdShow){
        this.mContext = context;
        this.mResources =GuestApplicationLogic.getInstance().getApplication().getResources();
        this.mDeviceSenceMap = new HashMap<>();
        this.isAdShow = isAdShow;
    }

    /**
     * Stores the caller's list by reference and makes no notify call. A null list returns early,
     * keeping the previous layout style; otherwise the style is re-read and DeviceUtil.setOrder
     * runs on the list itself.
     */
    public void setDeviceList(List<Device> deviceList){
        this.mDevList = deviceList;
        if(mDevList==null){
            return;
        }
        mLayoutStyle = DeviceUtil.getLayoutStyle();
        //设置order
        DeviceUtil.setOrder(mDevList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View contentView = null;
        // View types not handled in this switch fall through and return a null holder.
        switch (viewType){
            case TYPE_ITEM_LARGE:
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_large,parent,false);
                holder = new ViewHolderWithLarge(contentView);
                break;
            case TYPE_ITEM_SMALL:
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_small,parent,false);
                holder = new ViewHolderWithSmall(contentView);
                break;
            // The header layout follows isAdShow, which is fixed at construction, so every header
            // holder of this adapter is of the same kind.
            case TYPE_HEADER:
                if(isAdShow){
                    contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_header,parent,false);
                    holder = new ViewHolderWidthHeader(contentView);
                }else{
                    contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_header_empty,parent,false);
                    holder = new ViewHolderWidthEmptyHeader(contentView);
                }
                break;
            case TYPE_FOOTER:
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_footer,parent,false);
                holder = new ViewHolderWidthFooter(contentView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Subtracting mHeaderCount turns the adapter position into a list index; with three
        // devices, positions 1, 2 and 3 bind mDevList items 0, 1 and 2.
        int type = getItemViewType(position);
        switch (type){
            case TYPE_HEADER:
                if(isAdShow){
                    doHeader(holder, position);
                }
                break;
            case TYPE_ITEM_LARGE:
                doLarge(holder, position - mHeaderCount);
                break;
            case TYPE_ITEM_SMALL:
                doSmall(holder, position - mHeaderCount);
                break;
            case TYPE_FOOTER:
                doFooter(holder, position);
                break;
        }
    }

    /**
     * Every call also refreshes isOpenSense from the DeviceScene preference and runs
     * DeviceUtil.setBigDataMode, so binding uses the scene flag read at the last count. A null or
     * empty list still counts 2, leaving the header and footer in place.
     */
    @Override
    public int getItemCount() {
        //get Open current senceMode
        isOpenSense = MySharedPreference.getBoolean("DeviceScene",false);
        //大数据模式
        DeviceUtil.setBigDataMode();
        //header + content + footer
        return mHeaderCount +getContentItemCount() + mBottomCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With three devices and both counts at 1, position 0 is the header, positions 4 and above
        // are the footer, and positions 1 to 3 take the current layout style.
        int dataItemCount = getContentItemCount() ;
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //header
            return TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //footer
            return TYPE_FOOTER;
        } else {
            //item By layoutStyle
            return this.mLayoutStyle;
        }
    }

    /**
     * 获取内容项显示
     * */
    public int getContentItemCount(){
        // A list not yet set counts as empty.
        return mDevList == null ? 0 : mDevList.size();
    }

    class ViewHolderWidthHeader extends RecyclerView.ViewHolder{
        public ViewHolderWidthHeader(View itemView) {
            super(itemView);
        }
    }

    class ViewHolderWidthEmptyHeader extends RecyclerView.ViewHolder{
        public ViewHolderWidthEmptyHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for large device rows; ButterKnife.bind fills its fields from the inflated item view,
     * and doLarge resets their contents on each bind.
     */
    static class ViewHolderWithLarge extends RecyclerView.ViewHolder{
        @BindView(R.id.card)
        View card;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_guid)
        TextView guid;
        @BindView(R.id.iv_snapshot)
        SimpleDraweeView snapshot;
        @BindView(R.id.iv_snapshot_shade)
        ImageView snapshot_shade;
        @BindView(R.id.tv_state)
        TextView state;
        @BindView(R.id.iv_edit)
        ImageView edit;
        @BindView(R.id.iv_alarm)
        ImageView alarm;

        public ViewHolderWithLarge(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderWithSmall extends RecyclerView.ViewHolder {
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

        public ViewHolderWithSmall(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder: the card opens the add-device screen, and the GIF is hidden once a device
     * list has been set.
     */
    static class ViewHolderWidthFooter extends RecyclerView.ViewHolder{
        @BindView(R.id.card)
        LinearLayout card;
        @BindView(R.id.error)
        LinearLayout errorLayout;
        @BindView(R.id.gv_device)
        GifView devLoading;

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * doing layoutLarge
     * ***/
    private void doLarge(RecyclerView.ViewHolder holder, final int position){
        // position is already a list index here; the listeners below capture it at bind time, so a
        // row that is not rebound after the list changes keeps its old index.
        final Device item = mDevList.get(position);
        ViewHolderWithLarge viewHolderWithLarge = (ViewHolderWithLarge)holder;

        // A device without a nickname shows its guid as the title.
        final String name = TextUtils.isEmpty(item.getNickname()) ? item.getGuid() : item.getNickname();
        viewHolderWithLarge.name.setText(name);
        viewHolderWithLarge.guid.setText(item.getGuid());
        // The state label, snapshot shade and alarm icon are hidden on every bind, so a recycled
        // row never shows them.
        viewHolderWithLarge.state.setVisibility(View.GONE);

        setDevImage(viewHolderWithLarge.snapshot, item.getGuid());

        viewHolderWithLarge.snapshot_shade.setVisibility(View.GONE);
        viewHolderWithLarge.alarm.setVisibility(View.GONE);

        viewHolderWithLarge.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = v;
                doPlay(position, item.getGuid());
            }
        });
        // A long press does nothing unless JVMainActivity reports its menu closed; it returns true
        // either way, so the card's click listener does not also fire.
        viewHolderWithLarge.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(((JVMainActivity)mContext).isMenuClose()){
                    mLongClickPosition = position;
                    // The popup is sized from this first card; later long presses reuse it and
                    // only update mLongClickPosition.
                    if (mDelShadeLargeWindow == null){
                        mDelShadeLargeWindow = buildDelShadeWindow(v,true);
                    }
                    showDelShadeLargeWindow(v);
                }
                return true;
            }
        });
        viewHolderWithLarge.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEdit(position, item.getGuid());
            }
        });
    }

    private void doSmall(RecyclerView.ViewHolder holder,final int position){
        final Device item = mDevList.get(position);
        ViewHolderWithSmall viewHolderWithSmall = (ViewHolderWithSmall)holder;
        // Same binding as doLarge, without the snapshot shade this layout lacks.
        final String name = TextUtils.isEmpty(item.getNickname()) ? item.getGuid() : item.getNickname();
        viewHolderWithSmall.name.setText(name);
        viewHolderWithSmall.guid.setText(item.getGuid());
        viewHolderWithSmall.state.setVisibility(View.GONE);
        //snapshot
        setDevImage(viewHolderWithSmall.snapshot, item.getGuid());
        //alarm
        viewHolderWithSmall.alarm.setVisibility(View.GONE);

        viewHolderWithSmall.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = v;
                doPlay(position,item.getGuid());
            }
        });

        viewHolderWithSmall.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(((JVMainActivity)mContext).isMenuClose()){
                    mLongClickPosition = position;
                    if (mDelShadeSmallWindow == null){
                        mDelShadeSmallWindow = buildDelShadeWindow(v,false);
                    }
                    showDelShadeSmallWindow(v);
                }
                return true;
            }
        });
        viewHolderWithSmall.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEdit(position,item.getGuid());
            }
        });
    }

    private void doFooter(RecyclerView.ViewHolder holder, int position){
        ViewHolderWidthFooter viewHolderWidthFooter = ((ViewHolderWidthFooter)holder);
        viewHolderWidthFooter.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), JVAddDeviceActivity.class);
                v.getContext().startActivity(intent);
            }
        });
        // Until a list has been set, even an empty one, the footer keeps the loading state its
        // layout starts with; after that the GIF is hidden and the add card shown.
        if(mDevList != null){
            viewHolderWidthFooter.devLoading.setVisibility(View.GONE);
            viewHolderWidthFooter.card.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header rows get no data; onBindViewHolder calls this only when isAdShow is true.
     */
    private void doHeader(RecyclerView.ViewHolder holder, int position){

    }

    private void setDevImage(SimpleDraweeView imageView, String guid){
        if(isOpenSense){
            String path = AppConsts.SCENE_PATH + guid + File.separator;
            String key = TextUtils.concat("file://", path).toString();
            mDeviceSenceMap.put(guid, key);
            String filePath = FileUtil.getLastModifiedImagePath(path);
            if(!TextUtils.isEmpty(filePath)){
                key = TextUtils.concat("file://",filePath).toString();
                // The image is decoded downscaled toward 640 by 360 and rotated by its orientation
                // data; passing the old controller lets Fresco reuse it for the recycled view.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(key))
                        .setResizeOptions(new ResizeOptions(640, 360))
                        .setAutoRotateEnabled(true)
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setTapToRetryEnabled(true)
                        .setOldController(imageView.getController())
                        .build();
                imageView.setController(controller);
            }else{
                // When no file is found, or scene mode is off, the view gets an empty URI in place
                // of a file request.
                imageView.setImageURI("");
            }
        }else{
            imageView.setImageURI("");
        }
    }

    /**
     * Posts a play event (tag 4) with the list index and guid. Unless the net_alert_tip preference
     * is set, being on mobile data without Wi-Fi routes the post through the BaseActivity dialog,
     * where it is sent only from onPositive.
     */
    private void doPlay(final int position, final String guid){
        //播放视频 在此需要先检查数据流量提示一次
        if(!MySharedPreference.getBoolean("net_alert_tip", false)){
            if(NetWorkUtil.isMobileNet() && !NetWorkUtil.isWifiAvailable()){
                ((BaseActivity)mContext).showMobileNetDialog(new BaseActivity.MobileNetDialogCallback() {
                    @Override
                    public void onPositive() {
                        DeviceEvent deviceEvent = new DeviceEvent();
                        deviceEvent.setEventTag(4);
                        deviceEvent.setDeviceIndex(position);
                        deviceEvent.setDeviceNo(guid);
                        EventBus.getDefault().post(deviceEvent);
                    }
                });
            }else{
                DeviceEvent deviceEvent = new DeviceEvent();
                deviceEvent.setEventTag(4);
                deviceEvent.setDeviceIndex(position);
                deviceEvent.setDeviceNo(guid);
                EventBus.getDefault().post(deviceEvent);
            }
        }else{
            DeviceEvent deviceEvent = new DeviceEvent();
            deviceEvent.setEventTag(4);
            deviceEvent.setDeviceIndex(position);
            deviceEvent.setDeviceNo(guid);
            EventBus.getDefault().post(deviceEvent);
        }
    }

    /**
     * Edit clicks post a tag 3 event carrying the list index and guid; nothing is edited in this
     * class.
     */
    private void doEdit(final int position, String guid){
        //编辑设备信息
        DeviceEvent deviceEvent = new DeviceEvent();
        deviceEvent.setEventTag(3);
        deviceEvent.setDeviceIndex(position);
        deviceEvent.setDeviceNo(guid);
        EventBus.getDefault().post(deviceEvent);
    }

    /**
     * Deletion is only requested: a tag 1 event carries the index, guid and nickname, and this
     * adapter's list is not changed here.
     */
    private void doDelete(final int position, Device device){
        DeviceEvent deviceEvent = new DeviceEvent();
        deviceEvent.setEventTag(1);
        deviceEvent.setDeviceIndex(position);
        deviceEvent.setDeviceNo(device.getGuid());
        deviceEvent.setDeviceNickName(device.getNickname());
        EventBus.getDefault().post(deviceEvent);
    }

    /**
     * Returns the scene folder key recorded when the device was last bound in scene mode, or an
     * empty string if it never was; entries are never removed, so a device bound earlier keeps its
     * key after scene mode is turned off.
     */
    public String getCacheKeyByGuid(String guid){
        if(mDeviceSenceMap.containsKey(guid)){
            return mDeviceSenceMap.get(guid);
        }
        return "";
    }

    /**
     * Always 1; lets callers turn adapter positions into list indexes.
     */
    public int getHeaderCount(){
        return this.mHeaderCount;
    }

    /**
     * Null until a device card has been tapped.
     */
    public View getCurrentClickView(){
        return mClickView;
    }

    /**
     * Builds the overlay shown on top of a long-pressed card, taking the anchor card's width and
     * height as measured now. Both buttons read state at tap time, so the delete button of a
     * reused window removes the device pressed most recently. Focusable with a background drawable
     * and outside touch enabled, the window closes when the user touches outside it.
     */
    private PopupWindow buildDelShadeWindow(View parentView, boolean isLarge){
        int layoutResId = isLarge ? R.layout.popupwindow_del_shade_large : R.layout.popupwindow_del_shade_small;
        View contentView = LayoutInflater.from(mContext).inflate(layoutResId,null);
        contentView.findViewById(R.id.flyt_del_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLarge){
                    closeDelShadeLargeWindow();
                }else{
                    closeDelShadeSmallWindow();
                }
            }
        });
        contentView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored index is applied to the list as it stands at tap time.
                Device device = mDevList.get(mLongClickPosition);
                doDelete(mLongClickPosition, device);
                if(isLarge){
                    closeDelShadeLargeWindow();
                }else{
                    closeDelShadeSmallWindow();
                }
            }
        });
        final PopupWindow titleRightPW = new PopupWindow(contentView, parentView.getWidth(),parentView.getHeight());
        titleRightPW.setFocusable(true);
        titleRightPW.setBackgroundDrawable(new BitmapDrawable(mResources));
        titleRightPW.setOutsideTouchable(true);
        titleRightPW.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleRightPW.dismiss();
            }
        });
        return titleRightPW;
    }

    /**
     * Acts as a toggle: a hidden window opens and a showing one closes. The y offset of minus the
     * card's height lifts the drop-down from below the anchor so it covers the card itself.
     */
    private void showDelShadeSmallWindow(View v) {
        if (mDelShadeSmallWindow != null && !mDelShadeSmallWindow.isShowing()) {
            mDelShadeSmallWindow.showAsDropDown(v, 0, 0 - v.getHeight());
        }else{
            closeDelShadeSmallWindow();
        }
    }

    /**
     * Does nothing if the window was never built or is already hidden.
     */
    private void closeDelShadeSmallWindow() {
        if (mDelShadeSmallWindow != null && mDelShadeSmallWindow.isShowing()) {
            mDelShadeSmallWindow.dismiss();
        }
    }

    /**
     * Same toggle and placement as the small window, for large cards.
     */
    private void showDelShadeLargeWindow(View v) {
        if (mDelShadeLargeWindow != null && !mDelShadeLargeWindow.isShowing()) {
            mDelShadeLargeWindow.showAsDropDown(v, 0, 0 - v.getHeight());
        }else{
            closeDelShadeLargeWindow();
        }
    }

    private void closeDelShadeLargeWindow() {
        if (mDelShadeLargeWindow != null && mDelShadeLargeWindow.isShowing()) {
            mDelShadeLargeWindow.dismiss();
        }
    }
}
