/*
 * Adapts the yn7725 game SDK. initSDK either reuses an earlier finished init, fails with code -7
 * when configuration is missing, or passes the activity and a k instance to s.a. The initialized
 * flag gates login, logout, exit and the float view, so those calls do nothing until it is true.
 * Payment and role data are handed to other components. submitDeviceInfo fills an object with the
 * IP, ANDROID_ID and a build string, then passes it to ao.
 */
package com.ixtemex.unionsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.ixtemex.unionsdk.define.UnionPlatform;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.UsOrderInfo;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.sdks.gamesdk.f.an;
import com.ixtemex.unionsdk.sdks.gamesdk.f.ao;
import com.ixtemex.unionsdk.sdks.gamesdk.f.m;
import com.ixtemex.unionsdk.sdks.gamesdk.f.r;
import com.ixtemex.unionsdk.sdks.gamesdk.f.s;
import com.ixtemex.unionsdk.util.YnLog;
import com.ixtemex.unionsdk.util.YnUtil;

import org.json.JSONObject;

/**
 * yn7725 SDK 适配类
 */
public class SDKyn7725Adapter extends BaseAdapter {
	boolean initialized; //yn7725 SDK是否初始化成功

	/**
	 * Static, so the flag can be set without an instance method; in this class it is only ever set
	 * to true.
	 */
	static void setInitialized(SDKyn7725Adapter adapter) {
		adapter.initialized = true;
	}

	@Override
	public void initSDK(final Activity activity) {
		// When init has already finished, only the flag and a tip are set; afterInitSDK is not
		// called on this branch.
		if(UsLocalSaveHelper.getInstance().isSdkInitFinished(UnionPlatform.SDK_YN7725)){
			this.initialized = true;
			YnUtil.showTip(activity, "已经初始化成功，无需再次初始化！");
		}else if(!an.a().a(activity)){
			YnUtil.showTip(activity, "yn7725SDK初始化失败，找不到相关配置项");
			afterInitSDKFailed(-7, "yn7725SDK初始化失败，找不到相关配置项");
		}else{
			s.a(activity,new k(this,this,activity));
		}
	}

	@Override
	public void login(Activity activity, String gameExts) {
		if(initialized){
			s.a(activity);
		}
	}

	@Override
	public void logout(Activity activity) {
		if(initialized){
			s.a(UsLocalSaveHelper.getInstance().getUsListener());
		}
	}

	@Override
	public void exit(Activity activity) {
		if(initialized){
			s.a();
			afterExitSDK();
		}
	}

	@Override
	public void showFloatView(Activity activity, boolean isShow) {
		if(initialized){
			YnLog.i("createFloatView");
			m.a().a(activity);
			m.a().a(isShow);
		}
	}

	// 收集设备信息（ip、android_id、机型）并上报
	static void submitDeviceInfo(Activity activity) {
		com.ixtemex.unionsdk.sdks.gamesdk.b.a deviceInfo = new com.ixtemex.unionsdk.sdks.gamesdk.b.a();
		deviceInfo.a(YnUtil.getYn7725GameID());
		WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		String ip;
		if (wifiManager.isWifiEnabled()) {
			int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
			ip = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff)
					+ "." + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
		} else {
			ip = r.a();
		}
		deviceInfo.d(ip);
		deviceInfo.b(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		// Joined with "/" in the order manufacturer, model, hardware, host, build ID, release
		// version.
		deviceInfo.c(Build.MANUFACTURER + "/" + Build.MODEL + "/"
				+ Build.HARDWARE + "/" + Build.HOST + "/" + Build.ID + "/"
				+ Build.VERSION.RELEASE);
		deviceInfo.a("0");
		ao.a().a(deviceInfo);
	}

	@Override
	public void onDestroy(Activity activity) {
		// Does not call super, so BaseAdapter's ThirdComponentsUtil onDestroy forwarding is
		// skipped for this adapter.
		s.a();
	}


	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		super.submitGameRoleInfo(activity, gameRoleInfo);
		s.a(activity, gameRoleInfo);
	}

	@Override
	public void pay(Activity activity, UsOrderInfo orderInfo, GameRoleInfo gameRoleInfo, JSONObject gameExts) {
		// gameExts is not used; the order and role info go straight to the payment component.
		com.ixtemex.unionsdk.payment.ynpay.b.a.a().a(activity, orderInfo, gameRoleInfo);
	}

	@Override
	public boolean isShowExitDialog() {
		return false;
	}
}
