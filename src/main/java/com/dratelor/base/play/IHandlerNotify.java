package com.dratelor.base.play;

/**
 * Callback carrying a thread selector, a type code, a handler value and a context object.
 */
public interface IHandlerNotify {
	public void onHandler(int whichThread, int type, int handler, Object context);
}
