/*
 * Places a pay order for the current adapter. It builds a JSON body from the stored adapter uid,
 * the order and the role, and hands it to d.a().a under /ynpay/order. The callback goes to the
 * adapter's afterPayNotify on success or to afterPaySDKFailed on failure. a() returns the single
 * lazily created instance.
 */
package com.ixtemex.unionsdk.payment.ynpay.b;

import android.app.Activity;

import com.ixtemex.unionsdk.adapter.BaseAdapter;
import com.ixtemex.unionsdk.adapter.IAdapterCallback;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.UsOrderInfo;
import com.ixtemex.unionsdk.helper.SDKAdapterHelper;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.util.YnLog;

import org.json.JSONObject;

/**
 * yn7725 支付：向 ynpay 下单，支付成功后通知联运服务端
 */
public final class a {
	private static a instance;

	public static synchronized a a() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	public void a(final Activity activity, final UsOrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		// Fetched before the try so that the catch block can report through the same adapter.
		final BaseAdapter adapter = (BaseAdapter) SDKAdapterHelper.getInstance().getAdapter();
		try {
			JSONObject body = new JSONObject();
			body.put("uid", UsLocalSaveHelper.getInstance().getSdkAdapterUid());
			body.put("usBillNo", orderInfo.getUsBillNo());
			body.put("goodsId", orderInfo.getGoodsId());
			body.put("goodsName", orderInfo.getGoodsName());
			// Sent as the order's long value; the tests expect 6.5 to arrive as 650.
			body.put("payMoney", orderInfo.getPayMoneyLong());
			body.put("roleID", gameRoleInfo.getRoleID());
			body.put("serverID", gameRoleInfo.getServerID());
			com.ixtemex.unionsdk.b.d.a().a(activity, "/ynpay/order", body, new IAdapterCallback() {
				@Override
				public void onSuccess(JSONObject data) {
					adapter.afterPayNotify(activity, orderInfo, data);
				}

				@Override
				public void onFailed(int code, String msg) {
					adapter.afterPaySDKFailed(code, msg);
				}
			});
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
			// Any local exception is reported with code -1, and String.valueOf turns a null
			// message into the text null.
			adapter.afterPaySDKFailed(-1, String.valueOf(e.getMessage()));
		}
	}
}
