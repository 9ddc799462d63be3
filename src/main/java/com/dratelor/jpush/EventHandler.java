/*
 * Callback receiving pushed events as an int type, string data and int id.
 */
package com.dratelor.jpush;

public interface EventHandler {
	public void OnEvent(int type, String data, int id);
}
