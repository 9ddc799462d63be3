/*
 * Feeds a RecyclerView with one header row, the devices of mDevList in either a large or a small
 * card layout, and one footer row. getItemCount and getItemViewType split adapter positions into
 * these three bands, and onBindViewHolder subtracts the header count to reach the device index.
 * Taps on a card, its edit and alarm icons and the delete button of a long-press popup become
 * DeviceEvent posts on the default EventBus or activity starts. setDeviceList, setDeviceListError
 * and updateMsgIcon only change state, so the caller must notify the adapter afterwards for rows
 * to redraw.
 */
package com.dratelor.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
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
import com.draneto.CloudSee.customer.R;
import com.dratelor.adddevice.JVAddDeviceActivity;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.GifView;
import com.dratelor.bean.AD;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceListAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The two item values double as layout styles, because getItemViewType returns mLayoutStyle
	 * unchanged as the type of every device row.
	 */
	private static final int TYPE_ITEM_LARGE = 0;
	private static final int TYPE_ITEM_SMALL = 1;
	private static final int TYPE_HEADER = 2;
	private static final int TYPE_FOOTER = 3;

	// 页头和页脚视图的个数
	private int mHeaderCount = 1;
	/**
	 * Neither count is changed inside the adapter, so there is always exactly one header row and
	 * one footer row around the devices.
	 */
	private int mBottomCount = 1;

	private Context mContext;
	/**
	 * Held by reference as given; null until the first non-null setDeviceList call, which
	 * getContentItemCount counts as zero devices.
	 */
	private List<Device> mDevList;
	private List<AD> mAdList;// 广告
	private Map<String,String> mDeviceSenceMap;
	private PopupWindow mDelShadeLargeWindow, mDelShadeSmallWindow;
	/**
	 * Set by setDeviceListError and cleared again by doFooter once a non-null list exists.
	 */
	private boolean isDeviceListError;
	private boolean isAdShow;
	/**
	 * Refreshed from preferences on every getItemCount call and read by setDevImage while binding.
	 */
	private boolean isOpenSense;
	private View mClickView;
	private Resources mResources;
	private int mLayoutStyle;
	private String mVersion;

	/**
	 * Device index of the last long-pressed card; the shared delete popup reads it when its delete
	 * button is tapped, so it acts on the most recently long-pressed device.
	 */
	private int mLongClickPosition;
	private ImageView mDelLargeBtn, mDelSmallBtn;

	public DeviceListAdapter(Context context, boolean isAdShow) {
		this.mContext = context;
		this.isAdShow = isAdShow;
		mResources = MainApplicationLogic.getInstance().getApplication()
				.getResources();
		mDeviceSenceMap = new HashMap<>();
	}

	/**
	 * A null list is ignored and the previous one kept. Nothing is notified here, so the caller
	 * must refresh the RecyclerView afterwards.
	 */
	public void setDeviceList(List<Device> devList) {
		if (devList == null) {
			return;
		}

		// 每次设备列表变化都要重新读取布局样式
		mLayoutStyle = DeviceUtil.getLayoutStyle();
		this.mDevList = devList;
		DeviceUtil.setOrder(mDevList);
		DeviceUtil.setOrder();

		DeviceUtil.updateDeviceListJson();

	}

	public void setVersion(String version) {
		this.mVersion = version;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// The holder stays null for any viewType outside 0 to 3, for example a layout style other
		// than TYPE_ITEM_LARGE or TYPE_ITEM_SMALL.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
		case TYPE_ITEM_LARGE:
			holder = new ViewHolderWithLarge(LayoutInflater.from(
					parent.getContext()).inflate(
					R.layout.item_device_large, parent, false));
			break;
		case TYPE_ITEM_SMALL:
			holder = new ViewHolderWithSmall(LayoutInflater.from(
					parent.getContext()).inflate(
					R.layout.item_device_small, parent, false));
			break;
		case TYPE_HEADER:
			// The header layout depends only on the constructor's isAdShow; with ads off an empty
			// header still takes position 0, so device indexes stay offset by one.
			if (isAdShow) {
				holder = new ViewHolderWidthHeader(LayoutInflater.from(
						parent.getContext()).inflate(
						R.layout.item_device_header, parent, false));
			} else {
				holder = new ViewHolderWidthEmptyHeader(LayoutInflater.from(
						parent.getContext()).inflate(
						R.layout.item_device_header_empty, parent, false));
			}

			break;
		case TYPE_FOOTER:
			holder = new ViewHolderWidthFooter(LayoutInflater.from(
					parent.getContext()).inflate(
					R.layout.item_device_footer, parent, false));
			break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int layoutStyle = getItemViewType(position);

		switch (layoutStyle) {
		case TYPE_ITEM_LARGE:
			// Adapter positions are shifted by the header: with one header, adapter position 3
			// binds mDevList index 2.
			doLarge(holder, position - mHeaderCount);
			break;
		case TYPE_ITEM_SMALL:
			doSmall(holder, position - mHeaderCount);
			break;
		case TYPE_HEADER:
			if (isAdShow) {
				doHeader(holder, position);
			}
			break;
		case TYPE_FOOTER:
			doFooter(holder, position);
			break;
		}
	}

	/**
	 * Besides counting rows, re-reads the scene preference into isOpenSense on each call;
	 * RecyclerView asks for the count when it lays out, so setDevImage then sees the current
	 * setting.
	 */
	@Override
	public int getItemCount() {
		// 场景图开关重新读取一遍
		isOpenSense  = MySharedPreference.getBoolean("DeviceScene", false);
		DeviceUtil.setBigDataMode();
		// Example: 3 devices give 1 + 3 + 1 = 5 rows, with the footer at position 4.
		return mHeaderCount + getContentItemCount() + mBottomCount;
	}

	/**
	 * With 3 devices, position 0 is the header, positions 1 to 3 get mLayoutStyle and position 4
	 * gets the footer; all device rows share one type, so large and small cards never mix in one
	 * list.
	 */
	@Override
	public int getItemViewType(int position) {

		int contentItemCount = getContentItemCount();

		if ((mHeaderCount != 0) && (position < mHeaderCount)) {
			return TYPE_HEADER;
		}
		if ((mBottomCount != 0) && (position >= (mHeaderCount + contentItemCount))) {
			return TYPE_FOOTER;
		}

		return mLayoutStyle;
	}

	public int getContentItemCount() {
		return mDevList == null ? 0 : mDevList.size();
	}

	@SuppressWarnings("deprecation")
	private void doLarge(RecyclerView.ViewHolder holder, final int position) {
		// position here is already the device index, with mHeaderCount removed.
		final Device device = mDevList.get(position);

		ViewHolderWithLarge mHolder = (ViewHolderWithLarge) holder;
		// An empty or null nickname falls back to the guid as the title.
		String deviceName = TextUtils.isEmpty(device.getNickname()) ? device.guid
				: device.getNickname();

		mHolder.name.setText(deviceName);
		mHolder.guid.setText(device.guid);

		if (device.isOnline()) {
			mHolder.state.setText(R.string.online);
			mHolder.state.setEnabled(true);
		} else {
			mHolder.state.setText(R.string.offline);
			mHolder.state.setEnabled(false);
		}

		setDevImage(mHolder.snapshot,device.getGuid());

		// The shade is hidden again for online devices because a recycled holder keeps the
		// visibility from its last bind.
		if (device.isOnline()) {
			mHolder.snapshot_shade.setVisibility(View.GONE);
		} else {
			mHolder.snapshot_shade.setVisibility(View.VISIBLE);
		}

		// Both branches set the icon, since a recycled holder may still show another device's
		// new-message icon.
		if (device.isHasNewMsg()) {
			mHolder.alarm.setImageResource(R.drawable.selector_function_alarm_new_icon);
		} else {
			mHolder.alarm.setImageResource(R.drawable.selector_function_alarm_icon);
		}
		// Listeners are set again on each bind and capture this bind's position and device; after
		// mDevList changes, rows must be rebound before these indexes match the list again.
		mHolder.card.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stored before doPlay so the caller can fetch the tapped card through
				// getCurrentClickView.
				mClickView = v;
				doPlay(position, device.getGuid());
			}
		});
		mHolder.card.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// mContext must be a JVMainActivity; the delete popup opens only while its menu
				// reports closed, and returning true consumes the long press either way.
				if (((JVMainActivity) mContext).isMenuClose()) {
					mLongClickPosition = position;
					// Built once from the first long-pressed card and then reused, so its size
					// comes from that card.
					if (mDelShadeLargeWindow == null) {
						mDelShadeLargeWindow = buildDelShadeWindow(v, true);
					}
					showDelShadeLargeWindow(v);
				}
				return true;
			}
		});
		mHolder.edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doEdit(position, device.getGuid());
            }
        });
        // Clears the new-message flag on the Device and the icon before opening the alarm list, so
        // the plain icon also survives a later rebind.
        mHolder.alarm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView) v).setImageResource(R.drawable.selector_function_alarm_icon);
                device.setHasNewMsg(false);
				Intent intent = new Intent(v.getContext(), JVDevAlarmListActivity.class);
				// SINGLE_TOP reuses an alarm list that is already on top of the stack instead of
				// starting a second one.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("guid", device.getGuid());
				intent.putExtra("nickname", device.getNickname());
				v.getContext().startActivity(intent);
            }
        });
	}

	/**
	 * Same flow as doLarge, but the small card has no shade view: state shows as bracketed text
	 * coloured per state, and the snapshot view is enabled only when online.
	 */
	private void doSmall(RecyclerView.ViewHolder holder, final int position) {

		final Device device = mDevList.get(position);

		ViewHolderWithSmall mHolder = (ViewHolderWithSmall) holder;
		String deviceName = TextUtils.isEmpty(device.getNickname()) ? device.guid
				: device.getNickname();

		mHolder.name.setText(deviceName);
		mHolder.guid.setText(device.guid);

		if (device.isOnline()) {
			String online = mResources.getString(R.string.online);
			mHolder.state.setText("(" + online + ")");
			mHolder.state.setTextColor(mResources.getColor(R.color.main2));
			mHolder.snapshot.setEnabled(true);
		} else {
			String offline = mResources.getString(R.string.offline);
			mHolder.state.setText("(" + offline + ")");
			mHolder.state.setTextColor(mResources.getColor(R.color.tab_text));
			mHolder.snapshot.setEnabled(false);
		}

		setDevImage(mHolder.snapshot,device.getGuid());

		if (device.isHasNewMsg()) {
			mHolder.alarm.setImageResource(R.drawable.selector_function_alarm_new_icon);
		} else {
			mHolder.alarm.setImageResource(R.drawable.selector_function_alarm_icon);
		}

		mHolder.card.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mClickView = v;
				doPlay(position, device.getGuid());
			}
		});
		mHolder.card.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (((JVMainActivity) mContext).isMenuClose()) {
					mLongClickPosition = position;
					if (mDelShadeSmallWindow == null) {
						mDelShadeSmallWindow = buildDelShadeWindow(v, false);
					}
					showDelShadeSmallWindow(v);
				}
				return true;
			}
		});
		mHolder.edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doEdit(position, device.getGuid());
			}
		});

		mHolder.alarm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				((ImageView) v).setImageResource(R.drawable.selector_function_alarm_icon);
                device.setHasNewMsg(false);
				Intent intent = new Intent(v.getContext(), JVDevAlarmListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("guid", device.getGuid());
				intent.putExtra("nickname", device.getNickname());
				v.getContext().startActivity(intent);
            }
        });

	}

	/**
	 * Tapping the footer card opens JVAddDeviceActivity.
	 */
	private void doFooter(RecyclerView.ViewHolder holder, final int position) {
		ViewHolderWidthFooter mHolder = (ViewHolderWidthFooter) holder;
		mHolder.card.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(v.getContext(), JVAddDeviceActivity.class);
				v.getContext().startActivity(intent);
			}
		});
		// After setDeviceListError the footer swaps the loading animation for the error layout; a
		// non-null list below overrides that, clears the flag and shows the add-device card.
		if (isDeviceListError) {
			mHolder.devLoading.setVisibility(View.GONE);
			mHolder.errorLayout.setVisibility(View.VISIBLE);
		}
		if (mDevList != null) {
			isDeviceListError = false;
			mHolder.devLoading.setVisibility(View.GONE);
			mHolder.errorLayout.setVisibility(View.GONE);
			mHolder.card.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * With the scene switch on, records this device's scene directory URI for getCacheKeyByGuid
	 * and loads the newest image in it, resized to 640x360 with auto-rotate and reusing the view's
	 * old controller; tap-to-retry lets a failed load be retried. Otherwise the view just gets an
	 * empty URI.
	 */
	private void setDevImage(SimpleDraweeView snapshot,String guid){
		if (isOpenSense) {
			// Example: guid A1 gives SCENE_PATH + "A1" + "/"; the map entry is stored even when
			// that directory holds no image.
			String snapshotPath = AppConsts.SCENE_PATH+guid+File.separator;
			String endPath = TextUtils.concat("file://", snapshotPath).toString();
			mDeviceSenceMap.put(guid,endPath);
			String lastModifiedImagePath = FileUtil.getLastModifiedImagePath(snapshotPath);
			if(!TextUtils.isEmpty(lastModifiedImagePath)){
				String mSnapshotEndPath = TextUtils.concat("file://", lastModifiedImagePath).toString();
				Uri uri = Uri.parse(mSnapshotEndPath);
				ImageRequest request = ImageRequestBuilder
						.newBuilderWithSource(uri)
						.setResizeOptions(new ResizeOptions(640, 360))
						.setAutoRotateEnabled(true)
						.build();

				DraweeController dc = Fresco.newDraweeControllerBuilder()
						.setImageRequest(request)
						.setTapToRetryEnabled(true)
						.setOldController(snapshot.getController())
						.build();
				snapshot.setController(dc);
			}else {
				snapshot.setImageURI("");
			}
		} else {
			snapshot.setImageURI("");
		}
	}

	static class ViewHolderWithLarge extends RecyclerView.ViewHolder {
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

		public ViewHolderWithLarge(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Same ids as the large holder minus the shade view, so item_device_small need not contain
	 * iv_snapshot_shade.
	 */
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

		public ViewHolderWithSmall(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	class ViewHolderWidthHeader extends RecyclerView.ViewHolder {

		public ViewHolderWidthHeader(View itemView) {
			super(itemView);
		}
	}

	class ViewHolderWidthEmptyHeader extends RecyclerView.ViewHolder {

		public ViewHolderWidthEmptyHeader(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	static class ViewHolderWidthFooter extends RecyclerView.ViewHolder {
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

	private void doHeader(RecyclerView.ViewHolder holder, final int position) {
	}

	/**
	 * Marks the first device whose guid matches and returns its adapter position with the header
	 * offset added, so the caller can refresh that one row; -1 means no list or no match. Example:
	 * a match at index 0 returns 1.
	 */
	public int updateMsgIcon(String guid, boolean isNewMsg) {
		if (mDevList == null) {
			return -1;
		} else {
			int size = mDevList.size();
			for (int i = 0; i < size; i++) {
				Device device = mDevList.get(i);
				if (TextUtils.equals(guid, device.getGuid())) {
					device.setHasNewMsg(isNewMsg);
					int updatePosition = i + mHeaderCount;
					return updatePosition;
				}
			}
			return -1;
		}
	}

	/**
	 * Posts a DeviceEvent with tag 4, the device index, guid and version. When the "net_alert_tip"
	 * preference is unset and only mobile data is available, the post waits for the positive
	 * button of the mobile-network dialog, which needs mContext to be a BaseActivity.
	 */
	private void doPlay(int position, String guid) {
		if (!MySharedPreference.getBoolean("net_alert_tip", false)
				&& NetWorkUtil.isMobileNet() && (!NetWorkUtil.isWifiAvailable())) {
			((BaseActivity) mContext)
					.showMobileNetDialog(new BaseActivity.MobileNetDialogCallback() {
						@Override
						public void onPositive() {
							DeviceEvent event = new DeviceEvent();
							event.setEventTag(4);
							event.setDeviceIndex(position);
							event.setDeviceNo(guid);
							event.setVersion(mVersion);
							EventBus.getDefault().post(event);
						}
					});
		} else {
			DeviceEvent event = new DeviceEvent();
			event.setEventTag(4);
			event.setDeviceIndex(position);
			event.setDeviceNo(guid);
			event.setVersion(mVersion);
			EventBus.getDefault().post(event);
		}

	}

	/**
	 * Posts tag 3 with index, guid and version, without any network check.
	 */
	private void doEdit(int position, String guid) {
		DeviceEvent event = new DeviceEvent();
		event.setEventTag(3);
		event.setDeviceIndex(position);
		event.setDeviceNo(guid);
		event.setVersion(mVersion);
		EventBus.getDefault().post(event);
	}

	/**
	 * Tag 1 also carries the nickname; called only from the popup's delete button with
	 * mLongClickPosition.
	 */
	private void doDelete(int position, Device device) {
		DeviceEvent event = new DeviceEvent();
		event.setEventTag(1);
		event.setDeviceIndex(position);
		event.setDeviceNo(device.guid);
		event.setDeviceNickName(device.getNickname());
		event.setVersion(mVersion);
		EventBus.getDefault().post(event);
	}

	/**
	 * Returns the scene directory URI recorded by setDevImage, or an empty string for a guid not
	 * yet bound with the scene switch on.
	 */
	public String getCacheKeyByGuid(String guid){
		if(mDeviceSenceMap.containsKey(guid)) {
			return mDeviceSenceMap.get(guid);
		}else {
			return "";
		}
	}

	/**
	 * Only sets the flag; it shows on the next footer bind, so the caller must refresh the footer
	 * row.
	 */
	public void setDeviceListError() {
		isDeviceListError = true;
	}

	public int getHeaderCount() {
		return mHeaderCount;
	}

	/**
	 * Last card tapped in either layout, or null before any tap.
	 */
	public View getCurrentClickView() {
		return mClickView;
	}

	/**
	 * Builds the large or small delete popup sized to parentView. Tapping the shade area closes
	 * it; tapping delete posts the delete event for the device at mLongClickPosition and closes
	 * it.
	 */
	private PopupWindow buildDelShadeWindow(final View parentView,
			final boolean isLarge) {

		int layoutId = isLarge ? R.layout.popupwindow_del_shade_large
				: R.layout.popupwindow_del_shade_small;
		View delView = LayoutInflater.from(mContext).inflate(layoutId, null);

		View flytDelShade = delView.findViewById(R.id.flyt_del_shade);
		flytDelShade.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLarge) {
					closeDelShadeLargeWindow();
				} else {
					closeDelShadeSmallWindow();
				}
			}
		});

		View ivDel = delView.findViewById(R.id.iv_del);
		ivDel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Device device = mDevList.get(mLongClickPosition);
				doDelete(mLongClickPosition, device);
				if (isLarge) {
					closeDelShadeLargeWindow();
				} else {
					closeDelShadeSmallWindow();
				}
			}
		});

		PopupWindow delShadeWindow = new PopupWindow(delView,
				parentView.getWidth(), parentView.getHeight());
		delShadeWindow.setFocusable(true);
		// A background together with outside-touchable lets a touch outside the popup dismiss it,
		// and focusable lets it receive the back key.
		delShadeWindow.setBackgroundDrawable(new BitmapDrawable(mResources));
		delShadeWindow.setOutsideTouchable(true);
		delShadeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				delShadeWindow.dismiss();
			}
		});

		return delShadeWindow;
	}

	/**
	 * Toggles the popup: shows it when hidden, otherwise closes it.
	 */
	private void showDelShadeSmallWindow(View parentView) {
		if (mDelShadeSmallWindow != null && !mDelShadeSmallWindow.isShowing()) {
			// A y offset of minus the anchor height moves the popup from below the anchor onto it:
			// for a 300 px card the offset is -300, so the popup covers the card itself.
			mDelShadeSmallWindow.showAsDropDown(parentView, 0 , 0 - parentView.getHeight());
		} else {
			closeDelShadeSmallWindow();
		}
	}

	private void closeDelShadeSmallWindow() {
		if (mDelShadeSmallWindow != null && mDelShadeSmallWindow.isShowing()) {
			mDelShadeSmallWindow.dismiss();
		}
	}

	/**
	 * Same toggle for the large-card popup.
	 */
	private void showDelShadeLargeWindow(View parentView) {
		if (mDelShadeLargeWindow != null && !mDelShadeLargeWindow.isShowing()) {
			mDelShadeLargeWindow.showAsDropDown(parentView, 0 , 0 - parentView.getHeight());
		} else {
			closeDelShadeLargeWindow();
		}
	}

	private void closeDelShadeLargeWindow() {
		if (mDelShadeLargeWindow != null && mDelShadeLargeWindow.isShowing()) {
			mDelShadeLargeWindow.dismiss();
		}
	}

}
