/*
 * Listener that turns incoming SDK results into after* calls on the target adapter. Init success
 * first marks the adapter initialized and submits device info for the activity, then calls
 * afterInitSDK. Init and login failures pass on only the advance code and message, dropping
 * errorCode. Login success is wrapped into an ApiLoginAccount tagged yn7725 with the account ID
 * and token. Logout, pay, extend and exit results are ignored.
 */
package com.ixtemex.unionsdk.adapter;

import android.app.Activity;

import com.ixtemex.unionsdk.define.UnionPlatform;
import com.ixtemex.unionsdk.entity.LoginUserInfo;
import com.ixtemex.unionsdk.listener.UsListener;

/**
 * Receives the yn7725 game SDK's results and hands them to the adapter.
 */
final class k implements UsListener {
    /**
     * The two adapters are kept apart: the initialized flag is set on adapter, while every result
     * goes to target.
     */
    final SDKyn7725Adapter adapter;
    final SDKyn7725Adapter target;
    private final Activity activity;

    k(SDKyn7725Adapter adapter, SDKyn7725Adapter target, Activity activity) {
        this.adapter = adapter;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onInitSuccess() {
        // The flag is set and device info submitted before target hears of the success.
        SDKyn7725Adapter.setInitialized(this.adapter);
        SDKyn7725Adapter.submitDeviceInfo(this.activity);
        this.target.afterInitSDK();
    }

    @Override
    public final void onInitFailed(int errorCode, int advanceCode, String errorMsg) {
        this.target.afterInitSDKFailed(advanceCode, errorMsg);
    }

    @Override
    public final void onLoginSuccess(String type, LoginUserInfo loginUserInfo) {
        // loginUserInfo must not be null; only its account ID and login token are passed on.
        this.target.afterLoginSDK(BaseAdapter.getApiLoginAccount(UnionPlatform.SDK_YN7725,
                loginUserInfo.getAccountID(), loginUserInfo.getLoginToken()));
    }

    @Override
    public final void onLoginFailed(String type, int errorCode, int advanceCode, String errorMsg) {
        this.target.afterLoginSDKFailed(advanceCode, errorMsg);
    }

    @Override
    public final void onLogoutSuccess() {
    }

    @Override
    public final void onLogoutFailed(int errorCode, int advanceCode, String errorMsg) {
    }

    @Override
    public final void onPaySuccess() {
    }

    @Override
    public final void onPayFailed(int errorCode, int advanceCode, String errorMsg) {
    }

    @Override
    public final void onExtendResult(int code, String result) {
    }

    @Override
    public final void onExitSuccess() {
    }
}
