/*
 * Play module application logic: on creation it keeps itself as the static instance and registers
 * a PlayProvider under the name "play2" with the LocalRouter, so routed requests for that provider
 * reach this module's actions. getInstance returns null until onCreate has run.
 */
package com.dratelor.play2.modularization;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

import java.lang.ref.WeakReference;

public class PlayApplicationLogic extends BaseApplicationLogic {

    private static PlayApplicationLogic mInstance;

    private WeakReference<IHandlerLikeNotify> mNotifyWeakReference;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first created instance is kept; later ones still register the provider.
        if (mInstance == null) {
            mInstance = this;
        }
        initProvider();
        initLogic();
    }

    /**
     * Register the play provider with the local router.
     */
    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("play2", new PlayProvider());
    }

    public static PlayApplicationLogic getInstance() {
        return mInstance;
    }

    /**
     * Get the MaApplication instance.
     *
     * @return MaApplication
     */
    public MaApplication getApplication() {
        return mApplication;
    }

    private void initLogic() {
    }

}
