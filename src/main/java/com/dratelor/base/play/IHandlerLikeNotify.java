package com.dratelor.base.play;

/**
 * Callback carrying a thread selector, a type code, a handler value and a context object.
 */
public interface IHandlerLikeNotify {
    public void onNotify(int whichThread, int type, int handler, Object context);
}
