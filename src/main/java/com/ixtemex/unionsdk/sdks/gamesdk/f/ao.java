/*
 * Sends a device-info object as JSON to d.a().a under /yn7725/device with no activity and no
 * callback. Any exception, including one from building the JSON, is only logged.
 */
package com.ixtemex.unionsdk.sdks.gamesdk.f;

import com.ixtemex.unionsdk.util.YnLog;

/**
 * yn7725 设备信息上报
 */
public final class ao {
	private static ao instance;

	public static synchronized ao a() {
		if (instance == null) {
			instance = new ao();
		}
		return instance;
	}

	public void a(com.ixtemex.unionsdk.sdks.gamesdk.b.a deviceInfo) {
		try {
			com.ixtemex.unionsdk.b.d.a().a(null, "/yn7725/device", deviceInfo.a(), null);
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}
}
