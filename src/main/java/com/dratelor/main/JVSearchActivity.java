/*
 * Searches the locally stored device list by keyword, shows the matches, and keeps a
 * most-recent-first search history that is read from and written to shared preferences as a JSON
 * string array. A search starts from the search icon, the keyboard's search key or a tapped
 * history entry, and all three go through beforeSearch. beforeSearch records the keyword and asks
 * the result adapter to filter. Results and row actions come back as SearchEvent and MsgEvent
 * posts handled on the main thread; these switch between the history and result panels, confirm
 * and run device deletion, and open playback or editing. Before leaving for another screen the
 * code stores the tapped row and guid, so that onResume can evict that device's cached image and
 * rerun the search.
 */
package com.dratelor.main;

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
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.bean.SearchEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.view.ClearEditText;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.view.RecyclerViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVSearchActivity extends BaseActivity {
	private final String TAG = JVSearchActivity.class.getSimpleName();

	@BindView(R.id.iv_search)
	ImageView mSearchBtn;
	@BindView(R.id.et_keywords)
	ClearEditText mKeywordEt;
	@BindView(R.id.lyt_history)
	View mHistoryLyt;
	@BindView(R.id.lyt_result)
	View mResultLyt;

	@BindView(R.id.recyclerview_history)
	RecyclerView mHistoryRecyclerView;
	@BindView(R.id.recyclerview_result)
	RecyclerView mResultRecyclerView;

	private JacJni mJni;
	/**
	 * beforeSearch gives a new keyword slot 0 and moves a repeated one to the front, keeping it
	 * only once; saveSettings persists the list under the same key initSettings reads.
	 */
	private List<String> mHistoryList;
	private List<Device> mDeviceList;
	private CustomDialog mDeleteDialog;

	private DeviceSearchHistoryListAdapter mHistoryAdapter;
	private DeviceSearchResultListAdapter mResultAdapter;

	/**
	 * Tags for showDeleteDialog: one clears the whole history, the other deletes a single device.
	 */
	private final static int DELETE_HISTORY = 0;
	private final static int DELETE_DEVICE = 1;
	/**
	 * Set when a search starts and cleared only by a search-finished SearchEvent (tag 1), so
	 * further triggers are dropped until that event arrives.
	 */
	private boolean isSearching;

	/**
	 * Feeds the channel grid inside mChannelsPopupWindow; showChannelsSelectPopupWindow resets its
	 * data for each device before showing the popup.
	 */
	private ChannelListSelectAdapter mChannelListSelectAdapter;
	private PopupWindow mChannelsPopupWindow;// 通道选中

	@Override
	protected void initSettings() {
		// The two @Subscribe handlers receive events only between this call and the unregister in
		// freeMe.
		EventBus.getDefault().register(this);

		mJni = JacJni.getInstance();
		// When parsing yields null, for example when nothing has been saved yet, the empty list
		// below is used instead.
		mHistoryList = JSON.parseArray(MySharedPreference.getString("search_history"), String.class);
		if (mHistoryList == null) {
			mHistoryList = new ArrayList<String>();
		}
		mDeviceList = DeviceUtil.getDeviceList();
		// Built here so that mChannelListSelectAdapter exists before any multi-channel tap reaches
		// showChannelsSelectPopupWindow.
		buildChannelsPopupWindow();
		toStatistics();
	}

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_search);
		// Must run after setContentView so the annotated ids resolve inside the inflated search
		// layout.
		ButterKnife.bind(this);

		int lineHeight = getResources().getDimensionPixelSize(R.dimen.divide_line_height);

		mHistoryRecyclerView.setHasFixedSize(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mHistoryRecyclerView.setLayoutManager(layoutManager);
		mHistoryRecyclerView.addItemDecoration(new RecyclerViewDivider(
				this, 0, lineHeight, getResources()
				.getColor(R.color.divider_line)));
		mHistoryAdapter = new DeviceSearchHistoryListAdapter(mHistoryList);
		mHistoryRecyclerView.setAdapter(mHistoryAdapter);

		mResultRecyclerView.setHasFixedSize(false);
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
		mResultRecyclerView.setLayoutManager(layoutManager2);
		mResultRecyclerView.addItemDecoration(new RecyclerViewDivider(
				this, 0, lineHeight, getResources()
				.getColor(R.color.divider_line)));
		mResultAdapter = new DeviceSearchResultListAdapter(this, mDeviceList);
		mResultRecyclerView.setAdapter(mResultAdapter);
		// Starting to drag the result list hides the soft keyboard so it does not cover rows; the
		// idle state does nothing.
		mResultRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				switch (newState) {
					case RecyclerView.SCROLL_STATE_DRAGGING:// 滚动时
						hiddenKeyboard();
						break;
					case RecyclerView.SCROLL_STATE_IDLE:// 停止滚动
						break;
				}
			}
		});

		mKeywordEt.setOnEditorActionListener(onEditorActionListener);
		mKeywordEt.setListener(new ClearEditText.NextWorkListener() {

			@Override
			public void showClearIcon(boolean focus) {
				// On losing focus the results are hidden, and history is shown only if it has at
				// least one entry.
				if (!focus) {
					mResultLyt.setVisibility(View.GONE);
					if (mHistoryList.size() > 0) {
						mHistoryLyt.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void doFocusChange(boolean hasFinish) {
				// On gaining focus the history panel is hidden; on finishing, history replaces
				// results only when it is non-empty.
				if (hasFinish) {
					if (mHistoryList.size() > 0) {
						mResultLyt.setVisibility(View.GONE);
						mHistoryLyt.setVisibility(View.VISIBLE);
					}
				} else {
					mHistoryLyt.setVisibility(View.GONE);
				}

			}

			@Override
			public void doTextChanged(String s) {
				// Filters as the user types; clearing the text does not refilter, so the adapter
				// keeps its last result set.
				if (!TextUtils.isEmpty(s)) {
					mResultAdapter.performFiltering(mKeywordEt.getText().toString());
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从其他界面跳转回来时清除该设备的图片缓存
		if (!TextUtils.isEmpty(mJumpPlayGuid)) {
			String key = mResultAdapter.getCacheKeyByGuid(mJumpPlayGuid);
			if (!TextUtils.isEmpty(key)) {
				// Evicting the device's cached image makes the row load it again instead of
				// showing the copy cached before the jump.
				Fresco.getImagePipeline().evictFromCache(Uri.parse(key));
			}
			mJumpPlayGuid = "";
		}

		// 从其他界面跳转回来时重新搜索以更新信息
		if (mJumpItemPosition != -1) {
			// Reruns the current keyword so that changes made on the other screen appear; this is
			// dropped if an earlier search has not reported completion.
			beforeSearch();
			mJumpItemPosition = -1;
		}
	}

	@Override
	protected void saveSettings() {
		// Stored as a JSON string array, the format that initSettings parses.
		MySharedPreference.putString("search_history", JSON.toJSONString(mHistoryList));
	}

	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
		mKeywordEt.setListener(null);
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onBackPressed() {
		// Uses doFinish so the DeviceEvent is posted on back as well as from the close button.
		doFinish();
	}

	@OnClick({R.id.iv_search, R.id.right_btn, R.id.iv_clear})
	public void doClick(View view) {
		switch (view.getId()) {
			case R.id.iv_search:
				beforeSearch();
				break;
			case R.id.right_btn:
				doFinish();
				break;
			case R.id.iv_clear:
				showDeleteDialog(DELETE_HISTORY, null, -1);
				break;
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 统计
	 */
	private void toStatistics() {
		Properties properties = new Properties();
		properties.put("classify", "搜索功能");
		MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(), "function", properties);
	}

	/**
	 * 关闭
	 */
	private void doFinish() {
		// Posts DeviceEvent tag 5 to other subscribers before finishing.
		DeviceEvent event = new DeviceEvent(5);
		EventBus.getDefault().post(event);
		finish();
	}

	/**
	 * 软键盘监听
	 */
	private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
			// Consumes only the keyboard's search action: focus is cleared, then the search icon
			// is clicked, so it follows the same path as a tap on the icon.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				mKeywordEt.clearFocus();
				mSearchBtn.performClick();
				return true;
			}
			return false;
		}
	};

	/**
	 * 保存搜索历史
	 *
	 * @param keyword
	 */
	private void saveSearchHistory(String keyword) {
		// Example: history [b, a] with keyword a becomes [a, b]; with keyword c it becomes [c, b,
		// a].
		if (mHistoryList.contains(keyword)) {
			mHistoryList.remove(keyword);
			mHistoryList.add(0, keyword);
		} else {
			mHistoryList.add(0, keyword);
		}
	}

	/**
	 * 搜索前的判断
	 */
	private void beforeSearch() {
		if (isSearching) {
			return;
		}

		isSearching = true;
		// The keyword is trimmed, so input made only of whitespace counts as empty and shows the
		// no-keyword toast.
		String keyword = mKeywordEt.getText().toString().trim();
		if (keyword.length() < 1) {
			ToastUtil.show(this, R.string.dev_search_no_keyword);
			return;
		}

		saveSearchHistory(keyword);
		doSearch(keyword);
	}

	/**
	 * 执行搜索
	 *
	 * @param keyword
	 */
	private void doSearch(String keyword) {
		hiddenKeyboard();
		// Completion comes back as a tag-1 SearchEvent, which clears isSearching and chooses which
		// panel to show.
		mResultAdapter.performFiltering(keyword);
	}

	/**
	 * 隐藏软键盘
	 */
	private void hiddenKeyboard() {
		InputMethodManager manager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the keyword field's window token, so the keyboard is hidden whatever has focus in
		// that window.
		manager.hideSoftInputFromWindow(mKeywordEt.getWindowToken(), 0);
	}

	/**
	 * 删除设备
	 */
	private void deleteDevice(final String guid, final int index) {
		// onStart shows a progress dialog; onSuccess and onError both dismiss it.
		mJni.delDevice(guid, new ResponseExtendListener() {

			@Override
			public void onStart() {
				createDialog(R.string.dialog_deleting, false);
			}

			@Override
			public String processOriginData(String result, boolean success) {
				return result;
			}

			@Override
			public void onSuccess(String result, boolean success) {
				dismissDialog();
				ToastUtil.show(JVSearchActivity.this, R.string.common_delete_success);
				// The device is removed from the shared device list, then its row removal is
				// notified, and the adapter drops the row at index only after the scene folder is
				// cleaned up.
				DeviceUtil.removeDevice(guid);
				mResultAdapter.notifyItemRemoved(index);

				// 删除设备后，删除场景图
				String scenePath = new StringBuffer()
						.append(AppConsts.SCENE_PATH).append(guid)
						.append(File.separator).toString();
				File scenePathFile = new File(scenePath);
				// Scene images live in a per-device folder, AppConsts.SCENE_PATH + guid +
				// separator, which is deleted only if it exists as a directory.
				if (scenePathFile.exists() && scenePathFile.isDirectory()) {
					FileUtil.deleteFile(scenePathFile);
				}

				mResultAdapter.delete(index);
			}

			@Override
			public void onError(int errorCode, String message) {
				dismissDialog();
				// On error only the server message is shown; local lists stay unchanged, so the
				// device remains listed.
				ToastUtil.show(JVSearchActivity.this, message);
			}
		});
	}


	// ------------------------------------------------------------------
	// EventBus 回调
	// ------------------------------------------------------------------
	private int mJumpItemPosition = -1;
	/**
	 * Together with mJumpItemPosition (-1 when no jump is pending), this records the result row
	 * that led to another screen; onResume consumes and resets both.
	 */
	private String mJumpPlayGuid;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(SearchEvent eventBus) {
		switch (eventBus.getEventTag()) {
			case 0:// 选择搜索历史
				String keyword = eventBus.getKeyword();
				mKeywordEt.setText(keyword);
				// Puts the caret at the end of the chosen history keyword before searching for it.
				mKeywordEt.setSelection(keyword.length());
				beforeSearch();
				break;
			case 1:// 搜索完成
				isSearching = false;
				mHistoryAdapter.refresh(mHistoryList);
				// History is refreshed in both branches so a newly saved keyword appears; when the
				// count is zero the visible panel stays as it is and only a toast is shown.
				if (eventBus.getCount() > 0) {
					mHistoryLyt.setVisibility(View.GONE);
					mResultLyt.setVisibility(View.VISIBLE);
				} else {
					ToastUtil.show(JVSearchActivity.this, R.string.dev_search_no_result);
				}
				break;
			case 4:// 删除设备
				showDeleteDialog(DELETE_DEVICE, eventBus.getGuid(), eventBus.getIndex());
				break;
			// Closes the channel popup and records the row and guid, so onResume evicts that image
			// and searches again.
			case 5:
				closeChannelsSelectPopupWindow();
				mJumpItemPosition = eventBus.getIndex();
				mJumpPlayGuid = eventBus.getGuid();
				break;
			case 3:// 编辑设备
				mJumpItemPosition = eventBus.getIndex();
				Intent intent = new Intent();
				// SINGLE_TOP reuses an edit screen that is already on top; the stored index makes
				// onResume rerun the search afterwards.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setClass(this, JVEditDeviceActivity.class);
				intent.putExtra("guid", eventBus.getGuid());
				startActivity(intent);
				break;
			case 2:// 播放设备
				String matchStr = eventBus.getMatchStr();
				// The matched text carried by the event, not the typed keyword, is saved to
				// history when a result is played.
				saveSearchHistory(matchStr);

				mClickDeviceIndex = eventBus.getIndex();
				mClickDeviceGuid = eventBus.getGuid();
				// mClickDeviceIndex indexes the adapter's filtered list, while the playback calls
				// look the device up again with getIndexByDevFullNo.
				MyList<Channel> channelList = ((Device) mResultAdapter.getFilterList().get(mClickDeviceIndex))
						.getChannelList();
				// A device with no channels does nothing, and return skips the rest of the
				// handler.
				if (channelList == null || channelList.size() == 0) {
					return;
				}
				// One channel plays channel 0 directly: guids matching isOctDev use jumpPlay2,
				// otherwise a hybrid device list uses jumpPlayV1 and any other list uses jumpPlay.
				// The last argument is false here and true from the popup's play-all button.
				if (channelList.size() == 1) {
					mJumpPlayGuid = mClickDeviceGuid;
					mJumpItemPosition = mClickDeviceIndex;
					if (RegularUtil.isOctDev(mJumpPlayGuid)) {
						PlayBridgeUtil.jumpPlay2(
								JVSearchActivity.this,
								DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid),
								0, false);
					} else {
						if (DeviceUtil.isHybridDeviceList()) {
							PlayBridgeUtil.jumpPlayV1(
									JVSearchActivity.this,
									DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid),
									0, false);
						} else {
							PlayBridgeUtil.jumpPlay(
									JVSearchActivity.this,
									DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid),
									0, false);
						}
					}
				} else {
					// 多个通道弹窗
					showChannelsSelectPopupWindow(mClickDeviceGuid,
							mClickDeviceIndex);
				}
				break;
		}
	}

	// 消息提醒图标刷新
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(MsgEvent eventBus) {
		switch (eventBus.getEventTag()) {
			// Tags 0 and 1 both set the badge; updateMsgIcon returns the row index, or -1 when the
			// guid is not among the results, and only a found row is redrawn.
			case 0:// 刷新小红点
			case 1:
				String guid = eventBus.getGuid();
				int index = mResultAdapter
						.updateMsgIcon(guid, true);
				if (index != -1) {
					mResultAdapter.notifyItemChanged(index);
				}
				break;
			case 2:// 点击小红点
				// Tapping the badge clears it and records the row as a pending jump, so onResume
				// evicts the image and, if the index is not -1, searches again.
				guid = eventBus.getGuid();
				mJumpItemPosition = mResultAdapter
						.updateMsgIcon(guid, false);
				mJumpPlayGuid = guid;
				break;
		}
	}

	/**
	 * Row and guid of the last play tap; the popup's play-all button reads them, so they are set
	 * before the popup is shown.
	 */
	private int mClickDeviceIndex;
	private String mClickDeviceGuid;

	/**
	 * Builds a new dialog on every call. tag chooses both the message and what the delete button
	 * does; guid and index are used only for DELETE_DEVICE.
	 */
	private void showDeleteDialog(int tag, final String guid, final int index) {
		if (mDeleteDialog != null) {
			mDeleteDialog = null;
		}
		mDeleteDialog = new CustomDialog.Builder(this)
				.setNegativeButton(R.string.cancel,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						})
				.setPositiveButton(R.string.delete,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								// Clearing history hides its panel and empties both the list and
								// the adapter; saveSettings later stores the empty list.
								if (tag == DELETE_HISTORY) {
									mHistoryLyt.setVisibility(View.GONE);
									mHistoryList.clear();
									mHistoryAdapter.clear();
								} else if (tag == DELETE_DEVICE) {
									deleteDevice(guid, index);
								}
							}
						}).create();
		mDeleteDialog.setCanceledOnTouchOutside(true);
		mDeleteDialog.setCancelable(true);
		if (!mDeleteDialog.isShowing()) {
			String message = (tag == DELETE_HISTORY) ? getResources().getString(
					R.string.delete_search_history) : getResources().getString(
					R.string.delete_dev_x);
			mDeleteDialog.setCustomMessage(message);
			mDeleteDialog.show();
		}
	}

	/**
	 * 多通道选择PopupWindow
	 */
	private PopupWindow buildChannelsPopupWindow() {
		// A popup is built only when none is showing; if one is open, the existing instance is
		// returned unchanged.
		if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
			// nothing todo
		} else {
			View contentView = LayoutInflater.from(JVSearchActivity.this)
					.inflate(R.layout.popupwindow_channel, null);
			int width = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
			int height = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
			mChannelsPopupWindow = new PopupWindow(contentView, width, height);

			View allSelectedButton = contentView.findViewById(R.id.iv_all_connect);
			// Play-all button: routes through the same isOctDev and hybrid checks as
			// single-channel play, but passes true and uses the last tapped device.
			allSelectedButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					closeChannelsSelectPopupWindow();
					mJumpItemPosition = mClickDeviceIndex;
					mJumpPlayGuid = mClickDeviceGuid;
					if (RegularUtil.isOctDev(mClickDeviceGuid)) {
						PlayBridgeUtil.jumpPlay2(
								JVSearchActivity.this,
								DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid),
								0, true);
					} else {
						if (DeviceUtil.isHybridDeviceList()) {
							PlayBridgeUtil.jumpPlayV1(
									JVSearchActivity.this,
									DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid),
									0, true);
						} else {
							PlayBridgeUtil.jumpPlay(
									JVSearchActivity.this,
									DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid),
									0, true);
						}
					}

				}
			});

			GridView channelsGridView = (GridView) contentView.findViewById(R.id.gv_channels);
			// 设置数据适配器
			mChannelListSelectAdapter = new ChannelListSelectAdapter(this, 1);
			channelsGridView.setAdapter(mChannelListSelectAdapter);
			mChannelsPopupWindow.setFocusable(true);
			// Giving the popup a background drawable and making it outside-touchable lets a touch
			// outside the popup close it.
			mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
			mChannelsPopupWindow.setOutsideTouchable(true);
			// 点击其他位置，关闭PopupWindow
			mChannelsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				public void onDismiss() {
					mChannelsPopupWindow.dismiss();
				}
			});
		}
		return mChannelsPopupWindow;
	}

	/**
	 * 多通道选择弹窗
	 *
	 * @param guid
	 * @param index
	 */
	private void showChannelsSelectPopupWindow(String guid, int index) {
		// Works as a toggle: a show request while the popup is open only closes it.
		if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
			closeChannelsSelectPopupWindow();
		} else {
			mChannelListSelectAdapter.setDataList(guid, index,
					((Device) mResultAdapter.getFilterList().get(index)).getChannelList());
			mChannelListSelectAdapter.notifyDataSetChanged();

			View currentClickView = mResultAdapter.getCurrentClickView();
			int offsetX = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
			int height = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
			int half = height / 2;

			// If the tapped row's top lies within half a popup height of the list top, the list is
			// scrolled by -half first. Example: height 300 gives half 150, so a row at top 100
			// scrolls by -150.
			if (currentClickView.getTop() < half) {
				int offsetY = 0 - half;
				mResultRecyclerView.scrollBy(0, offsetY);
			}

			// showAsDropDown places the popup below the row, so moving it up by (height +
			// rowHeight) / 2 centers it on the row. Example: height 300 and row height 100 give
			// offsetY -200.
			int offsetY = 0 - (height + currentClickView.getHeight()) / 2;
			mChannelsPopupWindow.showAsDropDown(currentClickView, offsetX, offsetY);
		}
	}

	/**
	 * 关闭多通道选择弹窗
	 */
	private void closeChannelsSelectPopupWindow() {
		// Does nothing if the popup was never built or is already closed.
		if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
			mChannelsPopupWindow.dismiss();
		}
	}
}
