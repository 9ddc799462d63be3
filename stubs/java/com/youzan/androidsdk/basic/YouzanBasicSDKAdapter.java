/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.basic.YouzanBasicSDKAdapter, the
 * adapter for the SDK's plain WebView kernel), which no package registry serves.
 */
package com.youzan.androidsdk.basic;

public class YouzanBasicSDKAdapter {
}
