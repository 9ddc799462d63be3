/*
 * Describes one row of the device-settings list: title, tag, right-hand text and value, a right
 * icon or checkbox drawable, row type, switch state, enabled and hidden flags, and a left icon.
 * DevSettingsAdapter drops rows whose hide flag is set and builds each remaining row from these
 * fields, choosing the right-hand widget by itemType.
 */
package com.dratelor.play2.devsettings;

import android.graphics.drawable.Drawable;

import com.draneto.CloudSee.play2.R;

/**
 * 系统设置配置参数
 * 
 */
public final class DevConfig {

	/**
	 * itemType values: the adapter shows rightPara text for TEXT, a checkbox for SWITCH and the
	 * rightImg icon for MORE.
	 */
	public static final int ITEM_TYPE_TEXT = 0;// 纯文字cell
	public static final int ITEM_TYPE_SWITCH = 1;// 带开关cell
	public static final int ITEM_TYPE_MORE = 2;// 带下级选项cell

	private String titlePara, tag;// 名字，tag
	private String rightPara;// 右文本参数，可为空
	private String rightValue;// 右文本文字，可为空
	/**
	 * Shown only on ITEM_TYPE_MORE rows.
	 */
	private int rightImg;// 右图标，可为ResId
	/**
	 * When null, the adapter restores the checkbox's original background instead.
	 */
	private Drawable rightCheck;
	private int itemType;// item类型
	private boolean switchOn;// 开关是否打开
	/**
	 * False makes the adapter grey the texts and set the right icon and checkbox to half alpha.
	 */
	private boolean enable;// 是否可选中
	private boolean hide = false;// 是否隐藏
	/**
	 * A value of 0 or below makes the adapter hide the left icon.
	 */
	private int leftImgResID = 0; // 左侧图标ID号

	public DevConfig() {
		super();
		// Gives every row a default arrow icon, so MORE rows show it unless setRightImg replaces
		// it.
		this.rightImg = R.drawable.ic_error_right_arrow;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getLeftImgResID() {
		return leftImgResID;
	}

	public void setLeftImgResID(int leftImgResID) {
		this.leftImgResID = leftImgResID;
	}

	public boolean isSwitchOn() {
		return switchOn;
	}

	public void setSwitchOn(boolean switchOn) {
		this.switchOn = switchOn;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitlePara() {
		return titlePara;
	}

	public void setTitlePara(String titlePara) {
		this.titlePara = titlePara;
	}

	public String getRightPara() {
		return rightPara;
	}

	public void setRightPara(String rightPara) {
		this.rightPara = rightPara;
	}

	public int getRightImg() {
		return rightImg;
	}

	public void setRightImg(int rightImg) {
		this.rightImg = rightImg;
	}

	public String getRightValue() {
		return rightValue;
	}

	public void setRightValue(String rightValue) {
		this.rightValue = rightValue;
	}

	public Drawable getRightCheck() {
		return rightCheck;
	}

	public void setRightCheck(Drawable rightCheck) {
		this.rightCheck = rightCheck;
	}

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}

}
