/*
 * Stand-in for com.spinytech.macore.multiprocess.BaseApplicationLogic of the SpinyTech module
 * router (ModularizationArchitecture), which no registry serves: a small working replacement
 * written from the app's callers. MaApplication creates each registered logic, hands it the
 * application and calls onCreate.
 */
package com.spinytech.macore.multiprocess;

import com.spinytech.macore.MaApplication;

public class BaseApplicationLogic {

    protected MaApplication mApplication;

    public BaseApplicationLogic() {
    }

    public void setApplication(MaApplication application) {
        mApplication = application;
    }

    public void onCreate() {
    }
}
