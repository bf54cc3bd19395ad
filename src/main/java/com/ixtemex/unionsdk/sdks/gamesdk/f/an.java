/*
 * Guards init: a() returns a lazy singleton whose a(activity) is true only when the yn7725_game_id
 * SDK param is neither null nor empty. The activity argument is never read.
 */
package com.ixtemex.unionsdk.sdks.gamesdk.f;

import android.app.Activity;
import android.text.TextUtils;

import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;

/**
 * yn7725 配置检查
 */
public final class an {
	private static an instance;

	public static synchronized an a() {
		if (instance == null) {
			instance = new an();
		}
		return instance;
	}

	// 配置了 yn7725_game_id 才能初始化
	public boolean a(Activity activity) {
		return !TextUtils.isEmpty(UnionConfigParamsHelper.getInstance().getSDKParam("yn7725_game_id"));
	}
}
