/*
 * Holds one advertisement in one of two forms: a native-ad result or an express-ad view. Each form
 * has its own nullable field with plain accessors, on top of the inherited ad info.
 */
package com.dratelor.bean;

import com.dratelor.acct.ExtsAdInfo;
import com.galribex.natives.NativeAdInfo;
import com.qq.e.ads.nativ.NativeExpressADView;

public class AD extends ExtsAdInfo {
	/*
	 * 通过原生广告能力获得的广告
	 */
	private NativeAdInfo adInfo = null;
	

	/*
	 * GDT 广告代理获得的广告
	 */
	private NativeExpressADView gdtAdInfo = null;

	public NativeAdInfo getAdInfo() {
		return adInfo;
	}

	public void setAdInfo(NativeAdInfo adInfo) {
		this.adInfo = adInfo;
	}
	
	public NativeExpressADView getGdtAdInfo() {
		return gdtAdInfo;
	}

	public void setGdtAdInfo(NativeExpressADView gdtAdInfo) {
		this.gdtAdInfo = gdtAdInfo;
	}
	

}
