/*
 * Manages the channel list of the device named by the "guid" intent extra. initSettings looks up
 * the device and its channels, and initUi reads them, so initUi depends on it running first. The
 * right top-bar button enters delete mode and, once in it, toggles check-all; the left button or
 * back leaves delete mode, or else finishes. ChannelEvents received over EventBus add channels or
 * open a rename dialog. Delete asks for confirmation, and when every channel is checked the
 * activity finishes with RESULT_FIRST_USER instead of removing them. saveSettings writes the
 * channel count back to the device and saves the device list.
 */
package com.dratelor.guest.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.ChannelEvent;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVChannelActivity extends BaseActivity {

    private final String TAG = JVChannelActivity.class.getSimpleName();

    /**
     * The top bar view.
     */
    private TopBarLayout mTopBarView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ChannelListAdapter mAdapter;

    private String mGuid;

    private Device mDevice;

    /**
     * Accessed both by channel key (get, indexOfKey) and by position (keyAt), so key and position
     * must not be mixed.
     */
    private MyList<Channel> mChannelList;

    private EditText mChannelNicknameEt;

    private CustomDialog mDeleteDialog;

    private CustomDialog mEditDialog;

    /**
     * Whether the last toggle checked every row; it is reset to false on each entry into delete
     * mode.
     */
    private boolean isCheckAll;

    private Resources mResources;

    @BindView(R.id.btn_del)
    Button mDelete;

    @Override
    protected void initSettings() {

        // Registered here and unregistered in freeMe.
        EventBus.getDefault().register(this);

        mResources = getResources();

        Intent intent = getIntent();
        mGuid = intent.getStringExtra("guid");

        // When no device matches, mChannelList stays null, which the add, delete and save paths
        // check for.
        mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
        if(null != mDevice) {
            mChannelList = mDevice.getChannelList();
        }

    }

    @Override
    protected void initUi() {

        setContentView(R.layout.activity_channel);

        ButterKnife.bind(this);
        mTopBarView = getTopBarView();

        String nickName = TextUtils.isEmpty(mDevice.getNickname()) ? mDevice.getGuid() : mDevice.getNickname();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, nickName, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created even with no channels, so onClick and doBack can always query its
        // mode.
        mAdapter = new ChannelListAdapter(mGuid);
        mRecyclerView.setAdapter(mAdapter);

        if(null == mChannelList) {
            return;
        }

        // Every later change to mChannelList here is followed by a notify call on this adapter.
        mAdapter.setDataList(mChannelList);
        mAdapter.notifyDataSetChanged();

        // With no channels the edit button is not set up.
        if(mChannelList.size() == 0) {
            return;
        }

        // The edit icon is set only when at least one channel exists.
        mTopBarView.setRightButtonRes(R.drawable.selector_edit_icon);
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int event, int sessionId, int subSessionId, Object param) {

    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    protected void saveSettings() {
        // A non-null list means mDevice was found. The stored count is updated when it differs:
        // for example, a device recorded with 4 channels that now has 8 gets 8. The list is saved
        // in every case.
        if(null != mChannelList) {
            int count = mDevice.getChannel();
            int curLen = mChannelList.size();
            if (count != curLen) {
                mDevice.setChannel(curLen);
            }
        }

        DeviceUtil.updateDeviceListJson();
    }

    @Override
    protected void freeMe() {
        if(null != mAdapter) {
            mAdapter = null;
        }

        // Pairs with the register call in initSettings.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn: {
                doBack();
                break;
            }

            case R.id.right_btn: {

                // The same button means "check all/none" in delete mode and "enter delete mode"
                // otherwise.
                if (mAdapter.isDeleteMode()) {
                    toggleCheckAll();
                } else {
                    switchDeleteMode();
                }
                break;
            }
        }
    }

    /**
     * ButterKnife binds this to the delete button through a debouncing listener.
     */
    @OnClick(R.id.btn_del)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_del: {
                doDelete();
                break;
            }
        }
    }

    /**
     * add channel list item.
     */
    private void addChannels() {
        if(null == mChannelList) {
            return;
        }

        // 最多添加条目
        int num = 64 - mChannelList.size();
        if(num > 4) {
            num = 4;
        }

        if(num > 0) {
            int key;
            for (int i = 0; i < num; i ++) {
                key = mChannelList.calcKey();
                Channel channel = new Channel();
                channel.setChannel(key);
                // The default name is guid, underscore, key; guid "A1" with key 5 gives "A1_5".
                String chName = TextUtils.concat(mGuid, "_", String.valueOf(key)).toString();
                channel.setChannelName(chName);
                mChannelList.add(channel);
            }

            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(this, R.string.channel_error_has_full);
        }
    }

    /**
     * 更新通道名称
     * @param key
     * @param chName
     */
    private void modifyChannelName(int key, String chName) {
        // The key is a channel number; the changed row is found by converting the key to its list
        // position.
        mChannelList.get(key).setChannelName(chName);
        mAdapter.notifyItemChanged(mChannelList.indexOfKey(key));
    }

    /**
     * 删除通道
     */
    private void doDelete() {
        if(null == mChannelList || mChannelList.size() < 1){
            ToastUtil.show(this, R.string.channel_del_no_data);
            return;
        }

        int checkedCount = 0;
        boolean isDelDevice = false;
        List<Integer> tempList = new ArrayList<>();

        int length = mChannelList.size();
        for(int i=0; i<length; i++) {
            // Walks by position, turns each position into a key, and reads the checked flag by
            // key.
            int key = mChannelList.keyAt(i);
            if(mChannelList.get(key).isChecked()) {
                checkedCount ++;

                tempList.add(key);
            }
        }

        if(checkedCount == 0) {
            ToastUtil.show(this, R.string.channel_del_no_data_selected);
            return ;
        } else {
            // When every channel is checked, the device is deleted rather than its channels.
            if(length == checkedCount) {
                isDelDevice = true;
            }
        }

        int[] arr = new int[tempList.size()];
        for(int i=0; i<arr.length; i++) {
            arr[i] = tempList.get(i);
        }

        showDeleteDialog(isDelDevice, arr);
    }

    /**
     * delete the channels with the given keys.
     */
    private void deleteChannels(int[] keys) {
        int len = keys.length;
        for(int i=0; i<len; i++) {
            // Each entry passed to remove is a channel key collected in doDelete.
            mChannelList.remove(keys[i]);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * delete device.
     */
    private void deleteDevice() {
        // Nothing is removed here; the activity finishes and reports RESULT_FIRST_USER.
        ToastUtil.show(this, R.string.common_delete_success);

        setResult(Activity.RESULT_FIRST_USER);
        finish();
    }

    /**
     * 切换编辑状态
     */
    private void switchEditMode() {
        // Leaves delete mode and restores the back and edit icons, hiding the delete button.
        mAdapter.setDeleteMode(false);
        mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
        mTopBarView.setRightButtonRes(R.drawable.selector_edit_icon);
        mDelete.setVisibility(View.GONE);
    }

    /**
     * 切换删除通道状态
     */
    private void switchDeleteMode() {
        mAdapter.setDeleteMode(true);
        mDelete.setVisibility(View.VISIBLE);

        mTopBarView.setLeftTextRes(R.string.cancel);
        mTopBarView.setRightTextRes(R.string.check_all);
        // Entering delete mode always starts with nothing checked.
        mAdapter.doCheckAll(false);
        isCheckAll = false;

    }

    /**
     * 全选/全不选
     */
    private void toggleCheckAll() {
        if(isCheckAll) {
            mTopBarView.setRightTextRes(R.string.check_all);
            mAdapter.doCheckAll(false);
        } else {
            mTopBarView.setRightTextRes(R.string.check_none);
            mAdapter.doCheckAll(true);
        }

        // Flipped after the adapter call, so the label always names the next action.
        isCheckAll = !isCheckAll;
    }

    /**
     * 返回
     */
    private void doBack() {
        // Back first leaves delete mode and only finishes when not in it.
        if(mAdapter.isDeleteMode()) {
            switchEditMode();
        } else {
            finish();
        }
    }

    /**
     * Handles channel list events: 0 adds channels, 1 edits a channel nickname.
     */
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void handleEventBus(ChannelEvent event) {
        switch(event.getEventTag()){
            case 0 :
                addChannels();
                break;

            case 1 :

                // The channel number is used later as the key in modifyChannelName.
                showEditDialog(event.getChNo(), event.getChName());
                break;

        }
    }

    /**
     * show delete confirm dialog.
     */
    private void showDeleteDialog(final boolean isDelDevice, final int[] keys) {
        if(null !=  mDeleteDialog) {
            mDeleteDialog = null;
        }

        // A new dialog is built on every call, carrying this call's keys and device flag.
        mDeleteDialog = new CustomDialog.Builder(this)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                               dialog.dismiss();

                                if(isDelDevice) {
                                    deleteDevice();
                                } else {
                                    deleteChannels(keys);
                                }

                            }
                        })
                .create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);

        // The message depends on whether the whole device or only some channels will be deleted.
        String strMessage =  isDelDevice ? getResources().getString(R.string.delete_dev_channel_x) :
                getResources().getString(R.string.delete_dev_channel);
        mDeleteDialog.setCustomMessage(strMessage);
        mDeleteDialog.show();
    }

    /**
     * 编辑通道名称
     */
    private void showEditDialog(final int chNo, String chName) {

        if(null !=  mEditDialog) {
            mEditDialog = null;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_modify_channel, null);
        // Kept in a field so the save listener reads the text box of the latest dialog.
        mChannelNicknameEt = (EditText) dialogView.findViewById(R.id.et_channel_nickname);
        final TextView warn = (TextView) dialogView.findViewById(R.id.tv_warn);

        mEditDialog = new CustomDialog.Builder(this)
                .setTitle(R.string.modify_channel)
                .setContentView(dialogView)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.save,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                String nickname = mChannelNicknameEt.getText().toString().trim();

                                // An empty or whitespace-only name shows a warning and returns
                                // before dismiss.
                                if(TextUtils.isEmpty(nickname)) {
                                    warn.setText(R.string.channel_error_nickname_empty);
                                    warn.setVisibility(View.VISIBLE);
                                    return;
                                }

                                // A name that fails the nickname format check also returns before
                                // dismiss, with its own warning.
                                if(!RegularUtil.checkDevNickName(nickname)) {
                                    warn.setText(R.string.device_nickname_format_error);
                                    warn.setVisibility(View.VISIBLE);
                                    return;
                                }

                                dialog.dismiss();

                                modifyChannelName(chNo, nickname);
                            }
                        })
                .create();
        // Outside touches do not close this dialog, but back does.
        mEditDialog.setCanceledOnTouchOutside(false);
        mEditDialog.setCancelable(true);
        // The box starts with the channel's current name.
        mChannelNicknameEt.setText(chName);
        mEditDialog.show();
    }
}
