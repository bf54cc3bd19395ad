// Stand-in for the outside motianlun SDK (com.wx.onekeysdk.proxy), which no registry serves. Login works only
// between applicationInit and applicationDestroy and gives a user from the device id with a new token; billing
// answers unpaid unless a test's own call to setPaid(true) says otherwise; exit leaves the dialog to the game.
package com.wx.onekeysdk.proxy;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.util.UUID;

public class WX_GameProxy {
    private static WX_GameProxy instance;
    private boolean initialised;
    private boolean paid;
    private WX_UserListener userListener;
    private int lastPayMoney;
    private String lastPayExt;
    private String lastExtData;

    public static synchronized WX_GameProxy getInstance() {
        if (instance == null) {
            instance = new WX_GameProxy();
        }
        return instance;
    }

    public void applicationInit(Activity activity) { initialised = true; }

    public void applicationDestroy(Activity activity) { initialised = false; }

    public void setUserListener(Activity activity, WX_UserListener listener) { userListener = listener; }

    public void login(Activity activity, Object obj) {
        if (!initialised) {
            userListener.onLoginFailed("not initialised", obj);
            return;
        }
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        userListener.onLoginSuccess(new WXUser("wx" + deviceId, UUID.randomUUID().toString()), obj);
    }

    public void logout(Activity activity, Object obj) { userListener.onLogout(obj); }

    public void startPay(Activity activity, int money, String outTradeNo, String appExtInfo, String callbackUrl,
            PayCallBack callBack) {
        lastPayMoney = money;
        lastPayExt = appExtInfo;
        callBack.onPayCallback(paid ? 0 : 1, paid ? "paid" : "unpaid");
    }

    public void setPaid(boolean paid) { this.paid = paid; }

    public int getLastPayMoney() { return lastPayMoney; }

    public String getLastPayExt() { return lastPayExt; }

    public String getLastExtData() { return lastExtData; }

    public void setExtData(Activity activity, String data) { lastExtData = data; }

    public void exit(Activity activity, WXExitCallback callback) { callback.onNo3rdExiterProvide(); }

    public void onCreate(Activity activity) {}

    public void onStart(Activity activity) {}

    public void onRestart(Activity activity) {}

    public void onResume(Activity activity) {}

    public void onPause(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
