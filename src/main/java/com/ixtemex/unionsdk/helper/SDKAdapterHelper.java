/*
 * Creates the channel adapter once by reflection, using a class name built from sdk_name, and
 * hands the same instance to every caller. Example: sdk_name yn7725 gives
 * com.ixtemex.unionsdk.adapter.SDKyn7725Adapter.
 */
package com.ixtemex.unionsdk.helper;

import android.app.Activity;
import android.content.Intent;

import com.ixtemex.unionsdk.adapter.IAdapter;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * 按配置 sdk_name 创建并持有唯一的渠道适配器
 */
public class SDKAdapterHelper {
	private static SDKAdapterHelper instance;
	private IAdapter adapter;

	public static synchronized SDKAdapterHelper getInstance() {
		if (instance == null) {
			instance = new SDKAdapterHelper();
		}
		return instance;
	}

	public synchronized IAdapter getAdapter() {
		// On a creation failure the error is logged and adapter stays null, so getAdapter returns
		// null and tries again on the next call. A missing sdk_name yields the name
		// SDKnullAdapter.
		if (adapter == null) {
			String className = "com.ixtemex.unionsdk.adapter.SDK" + UnionConfigParamsHelper.getInstance().getSDKName() + "Adapter";
			try {
				// newInstance requires an accessible no-argument constructor.
				adapter = (IAdapter) Class.forName(className).newInstance();
			} catch (Exception e) {
				YnLog.e("找不到对应适配器 " + className, e);
			}
		}
		return adapter;
	}

	public void onCreate(Activity activity) {
		getAdapter().onCreate(activity);
	}

	public void onNewIntent(Intent intent) {
		getAdapter().onNewIntent(intent);
	}
}
