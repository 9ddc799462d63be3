/*
 * Stand-in for com.spinytech.macore.router.RouterResponse of the SpinyTech module router
 * (ModularizationArchitecture), which no registry serves: a small working replacement written
 * from the app's callers. It holds an action's result; for an asynchronous action each getter
 * waits until the action has finished, and rethrows what the action threw.
 */
package com.spinytech.macore.router;

import com.spinytech.macore.MaActionResult;

import java.util.concurrent.Future;

public class RouterResponse {

    private final MaActionResult mResult;
    private final Future<MaActionResult> mAsyncResult;

    RouterResponse(MaActionResult result) {
        this.mResult = result;
        this.mAsyncResult = null;
    }

    RouterResponse(Future<MaActionResult> asyncResult) {
        this.mResult = null;
        this.mAsyncResult = asyncResult;
    }

    private MaActionResult result() throws Exception {
        return mAsyncResult != null ? mAsyncResult.get() : mResult;
    }

    public int getCode() throws Exception {
        return result().getCode();
    }

    public String getMessage() throws Exception {
        return result().getMsg();
    }

    public String getData() throws Exception {
        return result().getData();
    }

    public Object getObject() throws Exception {
        return result().getObject();
    }
}
