/*
 * Lists a device's channels as rows showing the channel name and an optional scene snapshot, and
 * opens playback when a row is tapped. The caller must call setDataList with the device guid,
 * device index and channel map before the list is drawn. getCount refreshes the scene flag from
 * preferences, and getView then uses it through setDevImage. A tap posts an event on the default
 * EventBus, chosen by the dependOn mode given at construction, then calls PlayBridgeUtil.jumpPlay
 * with a device index and the row position.
 */
package com.dratelor.guest.main;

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
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.bean.SearchEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 通道选择列表适配器
 */
public class ChannelListSelectAdapter extends BaseAdapter {

    /**
     * Modes for dependOn; startPlay treats any value other than DEPEND_DEVICE_LIST as the search
     * branch.
     */
    public static final int DEPEND_DEVICE_LIST = 0;
    public static final int DEPEND_SEARCH_LIST = 1;

    private MyList<Channel> mDataList;
    private Context context;
    private int mDependOn;//0 设备列表 1 搜索局域网设备
    private String mGuid;
    private int mDeviceIndex;
    /**
     * Copy of the "DeviceScene" preference, re-read on each getCount call and consulted per row by
     * setDevImage.
     */
    private boolean isOpenSense;

    public ChannelListSelectAdapter(Context context, int dependOn) {
        this.mDependOn = dependOn;
        this.context = context;
    }

    public void setDataList(String guid, int index, MyList<Channel> dataList) {
        mGuid = guid;
        mDeviceIndex = index;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // Reading the preference here lets an adapter refresh pick up a changed setting before
        // rows are rebuilt.
        isOpenSense = MySharedPreference.getBoolean("DeviceScene", false);
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Channel getItem(int position) {
        // Rows follow the list's key order: the position is turned into a key with keyAt, and that
        // key fetches the channel.
        int key = mDataList.keyAt(position);
        return mDataList.get(key);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder in the tag, so the views are not looked up
        // again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channels_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final Channel item = getItem(position);
        holder.name.setText(item.getChannelName());
        setDevImage(holder.icon,item.getChannel());
        // The listener is replaced on every bind so a recycled row captures its current position,
        // not the one it was created for.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay(position);
            }
        });
        return convertView;

    }

    public void startPlay(int position) {
        if (mDependOn == DEPEND_DEVICE_LIST) {
            final DeviceEvent playEvent = new DeviceEvent();
            playEvent.setEventTag(8);
            playEvent.setDeviceNo(mGuid);
            playEvent.setDeviceIndex(mDeviceIndex);
            EventBus.getDefault().post(playEvent);
        } else {
            final SearchEvent searchEvent=new SearchEvent(5);
            searchEvent.setGuid(mGuid);
            searchEvent.setIndex(mDeviceIndex);
            EventBus.getDefault().post(searchEvent);
        }
        // In device-list mode the stored index is used directly; in search mode the index is
        // resolved from the guid through DeviceUtil.
        int index = mDependOn == DEPEND_DEVICE_LIST ? mDeviceIndex : DeviceUtil.getIndexByDevFullNo(mGuid);
        PlayBridgeUtil.jumpPlay(context, index,
                position, false);
    }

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


    /**
     * The index argument is the channel number from the item, not the row position.
     */
    private void setDevImage(SimpleDraweeView icon,int index) {
        if (isOpenSense){
            // The snapshot path is SCENE_PATH, then the guid as a folder, then the channel number
            // with ".jpg"; for guid "ABC" and channel 2 this gives SCENE_PATH + "ABC/2.jpg".
            String url = TextUtils.concat(AppConsts.SCENE_PATH +  mGuid + File.separator, String.valueOf(index), ".jpg").toString();

            if (new File(url).exists()) {
                Uri uri = Uri.parse(TextUtils.concat("file://", url).toString());
                // Fresco decodes the file downscaled toward 85 by 32 pixels.
                ResizeOptions resizeOptions = new ResizeOptions(85, 32);

                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setResizeOptions(resizeOptions)
                        .setAutoRotateEnabled(true)
                        .build();

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setTapToRetryEnabled(true)
                        .setOldController(icon.getController())
                        .build();
                icon.setController(controller);
            }else {
                // Clearing the image stops a recycled row from keeping the previous channel's
                // snapshot.
                icon.setImageURI("");
            }



        }else {
            icon.setImageURI("");
        }


    }
}
