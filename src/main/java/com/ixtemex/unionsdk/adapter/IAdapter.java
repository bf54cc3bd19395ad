/*
 * Contract that every channel adapter implements. SDKAdapterHelper builds one by class name, and
 * UnionSDK forwards the game's calls to it. The methods fall into three groups: actions the game
 * starts (init, login, pay, exit and similar), after* callbacks through which outcomes are
 * reported back, and Activity lifecycle hooks passed straight on. The after* methods are the route
 * by which results reach the game's listener.
 */
package com.ixtemex.unionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixtemex.unionsdk.entity.ApiLoginAccount;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.SDKUserInfo;
import com.ixtemex.unionsdk.entity.UsOrderInfo;

import org.json.JSONObject;

/**
 * 渠道适配器接口
 */
public interface IAdapter {

	void initSDK(Activity activity);

	/**
	 * UnionSDK.login always passes an empty string as gameExts.
	 */
	void login(Activity activity, String gameExts);

	void switchLogin(Activity activity, String gameExts);

	void logout(Activity activity);

	/**
	 * When called from UnionSDK.pay, orderInfo already carries the bill number and notify URL, and
	 * gameExts is never null.
	 */
	void pay(Activity activity, UsOrderInfo orderInfo, GameRoleInfo gameRoleInfo, JSONObject gameExts);

	void exit(Activity activity);

	boolean isShowExitDialog();

	String getSdkName();

	int getGameID();

	String getSdkParam(String key);

	boolean isDebugMode();

	void setIsLandScape(boolean landScape);

	boolean isLandScape();

	boolean isAdapterLoginDialog();

	boolean isShowUserCenter();

	void setAppActivity(Activity activity);

	String getLoginAccount();

	/**
	 * The after* methods receive the outcome of an action; the failure forms carry the code and
	 * message to report.
	 */
	void afterInitSDK();

	void afterInitSDKFailed(int errorCode, String errorMessage);

	void afterLogoutSDK();

	void afterLogoutSDKFailed(int errorCode, String errorMessage);

	void afterExitSDK();

	void afterLoginSDKFailed(int errorCode, String errorMessage);

	/**
	 * Receives the account built by BaseAdapter.getApiLoginAccount from the channel's account ID
	 * and token.
	 */
	void afterLoginSDK(ApiLoginAccount usUserRawInfo);

	void afterPaySDK();

	void afterPaySDKFailed(int errorCode, String errorMessage);

	void afterExtendSDK(int resultCode, String resultMessage);

	String getPayTokens();

	boolean isSupportMethod(String sMethodName);

	String callFunction(Activity activity, int nEventID, String sParams);

	String getExtrasConfig(String key);

	void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo);

	void showFloatView(Activity activity, boolean isShow);

	void showUserCenter(Activity activity, boolean startByDialog);

	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onSaveInstanceState(Bundle outState);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);

	void onConfigurationChanged(Configuration newConfig);

	void onBackPressed();

	void onExtend(Activity activity);

	SDKUserInfo queryUserInfo();

	boolean logoutBtnIsAdheretUserCenter();
}
