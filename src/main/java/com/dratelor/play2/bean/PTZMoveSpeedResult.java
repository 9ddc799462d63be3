package com.dratelor.play2.bean;

/**
 * The "result" block of a ptz_move_stat_get reply: the device's pan/tilt speed, 0 when not set.
 */
public class PTZMoveSpeedResult {
	private int movespeed;

	public int getMovespeed() {
		return movespeed;
	}

	public void setMovespeed(int movespeed) {
		this.movespeed = movespeed;
	}
}
