/*
 * Bridges the union SDK to the WX_GameProxy channel SDK. initSDK starts the proxy, reports init
 * success and registers a user listener whose login, login-failure and logout events feed
 * BaseAdapter's after* callbacks. pay and exit pass callbacks that do the same for payment and
 * exit results. Role data is mirrored to the proxy as a JSON event. Each lifecycle hook calls
 * super before forwarding to the proxy, and onDestroy also tears down the proxy application.
 */
package com.ixtemex.unionsdk.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wx.onekeysdk.proxy.PayCallBack;
import com.wx.onekeysdk.proxy.WXExitCallback;
import com.wx.onekeysdk.proxy.WXUser;
import com.wx.onekeysdk.proxy.WX_GameProxy;
import com.wx.onekeysdk.proxy.WX_UserListener;
import com.ixtemex.unionsdk.entity.ApiLoginAccount;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.UsOrderInfo;
import com.ixtemex.unionsdk.util.YnLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK摩天轮 适配类
 */
public class SDKmotianlunAdapter extends BaseAdapter {
    /**
     * Separate from BaseAdapter's activity, which the after* callbacks post through. Only the exit
     * callbacks read this field, and it is set at the end of initSDK, so exiting relies on initSDK
     * having run.
     */
    private Activity activity;

    @Override
    public void initSDK(Activity activity) {
        // applicationInit and onCreate run before success is reported. afterInitSDK posts through
        // BaseAdapter's activity, not the field assigned below.
        WX_GameProxy.getInstance().applicationInit(activity);
        WX_GameProxy.getInstance().onCreate(activity);
        // 回调适配器初始化成功
        afterInitSDK();
        WX_GameProxy.getInstance().setUserListener(activity, mUserListener);

        this.activity = activity;
    }

    @Override
    public void login(Activity activity, String gameExts) {
        // The result comes back through mUserListener, registered in initSDK; gameExts is not
        // used.
        WX_GameProxy.getInstance().login(activity, "login");
    }

    @Override
    public void logout(Activity activity) {
        WX_GameProxy.getInstance().logout(activity, "logout");
    }

    @Override
    public void pay(Activity activity, UsOrderInfo orderInfo, GameRoleInfo extInfo, JSONObject gameExts) {
        // The proxy takes the amount as an int, so the long value is narrowed with a cast.
        int money = (int)orderInfo.getPayMoneyLong();//支付金额
        String outTradeNo = orderInfo.getUsBillNo();//商户订单号
        String appCallbackUrl = orderInfo.getUsNotifyUrl();//回调通知URL

        //透传参数
        StringBuilder builder = new StringBuilder();
        // With goodsId "g1", price 6.5, rate 10 and name "Gold", the extra info becomes
        // "productId=g1&productName=65Gold". Values are appended without URL encoding.
        builder.append("productId=").append(orderInfo.getGoodsId()).append("&");//商品id
        // The cast applies to the product, so a price of 6.5 at rate 10 gives 65. The goods name
        // follows the number with no separator.
        builder.append("productName=").append((int)(orderInfo.getPayMoney() * orderInfo.getExchangeGoldRate())).append(orderInfo.getGoodsName());
        YnLog.d("appExtInfo = " + builder.toString());

        WX_GameProxy.getInstance().startPay(activity, money, outTradeNo, builder.toString(), appCallbackUrl, new PayCallBack() {
            @Override
            public void onPayCallback(int errorCode, String desc) {
                // Code 0 reports success. Non-zero codes reach afterPaySDKFailed, with a fixed
                // message in place of desc.
                if(errorCode != 0) {
                    afterPaySDKFailed(errorCode, "支付失败！");
                } else {
                    afterPaySDK();
                }
            }
        });
    }


    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
        // super runs first, so BaseAdapter's helper and third-party sync happen for every type
        // before any proxy event.
        super.submitGameRoleInfo(activity, gameRoleInfo);
        // Data types map to proxy events as 2 createRole, 1 enterServer, 4 levelUp and 5 logout;
        // type 3 and any other value send nothing to the proxy.
        if(gameRoleInfo.getDataType() == 2) {
            doSubmitGameRoleInfo(activity, gameRoleInfo, "createRole");
        } else if(gameRoleInfo.getDataType() == 1) {
            doSubmitGameRoleInfo(activity, gameRoleInfo, "enterServer");
        } else if(gameRoleInfo.getDataType() == 4) {
            doSubmitGameRoleInfo(activity, gameRoleInfo, "levelUp");
        } else if(gameRoleInfo.getDataType() == 5) {
            doSubmitGameRoleInfo(activity, gameRoleInfo, "logout");
        }
    }

    private void doSubmitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, String id) {
        // Every value is sent as a string, with numbers converted by String.valueOf. The whole map
        // becomes one JSON object, carrying the event name under _id.
        Map<String, String> data = new HashMap<String, String>();
        // 事件ID
        data.put("_id", id);
        data.put("roleId", gameRoleInfo.getRoleID());
        data.put("roleName", gameRoleInfo.getRoleName());
        data.put("roleLevel", String.valueOf(gameRoleInfo.getRoleLevel()));
        data.put("zoneId", String.valueOf(gameRoleInfo.getServerID()));
        data.put("zoneName", gameRoleInfo.getServerName());
        data.put("balance", gameRoleInfo.getCoinNum());
        data.put("vip", String.valueOf(gameRoleInfo.getVipLevel()));
        data.put("partyName", gameRoleInfo.getFamilyName());
        data.put("roleCTime", String.valueOf(gameRoleInfo.getCreateRoleTime()));
        data.put("roleLevelMTime", String.valueOf(gameRoleInfo.getLevelupTime()));
        JSONObject jsonObject = new JSONObject(data);
        WX_GameProxy.getInstance().setExtData(activity, jsonObject.toString());
    }

    @Override
    public void exit(Activity activity) {
        // The result arrives through mWXExitCallback: either the channel's own exit flow (onExit),
        // or a request for the game to show its own dialog.
        WX_GameProxy.getInstance().exit(activity, mWXExitCallback);
    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }

    @Override
    public void showFloatView(Activity activity, boolean isShow) {
        // Only calls the empty base method, so the float view does nothing for this channel.
        super.showFloatView(activity, isShow);
    }

    //用户回调
    private WX_UserListener mUserListener = new WX_UserListener() {
        @Override
        public void onLogout(Object obj) {
            afterLogoutSDK();
        };
        @Override
        public void onLoginSuccess(WXUser user, Object obj) {
            String uid = user.getUserId();
            String token = user.getToken();
            String channelUserId = user.getChannelUserId();
            String channelUserName = user.getChannelUserName();
            try {
                // Only extraParam is URL-encoded as UTF-8; the other fields go into the map as
                // received. Any exception here is only printed, and then neither afterLoginSDK nor
                // afterLoginSDKFailed runs.
                String extraParam = URLEncoder.encode(user.getExtraParam(), "utf-8");
                Map<String,String> map = new HashMap<>();
                map.put("uid",uid);
                map.put("token",token);
                map.put("channelUserId",channelUserId);
                map.put("channelUserNam",channelUserName);
                map.put("extraParam", extraParam);

                // The SDK tag is an empty string; these five map entries are all the channel data
                // carried into afterLoginSDK.
                afterLoginSDK(new ApiLoginAccount("", map));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        @Override
        public void onLoginFailed(String msg, Object obj) {
            // The proxy's message is dropped; this always reports code -1 with a fixed text.
            afterLoginSDKFailed(-1, "登录失败！");
        };
    };

    //退出
    private WXExitCallback mWXExitCallback = new WXExitCallback() {
        @Override
        public void onNo3rdExiterProvide() {
            // 渠道未提供退出界面
            //游戏添加自己的退出界面
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("退出");
            builder.setMessage("是否退出游戏？");
            builder.setCancelable(true);
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Quitting follows the same order as onExit below: destroy the proxy
                    // application, then report the exit through afterExitSDK.
                    WX_GameProxy.getInstance().applicationDestroy(activity);
                    afterExitSDK();
                }
            });
            builder.show();
        }

        @Override
        public void onExit() {
            WX_GameProxy.getInstance().applicationDestroy(activity);
            afterExitSDK();
        }
    };

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        WX_GameProxy.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Base forwarding runs first, then the proxy's onDestroy, then applicationDestroy, which
        // the exit paths also call.
        super.onDestroy(activity);
        WX_GameProxy.getInstance().onDestroy(activity);
        WX_GameProxy.getInstance().applicationDestroy(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        WX_GameProxy.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        WX_GameProxy.getInstance().onPause(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        WX_GameProxy.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        WX_GameProxy.getInstance().onRestart(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        WX_GameProxy.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

}
