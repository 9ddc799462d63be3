/*
 * Plain holder for a navigation icon ad: the icon's URL and the link URL, stored unchecked.
 */
package com.dratelor.bean;

/**
 * 设备列表左上角导航图标广告：图标地址与点击打开的链接。
 */
public class NavAd {

	private String iconUrl;
	private String linkUrl;

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
