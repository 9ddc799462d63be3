/*
 * Builds a full-width prompt dialog that shows either a message or a caller-supplied view, above
 * zero, one or two buttons. Builder gathers the text, view and listeners, and create() inflates
 * the layout, hides any missing button and the divider, fills in the content, and hands the
 * inflated root to the dialog through setView. setCustomMessage and onWindowFocusChanged both read
 * that root through mRootView, so setView must run before either of them; create() does this. The
 * first time window focus changes, the content area is capped at a third of the screen height.
 */
package com.dratelor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draneto.CloudSee.common.R;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.SuperCommonUtils;

public class CustomPromptDialog extends Dialog {

	private View mRootView;
	/**
	 * Set on the first focus change, so the height cap in onWindowFocusChanged is applied only
	 * once per dialog instance.
	 */
	private boolean isFinish;
	public TextView title;
	/** 内容区域最大高度 */
	public static final int CONTENT_MAX_HEIGHT = ScreenUtil.SCREEN_HEIGHT_PIXELS / 3;

	public CustomPromptDialog(Context context) {
		super(context);
	}

	public CustomPromptDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Looks up tv_message in mRootView, so setView must have been called first. The message must
	 * be non-null because toString is called on it.
	 */
	public void setCustomMessage(CharSequence message) {
		TextView txtMessage = (TextView) mRootView
				.findViewById(R.id.tv_message);
		if (txtMessage != null) {
			doMessageStyle(txtMessage, message.toString());
		}
	}

	public void setView(View mRootView) {
		this.mRootView = mRootView;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// By the first focus change the window has been laid out, so getHeight returns a measured
		// value rather than 0.
		if (!isFinish) {
			isFinish = true;
			View rootLinearLayout = mRootView.findViewById(R.id.ll_content);
			// Example: with a cap of 640 and content 900 px tall, the height becomes 640. Content
			// of 400 px is left unchanged.
			if (rootLinearLayout.getHeight() > CONTENT_MAX_HEIGHT) {
				rootLinearLayout.getLayoutParams().height = CONTENT_MAX_HEIGHT;
			}
		}
	}

	/**
	 * Applies three separate length thresholds. Over 30, the text gets a fixed leading prefix.
	 * Over 14, it is left-aligned. Over 100, the scroll view is fixed at 500 px high. For example,
	 * a length of 40 gets the prefix and left alignment but keeps its scroll height.
	 */
	private void doMessageStyle(TextView view, String msg) {
		long len = SuperCommonUtils.calculateLength(msg);
		if (len > 30) {
			view.setText("　　" + msg);
		} else {
			view.setText(msg);
		}
		if (len > 14) {
			view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		if (len > 100) {
			ScrollView scrollView = (ScrollView) mRootView
					.findViewById(R.id.msg_scrollview);
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 500);
			scrollView.setLayoutParams(paramss);
		}
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class Builder {
		/**
		 * A non-null message takes precedence in create(), so contentView is then ignored.
		 */
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private android.content.DialogInterface.OnClickListener positiveButtonClickListener;
		private android.content.DialogInterface.OnClickListener negativeButtonClickListener;

		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from String
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 */
		public Builder setPositiveButton(int positiveButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 */
		public Builder setNegativeButton(int negativeButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Each call builds a new dialog and a freshly inflated layout from the current builder
		 * fields.
		 */
		public CustomPromptDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// instantiate the dialog with the custom Theme
			final CustomPromptDialog dialog = new CustomPromptDialog(context,
					R.style.customDialog);

			Window dialogWindow = dialog.getWindow();
			View layout = null;
			// Zero decor padding plus a MATCH_PARENT width lets the dialog span the whole screen
			// width.
			dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			LayoutParams lp = dialogWindow.getAttributes();

			lp.width = LayoutParams.MATCH_PARENT;
			lp.height = LayoutParams.WRAP_CONTENT;
			dialogWindow.setAttributes(lp);
			layout = inflater.inflate(R.layout.dialog_custom_prompt_common,
					null);
			// Must happen before the dialog is shown, because onWindowFocusChanged dereferences
			// mRootView.
			dialog.setView(layout);
			// set the positive button
			if (this.positiveButtonText != null) {
				Button btnPositive = (Button) layout
						.findViewById(R.id.btn_positive);
				btnPositive.setText(this.positiveButtonText);
				// When the positive button is the only button, it gets the neutral background.
				if (this.negativeButtonText == null) {
					btnPositive
							.setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
				}
				if (this.positiveButtonClickListener != null) {
					// The listener receives the dialog and BUTTON_POSITIVE. Nothing here dismisses
					// the dialog, so the listener must do that itself if needed.
					layout.findViewById(R.id.btn_positive).setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View v) {
									positiveButtonClickListener.onClick(dialog,
											Dialog.BUTTON_POSITIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.btn_positive).setVisibility(View.GONE);
			}
			// set the negative button
			if (this.negativeButtonText != null) {
				Button btnNegative = (Button) layout
						.findViewById(R.id.btn_negative);
				btnNegative.setText(this.negativeButtonText);
				// The same single-button rule as for the positive button applies here.
				if (this.positiveButtonText == null) {
					btnNegative
							.setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
				}
				if (this.negativeButtonClickListener != null) {
					layout.findViewById(R.id.btn_negative).setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(dialog,
											Dialog.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
			}
			// The divider is shown only when both buttons are present.
			if (this.positiveButtonText == null
					|| this.negativeButtonText == null) {
				layout.findViewById(R.id.divider).setVisibility(View.GONE);
			}

			if (this.message != null) {
				TextView txtMessage = (TextView) layout
						.findViewById(R.id.tv_message);
				// Uses the same thresholds as doMessageStyle, so a message given here is styled
				// the same way as one passed to setCustomMessage.
				long len = SuperCommonUtils.calculateLength(message);
				if (len > 30) {
					txtMessage.setText("　　" + this.message);
				} else {
					txtMessage.setText(this.message);
				}
				if (len > 14) {
					txtMessage.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}
				if (len > 100) {
					ScrollView scrollView = (ScrollView) layout
							.findViewById(R.id.msg_scrollview);
					LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 500);
					scrollView.setLayoutParams(paramss);
				}
			} else if (contentView != null) {
				ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				LinearLayout contentLayout = (LinearLayout) layout
						.findViewById(R.id.ll_content);
				// Clears whatever the inflated layout placed in ll_content before adding the
				// caller's view at full width.
				contentLayout.removeAllViews();
				contentLayout.addView(contentView, params2);
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
