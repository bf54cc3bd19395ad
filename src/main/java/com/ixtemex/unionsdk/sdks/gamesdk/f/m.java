/*
 * Keeps one floating Button per activity. a(activity) adds a blue button labelled 7725 to the
 * activity's content view, and a(boolean) sets the visibility of whichever button was added last.
 */
package com.ixtemex.unionsdk.sdks.gamesdk.f;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * yn7725 悬浮按钮
 */
public final class m {
	private static m instance;
	private Button floatButton;

	public static synchronized m a() {
		if (instance == null) {
			instance = new m();
		}
		return instance;
	}

	// 在游戏界面上加一个悬浮按钮，已加过则不再加
	public void a(Activity activity) {
		// The same activity means the button is already there. A different activity gets a new
		// button, and the old reference is dropped.
		if (floatButton != null && floatButton.getContext() == activity) {
			return;
		}
		floatButton = new Button(activity);
		floatButton.setText("7725");
		floatButton.setTextColor(Color.WHITE);
		floatButton.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
		activity.addContentView(floatButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void a(boolean isShow) {
		// Before any button has been added, this call does nothing.
		if (floatButton != null) {
			floatButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}
}
