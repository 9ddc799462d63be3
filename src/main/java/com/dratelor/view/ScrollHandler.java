package com.dratelor.view;

public interface ScrollHandler {

	/**
	 * Implementers scroll the view identified by tag over the given duration.
	 */
	public void scrollTo(String tag, int top, int y, int duration);

}
