/*
 * Shows and edits the channels of one device, found from the "guid" intent extra. initSettings
 * loads the device and its cached channel list, and initUi either shows that list or fetches it
 * through JacJni.getChannelList. Add and rename requests arrive as ChannelEvent posts on the main
 * thread. The top bar switches a delete mode in which rows can be checked; the delete button
 * confirms and then removes the checked channels, or the whole device when every channel is
 * checked. Each request shows a progress dialog in onStart and dismisses it in onSuccess or
 * onError, and saveSettings writes the channel count back and persists the device list.
 */
package com.dratelor.main;

import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ChannelEvent;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVChannelActivity extends BaseActivity {
    private final String TAG = JVChannelActivity.class.getSimpleName();

    private Resources mResources;
    private String mGuid;
    private Device mDevice;
    /**
     * True after toggleCheckAll has checked every row; switchDeleteMode resets it to false so the
     * next toggle checks all.
     */
    private boolean isCheckAll;
    private JacJni mJni;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Channels keyed by channel number: entries are added, read and removed by number, while keyAt
     * and indexOfKey map between adapter positions and numbers.
     */
    private MyList<Channel> mChannelList;
    private ChannelListAdapter mAdapter;
    /**
     * The latest batch sent by addChannels, kept so its onError can take those channels back out
     * of mChannelList.
     */
    private UDevDevChannel[] mAddChannelArray;

    private TopBarLayout mTopBarView;
    @BindView(R.id.btn_del)
    Button mDelete;
    private EditText mChannelNicknameEt;
    private CustomDialog mDeleteDialog, mEditDialog;

    /**
     * Registers for ChannelEvent before the UI is built. mChannelList is taken from the device
     * only when the guid lookup finds one, so it can still be null here.
     */
    @Override
    protected void initSettings() {
        EventBus.getDefault().register(this);

        mResources = getResources();
        mJni = JacJni.getInstance();

        mGuid = this.getIntent().getStringExtra("guid");
        mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
        if (mDevice != null) mChannelList = mDevice.getChannelList();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_channel);

        ButterKnife.bind(this);

        mTopBarView = getTopBarView();
        // The title falls back to the guid when the nickname is empty.
        String title = TextUtils.isEmpty(mDevice.getNickname())
                ? mDevice.getGuid()
                : mDevice.getNickname();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
                title, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChannelListAdapter(mGuid);
        mRecyclerView.setAdapter(mAdapter);

        // A missing or empty cached list triggers a fetch; the edit icon is set only once channels
        // are shown, here or in the fetch's onSuccess.
        if (null == mChannelList || mChannelList.size() == 0) {
            doGetChannelList();
        } else {
            mTopBarView.setRightButtonRes(R.drawable.selector_edit_icon);
            mAdapter.setDataList(mChannelList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHandler(int arg0, int arg1, int arg2, Object obj) {
        // do nothing
    }

    @Override
    public void onNotify(int arg0, int arg1, int arg2, Object obj) {
        // do nothing
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * Keeps the device's channel count equal to the list size; for example, adding four channels
     * to a list of 3 stores 7. The device list JSON is rewritten even when the count did not
     * change.
     */
    @Override
    protected void saveSettings() {
        if (mChannelList != null) {
            int curChannel = mDevice.getChannel();
            int newChannel = mChannelList.size();
            if (curChannel != newChannel) {
                mDevice.setChannel(newChannel);
            }
        }

        DeviceUtil.updateDeviceListJson();
    }

    /**
     * Unregisters the EventBus subscription made in initSettings.
     */
    @Override
    protected void freeMe() {
        if (mAdapter != null) mAdapter = null;

        EventBus.getDefault().unregister(this);
    }

    /**
     * The right top-bar button has two jobs: outside delete mode it enters delete mode, and inside
     * it toggles check-all.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                doBack();
                break;
            case R.id.right_btn:
                if (mAdapter.isDeleteMode()) {
                    toggleCheckAll();
                } else {
                    switchDeleteMode();
                }
                break;
            default: {
            }
            break;
        }
    }

    @OnClick(R.id.btn_del)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_del) doDelete();
    }

    /**
     * processOriginData parses the JSON array into Channel objects, stores each under its own
     * channel number and hands the list to the device. onSuccess then binds the list to the
     * adapter and enables the edit icon.
     */
    private void doGetChannelList() {
        JacJni.getInstance().
                getChannelList(mGuid, new ResponseExtendListener() {
                    @Override
                    public void onStart() {
                        JVChannelActivity.this.createDialog("", false);
                    }

                    @Override
                    public String processOriginData(final String result, boolean original) {
                        // Created here because the device may not have had a cached list.
                        if (null == mChannelList) {
                            mChannelList = new MyList<>();
                        }

                        List<Channel> list = JSON.parseArray(result, Channel.class);
                        // A null or empty parse adds nothing, but the list is still assigned to
                        // the device.
                        if (list != null && list.size() > 0) {
                            for (int i = 0, size = list.size(); i < size; i++) {
                                Channel channel = list.get(i);
                                int chNo = channel.getChannel();
                                mChannelList.add(chNo, channel);
                            }
                        }
                        mDevice.setChannelList(mChannelList);

                        return result;
                    }

                    @Override
                    public void onSuccess(String result, boolean original) {
                        MyLog.v(TAG, "channel result:" + result);

                        mTopBarView.setRightButtonRes(R.drawable.selector_edit_icon);
                        mAdapter.setDataList(mChannelList);
                        mAdapter.notifyDataSetChanged();

                        JVChannelActivity.this.dismissDialog();
                    }

                    @Override
                    public void onError(int errorid, String message) {
                        ToastUtil.show(JVChannelActivity.this, message);
                        MyLog.e(TAG, "channel error:[" + errorid + "]" + message);

                        JVChannelActivity.this.dismissDialog();
                    }
                });
    }

    /**
     * Adds at most four channels per request and never goes past 64 in total. With 62 channels,
     * remained is 2 and need is 2; with 64, need is 0 and the "full" toast shows instead. The
     * channels go into mChannelList before the request is sent, so onSuccess only refreshes the
     * adapter, and onError removes them again.
     */
    private void addChannels() {
        int remained = 64 - mChannelList.size();
        int need = remained > 4 ? 4 : remained;

        if (need > 0) {
            mAddChannelArray = new UDevDevChannel[need];

            for (int i = 0; i < need; i++) {
                // Each new channel is added to the list before the next calcKey call, so every
                // iteration picks its number with the earlier additions already present.
                int chNo = mChannelList.calcKey();

                Channel channel = new Channel();
                channel.setChannel(chNo);
                // The default name is guid, "_", number; for example, channel 5 of guid G becomes
                // "G_5".
                String chName = TextUtils.concat(mGuid, "_",
                        String.valueOf(chNo)).toString();
                channel.setChannelName(chName);

                // Channel is assignable to UDevDevChannel, which lets the same objects go to the
                // request and later be cast back to Channel in onError.
                mAddChannelArray[i] = channel;
                mChannelList.add(channel);
            }

            mJni.addChannels(mGuid, mAddChannelArray, new ResponseExtendListener() {
                @Override
                public void onStart() {
                    JVChannelActivity.this.createDialog(R.string.dialog_add, false);
                }

                @Override
                public void onSuccess(String result, boolean original) {
                    ToastUtil.show(JVChannelActivity.this, R.string.common_add_success);

                    mAdapter.notifyDataSetChanged();

                    JVChannelActivity.this.dismissDialog();
                }

                @Override
                public void onError(int errorid, String message) {
                    ToastUtil.show(JVChannelActivity.this, message);

                    // 如果添加不成功，复原mChannelList
                    for (int i = 0, len = mAddChannelArray.length; i < len; i++) {
                        Channel channel = (Channel) mAddChannelArray[i];
                        mChannelList.remove(channel.getChannel());
                    }

                    JVChannelActivity.this.dismissDialog();
                }

                @Override
                public String processOriginData(String result, boolean original) {
                    return result;
                }
            });
        } else {
            ToastUtil.show(this, R.string.channel_error_has_full);
        }
    }

    /**
     * On success, updates the cached name and refreshes only the matching row. indexOfKey turns
     * the channel number into the adapter position that notifyItemChanged needs.
     */
    private void modifyChannelName(final int chNo, final String chName) {
        mJni.modChannelName(mGuid, chNo, chName, new ResponseExtendListener() {
            @Override
            public void onStart() {
                JVChannelActivity.this.createDialog(R.string.dialog_saveing, false);
            }

            @Override
            public void onSuccess(String result, boolean original) {
                ToastUtil.show(JVChannelActivity.this, R.string.common_modify_success);

                mChannelList.get(chNo).setChannelName(chName);

                // 更新某一项
                int index = mChannelList.indexOfKey(chNo);
                mAdapter.notifyItemChanged(index);

                JVChannelActivity.this.dismissDialog();
            }

            @Override
            public void onError(int errorid, String message) {
                ToastUtil.show(JVChannelActivity.this, message);
                JVChannelActivity.this.dismissDialog();
            }

            @Override
            public String processOriginData(String result, boolean original) {
                return result;
            }
        });
    }

    /**
     * Walks the list by position, uses keyAt to get each channel number, and collects the checked
     * ones. If the selection covers the whole list, the confirm dialog deletes the device instead:
     * with 3 channels all checked the device goes, and with 2 of 3 checked only those two channel
     * numbers are sent.
     */
    private void doDelete() {
        // Starts true and stays true only when the number checked equals the list size.
        boolean isDelDevice = true;
        if (mChannelList == null || mChannelList.size() < 1) {
            ToastUtil.show(this, R.string.channel_del_no_data);
        } else {
            List<Integer> selectChannels = new ArrayList<>();
            for (int i = 0, deviceSize = mChannelList.size(); i < deviceSize; i++) {
                int chNo = mChannelList.keyAt(i);
                if ((mChannelList.get(chNo)).isChecked()) {
                    // 将选中的通道添加到删除列表中
                    selectChannels.add(chNo);
                }
            }

            int len = selectChannels.size();
            // When nothing is checked, a toast shows and no dialog opens.
            if (len == 0) {
                ToastUtil.show(this, R.string.channel_del_no_data_selected);
                return;
            }
            int[] delArray = new int[len];
            for (int i = 0; i < len; i++) {
                delArray[i] = selectChannels.get(i);
            }

            if (mChannelList.size() != len) {
                isDelDevice = false;
            }

            showDeleteDialog(isDelDevice, delArray);
        }
    }

    /**
     * Channels are removed locally only after the server reports success, and the whole adapter
     * refreshes because the removed rows may sit anywhere in the list.
     */
    private void deleteChannels(final int[] chNos) {
        mJni.delChannels(mGuid, chNos, new ResponseExtendListener() {
            @Override
            public void onStart() {
                JVChannelActivity.this.createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public void onSuccess(String result, boolean original) {
                JVChannelActivity.this.dismissDialog();

                ToastUtil.show(JVChannelActivity.this, R.string.common_delete_success);

                for (int i = 0, len = chNos.length; i < len; i++) {
                    mChannelList.remove(chNos[i]);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorid, String message) {
                ToastUtil.show(JVChannelActivity.this, message);
                JVChannelActivity.this.dismissDialog();
            }

            @Override
            public String processOriginData(String result, boolean original) {
                return result;
            }
        });
    }

    /**
     * processOriginData removes the device from the device list and deletes its scene folder.
     * onSuccess reports result code 1 to the starting activity and closes this screen; onError
     * leaves everything on screen as it was.
     */
    private void deleteDevice() {
        mJni.delDevice(mGuid, new ResponseExtendListener() {
            @Override
            public void onStart() {
                JVChannelActivity.this.createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String result, boolean original) {
                // 1. 直接在device list中删除该设备
                DeviceUtil.removeDevice(mGuid);

                // 2. 删除该设备目录下的相关文件
                String path = TextUtils.concat(AppConsts.SCENE_PATH, mGuid,
                        File.separator).toString();
                File pFile = new File(path);
                // Only an existing directory is deleted; a missing path is skipped.
                if (pFile.exists() && pFile.isDirectory()) {
                    FileUtil.deleteFile(pFile);
                }

                return result;
            }

            @Override
            public void onSuccess(String result, boolean original) {
                JVChannelActivity.this.dismissDialog();

                ToastUtil.show(JVChannelActivity.this, R.string.common_delete_success);

                JVChannelActivity.this.setResult(1);
                JVChannelActivity.this.finish();
            }

            @Override
            public void onError(int errorid, String message) {
                JVChannelActivity.this.dismissDialog();

                ToastUtil.show(JVChannelActivity.this, message);
            }
        });
    }

    /**
     * Leaves delete mode: restores the back and edit icons and hides the delete button.
     */
    private void switchEditMode() {
        mAdapter.setDeleteMode(false);

        mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
        mTopBarView.setRightButtonRes(R.drawable.selector_edit_icon);

        mDelete.setVisibility(View.GONE);
    }

    /**
     * Enters delete mode with every row unchecked, so check-all always starts from "none checked".
     */
    private void switchDeleteMode() {
        mAdapter.setDeleteMode(true);

        mDelete.setVisibility(View.VISIBLE);

        mTopBarView.setLeftTextRes(R.string.cancel);
        mTopBarView.setRightTextRes(R.string.check_all);

        mAdapter.doCheckAll(false);
        isCheckAll = false;
    }

    /**
     * The label shows the next action: after everything is checked it reads check_none, and after
     * clearing it reads check_all.
     */
    private void toggleCheckAll() {
        if (isCheckAll) {
            mTopBarView.setRightTextRes(R.string.check_all);
            mAdapter.doCheckAll(false);
        } else {
            mTopBarView.setRightTextRes(R.string.check_none);
            mAdapter.doCheckAll(true);
        }

        isCheckAll = !isCheckAll;
    }

    /**
     * Back and the left button first leave delete mode; only a press outside delete mode finishes
     * the activity.
     */
    private void doBack() {
        if (mAdapter.isDeleteMode()) {
            switchEditMode();
        } else {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly. Tag 0 adds channels,
     * tag 1 opens the rename dialog with the event's number and name, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ChannelEvent event) {
        switch (event.getEventTag()) {
            case 0:
                addChannels();
                break;
            case 1:
                showEditDialog(event.getChNo(), event.getChName());
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built anew on each call. Its message and its positive action both depend on
     * isDelDevice, which chooses between deleting the device and deleting the given channel
     * numbers.
     */
    private void showDeleteDialog(final boolean isDelDevice,
                                  final int[] chNos) {
        if (mDeleteDialog != null) mDeleteDialog = null;

        mDeleteDialog = new CustomDialog.Builder(this)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();

                                if (isDelDevice) {
                                    deleteDevice();
                                } else {
                                    deleteChannels(chNos);
                                }
                            }
                        }).create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);

        String strDetail = isDelDevice
                ? getResources().getString(R.string.delete_dev_channel_x)
                : getResources().getString(R.string.delete_dev_channel);
        mDeleteDialog.setCustomMessage(strDetail);
        mDeleteDialog.show();
    }

    /**
     * Builds a rename dialog prefilled with the current name. Save keeps the dialog open and shows
     * a warning when the name is empty or fails RegularUtil.checkDevNickName; otherwise it closes
     * the dialog and sends the request. Touching outside does not cancel it, but back does.
     */
    private void showEditDialog(final int chNo,
                                String chName) {
        if (mEditDialog != null) mEditDialog = null;

        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_modify_channel, null);
        mChannelNicknameEt = (EditText) view
                .findViewById(R.id.et_channel_nickname);

        final TextView warn = (TextView) view.findViewById(R.id.tv_warn);

        mEditDialog = new CustomDialog.Builder(this)
                .setTitle(R.string.modify_channel).setContentView(view)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.save,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                int which) {
                                // Trimmed first, so a name of only spaces counts as empty.
                                String newChannelName = mChannelNicknameEt
                                        .getText().toString().trim();

                                if (TextUtils.isEmpty(newChannelName)) {
                                    warn
                                            .setText(R.string.channel_error_nickname_empty);
                                    warn.setVisibility(View.VISIBLE);
                                } else if (!RegularUtil.checkDevNickName(newChannelName)) {
                                    warn
                                            .setText(R.string.device_nickname_format_error);
                                    warn.setVisibility(View.VISIBLE);
                                } else {
                                    dialog.dismiss();

                                    modifyChannelName(chNo, newChannelName);
                                }
                            }
                        }).create();
        mEditDialog.setCanceledOnTouchOutside(false);
        mEditDialog.setCancelable(true);

        // Set after create, through the field that points at this dialog's inflated EditText.
        mChannelNicknameEt.setText(chName);
        mEditDialog.show();
    }
}
