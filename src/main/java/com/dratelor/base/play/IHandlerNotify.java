package com.dratelor.base.play;

/**
 * Callback of the play library: an event id (PlayConsts.CALL_*), two arguments and a payload.
 */
public interface IHandlerNotify {
	public void onHandler(int what, int arg1, int arg2, Object obj);
}
