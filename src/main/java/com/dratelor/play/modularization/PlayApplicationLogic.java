/*
 * Application logic for the play module. On create it keeps the first instance as a static
 * singleton and registers PlayProvider with the LocalRouter under the name "play", which the
 * router requests use.
 */
package com.dratelor.play.modularization;

import com.spinytech.macore.MaApplication;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

public class PlayApplicationLogic extends BaseApplicationLogic {

    private static PlayApplicationLogic mInstance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first created instance is kept; getInstance returns null until onCreate has
        // run.
        if (mInstance == null) {
            mInstance = this;
        }

        initProvider();

        initLogic();
    }

    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("play", new PlayProvider());
    }

    private void initLogic() {
    }

    public MaApplication getApplication() {
        return mApplication;
    }

    public static PlayApplicationLogic getInstance() {
        return mInstance;
    }
}
