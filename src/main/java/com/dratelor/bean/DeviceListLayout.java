/*
 * Plain holder for one device-list layout choice: an int id, a display name and an icon resource
 * id, each stored and returned unchecked.
 */
package com.dratelor.bean;

/**
 * 设备列表布局选项(0:大图, 1:小图)：布局id、名称、图标。
 */
public class DeviceListLayout {

	private int layoutId;
	private String name;
	private int iconResId;

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
}
