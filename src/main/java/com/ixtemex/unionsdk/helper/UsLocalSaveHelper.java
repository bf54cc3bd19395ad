/*
 * Holds the union SDK's runtime state in memory behind a lazily created singleton: the game's
 * listener, the last login result, the logout flag, the adapter uid, pay extras and the set of SDK
 * names whose init has finished. Nothing is persisted. getUsLoginExts reads through to the stored
 * login result, and helper a.a marks init as finished here before it reports success.
 */
package com.ixtemex.unionsdk.helper;

import com.ixtemex.unionsdk.entity.ApiLoginAccount;
import com.ixtemex.unionsdk.listener.UsListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 联运SDK运行时数据（内存保存）
 */
public class UsLocalSaveHelper {
	private static UsLocalSaveHelper instance;
	private UsListener usListener;
	private ApiLoginAccount sdkUserLoginRet;
	/**
	 * Starts true, so before any login the state reads as logged out.
	 */
	private boolean logoutState = true;
	private String sdkAdapterUid;
	private Map usPayExts = new HashMap();
	/**
	 * Being a set, marking the same name twice keeps one entry, and isSdkInitFinished is false for
	 * a name that was never added.
	 */
	private final Set<String> initFinishedSdks = new HashSet<String>();

	public static synchronized UsLocalSaveHelper getInstance() {
		if (instance == null) {
			instance = new UsLocalSaveHelper();
		}
		return instance;
	}

	public UsListener getUsListener() { return usListener; }

	public void setUsListener(UsListener usListener) { this.usListener = usListener; }

	public void setSdkUserLoginRet(ApiLoginAccount sdkUserLoginRet) { this.sdkUserLoginRet = sdkUserLoginRet; }

	public boolean isLogoutState() { return logoutState; }

	public void setLogoutState(boolean logoutState) { this.logoutState = logoutState; }

	public String getSdkAdapterUid() { return sdkAdapterUid; }

	public void setSdkAdapterUid(String sdkAdapterUid) { this.sdkAdapterUid = sdkAdapterUid; }

	public Map getUsLoginExts() {
		// Null until setSdkUserLoginRet has stored a result, not an empty map.
		return sdkUserLoginRet == null ? null : sdkUserLoginRet.getParams();
	}

	public Map getUsPayExts() { return usPayExts; }

	public void setUsPayExts(Map usPayExts) { this.usPayExts = usPayExts; }

	public boolean isSdkInitFinished(String sdkName) {
		return initFinishedSdks.contains(sdkName);
	}

	public void setSdkInitFinished(String sdkName) {
		initFinishedSdks.add(sdkName);
	}
}
