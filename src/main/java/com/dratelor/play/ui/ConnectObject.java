/*
 * Holds the state flags for one video link: whether it is a JFH device, connecting, connected,
 * disconnecting, talking, listening, playing back or turning the pan-tilt head, plus the window it
 * is bound to. Every member is a plain getter or setter with no checks, so the class does not keep
 * the flags consistent with each other. Callers must move a link from connecting to connected
 * themselves.
 */
package com.dratelor.play.ui;

public class ConnectObject {
	private boolean isJFH = false;// 是否是jfh设备
	private boolean isAudioWorking = false;// 是否正在对讲
	private boolean isConnected = false;// 是否已经连接
	private boolean isConnecting = false;// 是否在建立连接
	private boolean isDisconnecting = false;// 是否正在关闭连接
	private boolean isPlayAudio = false;// 是否正在监听
	private boolean isPlayBack = false;// 是否正在回放
	private boolean isTurn = false;// 是否正在云台转动
	/**
	 * -1 means no window has been assigned yet, and setWindow accepts any value.
	 */
	private int window = -1;// 窗口标记

	public boolean isAudioWorking() {
		return isAudioWorking;
	}

	public void setAudioWorking(boolean isAudioWorking) {
		this.isAudioWorking = isAudioWorking;
	}

	public boolean isConnected() {
		return isConnected;
	}

	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

	public boolean isConnecting() {
		return isConnecting;
	}

	public void setConnecting(boolean isConnecting) {
		this.isConnecting = isConnecting;
	}

	public boolean isDisconnecting() {
		return isDisconnecting;
	}

	public void setDisconnecting(boolean isDisconnecting) {
		this.isDisconnecting = isDisconnecting;
	}

	public boolean isJFH() {
		return isJFH;
	}

	public void setJFH(boolean isJFH) {
		this.isJFH = isJFH;
	}

	public boolean isPlayAudio() {
		return isPlayAudio;
	}

	public void setPlayAudio(boolean isPlayAudio) {
		this.isPlayAudio = isPlayAudio;
	}

	public boolean isPlayBack() {
		return isPlayBack;
	}

	public void setPlayBack(boolean isPlayBack) {
		this.isPlayBack = isPlayBack;
	}

	public boolean isTurn() {
		return isTurn;
	}

	public void setTurn(boolean isTurn) {
		this.isTurn = isTurn;
	}

	public int getWindow() {
		return window;
	}

	public void setWindow(int window) {
		this.window = window;
	}
}
