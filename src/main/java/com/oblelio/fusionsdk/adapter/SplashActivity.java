/*
 * When the UnionSDK splash finishes, posts message 1 to the adapter's static handler, starting SDK
 * initialization.
 */
package com.oblelio.fusionsdk.adapter;

import android.os.Message;

import com.ixtemex.unionsdk.SDKLaunchActivity;

public class SplashActivity extends SDKLaunchActivity {
    @Override
    public void onSplashFinish() {
        Message msg = new Message();
        msg.what = 1;
        SDK7725Adapter.handler.sendMessage(msg);
    }
}
