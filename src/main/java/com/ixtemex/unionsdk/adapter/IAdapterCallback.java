/*
 * Receives one union server answer: onSuccess for code 0 with its data object, onFailed otherwise.
 */
package com.ixtemex.unionsdk.adapter;

import org.json.JSONObject;

/**
 * 联运服务端请求的结果回调
 */
public interface IAdapterCallback {

	void onSuccess(JSONObject data);

	void onFailed(int code, String msg);
}
