/*
 * Plain holder for the four share fields: each getter returns what its setter last stored, and a
 * field stays null until it is set, with no checks on either side.
 */
package com.dratelor.share.bean;

/**
 * 分享内容：标题、链接、描述、图片地址。
 */
public class ShareData {

	private String title;
	private String link;
	private String desc;
	private String imageUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
