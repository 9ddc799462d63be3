/*
 * Callback interface with one method, WriteCache, passed into JAC_InitSDK.
 */
package com.dratelor.acct;

public interface EventHandler  {
    public void WriteCache(String data);
}
