/*
 * Single entry point for the game: every call is forwarded to the one channel adapter held by
 * SDKAdapterHelper, which is chosen from configuration on first use and shared by all calls. init
 * must run first, because it stores the game's listener and the host activity that later results
 * are reported through. pay is the only method with logic of its own: it builds an order with a
 * fresh bill number and notify URL before handing it on. The lifecycle methods are plain
 * pass-throughs that the game calls from its own activity callbacks.
 */
package com.ixtemex.unionsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixtemex.unionsdk.adapter.IAdapter;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.UsInitParams;
import com.ixtemex.unionsdk.entity.UsOrderInfo;
import com.ixtemex.unionsdk.entity.UsPayParams;
import com.ixtemex.unionsdk.helper.SDKAdapterHelper;
import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 联运SDK入口，游戏只调用此类
 */
public class UnionSDK {
	/**
	 * Created lazily under the class lock by getInstance and never replaced.
	 */
	private static UnionSDK instance;
	// 订单号：启动时的毫秒时间戳乘以1000，每单递增
	private static final AtomicLong billNo = new AtomicLong(System.currentTimeMillis() * 1000);

	public static synchronized UnionSDK getInstance() {
		if (instance == null) {
			instance = new UnionSDK();
		}
		return instance;
	}

	/**
	 * Looked up on every call rather than cached here. If the configured adapter class could not
	 * be created, the helper returns null and the call on it fails with a NullPointerException.
	 */
	private IAdapter adapter() {
		return SDKAdapterHelper.getInstance().getAdapter();
	}

	public void init(Activity activity, UsInitParams initParams, UsListener listener) {
		// logLevel is read first, so initParams must not be null.
		YnLog.setLogLevel(initParams.logLevel);
		// The listener is stored globally before the adapter starts, because the adapter's result
		// runnables read it from UsLocalSaveHelper and silently drop results when none is set.
		UsLocalSaveHelper.getInstance().setUsListener(listener);
		adapter().setAppActivity(activity);
		adapter().initSDK(activity);
	}

	public void login(Activity activity) {
		adapter().login(activity, "");
	}

	public void logout(Activity activity) {
		adapter().logout(activity);
	}

	public void pay(Activity activity, UsPayParams payParams, GameRoleInfo gameRoleInfo) {
		UsOrderInfo orderInfo = new UsOrderInfo();
		orderInfo.setGoodsId(payParams.getGoodsId());
		orderInfo.setGoodsName(payParams.getGoodsName());
		orderInfo.setPayMoney(payParams.getPayMoney());
		orderInfo.setExchangeGoldRate(payParams.getExchangeGoldRate());
		// incrementAndGet makes the first order the seed plus 1 and each later order one more,
		// rendered as a decimal string.
		orderInfo.setUsBillNo(String.valueOf(billNo.incrementAndGet()));
		// If union_server_url is missing, getSDKParam returns null and the URL becomes the string
		// "null/pay/notify".
		orderInfo.setUsNotifyUrl(UnionConfigParamsHelper.getInstance().getSDKParam("union_server_url") + "/pay/notify");
		Map usPayExts = UsLocalSaveHelper.getInstance().getUsPayExts();
		// Stored pay extras are copied into a JSON object; when none are stored, an empty object
		// is passed, so the adapter never gets a null gameExts from here.
		JSONObject gameExts = new JSONObject(usPayExts == null ? new HashMap() : usPayExts);
		adapter().pay(activity, orderInfo, gameRoleInfo, gameExts);
	}

	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		adapter().submitGameRoleInfo(activity, gameRoleInfo);
	}

	public boolean isShowExitDialog() {
		return adapter().isShowExitDialog();
	}

	public void exit(Activity activity) {
		adapter().exit(activity);
	}

	public void showFloatView(Activity activity, boolean isShow) {
		adapter().showFloatView(activity, isShow);
	}

	public void onStart(Activity activity) {
		adapter().onStart(activity);
	}

	public void onRestart(Activity activity) {
		adapter().onRestart(activity);
	}

	public void onResume(Activity activity) {
		adapter().onResume(activity);
	}

	public void onPause(Activity activity) {
		adapter().onPause(activity);
	}

	public void onStop(Activity activity) {
		adapter().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		adapter().onDestroy(activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		adapter().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onSaveInstanceState(Bundle outState) {
		adapter().onSaveInstanceState(outState);
	}

	public void onNewIntent(Intent intent) {
		adapter().onNewIntent(intent);
	}

	public void onBackPressed() {
		adapter().onBackPressed();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		adapter().onConfigurationChanged(newConfig);
	}
}
