/*
 * Runs the device search screen. The user's keyword goes to the front of a history list that is
 * saved to preferences, and the result adapter filters the user's device list by it. The adapter's
 * outcomes come back as EventBus SearchEvent messages, which handleEventBus turns into panel
 * switching, playback, editing or deletion. initUi reads the lists that initSettings creates, so
 * initSettings must have run first. isSearching blocks a new search until a tag-1 SearchEvent
 * arrives. mJumpPlayGuid and mJumpItemPosition remember the row being opened, so onResume can
 * refresh its thumbnail and redraw it once the user returns.
 */
package com.dratelor.guest.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.bean.SearchEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.FileUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;
import com.dratelor.view.RecyclerViewDivider;
import com.dratelor.person.view.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVSearchActivity extends BaseActivity {

    private final String TAG = JVSearchActivity.class.getSimpleName();

    /**
     * Clicking it, directly or through the keyboard's search action, runs beforeSearch.
     */
    @BindView(R.id.iv_search)
    ImageView mSearchBtn;
    // 关键词

    @BindView(R.id.et_keywords)
    ClearEditText mKeywordEt;
    /**
     * History panel and result panel; the focus, clear-icon and tag-1 event handlers switch
     * between them so normally only one is visible.
     */
    @BindView(R.id.lyt_history)
    View mHistoryLyt;
    @BindView(R.id.lyt_result)
    View mResultLyt;
    // 历史记录列表

    @BindView(R.id.recyclerview_history)
    RecyclerView mHistoryRecyclerView;
    // 搜索结果列表

    @BindView(R.id.recyclerview_result)
    RecyclerView mResultRecyclerView;

    /**
     * Both adapters are built in initUi over the same list objects this activity holds, so changes
     * made here reach them only through refresh, notify or delete calls.
     */
    private DeviceSearchHistoryListAdapter mHistoryAdapter;
    private DeviceSearchResultListAdapter mResultAdapter;

    // 设备列表与历史记录列表
    private List<Device> mDeviceList;
    /**
     * Newest keyword first with no duplicates, kept by saveSearchHistory; saveSettings writes it
     * as a JSON array under "search_history".
     */
    private List<String> mHistoryList;

    private CustomDialog mDeleteDialog;

    /**
     * Tags given to showDeleteDialog that choose what its positive button deletes.
     */
    private static final int DELETE_HISTORY = 0;
    private static final int DELETE_DEVICE = 1;

    /**
     * Fills the popup's grid; it receives the clicked device's channels just before the popup is
     * shown.
     */
    private ChannelListSelectAdapter mChannelListSelectAdapter;

    private PopupWindow mChannelsPopupWindow;
    /**
     * Device last tapped for playback in a tag-2 event; the popup's all-channels button reads
     * these after the event has returned.
     */
    private String mClickDeviceGuid;
    private int mClickDeviceIndex;

    // 即将点击回放或监控的设备ID，初始化默认为空，方便从设置或者回放返回后刷新
    private String mJumpPlayGuid;
    // 即将点击回放或监控的设备index
    private int mJumpItemPosition = -1;
    /**
     * Set by beforeSearch and cleared only by a tag-1 SearchEvent; while set, further search
     * clicks are ignored.
     */
    private boolean isSearching;

    /**
     * Registers for EventBus so handleEventBus receives SearchEvents; freeMe unregisters. The
     * channel popup is built here once, and its return value is not needed because it also sets
     * the field.
     */
    protected void initSettings() {
        EventBus.getDefault()
                .register(this);

        // Load search history.
        mHistoryList = JSON.parseArray(
                MySharedPreference.getString("search_history"),
                String.class);
        // With no stored history the parse gives null, so an empty list is used and later size()
        // and add() calls stay valid.
        if (null == mHistoryList) {
            mHistoryList = new ArrayList<>();
        }

        // Load user device list.
        mDeviceList = DeviceUtil.getDeviceList();

        buildChannelsPopupWindow();
    }

    protected void initUi() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // One divider height and colour is shared by both lists.
        int divideLineHeight = getResources().getDimensionPixelSize(
                R.dimen.divide_line_height);
        // Init history list.
        mHistoryRecyclerView.setHasFixedSize(false);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerView.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayoutManager.HORIZONTAL, divideLineHeight, getResources()
                        .getColor(R.color.divider_line)));

        // The adapter gets the live history list, so clearing or adding here must be followed by
        // refresh or clear on the adapter.
        mHistoryAdapter = new DeviceSearchHistoryListAdapter(mHistoryList);
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);

        // Init result list.
        mResultRecyclerView.setHasFixedSize(false);
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResultRecyclerView.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayoutManager.HORIZONTAL, divideLineHeight, getResources()
                        .getColor(R.color.divider_line)));

        mResultAdapter = new DeviceSearchResultListAdapter(JVSearchActivity.this,
                mDeviceList);
        mResultRecyclerView.setAdapter(mResultAdapter);
        // Starting a finger drag on the results hides the soft keyboard so more rows are visible.
        mResultRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                switch (newState) {
                    // 手指滑动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hiddenKeyboard();
                        break;
                }
            }
        });

        mKeywordEt.setOnEditorActionListener(onEditorActionListener);
        mKeywordEt.setListener(new ClearEditText.NextWorkListener() {
            @Override
            public void showClearIcon(boolean isShow) {
                // Once the clear icon hides, the result panel is closed and history is shown, but
                // only when there is any.
                if (!isShow) {
                    mResultLyt.setVisibility(View.GONE);
                    if (mHistoryList.size() > 0) {
                        mHistoryLyt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void doFocusChange(boolean hasFocus) {
                // Gaining focus swaps results for history when history exists; losing focus always
                // hides history.
                if (hasFocus) {
                    if (mHistoryList.size() > 0) {
                        mResultLyt.setVisibility(View.GONE);
                        mHistoryLyt.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHistoryLyt.setVisibility(View.GONE);
                }
            }

            @Override
            public void doTextChanged(String text) {
                // Filters live as the user types; empty text triggers no filtering.
                if (!TextUtils.isEmpty(text)) {
                    mResultAdapter.performFiltering(mKeywordEt.getText().toString());
                }
            }
        });
    }

    /**
     * Example: after playback opened for device X at row 3, returning evicts X's thumbnail key
     * from Fresco's caches and rebinds row 3 so a fresh image loads. Both markers are then reset
     * so this runs once per jump.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            String cacheKey = mResultAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                Fresco.getImagePipeline().evictFromCache(Uri.parse(cacheKey));
            }
            mJumpPlayGuid = "";
        }

        if (mJumpItemPosition != -1) {
            mResultAdapter.notifyItemChanged(mJumpItemPosition);
            mJumpItemPosition = -1;
        }
    }

    /**
     * The whole history list is written, replacing what was stored before.
     */
    @Override
    protected void saveSettings() {
        // Save search history.
        MySharedPreference.putString("search_history",
                JSON.toJSONString(mHistoryList));
    }

    @Override
    protected void freeMe() {
        // Release EventBus.
        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    /**
     * Back takes the same exit path as the close button.
     */
    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Wired by JVSearchActivity_ViewBinding through debouncing click listeners.
     */
    @OnClick({R.id.iv_search, R.id.iv_clear, R.id.right_btn})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                beforeSearch();
                break;
            case R.id.right_btn:// 关闭窗口
                doFinish();
                break;
            case R.id.iv_clear:// 删除搜索历史
                // History deletion needs no device, so guid is null and index is -1.
                showDeleteDialog(DELETE_HISTORY, null, -1);
                break;
            default:
                break;
        }
    }

    /*
    * 关闭窗口
    * */
    private void doFinish() {
        // Every exit posts a DeviceEvent built with 5 before finishing, so subscribers learn that
        // the search screen closed.
        DeviceEvent deviceEvent = new DeviceEvent(5);
        EventBus.getDefault()
                .post(deviceEvent);
        finish();
    }

    /*
    * 软键盘完成事件的监听
    * */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    mKeywordEt.clearFocus();
                    mSearchBtn.performClick();
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Save search history.
     *
     * @param keyword input search keyword
     */
    private void saveSearchHistory(String keyword) {
        if (mHistoryList.contains(keyword)) {
            mHistoryList.remove(keyword);
            mHistoryList.add(0, keyword);
        } else {
            mHistoryList.add(0, keyword);
        }
    }

    /*
    * 点击搜索按钮，或者根据关键字跳转之前的准备工作
    * */
    private void beforeSearch() {
        if (isSearching) {
            return;
        }
        // 获取输入框中内容
        String keyword = mKeywordEt.getText().toString().trim();
        if (null == keyword || 1 > keyword.length()) {
            ToastUtil.show(JVSearchActivity.this, R.string.dev_search_no_keyword);
            return;
        }
        isSearching = true;
        //添加搜索历史记录
        saveSearchHistory(keyword);
        doSearch(keyword);
    }

    /*
    * 执行搜索
    * */
    private void doSearch(String keyword) {
        // 隐藏键盘
        hiddenKeyboard();
        mResultAdapter.performFiltering(keyword);
    }

    /**
     * hide keyboard
     */
    private void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mKeywordEt.getWindowToken(), 0);
    }

    /**
     * Removes the device from DeviceUtil's stored list and its row from the adapter. It also
     * deletes its folder SCENE_PATH + guid + separator when that is an existing directory; for
     * guid "A1" the folder is SCENE_PATH + "A1/". index is a position in the adapter's filtered
     * list.
     */
    private void deleteDevice(String guid, int index) {
        DeviceUtil.removeDevice(guid);
        mResultAdapter.notifyItemRemoved(index);
        String devHomeDir = TextUtils.concat(AppConsts.SCENE_PATH, guid,
                File.separator)
                .toString();
        File devHomeFile = new File(devHomeDir);
        if (devHomeFile.exists() && devHomeFile.isDirectory()) {
            FileUtil.deleteFile(devHomeFile);
        }
        mResultAdapter.delete(index);
    }

    /**
     * Runs on the main thread, so every branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(SearchEvent event) {
        switch (event.getEventTag()) {
            // 1.搜索条接收到点击关键字跳转回执
            case 0:
                // Fills the field with the keyword, puts the caret at its end, and runs the normal
                // search path, including the isSearching guard.
                String keyword = event.getKeyword();
                mKeywordEt.setText(keyword);
                mKeywordEt.setSelection(keyword.length());
                // 开始请求数据
                beforeSearch();
                break;
            // 2.做完没结果显示Toast等等的操作
            case 1:
                // Ends the search and refreshes history. A positive count swaps history for
                // results; zero leaves the panels as they are and shows a toast.
                isSearching = false;
                mHistoryAdapter.refresh(mHistoryList);
                if (event.getCount() > 0) {
                    mHistoryLyt.setVisibility(View.GONE);
                    mResultLyt.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(JVSearchActivity.this, R.string.dev_search_no_result);
                }
                break;
            // 3.直接点击开始回放或者监控
            case 2:
                // 记录关键字
                saveSearchHistory(event.getMatchStr());
                // 记录待跳转的设备
                mClickDeviceIndex = event.getIndex();
                mClickDeviceGuid = event.getGuid();
                MyList<Channel> channelList = ((Device) mResultAdapter.getFilterList().get(mClickDeviceIndex))
                        .getChannelList();
                if (channelList == null || channelList.size() == 0) {
                    return;
                }
                if (channelList.size() == 1) {// 一个通道就监控或者回放
                    mJumpPlayGuid = mClickDeviceGuid;
                    mJumpItemPosition = mClickDeviceIndex;
                    PlayBridgeUtil.jumpPlay(this, DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid), 0, false);
                } else {// 否则弹框可选择监控还是回放
                    showChannelsSelectPopupWindow(mClickDeviceGuid, mClickDeviceIndex);
                }
                break;
            // 4.编辑设备
            case 3:
                // 记录待跳转的设备
                mJumpItemPosition = event.getIndex();
                // 开始跳转
                Intent intentEdit = new Intent();
                intentEdit.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentEdit.setClass(this, JVEditDeviceActivity.class);
                intentEdit.putExtra("guid", event.getGuid());
                startActivity(intentEdit);
                break;
            // 5.删除设备
            case 4:
                showDeleteDialog(DELETE_DEVICE, event.getGuid(), event.getIndex());
                break;
            // 6、悬浮窗点击监控回放回执
            case 5:
                // The popup reports that a channel was chosen. It is closed and the device is
                // recorded so onResume refreshes its row on return.
                closeChannelsSelectPopupWindow();
                // 记录待跳转的设备
                mJumpItemPosition = event.getIndex();
                mJumpPlayGuid = event.getGuid();
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built on every call. The message depends on tag, and only the positive
     * button deletes. For history it empties both the list and the adapter and hides the panel.
     * Back or an outside touch cancels.
     */
    private void showDeleteDialog(final int tag, final String guid,
                                  final int index) {
        if (null != mDeleteDialog) {
            mDeleteDialog = null;
        }
        mDeleteDialog = new CustomDialog.Builder(this)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                if (tag == DELETE_HISTORY) {// 删除历史记录
                                    mHistoryLyt.setVisibility(View.GONE);
                                    // 删除
                                    mHistoryList.clear();
                                    mHistoryAdapter.clear();
                                } else if (tag == DELETE_DEVICE) {// 删除设备
                                    deleteDevice(guid, index);
                                }
                            }
                        })
                .create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        if (!mDeleteDialog.isShowing()) {
            String msg = tag == DELETE_HISTORY ? getResources().getString(
                    R.string.delete_search_history) : getResources().getString(
                    R.string.delete_dev_x);
            mDeleteDialog.setCustomMessage(msg);
            mDeleteDialog.show();
        }
    }

    /**
     * Build channels popup window.
     */
    private PopupWindow buildChannelsPopupWindow() {
        if (null == mChannelsPopupWindow || !mChannelsPopupWindow.isShowing()) {
            View popView = LayoutInflater.from(JVSearchActivity.this)
                    .inflate(R.layout.popupwindow_channel, null);
            int width = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
            int heigth = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            mChannelsPopupWindow = new PopupWindow(popView, width, heigth);
            // 顶部，全选
            popView.findViewById(R.id.iv_all_connect)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // show all connect device
                            closeChannelsSelectPopupWindow();
                            // 记录待跳转的设备
                            mJumpItemPosition = mClickDeviceIndex;
                            mJumpPlayGuid = mClickDeviceGuid;
                            // 跳转多窗口
                            PlayBridgeUtil.jumpPlay(JVSearchActivity.this, DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid), 0, true);
                        }
                    });
            GridView gridView = (GridView) popView.findViewById(R.id.gv_channels);
            mChannelListSelectAdapter = new ChannelListSelectAdapter(JVSearchActivity.this, 1);
            gridView.setAdapter(mChannelListSelectAdapter);
            mChannelsPopupWindow.setFocusable(true);
            mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mChannelsPopupWindow.setOutsideTouchable(true);
            mChannelsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChannelsPopupWindow.dismiss();
                }
            });
        }
        return mChannelsPopupWindow;
    }

    /**
     * Show channels select popupWindow.
     */
    private void showChannelsSelectPopupWindow(String guid, int index) {
        // 在弹出之前判断是否已经存在，若存在，则关闭
        if (null != mChannelsPopupWindow && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {
            mChannelListSelectAdapter.setDataList(guid, index, ((Device) mResultAdapter.getFilterList().get(index))
                    .getChannelList());
            mChannelListSelectAdapter.notifyDataSetChanged();
            View anchor = mResultAdapter.getCurrentClickView();
            // 1.获取抛窗需要偏移的大小
            int width = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int heigth = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            // 2.偏移量为弹窗高度的一半
            int xPoint = heigth / 2;
            // 3.若当前控件距顶部不足该偏移量，则列表滚动对应的偏移量；
            if (anchor.getTop() < xPoint) {
                mResultRecyclerView.scrollBy(0, 0 - xPoint);
            }
            // 4.在点击的控件处显示弹窗
            mChannelsPopupWindow.showAsDropDown(anchor, width, 0 - (heigth + anchor.getHeight()) / 2);
        }
    }

    /**
     * Close channels select popupWindow.
     */
    private void closeChannelsSelectPopupWindow() {
        if (null != mChannelsPopupWindow && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }

}
