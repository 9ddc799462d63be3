/*
 * Backs the sticky-header alarm list of JVDevAlarmListActivity, which must be the context passed
 * in. Each row shows an alarm's locally cached snapshot, a title built from its type and channel,
 * its time, and read and video markers. Rows are grouped under date headers by the bean's header
 * ID. Normally a row tap posts an AlarmInfoEvent; in delete mode rows are disabled and show a
 * checkbox tied to each bean's checked flag. doCheckAll, add and resetAlarmListAfterDel work
 * together on those flags, and add keeps at most maxLen of the newest alarms at the head.
 */
package com.dratelor.alarm;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.AlarmInfoEvent;
import com.dratelor.bean.AlarmMsgBean;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/********************************************************
 * 功 能： 查看报警的adapter
 ********************************************************/
public class JVDevAlarmAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private JVDevAlarmListActivity mActivity;
    private String[] mWeekArray;
    private List<AlarmMsgBean> mAlarmList;
    private boolean isDeleteMode;//是否是删除模式
    /**
     * Starts true; doCheckAll overwrites it, and it is only read back through isCheckAll().
     */
    private boolean isCheckAll = true;//是否全选
    /**
     * Upper bound on list size, enforced only by add; setAlarmList can install a longer list.
     */
    private int maxLen = 100;
    /**
     * Shared check state, set by doCheckAll and consulted by add for each new alarm.
     */
    private boolean isChecked;//是否选中
    private Resources mResources;
    private String mNickName;//设备名称
    private boolean isSingleChannel;//是否是单通道

    public JVDevAlarmAdapter(Context context, String nickName, boolean isSingleChannel) {
        mActivity = (JVDevAlarmListActivity) context;
        mResources = mActivity.getResources();
        mWeekArray = mResources.getStringArray(R.array.array_week);
        this.mNickName = nickName;
        this.isSingleChannel = isSingleChannel;

        // Starts empty so getCount and add work before setAlarmList is called.
        mAlarmList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mAlarmList.size();
    }

    @Override
    public AlarmMsgBean getItem(int position) {
        return mAlarmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, null);
            mViewHolder = new ViewHolder();

            mViewHolder.mContent = (RelativeLayout) convertView.findViewById(R.id.content);
            mViewHolder.mAlarmImage = (SimpleDraweeView) convertView
                    .findViewById(R.id.iv_alarm_img);
            mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            mViewHolder.mTime = (TextView) convertView.findViewById(R.id.tv_time);
            mViewHolder.mArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            mViewHolder.mUnReadIcon = (ImageView) convertView.findViewById(R.id.iv_unread);
            mViewHolder.mVideo = (TextView) convertView.findViewById(R.id.iv_video);
            mViewHolder.mDelSwitch = (CheckBox) convertView.findViewById(R.id.ck_del_switch);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final AlarmMsgBean itemData = getItem(position);
        //设置报警图片
        String imageSavePath = "";
        // Locates the cached snapshot from the last two path parts of picName, as built in
        // findAlarmImageFile.
        File alarmImgFile = findAlarmImageFile(itemData.getDevGuid(), itemData.getPicName());
        if (alarmImgFile != null && alarmImgFile.exists()) {
            // SimpleDraweeView takes a URI string, so the local path is prefixed with the file
            // scheme.
            StringBuilder fileUri = new StringBuilder().append("file://").append(alarmImgFile.getPath());
            mViewHolder.mAlarmImage.setImageURI(fileUri.toString());

            // The video badge switches to the dark background when it sits over a real image.
            mViewHolder.mVideo.setBackgroundResource(R.drawable.bg_alarm_video_dark);
        } else {
            mViewHolder.mAlarmImage.setImageURI("");//图片不存在时需要清空,否则会出现幻影图片，主要用于复用

            mViewHolder.mVideo.setBackgroundResource(R.drawable.bg_alarm_video);
        }
        // The path is kept whenever picName is non-empty, even if no file exists there yet, and
        // travels with the click event.
        if (alarmImgFile != null) {
            imageSavePath = alarmImgFile.getPath();
        }

        //设置是否有录像
        if (!TextUtils.isEmpty(itemData.getVideoName())) {//有录像
            mViewHolder.mVideo.setVisibility(View.VISIBLE);
        } else {//无录像
            mViewHolder.mVideo.setVisibility(View.GONE);
        }
        mViewHolder.mTitle.setText(appendAlarmTitle(itemData.getType(), itemData.getMsg(), isSingleChannel, itemData.getChannel()));
        mViewHolder.mTime.setText(itemData.getTime());
        //设置未读or已读
        if (itemData.isRead() == 0) {
            mViewHolder.mUnReadIcon.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mUnReadIcon.setVisibility(View.GONE);
        }

        //点击时的效果和事件
        if (isDeleteMode) {
            // Disabling the row content in delete mode stops the tap from posting an
            // AlarmInfoEvent, so only the checkbox reacts.
            mViewHolder.mContent.setClickable(false);
            mViewHolder.mContent.setEnabled(false);
            mViewHolder.mArrow.setVisibility(View.GONE);

            mViewHolder.mDelSwitch.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked. On a recycled row, the setChecked call
            // then writes to this row's bean and not to the bean the row showed before.
            mViewHolder.mDelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    itemData.setChecked(isChecked);
                }
            });
            // Shows the bean's own flag, so checks survive scrolling and notifyDataSetChanged.
            mViewHolder.mDelSwitch.setChecked(itemData.isChecked());
        } else {
            mViewHolder.mContent.setClickable(true);
            mViewHolder.mContent.setEnabled(true);
            mViewHolder.mDelSwitch.setVisibility(View.GONE);
            mViewHolder.mArrow.setVisibility(View.VISIBLE);
        }

        // Copied into a final local because the anonymous listener cannot capture the reassigned
        // imageSavePath.
        final String finalImageSavePath = imageSavePath;
        mViewHolder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlarmInfoEvent event = new AlarmInfoEvent();
                event.setImgSavePath(finalImageSavePath);
                event.setAlarmMsgBean(itemData);
                // The image path and bean reach subscribers through EventBus; this adapter does
                // not open any detail screen itself.
                EventBus.getDefault().post(event);
            }
        });

        mViewHolder.mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按显示报警详情，仅在LITTLE开关打开时
                boolean littleMode = MySharedPreference.getBoolean("LITTLE");
                if (littleMode) {
                    doAlarmInfoDetail(itemData);
                }
                // Returns true in both cases, so a long press is always consumed and no click
                // follows it.
                return true;
            }
        });

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same header ID share one sticky date header.
        return getItem(position).getHeaderID();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder mViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_header, parent, false);

            mViewHolder = new HeaderViewHolder();
            mViewHolder.mDate = (TextView) convertView.findViewById(R.id.tv_date);
            mViewHolder.mWeek = (TextView) convertView.findViewById(R.id.tv_week);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        AlarmMsgBean item = getItem(position);

        mViewHolder.mDate.setText(item.getDate());

        String week;
        // A week value of -1 selects today and -2 selects yesterday. Any other value is used as an
        // index into array_week, so it must lie within that array.
        if (item.getWeek() == -1) {
            week = mResources.getString(R.string.week, mResources.getString(R.string.today));
        } else if (item.getWeek() == -2) {
            week = mResources.getString(R.string.week, mResources.getString(R.string.yesterday));
        } else {
            week = mResources.getString(R.string.week, mWeekArray[item.getWeek()]);
        }

        mViewHolder.mWeek.setText(week);

        return convertView;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public void setDeleteMode(boolean isDeleteMode) {
        // Rebinding every row is what shows or hides the checkboxes and arrows.
        this.isDeleteMode = isDeleteMode;
        notifyDataSetChanged();
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    /**
     * Sets both isCheckAll and the shared isChecked flag, then every bean, so alarms added later
     * by add follow an uncheck-all.
     */
    public void doCheckAll(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
        setChecked(isCheckAll);
        int size = mAlarmList.size();
        for (int i = 0; i < size; i++) {
            AlarmMsgBean itemData = mAlarmList.get(i);
            if (isCheckAll) {
                itemData.setChecked(true);
            } else {
                itemData.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * 添加数据
     */
    public void add(AlarmMsgBean alarm) {
        // When the shared flag is false, the new alarm is forced unchecked; when it is true, the
        // alarm keeps the flag it arrived with.
        if (!isChecked()) {
            alarm.setChecked(isChecked());
        }
        int size = mAlarmList.size();
        // The newest alarm goes to index 0. With 100 alarms already present, the list briefly
        // holds 101, and index 100, the oldest, is removed, leaving 100.
        mAlarmList.add(0, alarm);
        if (size == maxLen) {
            mAlarmList.remove(maxLen);
        }
        notifyDataSetChanged();
    }

    public List<AlarmMsgBean> getAlarmList() {
        // Returns the live list, so changes made by the caller show on the next refresh.
        return mAlarmList;
    }

    public void setAlarmList(List<AlarmMsgBean> alarmList) {
        // Installs the caller's list itself, so later add and delete calls modify that same list.
        mAlarmList = alarmList;
        notifyDataSetChanged();
    }

    /**
     * 更新消息状态
     */
    public void updateMsgState(String guid, int isread) {
        int size = mAlarmList.size();
        for (int i = 0; i < size; i++) {
            AlarmMsgBean itemData = mAlarmList.get(i);
            // Only the first alarm whose message GUID matches is updated, and the loop stops
            // there.
            if (TextUtils.equals(itemData.getGuid(), guid)) {
                itemData.setRead(isread);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 删除后重置数据源
     */
    public void resetAlarmListAfterDel(boolean isClearAll) {
        if (isClearAll) {
            mAlarmList.clear();
        } else {
            // The unchecked alarms are copied out and written back into the same list object, so
            // references from getAlarmList stay valid. For example, A checked, B unchecked and C
            // checked leaves just B.
            List<AlarmMsgBean> alarmList = new ArrayList<>();
            int size = mAlarmList.size();
            for (int i = 0; i < size; i++) {
                AlarmMsgBean msg = mAlarmList.get(i);
                if (!msg.isChecked()) {
                    alarmList.add(msg);
                }
            }
            mAlarmList.clear();
            mAlarmList.addAll(alarmList);
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        RelativeLayout mContent;
        SimpleDraweeView mAlarmImage;//报警图片
        ImageView mArrow;
        ImageView mUnReadIcon;//未读提示
        CheckBox mDelSwitch;
        TextView mTitle;
        TextView mVideo;//报警时有没有录像
        TextView mTime;//报警时间
        TextView mAlarmType;//报警类型
    }

    class HeaderViewHolder {
        TextView mDate;
        TextView mWeek;
    }

    // ======================以下为tool

    // 拼接报警标题
    private String appendAlarmTitle(int type, String msg, boolean isSingleChannel, int channel) {
        String alarmType;
        // Type codes map to the alarm type strings; type 7 also gets the alarm suffix, and any
        // code not listed falls back to the unknown string.
        if (type == 7) {
            alarmType = new StringBuilder()
                    .append(mResources.getString(R.string.alarm_type_move))
                    .append(mResources.getString(R.string.alarm_suffix)).toString();
        } else if (type == 11) {
            alarmType = mResources.getString(R.string.alarm_type_third);
        } else if (type == 4) {
            alarmType = mResources.getString(R.string.alarm_type_external);
        } else if (type == 9) {
            alarmType = mResources.getString(R.string.alarm_type_intelligent);
        } else if (type == 10) {
            alarmType = mResources.getString(R.string.alarm_type_lost_video);
        } else {
            alarmType = mResources.getString(R.string.alarm_type_unknown);
        }

        String alarmMsg = mNickName;
        // On multi-channel devices the channel label follows the nickname; nickname Cam on channel
        // 2 becomes Cam, a dash, then the alarm_channel text for 2.
        if (!isSingleChannel) {
            alarmMsg = new StringBuilder(mNickName)
                    .append("-")
                    .append(mResources.getString(R.string.alarm_channel, channel)).toString();
        }

        // Only type 11 appends the alarm's own message text, after another dash.
        if (type == 11) {
            alarmMsg = new StringBuilder(alarmMsg)
                    .append("-")
                    .append(msg).toString();
        }


        // The alarm_title format receives the device part first and the type text second.
        return mResources.getString(R.string.alarm_title, alarmMsg, alarmType);
    }

    private File findAlarmImageFile(String devId, String picName) {
        // No picture name means no image file; getView then clears the image.
        if (TextUtils.isEmpty(picName)) {
            return null;
        }

        File f = null;
        try {
            // The last path segment is the file name and the one before it names the folder. For
            // picName x/dir/pic.jpg and device D1, the result is pic.jpg inside ALARM_IMG_PATH
            // followed by D1_dir.
            String[] split = picName.split("/");
            int length = split.length;
            String fileName = split[length - 1];
            String dataFile = split[length - 2];
            String alarmFilePath = AppConsts.ALARM_IMG_PATH + devId + "_" + dataFile + File.separator;
            f = new File(alarmFilePath, fileName);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        return f;
    }

    private void doAlarmInfoDetail(AlarmMsgBean itemData) {
        // Builds a numbered text report of message ID, device, channel, picture and video presence
        // with their paths, and alarm type.
        StringBuffer sb = new StringBuffer();
        sb.append("[0]:消息ID:" + itemData.getGuid() + "\n");
        sb.append("[1]:设备号:" + itemData.getDevGuid() + "\n");
        sb.append("[2]:通道号:" + itemData.getChannel() + "\n");
        sb.append("[3]:图片:" + (TextUtils.isEmpty(itemData.getPicName()) ? "不存在" : "存在") + "\n");
        if (!TextUtils.isEmpty(itemData.getPicName()))
            sb.append("图片地址:" + "\n" + itemData.getPicName() + "\n");
        sb.append("[4]:视频:" + (TextUtils.isEmpty(itemData.getVideoName()) ? "不存在" : "存在") + "\n");
        if (!TextUtils.isEmpty(itemData.getVideoName()))
            sb.append("视频地址:" + "\n" + itemData.getVideoName() + "\n");
        sb.append("[5]:报警类型:" + itemData.getType() + "\n");

        showDialogWithMsg(sb.toString());
    }

    /**
     * 普通的对话框
     */
    private void showDialogWithMsg(final String msg) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View messageView = inflater.inflate(R.layout.dialog_secret_info, null);
        TextView message = (TextView) messageView.findViewById(R.id.tv_message);
        message.setText(msg);

        CustomDialog dialog = new CustomDialog.Builder(mActivity)
                .setContentView(messageView)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // The dialog closes only through its cancel button, not by back or by touching outside.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
