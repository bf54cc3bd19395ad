/*
 * HTTP client for the union server, whose base URL comes from the union_server_url config entry.
 * Three builders (login verification, pay notification and role report) each assemble a JSON body
 * and pass it to the shared POST method. That method runs each request on a new thread and parses
 * the reply envelope of code, msg and data. deliver then hands the outcome to the callback on the
 * activity's UI thread: code 0 as success, anything else as failure. If building a body throws,
 * code -1 is reported and nothing is sent.
 */
package com.ixtemex.unionsdk.b;

import android.app.Activity;

import com.ixtemex.unionsdk.adapter.IAdapterCallback;
import com.ixtemex.unionsdk.entity.ApiLoginAccount;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.UsOrderInfo;
import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.util.YnLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 联运服务端（union_server_url）的 HTTP 客户端
 */
public final class d {
	private static d instance;

	public static synchronized d a() {
		if (instance == null) {
			instance = new d();
		}
		return instance;
	}

	// 登录验证
	public void a(Activity activity, ApiLoginAccount loginAccount, IAdapterCallback callback) {
		try {
			JSONObject body = new JSONObject();
			body.put("usdk", loginAccount.getUsdk());
			body.put("game_id", UnionConfigParamsHelper.getInstance().getGameID());
			body.put("params", new JSONObject(loginAccount.getParams()));
			a(activity, "/login", body, callback);
		} catch (Exception e) {
			deliver(activity, callback, -1, String.valueOf(e.getMessage()), null);
		}
	}

	// 支付结果通知
	public void a(Activity activity, UsOrderInfo orderInfo, JSONObject data, IAdapterCallback callback) {
		try {
			JSONObject body = new JSONObject();
			// The uid is the one stored when login verification succeeded.
			body.put("uid", UsLocalSaveHelper.getInstance().getSdkAdapterUid());
			body.put("usBillNo", orderInfo.getUsBillNo());
			body.put("goodsId", orderInfo.getGoodsId());
			// The amount is sent as whole cents, for example 6.0 becomes 600, so the server never
			// sees a float.
			body.put("payMoney", orderInfo.getPayMoneyLong());
			body.put("data", data);
			a(activity, "/pay/notify", body, callback);
		} catch (Exception e) {
			deliver(activity, callback, -1, String.valueOf(e.getMessage()), null);
		}
	}

	// 角色上报，不需要结果
	public void a(Activity activity, String path, GameRoleInfo role) {
		try {
			JSONObject body = new JSONObject();
			body.put("game_id", UnionConfigParamsHelper.getInstance().getGameID());
			body.put("uid", UsLocalSaveHelper.getInstance().getSdkAdapterUid());
			body.put("dataType", role.getDataType());
			body.put("roleID", role.getRoleID());
			body.put("roleName", role.getRoleName());
			body.put("roleLevel", role.getRoleLevel());
			body.put("serverID", role.getServerID());
			body.put("serverName", role.getServerName());
			body.put("vipLevel", role.getVipLevel());
			body.put("familyName", role.getFamilyName());
			body.put("coinNum", role.getCoinNum());
			body.put("roleCategory", role.getRoleCategory());
			body.put("extras", role.getExtras());
			body.put("createRoleTime", role.getCreateRoleTime());
			body.put("levelupTime", role.getLevelupTime());
			a(activity, path, body, null);
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

	// 在工作线程 POST JSON，结果 {"code":0,"msg":"","data":{}} 在 UI 线程交给 callback
	public void a(final Activity activity, final String path, final JSONObject body, final IAdapterCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				String msg;
				JSONObject data = null;
				try {
					// A missing union_server_url makes the URL start with "null", which has no
					// protocol, so new URL throws MalformedURLException into the catch.
					String url = UnionConfigParamsHelper.getInstance().getSDKParam("union_server_url") + path;
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					// The body is written as UTF-8 to match the charset declared in Content-Type.
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[4096];
					// Copies the reply in 4096-byte chunks until read reports end of stream.
					for (int n; (n = in.read(b)) > 0; ) {
						buf.write(b, 0, n);
					}
					in.close();
					conn.disconnect();
					JSONObject answer = new JSONObject(buf.toString("UTF-8"));
					// A reply without code counts as -1 and so as failure. A missing data object
					// stays null, and deliver swaps in an empty object on success.
					code = answer.optInt("code", -1);
					msg = answer.optString("msg");
					data = answer.optJSONObject("data");
				} catch (Exception e) {
					YnLog.e("request " + path + " failed", e);
					code = -1;
					// String.valueOf turns a null exception message into the text "null" rather
					// than passing null.
					msg = String.valueOf(e.getMessage());
				}
				deliver(activity, callback, code, msg, data);
			}
		}).start();
	}

	/**
	 * Does nothing without a callback. With an activity, the callback goes through runOnUiThread,
	 * which runs it at once if already on the UI thread and otherwise posts it. With no activity
	 * it runs on the calling thread, which for HTTP answers is the worker. Example: {"code":0}
	 * with no data calls onSuccess with an empty object.
	 */
	private static void deliver(Activity activity, final IAdapterCallback callback, final int code, final String msg, final JSONObject data) {
		if (callback == null) {
			return;
		}
		Runnable result = new Runnable() {
			@Override
			public void run() {
				if (code == 0) {
					callback.onSuccess(data == null ? new JSONObject() : data);
				} else {
					callback.onFailed(code, msg);
				}
			}
		};
		if (activity != null) {
			activity.runOnUiThread(result);
		} else {
			result.run();
		}
	}
}
