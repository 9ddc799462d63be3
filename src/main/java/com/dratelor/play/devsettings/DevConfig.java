/*
 * Mutable record for one row of the device settings list, which DevSettingsAdapter reads each time
 * it draws that row. The item type picks which right-side widget shows: text, a switch, or an
 * image. The hide flag makes the adapter drop the row when it receives a list. The enable flag
 * picks the row's colour and opacity.
 */
package com.dratelor.play.devsettings;

import android.graphics.drawable.Drawable;

import com.draneto.CloudSee.play.R;

/**
 * 实体类：设备设置基类item 属性 左边图片 左边title 右边内容 开关 包括类型是文本 开关 或者跳转
 */
public final class DevConfig {
	/**
	 * 用普通文本表示属性
	 */
	public static final int ITEM_TYPE_TEXT = 0;
	/**
	 * 用开关表示属性
	 */
	public static final int ITEM_TYPE_SWITCH = 1;
	/**
	 * 使用转向表示属性
	 */
	public static final int ITEM_TYPE_MORE = 2;

	/* 左侧图标 */
	private int leftImgResID = 0;
	/* 右侧图标 */
	private int rightImg = R.drawable.ic_error_right_arrow;
	
	/**
	 * Used as the switch background for switch rows when non-null; when null, the adapter restores
	 * the layout's own background.
	 */
	private Drawable rightCheck;

	/* 开关状态 */
	private boolean switchOn;
	/* 设置标签(用来对应) */
	private String tag;
	/* 设置标题 */
	private String titlePara;
	/* 设置参数 */
	private String rightPara;
	/* 设置参数值 */
	private String rightValue;
	/* 类型0：文本，1：开关，2：转向 */
	private int itemType;
	/* 是否可操作 */
	private boolean enable;
	/*是否隐藏*/
	private boolean hide = false;

	/**
	 * Defaults to false, so a row is drawn greyed out unless setEnable(true) is called.
	 */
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

	/**
	 * A value of zero or less makes the adapter hide the left icon.
	 */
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

	/**
	 * Defaults to the arrow resource; only shown for the ITEM_TYPE_MORE type.
	 */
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
