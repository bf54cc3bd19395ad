/*
 * Callback for the union server's login verification, sitting between the server reply and the
 * game. On success it builds a LoginUserInfo from the reply data, stores the account ID as the
 * adapter uid, tells the game, and then calls the optional inner callback. On failure it tells the
 * game, passing 2 with the server's code and message, and then calls the inner callback. Both the
 * listener and the inner callback may be null.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.entity.LoginUserInfo;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

import org.json.JSONObject;

/**
 * Turns the union server's login answer into the game's login result.
 */
final class g implements IAdapterCallback {
    private final IAdapterCallback callback;
    private final String extParam;
    private final UsListener usListener;
    final BaseAdapter adapter;

    g(BaseAdapter adapter, IAdapterCallback callback, String extParam, UsListener usListener) {
        this.adapter = adapter;
        this.callback = callback;
        this.extParam = extParam;
        this.usListener = usListener;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        LoginUserInfo loginUserInfo = new LoginUserInfo();
        // optString returns "" for a missing key, so a reply without accountID stores an empty uid
        // rather than null.
        loginUserInfo.setAccountID(data.optString("accountID"));
        loginUserInfo.setAccountName(data.optString("accountName"));
        loginUserInfo.setLoginToken(data.optString("loginToken"));
        // The uid is saved before the game hears of the login, so a role report or pay made from
        // onLoginSuccess already sends it.
        UsLocalSaveHelper.getInstance().setSdkAdapterUid(loginUserInfo.getAccountID());
        YnLog.i("login verified, uid=" + loginUserInfo.getAccountID());
        if (this.usListener != null) {
            this.usListener.onLoginSuccess(this.extParam, loginUserInfo);
        }
        if (this.callback != null) {
            this.callback.onSuccess(data);
        }
    }

    @Override
    public final void onFailed(int code, String msg) {
        YnLog.i("login verify failed, code=" + code);
        if (this.usListener != null) {
            this.usListener.onLoginFailed(this.extParam, 2, code, msg);
        }
        if (this.callback != null) {
            this.callback.onFailed(code, msg);
        }
    }
}
