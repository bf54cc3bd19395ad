/*
 * Defines the callbacks through which the game receives SDK results. Failures carry an error code,
 * an advance code and a message, and login callbacks also carry a type.
 */
package com.ixtemex.unionsdk.listener;

import com.ixtemex.unionsdk.entity.LoginUserInfo;

/**
 * 游戏接收联运SDK结果的监听
 */
public interface UsListener {

	void onInitSuccess();

	void onInitFailed(int errorCode, int advanceCode, String errorMsg);

	void onLogoutSuccess();

	void onLogoutFailed(int errorCode, int advanceCode, String errorMsg);

	void onLoginSuccess(String type, LoginUserInfo loginUserInfo);

	void onLoginFailed(String type, int errorCode, int advanceCode, String errorMsg);

	void onPaySuccess();

	void onPayFailed(int errorCode, int advanceCode, String errorMsg);

	void onExtendResult(int code, String result);

	void onExitSuccess();
}
