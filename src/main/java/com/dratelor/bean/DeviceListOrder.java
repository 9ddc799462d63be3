/*
 * Plain holder for one device-list order choice: an int id, a display name and an icon resource
 * id, each stored and returned unchecked.
 */
package com.dratelor.bean;

/**
 * 设备列表排序选项(0:名称, 1:添加时间, 2:使用频率)：排序id、名称、图标。
 */
public class DeviceListOrder {

	private int orderId;
	private String name;
	private int iconResId;

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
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
