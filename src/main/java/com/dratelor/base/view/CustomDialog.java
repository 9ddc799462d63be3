/*
 * Builds a prompt dialog from a shared layout that can show two buttons. Builder collects the
 * title, icon, message or custom content view, button labels and listeners. Its create() inflates
 * the layout, hides the unused parts, styles the message by its length, and gives the layout to
 * the dialog through setView before calling setContentView. The dialog keeps that root in
 * mRootView, and setCustomMessage and onWindowFocusChanged look up children there. On its first
 * focus change the dialog caps the content area at a third of the screen height.
 */
package com.dratelor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draneto.CloudSee.common.R;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.SuperCommonUtils;

/**
 * 弹出选择对话框(有自定义标题，提示消息，两个按钮)
 * 
 */
public class CustomDialog extends Dialog {

	/**
	 * One third of ScreenUtil.SCREEN_HEIGHT_PIXELS, fixed once when the class loads; with a height
	 * of 1920 it is 640.
	 */
	public static final int CONTENT_MAX_HEIGHT = ScreenUtil.SCREEN_HEIGHT_PIXELS / 3;

	/** 定义标题控件 */
	public TextView title;

	/**
	 * Set on the first focus change while height limiting is on, so the cap is measured and
	 * applied at most once per dialog.
	 */
	private boolean isFinish;

	/**
	 * Root of the inflated layout; it is null until setView runs, and every child lookup in this
	 * class goes through it.
	 */
	private View mRootView;
	
	private boolean isLimitedHeight = true;

	public CustomDialog(Context context) {
		super(context);
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 自定义标题
	 * 
	 * @param redId
	 *            标题字符串 id
	 */
	public void setCustomTitle(int redId) {
		// title is only assigned by Builder.create(), so it is null on a dialog built without it.
		title.setText(redId);
	}

	public void setCustomTitle(CharSequence redId) {
		title.setText(redId);
	}

	public void setLimitedHeight(boolean isLimitedHeight) {
		this.isLimitedHeight = isLimitedHeight;
	}
	/**
	 * 自定义提示信息
	 * 
	 * @param message
	 *            提示信息
	 */
	public void setCustomMessage(CharSequence message) {

		// Needs mRootView from setView or create(), and message must be non-null because it is
		// turned into a String; this overload always passes indent true.
		TextView tv_message = (TextView) mRootView
				.findViewById(R.id.tv_message);

		if (tv_message != null) {
			doMessageStyle(tv_message, message.toString(), true);
		}
	}

	/**
	 * Same as the overload above, but the caller chooses whether long messages get the
	 * two-character indent.
	 */
	public void setCustomMessage(CharSequence message, boolean indent) {

		TextView tv_message = (TextView) mRootView
				.findViewById(R.id.tv_message);

		if (tv_message != null) {
			doMessageStyle(tv_message, message.toString(), indent);
		}
	}

	public void setView(View rootView) {
		this.mRootView = rootView;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The content height is only known after layout, so the check waits for window focus
		// instead of running in create(); with a cap of 640, a content area 800 tall is set to
		// 640, and one 500 tall is left as it is.
		if (!isFinish && isLimitedHeight) {
			isFinish = true;
			View scrollView = mRootView.findViewById(R.id.ll_content);
			if (scrollView.getHeight() > CONTENT_MAX_HEIGHT) {
				ViewGroup.LayoutParams listParams = scrollView
						.getLayoutParams();
				// Changes the existing params object and re-applies it so the view is laid out
				// again with the new height.
				listParams.height = CONTENT_MAX_HEIGHT;
				scrollView.setLayoutParams(listParams);
			}
		}
	}

	/**
	 * Builder class for creating CustomDialog.
	 */
	public static class Builder {

		/**
		 * Setters return the builder for chaining, except setTextIndent; nothing reaches a view
		 * until create() runs.
		 */
		private Context context;

		/** 标题. */
		private String title;

		/** 按钮1，按钮2. */
		private String positiveButtonText, negativeButtonText;

		/** 监听 */
		private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

		/** 提示信息. */
		private String message;

		/** 提示信息或内容是否缩进两字符(默认缩进) */
		private boolean isTextIndent = true;

		/**
		 * -1 means no title icon; any other value is used as a drawable resource id.
		 */
		private int mTitleIconResId = -1;

		private View contentView;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitleIcon(int redId) {
			this.mTitleIconResId = redId;
			return this;
		}

		/**
		 * 提示信息
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * 提示信息
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * 自定义标题
		 * 
		 * @param redId
		 *            标题字符串 id
		 */
		public Builder setTitle(int redId) {
			this.title = (String) context.getText(redId);
			return this;
		}

		/**
		 * 自定义标题
		 * 
		 * @param title
		 *            标题字符串
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * 自定义内容
		 * 
		 * @param content_view
		 *            内容控件
		 */
		public Builder setContentView(View content_view) {

			this.contentView = content_view;
			return this;
		}

		/**
		 * 设置positive的Button
		 * 
		 * @param positiveButtonText
		 *            按钮label
		 * @param listener
		 *            按钮监听
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置positive的Button
		 * 
		 * @param positiveButtonText
		 *            按钮label
		 * @param listener
		 *            按钮监听
		 */
		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置negative的Button
		 * 
		 * @param negativeButtonText
		 *            按钮label
		 * @param listener
		 *            按钮监听
		 */
		public Builder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置negative的Button
		 * 
		 * @param negativeButtonText
		 *            按钮label
		 * @param listener
		 *            按钮监听
		 */
		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public void setTextIndent(boolean isIndent) {
			this.isTextIndent = isIndent;
		}

		/**
		 * Create the custom dialog
		 */
		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CustomDialog dialog = new CustomDialog(context,
					R.style.customDialog);
			Window mWindow=dialog.getWindow();
			// Clearing the decor padding, then setting MATCH_PARENT width and WRAP_CONTENT height,
			// makes the window span the screen width and fit its content's height.
			mWindow.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mWindow.setAttributes(lp);
			View layout = inflater.inflate(R.layout.dialog_custom_common, null);
			dialog.setView(layout);

			dialog.title = (TextView) layout.findViewById(R.id.tv_title);
			// A null or empty title hides the title view and replaces the container's top padding
			// with 25dp, keeping its other paddings.
			if (!TextUtils.isEmpty(title)) {
				dialog.title.setText(title);
			} else {// 没有title，加大paddingTop
				dialog.title.setVisibility(View.GONE);
				View mContainer = layout.findViewById(R.id.ll_container);
				mContainer.setPadding(mContainer.getPaddingLeft(),
						ScreenUtil.dp2px(25),
						mContainer.getPaddingRight(),
						mContainer.getPaddingBottom());
			}

			if (mTitleIconResId != -1) {
				Drawable left = context.getResources().getDrawable(
						mTitleIconResId);
				// Bounds are set by hand because setCompoundDrawables uses the drawable's own
				// bounds; the title's top, right and bottom drawables are kept, and only the left
				// one is replaced.
				left.setBounds(0, 0, left.getIntrinsicWidth(),
						left.getIntrinsicHeight()
						);
				Drawable[] drawables = dialog.title.getCompoundDrawables();
				dialog.title.setCompoundDrawables(left, drawables[1],
						drawables[2], drawables[3]);
				dialog.title.setCompoundDrawablePadding(ScreenUtil.dp2px(6));
			}

			// set the confirm button
			if (positiveButtonText != null) {
				Button btn = (Button) layout.findViewById(R.id.btn_positive);
				btn.setText(positiveButtonText);
				if (negativeButtonText == null) {
					btn.setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
				}
				if (positiveButtonClickListener != null) {
					((Button) layout.findViewById(R.id.btn_positive))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									positiveButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}

							});
				}
			} else {
				layout.findViewById(R.id.btn_positive).setVisibility(View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				Button btn = (Button) layout.findViewById(R.id.btn_negative);
				btn.setText(negativeButtonText);
				if (positiveButtonText == null) {
					btn.setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
				}
				if (negativeButtonClickListener != null) {
					((Button) layout.findViewById(R.id.btn_negative))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
			}
			// The divider stays visible only when both buttons are shown.
			if (positiveButtonText == null || negativeButtonText == null) {
				layout.findViewById(R.id.divider).setVisibility(View.GONE);
			}

			// set the content message
			if (message != null) {
				TextView messageTV = (TextView) layout
						.findViewById(R.id.tv_message);

				// Thresholds use the length that SuperCommonUtils.calculateLength reports. Above
				// 30 with indent on, two ideographic spaces are prefixed; above 14 the text is
				// left-aligned; above 100 the scroll view is fixed at 500 pixels tall. For a
				// length of 50, the text is indented and left-aligned but not height-limited.
				long length = SuperCommonUtils.calculateLength(message);

				if (isTextIndent && length > 30) {
					messageTV.setText("\u3000\u3000" + message);
				} else {
					messageTV.setText(message);
				}
				if (length > 14) {
					messageTV.setGravity(Gravity.LEFT
							| Gravity.CENTER_VERTICAL);
				}

				// 行超过最大限制时，限制textview高度，防止挤占按钮空间
				if (length > 100) {
					ScrollView msgScrollView = (ScrollView) layout
							.findViewById(R.id.msg_scrollview);
					// The 500 is in pixels, not dp, and the width wraps the content.
					android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 500);
					msgScrollView.setLayoutParams(listParams);
				}
			} else if (contentView != null) {
				LinearLayout tempLayoutl = (LinearLayout) layout
						.findViewById(R.id.ll_content);
				tempLayoutl.removeAllViews();
				// The content view fills the width of ll_content and wraps its own height.
				tempLayoutl.addView(contentView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// setContentView comes last, after every child of the inflated layout has been set up.
			dialog.setContentView(layout);
			return dialog;
		}

	}

	/**
	 * 提示信息及内容样式处理
	 * 
	 * @param tv_message
	 *            内容控件
	 * @param message
	 *            提示信息
	 * @param indent
	 *            是否缩进两字符
	 */
	private void doMessageStyle(TextView tv_message, String message,
			boolean indent) {

		// Applies the same length rules as create() to a dialog that is already built, looking up
		// the message scroll view through mRootView.
		long length = SuperCommonUtils.calculateLength(message);

		if (indent && length > 30) {
			tv_message.setText("\u3000\u3000" + message);
		} else {
			tv_message.setText(message);
		}
		if (length > 14) {
			tv_message.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		// 行数太多时，以最大限制显示高度
		if (length > 100) {
			ScrollView msgScrollView = (ScrollView) mRootView
					.findViewById(R.id.msg_scrollview);
			android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 500);
			msgScrollView.setLayoutParams(listParams);
		}
	}

}
