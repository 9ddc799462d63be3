package com.dratelor.base.play;

/**
 * Callback of the play library: an event id (PlayConsts.CALL_*), two arguments and a payload.
 */
public interface IHandlerLikeNotify {
    public void onNotify(int what, int arg1, int arg2, Object obj);
}
