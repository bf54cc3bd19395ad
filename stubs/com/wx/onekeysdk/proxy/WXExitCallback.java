// Stand-in for the outside motianlun SDK (com.wx.onekeysdk.proxy): the exit result.
package com.wx.onekeysdk.proxy;

public interface WXExitCallback {
    void onNo3rdExiterProvide();

    void onExit();
}
