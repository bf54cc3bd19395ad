/*
 * Receives lifecycle and role events meant for third-party components, and each method only writes
 * an info log under the UnionSDK tag. The tests check these exact messages through ShadowLog.
 */
package com.ixtemex.unionsdk.util;

import android.app.Activity;

import com.ixtemex.unionsdk.entity.GameRoleInfo;

/**
 * 第三方组件的分发点；未接入任何组件，只记录收到的事件
 */
public class ThirdComponentsUtil {
	private static ThirdComponentsUtil instance;

	public static synchronized ThirdComponentsUtil getInstance() {
		if (instance == null) {
			instance = new ThirdComponentsUtil();
		}
		return instance;
	}

	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		// gameRoleInfo must not be null, because its data type is read for the message.
		YnLog.i("ThirdComponents submitGameRoleInfo dataType=" + gameRoleInfo.getDataType());
	}

	public void onStart(Activity activity) {
		YnLog.i("ThirdComponents onStart");
	}

	public void onResume(Activity activity) {
		YnLog.i("ThirdComponents onResume");
	}

	public void onPause(Activity activity) {
		YnLog.i("ThirdComponents onPause");
	}

	public void onStop(Activity activity) {
		YnLog.i("ThirdComponents onStop");
	}

	public void onDestroy(Activity activity) {
		YnLog.i("ThirdComponents onDestroy");
	}
}
