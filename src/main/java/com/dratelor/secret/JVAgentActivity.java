/*
 * Lists the devices from DeviceUtil for bulk deletion: the top-bar right button toggles
 * select-all, and the delete button gathers the checked GUIDs, asks for confirmation and calls
 * JacJni.delDevices. On the reply, processOriginData drops the deleted devices and their scene
 * folders locally, onSuccess refreshes the list and posts a DeviceEvent, and onError shows the
 * message. The check flags live on Device objects shared with the adapter. Opening the screen also
 * raises the stored JV_DEVICE_MAX_COUNT from 100 to 1000 whenever it still reads 100.
 */
package com.dratelor.secret;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代理商
 */
public class JVAgentActivity extends BaseActivity {

    private final String TAG = JVAgentActivity.class.getSimpleName();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private TopBarLayout mTopBarView;

    private JacJni mJni;

    /**
     * The same instance is handed to the adapter, so check flags set there and removals made here
     * are seen by both.
     */
    private List<Device> mList;
    private AgentDeviceListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * 是否全选
     */
    private boolean isCheckAll;

    /**
     * 删除提示框
     */
    private CustomDialog mDeleteDialog;

    @Override
    protected void initSettings() {
        mJni = JacJni.getInstance();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);

        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, "代理商", this);
        mTopBarView.setRightTextRes(R.string.check_all);

        mList = DeviceUtil.getDeviceList();

        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new AgentDeviceListAdapter();
        mAdapter.setDeviceList(mList);
        mRecyclerView.setAdapter(mAdapter);

        // 首次进入时把设备数量上限从默认的100提升到1000
        int maxCount = MySharedPreference.getInt("JV_DEVICE_MAX_COUNT", 100);
        int goal = 1000;
        // A missing key reads as 100 and is raised too; any other stored value, including 1000
        // from an earlier visit, skips both the write and the toast.
        if (maxCount == 100) {
            MySharedPreference.putInt("JV_DEVICE_MAX_COUNT", goal);
            // The toast is posted 100 ms later through the base class handler rather than shown
            // during initUi.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(JVAgentActivity.this, "解锁设备限制成功");
                }
            }, 100);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_btn:
                finish();
                break;
            // right_btn is the top-bar text labelled check_all in initUi.
            case R.id.right_btn:
                toggleCheckAll();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_del})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                checkDelete();
                break;
        }
    }

    /**
     * 全选/全不选
     */
    private void toggleCheckAll() {
        // The label names the action the next tap takes: after selecting all it reads check_none.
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
     * 检查是否可删除
     */
    private void checkDelete() {
        if (mList == null || mList.size() == 0) {
            ToastUtil.show(this, "没有要删除的设备");
            return;
        }
        List<String> temp = new ArrayList<>();
        int num = mList.size();
        Device item;
        for (int i = 0; i < num; i++) {
            item = mList.get(i);
            // Flags come from the Device objects, which the row check boxes update directly.
            if (item.isChecked()) {
                temp.add(item.getGuid());
            }
        }
        int count = temp.size();
        if (count == 0) {
            ToastUtil.show(this, "请勾选要删除的设备");
            return;
        }
        String[] guids = new String[count];
        for (int i = 0; i < count; i++) {
            guids[i] = temp.get(i);
        }
        // Whole-list deletion is chosen by count alone: with 5 devices and 5 checked,
        // isAllSelected is true, and a successful delete clears the device list and the whole
        // scene folder.
        boolean isAllSelected = (num == count);
        showDeleteDialog(isAllSelected, guids);
    }

    /**
     * 删除
     *
     * @param guids 要删除的设备GUID数组
     */
    private void doDelete(final boolean isAllDel, final String[] guids) {
        // The callbacks capture guids, so local cleanup covers exactly what was confirmed even if
        // boxes change afterwards.
        JacJni.getInstance().delDevices(guids, new ResponseExtendListener() {
            @Override
            public void onStart() {
                createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String result, boolean more) {
                // Here the whole list is cleared through DeviceUtil instead of removing entries
                // from mList.
                if (isAllDel) {
                    DeviceUtil.clearDeviceList();
                    File path = new File(AppConsts.SCENE_PATH);
                    if (path.exists() && path.isDirectory()) {
                        FileUtil.deleteFile(path);
                    }
                } else {
                    // positions fills in ascending order because i ascends, which the index shift
                    // below relies on.
                    List<Integer> positions = new ArrayList<>();
                    int itemCount = mList.size();
                    Device item;
                    for (int i = 0; i < itemCount; i++) {
                        item = mList.get(i);
                        if (CommonUtil.contains(guids, item.getGuid())) {
                            positions.add(i);
                        }
                    }
                    // 每删除一项，后续下标前移一位
                    for (int i = 0; i < positions.size(); i++) {
                        int position = positions.get(i);
                        mList.remove(position - i);
                    }

                    File path;
                    for (String guid : guids) {
                        // Each device's scene data is a sub-folder named by its GUID under
                        // SCENE_PATH; only folders that exist are deleted.
                        path = new File(AppConsts.SCENE_PATH + guid + File.separator);
                        if (path.exists() && path.isDirectory()) {
                            FileUtil.deleteFile(path);
                        }
                    }
                }
                // The result passes through unchanged; only the side effects above matter.
                return result;
            }

            @Override
            public void onSuccess(String result, boolean more) {
                dismissDialog();
                ToastUtil.show(JVAgentActivity.this, R.string.common_delete_success);
                // A full refresh covers both the cleared and the partly shrunk list, since
                // processOriginData never notifies the adapter.
                mAdapter.notifyDataSetChanged();
                DeviceEvent event = new DeviceEvent();
                // Listeners on the default EventBus receive this DeviceEvent with tag 5.
                event.setEventTag(5);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(int errorCode, final String result) {
                dismissDialog();
                // The error text from the response is shown as the toast as is.
                ToastUtil.show(JVAgentActivity.this, result);
            }
        });
    }

    /**
     * 显示删除确认框
     *
     * @param guids 要删除的设备guid数组
     */
    private void showDeleteDialog(final boolean isAllDel, final String[] guids) {
        // The old dialog is dropped, and a new one is built so its callbacks carry the current
        // guids and isAllDel.
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }

        mDeleteDialog = new CustomDialog.Builder(this).setNegativeButton(
                R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button starts deletion; cancel, back and an outside touch just
                // close the dialog.
                dialog.dismiss();
                doDelete(isAllDel, guids);
            }

        }).create();

        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);

        String message;
        if (isAllDel) {
            message = "确定删除全部的设备(" + guids.length + ")?";
        } else {
            message = "确定删除设备(" + guids.length + ")？";
        }
        mDeleteDialog.setCustomMessage(message);
        mDeleteDialog.show();
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }
}
