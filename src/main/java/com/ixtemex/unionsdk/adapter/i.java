/*
 * Callback for the pay-notify request that maps the server's answer onto the adapter: code 0
 * becomes afterPaySDK, and any other code becomes afterPaySDKFailed with the server's code and
 * message.
 */
package com.ixtemex.unionsdk.adapter;

import org.json.JSONObject;

/**
 * Turns the union server's pay-notify answer into the adapter's pay result.
 */
final class i implements IAdapterCallback {
    final BaseAdapter adapter;

    i(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        this.adapter.afterPaySDK();
    }

    @Override
    public final void onFailed(int code, String msg) {
        this.adapter.afterPaySDKFailed(code, msg);
    }
}
