/*
 * Runs the base application logic setup first, then initializes the Youzan SDK with the
 * application, the client id constant and a basic adapter, with debug mode turned off.
 */
package com.dratelor.modularization;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

public class WebApplicationLogic extends BaseApplicationLogic {

    @Override
    public void onCreate() {
        super.onCreate();

        initYouzanSDK();
    }

    public void initYouzanSDK() {
        YouzanSDK.init(
                mApplication,
                "YOUZAN_CLIENT_ID",
                new YouzanBasicSDKAdapter());

        YouzanSDK.isDebug(false);
    }

}
