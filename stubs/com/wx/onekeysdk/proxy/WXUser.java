// Stand-in for the outside motianlun SDK (com.wx.onekeysdk.proxy), which no registry serves: the logged-in user.
package com.wx.onekeysdk.proxy;

public class WXUser {
    private final String userId;
    private final String token;

    public WXUser(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() { return userId; }

    public String getToken() { return token; }

    public String getChannelUserId() { return userId; }

    public String getChannelUserName() { return "wx_" + userId; }

    public String getExtraParam() { return ""; }
}
