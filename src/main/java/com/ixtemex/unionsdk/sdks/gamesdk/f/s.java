/*
 * Static flow for this game SDK channel. Init stores the listener and reports success at once.
 * Login sends the game id and Android ID to /yn7725/login and turns the reply into a
 * LoginUserInfo. Logout and exit clear the stored user, and role info is forwarded. Init must come
 * first because the login callbacks use the stored listener.
 */
package com.ixtemex.unionsdk.sdks.gamesdk.f;

import android.app.Activity;
import android.provider.Settings;

import com.ixtemex.unionsdk.adapter.IAdapterCallback;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.LoginUserInfo;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;
import com.ixtemex.unionsdk.util.YnUtil;

import org.json.JSONObject;

/**
 * yn7725 游戏SDK：初始化、登录、注销、角色上报
 */
public final class s {
	private static UsListener usListener;
	private static LoginUserInfo loginUser;

	// 初始化
	public static void a(Activity activity, UsListener listener) {
		usListener = listener;
		listener.onInitSuccess();
	}

	// 登录：用游戏id和设备id向 yn7725 服务端换取账号
	public static void a(Activity activity) {
		try {
			JSONObject body = new JSONObject();
			// getYn7725GameID parses the configured id. An exception here lands in the catch
			// below, which only logs and calls no listener.
			body.put("game_id", YnUtil.getYn7725GameID());
			body.put("android_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
			com.ixtemex.unionsdk.b.d.a().a(activity, "/yn7725/login", body, new IAdapterCallback() {
				@Override
				public void onSuccess(JSONObject data) {
					LoginUserInfo info = new LoginUserInfo();
					// optString gives an empty string for a missing key, so a reply without
					// loginToken still yields a user.
					info.setAccountID(data.optString("accountID"));
					info.setAccountName(data.optString("accountName"));
					info.setLoginToken(data.optString("loginToken"));
					loginUser = info;
					usListener.onLoginSuccess("", info);
				}

				@Override
				public void onFailed(int code, String msg) {
					// errorCode is always 2, with the server's code as advanceCode; for example,
					// code 1 becomes onLoginFailed [, 2, 1, message].
					usListener.onLoginFailed("", 2, code, msg);
				}
			});
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

	// 注销
	public static void a(UsListener listener) {
		loginUser = null;
		// A null listener is allowed, and the stored user is cleared either way.
		if (listener != null) {
			listener.onLogoutSuccess();
		}
	}

	// 退出：清除登录并隐藏悬浮按钮
	public static void a() {
		loginUser = null;
		// Hides the float button through m without removing it from the view.
		m.a().a(false);
	}

	public static void a(Activity activity, GameRoleInfo gameRoleInfo) {
		com.ixtemex.unionsdk.b.d.a().a(activity, "/yn7725/role", gameRoleInfo);
	}
}
