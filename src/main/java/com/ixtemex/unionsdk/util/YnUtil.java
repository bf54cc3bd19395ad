/*
 * Small helpers: the app label from the package manager, a short toast posted to the UI thread so
 * callers on any thread can use it, and yn7725_game_id parsed as an int, which throws
 * NumberFormatException when the value is missing or not numeric.
 */
package com.ixtemex.unionsdk.util;

import android.app.Activity;
import android.widget.Toast;

import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;

/**
 * 联运SDK工具方法
 */
public class YnUtil {

	public static String getAppName(Activity context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}

	public static void showTip(final Activity activity, final String tip) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static int getYn7725GameID() {
		return Integer.parseInt(UnionConfigParamsHelper.getInstance().getSDKParam("yn7725_game_id"));
	}
}
