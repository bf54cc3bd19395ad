/*
 * Shows a full-screen, untitled white view for about one second, then calls the subclass's
 * onSplashFinish and finishes itself; subclasses only supply that hook.
 */
package com.ixtemex.unionsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 闪屏基类：全屏纯色约1秒后回调 onSplashFinish 并关闭
 */
public abstract class SDKLaunchActivity extends Activity {

	public abstract void onSplashFinish();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		View splash = new View(this);
		splash.setBackgroundColor(Color.WHITE);
		setContentView(splash);
		// The delayed task runs on the main looper, so onSplashFinish is called on the UI thread
		// and always before finish.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashFinish();
				finish();
			}
		}, 1000);
	}
}
