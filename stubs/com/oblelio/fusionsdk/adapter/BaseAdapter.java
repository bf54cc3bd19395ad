// Stand-in for the fusion host's channel base class, the host that loads SDK7725Adapter. Lifecycle calls do
// nothing; each after* callback logs what it was given and records it in getResults(), in order.
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.JyLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseAdapter {
    private final List<String> results = new ArrayList<String>();

    public abstract void initSDK(Activity activity);

    public abstract void login(Activity activity, String extParam);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, FsOrderInfo fsOrderInfo, GameRoleInfo gameRoleInfo, JSONObject objJsPay);

    public abstract void exit(Activity activity);

    public abstract boolean isShowExitDialog();

    public abstract void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo);

    public abstract void showFloatView(Activity activity, boolean isShow);

    public List<String> getResults() { return results; }

    private void record(String result) {
        JyLog.i(result);
        results.add(result);
    }

    public void afterInitSDK() { record("afterInitSDK"); }

    public void afterInitSDKFailed(int code, String msg) { record("afterInitSDKFailed " + code + " " + msg); }

    public void afterLogoutSDK() { record("afterLogoutSDK"); }

    public void afterLoginSDK(ApiLoginAccount account) {
        record("afterLoginSDK " + account.getUid() + " " + account.getParams());
    }

    public void afterPaySDK() { record("afterPaySDK"); }

    public void afterPaySDKFailed(int code, String msg) { record("afterPaySDKFailed " + code + " " + msg); }

    public void afterExitSDK() { record("afterExitSDK"); }

    public void onStart(Activity activity) {}

    public void onRestart(Activity activity) {}

    public void onResume(Activity activity) {}

    public void onPause(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onNewIntent(Intent intent) {}

    public void onBackPressed() {}

    public void onConfigurationChanged(Configuration newConfig) {}
}
