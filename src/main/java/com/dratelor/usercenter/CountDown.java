/*
 * Runs a countdown on its own thread. run sleeps in step-sized increments until the elapsed time
 * passes duration, posting a message on each tick. A Handler turns those messages into
 * remaining-tick callbacks and then one timeout callback. The Handler is built with the object, so
 * its callbacks run on the looper of the thread that constructed the CountDown. Listeners should
 * be set before start.
 */
package com.dratelor.usercenter;

import android.os.Handler;
import android.os.Message;

import com.dratelor.base.utils.MyLog;

public class CountDown extends Thread
{
	public boolean isRunning;
	private int currentMillis; // 设置当前为0
	private int duration;// 设置倒计时时长
	private int step = 1000;
	private OnTimeoutListener timeoutListener;
	private onTimeContinueListener continueListener;
	private static final int COUNTDOWN_CONTINUE = 0;
	private static final int COUNTDOWN_TIMEOUT = 1;
	private String name;

	public void setOnTimeOutListener(OnTimeoutListener timeoutListener)
	{
		this.timeoutListener = timeoutListener;
	}

	public interface OnTimeoutListener
	{
		public void onTimeout();
	}

	public void setOnTimeContinueListener(onTimeContinueListener l)
	{
		this.continueListener = l;
	}

	public interface onTimeContinueListener
	{
		public void onTime(int step);
	}

	public CountDown(int duration)
	{
		this.duration = duration;
	}

	public CountDown(int duration, int step, String name)
	{
		this.duration = duration;
		this.name = name;
		// Steps below 10 ms are raised to 10; the other constructors keep the 1000 ms default.
		if (step < 10)
		{
			this.step = 10;
		}
		else
		{
			this.step = step;
		}
		this.setName(name);
	}

	public CountDown(int duration, String name)
	{
		this.duration = duration;
		this.name = name;
		this.setName(name);
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public long getDuration()
	{
		return duration;
	}

	public void setstep(int step)
	{
		this.step = step;
	}

	public int getstep()
	{
		return step;
	}

	@Override
	public void run()
	{
		isRunning = true;

		// The bound is inclusive, so duration 3000 with step 1000 sends ticks at 0, 1000, 2000 and
		// 3000 elapsed, four messages in all.
		while (currentMillis <= duration)
		{
			Message msg = Message.obtain();
			msg.what = COUNTDOWN_CONTINUE;
			msg.getData().putInt("cd", currentMillis / step);
			handler.sendMessage(msg);

			try
			{
				sleep(step);
				currentMillis += step;
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		currentMillis = 0;
		handler.sendEmptyMessage(COUNTDOWN_TIMEOUT);

		super.run();

		isRunning = false;

	}

	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case COUNTDOWN_CONTINUE:
				{
					if (null != continueListener)
					{
						// The remaining count is the total tick count minus the tick index, so for
						// duration 3000 and step 1000 the listener receives 3, 2, 1, 0.
						continueListener.onTime((duration / step)
								- msg.getData().getInt("cd")
						);
					}
					break;
				}

				case COUNTDOWN_TIMEOUT:
				{
					if (null != timeoutListener)
					{
						timeoutListener.onTimeout();
						CountDown.interrupted();
						MyLog.e("test", " count over ");
					}
					break;
				}

				default:
				{
					break;
				}
			}
			super.handleMessage(msg);
		};
	};
}
