/*
 * Marks the configured SDK name as init-finished in UsLocalSaveHelper before calling
 * onInitSuccess, so the listener already sees the flag set; role info goes to d.a().a under /role.
 */
package com.ixtemex.unionsdk.helper;

import android.app.Activity;

import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.listener.UsListener;

/**
 * 初始化完成与角色上报
 */
public final class a {

	public static void a(Activity activity, UsListener usListener) {
		UsLocalSaveHelper.getInstance().setSdkInitFinished(UnionConfigParamsHelper.getInstance().getSDKName());
		usListener.onInitSuccess();
	}

	public static void a(Activity activity, GameRoleInfo gameRoleInfo) {
		com.ixtemex.unionsdk.b.d.a().a(activity, "/role", gameRoleInfo);
	}
}
