package com.dratelor.view;

public interface ScrollHandler {

	/**
	 * The time line was scrolled to the time "HH:mm:ss" (hour, minute, second).
	 */
	public void scrollTo(String time, int hour, int minute, int second);

}
