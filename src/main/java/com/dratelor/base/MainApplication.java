package com.dratelor.base;

import com.dratelor.consts.AppConsts;
import com.dratelor.crash.CrashCatcher;
import com.dratelor.crash.reporter.SimpleReporter;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.modularization.WebApplicationLogic;
import com.spinytech.macore.MaApplication;

import java.io.File;

/**
 * 应用入口: 按路由的方式注册各模块的ApplicationLogic
 */
public class MainApplication extends MaApplication {

	/**
	 * All logics run in the app's one process; a higher priority starts first, so the main
	 * logic (provider "app") is in place before the play modules, the web module and the guest
	 * module (provider "guest").
	 */
	@Override
	protected void initializeLogic() {
		String processName = getPackageName();
		registerApplicationLogic(processName, 999, MainApplicationLogic.class);
		registerApplicationLogic(processName, 998,
				com.dratelor.play.modularization.PlayApplicationLogic.class);
		registerApplicationLogic(processName, 997,
				com.dratelor.play2.modularization.PlayApplicationLogic.class);
		registerApplicationLogic(processName, 996, WebApplicationLogic.class);
		registerApplicationLogic(processName, 995,
				com.dratelor.guest.modularization.GuestApplicationLogic.class);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 全局异常捕获: 未捕获的异常写入日志目录
		CrashCatcher.getInstance().init(new File(AppConsts.LOG_PATH, "crash.log"),
				new SimpleReporter(this));
		Thread.setDefaultUncaughtExceptionHandler(CrashCatcher.getInstance());
	}
}
