/*
 * Shows a device's channels in a ListView-style picker, each row with a name and an optional scene
 * thumbnail. Tapping a row first posts an event on the default EventBus and then opens playback
 * for that channel. The event and the player route both depend on whether the list came from the
 * device list or from a search. setDataList must supply the guid, the device index and the
 * channels before rows are shown. The scene flag is re-read from shared preferences on each
 * getCount.
 */
package com.dratelor.main;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Channel;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.bean.SearchEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ChannelListSelectAdapter extends BaseAdapter {

    /**
     * The two dependOn values passed at construction. They choose the event type and how the
     * device index is found in startPlay.
     */
    public final static int DEPEND_DEVICE_LIST = 0;

    public final static int DEPEND_SEARCH_LIST = 1;

    private Context context;

    private int mDependOn;

    private String mGuid;

    /**
     * This index is used for events in both modes, but for playback only in DEPEND_DEVICE_LIST
     * mode.
     */
    private int mDeviceIndex;

    /**
     * Checked only in DEPEND_DEVICE_LIST mode, where "V1" routes playback to jumpPlayV1.
     */
    private String mVersion;

    private MyList<Channel> mDataList;

    /**
     * Refreshed on every getCount, so a change to the "DeviceScene" preference shows up at the
     * next redraw.
     */
    private boolean isOpenSense;

    public ChannelListSelectAdapter (Context context, int dependOn) {
        mDependOn = dependOn;
        this.context = context;
    }

    public void setVersion (String mVersion) {
        this.mVersion = mVersion;
    }

    /**
     * The guid and index are stored together with the list, since startPlay and the thumbnail path
     * read them for every row.
     */
    public void setDataList(String guid, int deviceIndex, MyList<Channel> dataList) {
        mGuid = guid;
        mDeviceIndex = deviceIndex;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        isOpenSense = MySharedPreference.getBoolean("DeviceScene",false);
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Channel getItem(int position) {
        // The position is mapped to a key with keyAt, and the channel is fetched by that key.
        // mDataList must be non-null here.
        int factor = mDataList.keyAt(position);
        return mDataList.get(factor);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so views are bound once per inflated
        // row.
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_channels_select, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        Channel item = getItem(position);

        holder.name.setText(item.getChannelName());
        setDevImage(holder.icon, item.getChannel());
        // The listener is set again on every getView so it captures this row's position rather
        // than the one the recycled view held before.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay(position);
            }
        });
        return view;
    }

    /**
     * position is the row index in the picker, not the channel number, and it is passed to the
     * player as such. The event is posted before the player is opened.
     */
    public void startPlay(final int position) {

        if (mDependOn == DEPEND_DEVICE_LIST){
            // 通知发送命令
            DeviceEvent deviceEvent = new DeviceEvent();
            deviceEvent.setEventTag(8);
            deviceEvent.setDeviceNo(mGuid);
            deviceEvent.setDeviceIndex(mDeviceIndex);
            deviceEvent.setVersion(mVersion);
            EventBus.getDefault().post(deviceEvent);
        } else {
            // 通知发送命令
            SearchEvent searchEvent = new SearchEvent(5);
            searchEvent.setGuid(mGuid);
            searchEvent.setIndex(mDeviceIndex);
            EventBus.getDefault().post(searchEvent);
        }

        // In search mode the index is looked up from the guid instead of using the stored device
        // index.
        int index = mDependOn == DEPEND_DEVICE_LIST ? mDeviceIndex : DeviceUtil.getIndexByDevFullNo(mGuid);
        // This check on the guid is made first, so it takes precedence over both the version and
        // the hybrid-list checks.
        if(RegularUtil.isOctDev(mGuid)){
            PlayBridgeUtil.jumpPlay2(context, index, position, false);
        }else{
            if (mDependOn == DEPEND_DEVICE_LIST) {
                // For example, a version of "V1" goes to jumpPlayV1, while null, empty or any
                // other string goes to jumpPlay.
                if (!TextUtils.isEmpty(mVersion) && TextUtils.equals(mVersion, "V1")) {
                    PlayBridgeUtil.jumpPlayV1(context, index, position, false); // Play 1.0
                } else {
					PlayBridgeUtil.jumpPlay(context, index, position, false);
                }
            } else {
                if (DeviceUtil.isHybridDeviceList()) {
                    PlayBridgeUtil.jumpPlayV1(context, index, position, false); // Play 1.0
                } else {
                    PlayBridgeUtil.jumpPlay(context, index, position, false);
                }
            }
        }
    }

    /**
     * The position parameter receives the channel number from getView. The file path is built as
     * SCENE_PATH, then the guid, a separator, and that number with ".jpg". For channel 2 the name
     * ends in the guid folder then 2.jpg.
     */
    private void setDevImage(SimpleDraweeView mImgThumb,int position) {
        if(isOpenSense){
            String filePath = new StringBuilder()
                    .append(AppConsts.SCENE_PATH)
                    .append(mGuid)
                    .append(File.separator).append(String.valueOf(position)).append(".jpg")
                    .toString();
            File file = new File(filePath);
            if (file.exists()) {
                Uri uri = Uri.parse(new StringBuilder()
                        .append("file://")
                        .append(filePath)
                        .toString());

                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(85, 32))
                        .setAutoRotateEnabled(true)
                        .build();

                //用DraweeController来代替ImageRequest
                DraweeController controller =
                        Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request)
                                .setTapToRetryEnabled(true)
                                .setOldController(mImgThumb.getController())
                                .build();

                mImgThumb.setController(controller);
            }else{
                // A missing file falls back to the same empty URI used when scenes are off.
                mImgThumb.setImageURI(Uri.parse(""));
            }
        }else{
            mImgThumb.setImageURI(Uri.parse(""));
        }
    }

    /**
     * Plain holder for the picker row, stored in the row's tag. Its fields are filled by
     * ButterKnife.bind.
     */
    static class ViewHolder {

        @BindView(R.id.flyt_content)
        View content;
        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.text)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
