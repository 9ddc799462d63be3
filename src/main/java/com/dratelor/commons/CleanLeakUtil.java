package com.dratelor.commons;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 内存泄漏处理
 */
public class CleanLeakUtil {

	/**
	 * InputMethodManager keeps the last focused views of a window in its fields mCurRootView,
	 * mServedView and mNextServedView; when they belong to destContext (an activity being destroyed)
	 * they are cleared, so the activity can be collected. Fields the platform does not have or does
	 * not let us reach are skipped.
	 */
	public static void fixInputMethodManagerLeak(Context destContext) {
		if (destContext == null) {
			return;
		}

		InputMethodManager imm = (InputMethodManager) destContext.getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}

		String[] fields = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
		for (String param : fields) {
			try {
				Field f = imm.getClass().getDeclaredField(param);
				if (!f.isAccessible()) {
					f.setAccessible(true);
				}
				Object obj = f.get(imm);
				if (obj instanceof View) {
					View view = (View) obj;
					// 被InputMethodManager持有引用的context是想要目标销毁的
					if (view.getContext() == destContext) {
						f.set(imm, null);
					} else {
						// 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑
						break;
					}
				}
			} catch (Throwable t) {
				// 该版本没有此字段或不可访问
			}
		}
	}
}
