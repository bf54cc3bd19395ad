// Stand-in for the outside motianlun SDK (com.wx.onekeysdk.proxy): the pay result, 0 when paid.
package com.wx.onekeysdk.proxy;

public interface PayCallBack {
    void onPayCallback(int errorCode, String desc);
}
