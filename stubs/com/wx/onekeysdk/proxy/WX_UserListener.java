// Stand-in for the outside motianlun SDK (com.wx.onekeysdk.proxy): login and logout results.
package com.wx.onekeysdk.proxy;

public interface WX_UserListener {
    void onLogout(Object obj);

    void onLoginSuccess(WXUser user, Object obj);

    void onLoginFailed(String msg, Object obj);
}
