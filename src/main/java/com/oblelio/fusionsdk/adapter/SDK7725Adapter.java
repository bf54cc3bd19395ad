/*
 * Connects the fusion layer's adapter base to UnionSDK. initSDK stores the activity, builds a
 * main-looper handler and opens a splash activity. When the splash reports message 1, doInit
 * initializes UnionSDK with one listener whose callbacks pass init, login, logout, pay and exit
 * results to the base class's after* methods. Role data is copied into UnionSDK's own role type
 * and kept in a static field, so either exit path can report a role-exit record. Each lifecycle
 * hook calls super first and then forwards to UnionSDK.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.JyLog;
import com.ixtemex.unionsdk.UnionSDK;
import com.ixtemex.unionsdk.entity.LoginUserInfo;
import com.ixtemex.unionsdk.entity.UsInitParams;
import com.ixtemex.unionsdk.entity.UsPayParams;
import com.ixtemex.unionsdk.helper.SDKAdapterHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

import java.util.HashMap;

import org.json.JSONObject;

public class SDK7725Adapter extends BaseAdapter {

    /**
     * Set by initSDK and read later by submitGameRoleInfo and the float-view calls, so those rely
     * on initSDK having run first.
     */
    private Activity _activity;
    /**
     * Static so SplashActivity can reach it without a reference to the adapter; it stays null
     * until initSDK assigns it.
     */
    public static Handler handler;

    @Override
    public void initSDK(final Activity activity) {
        _activity = activity;

        // 初始化UI线程的handler，闪屏结束后收到消息再初始化SDK
        handler = new Handler(_activity.getApplicationContext().getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                JyLog.i("msg.what = " + msg.what);
                // Only what 1, the value SplashActivity sends after its splash, starts
                // initialization; any other value is only logged.
                if (msg.what == 1) {
                    // The handler already runs on the main looper, so runOnUiThread runs the task
                    // at once rather than queueing it.
                    _activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            doInit(activity);
                        }
                    });
                }
            }
        };
        // SDK init is deferred: it starts only when this splash finishes and posts to the handler
        // built above.
        _activity.startActivity(new Intent(_activity, SplashActivity.class));
        // 初始化activity生命周期方法
        SDKAdapterHelper.getInstance().onCreate(_activity);
    }

    /**
     * Builds init params with log level 1 and registers a single listener for every UnionSDK
     * result. An exception thrown by init itself is only logged, so neither afterInitSDK nor
     * afterInitSDKFailed is called in that case.
     */
    private void doInit(final Activity activity) {
        JyLog.i("doInit");
        try {
            // 初始化SDK
            {
                UsInitParams initParams = new UsInitParams();
                initParams.logLevel = 1;
                UnionSDK.getInstance().init(activity, initParams, new UsListener() {
                    @Override
                    public void onInitSuccess() {
                        afterInitSDK();
                    }

                    /**
                     * 初始化错误
                     *
                     * @param errorCode 错误码
                     * @param errorMsg  错误信息
                     */
                    @Override
                    public void onInitFailed(int errorCode, int advanceCode, String errorMsg) {
                        // The advance code, not errorCode, is the code passed on to the base
                        // class.
                        afterInitSDKFailed(advanceCode, errorMsg);
                    }

                    /**
                     * 注销成功
                     */
                    @Override
                    public void onLogoutSuccess() {
                        afterLogoutSDK();
                    }

                    /**
                     * 注销错误
                     * @param errorCode 错误码
                     * @param errorMsg  错误信息
                     */
                    @Override
                    public void onLogoutFailed(int errorCode, int advanceCode, String errorMsg) {

                    }

                    /**
                     * 登录成功
                     */
                    @Override
                    public void onLoginSuccess(String type, LoginUserInfo loginUserInfo) {
                        /*
                         * type 登录方式
                         * loginUserInfo 成功返回用户信息
                         */

                        HashMap<String, String> kv = new HashMap<String, String>();
                        // The base class receives UnionSDK's account id, name and token under
                        // these three keys.
                        kv.put("uid", loginUserInfo.getAccountID());
                        kv.put("account_name", loginUserInfo.getAccountName());
                        kv.put("token", loginUserInfo.getLoginToken());
                        // The account id serves both as the login id and as the "uid" entry in the
                        // map.
                        afterLoginSDK(new ApiLoginAccount(loginUserInfo.getAccountID(), kv));
                        // The float view is first shown once login succeeds; onResume and onPause
                        // toggle it after that.
                        UnionSDK.getInstance().showFloatView(_activity, true);
                    }

                    /**
                     * 登录错误
                     *
                     * @param errorCode 错误码
                     * @param errorMsg  错误信息
                     */
                    @Override
                    public void onLoginFailed(String type, int errorCode, int advanceCode, String errorMsg) {

                    }

                    /**
                     * 支付成功
                     */
                    @Override
                    public void onPaySuccess() {
                        afterPaySDK();
                    }

                    /**
                     * 支付错误
                     *
                     * @param errorCode 错误码
                     * @param errorMsg  错误信息
                     */
                    @Override
                    public void onPayFailed(int errorCode, int advanceCode, String errorMsg) {
                        // As with init failure, the advance code is the one forwarded.
                        afterPaySDKFailed(advanceCode, errorMsg);
                    }

                    @Override
                    public void onExtendResult(int code, String result) {

                    }

                    /**
                     * 退出成功
                     */
                    @Override
                    public void onExitSuccess() {
                        // The role-exit record is sent before afterExitSDK closes the game. It
                        // does nothing if no role was ever submitted.
                        submitExitData(activity);
                        afterExitSDK();// 关闭游戏
                    }

                });
            }
        } catch (Exception e) {
            YnLog.e(e.getMessage(), e);
        }
    }

    @Override
    public void login(Activity activity, String extParam) {
        UnionSDK.getInstance().login(activity);
    }

    @Override
    public void logout(Activity activity) {
        UnionSDK.getInstance().logout(activity);
    }

    /**
     * Copies order fields and the caller's role fields into UnionSDK's pay and role types, then
     * starts payment. Any exception, such as a null order or role, is only logged, so
     * afterPaySDKFailed is not called for it.
     */
    @Override
    public void pay(Activity activity, FsOrderInfo fsOrderInfo, GameRoleInfo gameRoleInfo, JSONObject objJsPay) {
        try {
            UsPayParams payParams = new UsPayParams();
            payParams.setCpExt(fsOrderInfo.getCpExt());// 游戏额外参数
            payParams.setCpOrderId(fsOrderInfo.getFsBillNo());// 游戏订单号
            payParams.setGoodsId(fsOrderInfo.getGoodsId());// 道具id
            payParams.setGoodsName(fsOrderInfo.getGoodsName());// 道具名称
            payParams.setGoodsDesc(fsOrderInfo.getGoodsDesc());// 道具描述
            payParams.setExchangeGoldRate(fsOrderInfo.getExchangeGoldRate());// 兑换元宝的比例
            payParams.setPayType(0);
            payParams.setPayMoney(fsOrderInfo.getPayMoney());// 支付金额
            com.ixtemex.unionsdk.entity.GameRoleInfo unionRoleInfo = new com.ixtemex.unionsdk.entity.GameRoleInfo();
            unionRoleInfo.setRoleID(gameRoleInfo.getRoleID());
            // 角色ID
            unionRoleInfo.setRoleName(gameRoleInfo.getRoleName());
            // 角色名
            unionRoleInfo.setRoleLevel(gameRoleInfo.getRoleLevel());
            // 角色等级
            unionRoleInfo.setServerID(gameRoleInfo.getServerID());
            // 服ID
            unionRoleInfo.setServerName(gameRoleInfo.getServerName());
            // 服名
            unionRoleInfo.setVipLevel(gameRoleInfo.getVipLevel());
            // VIP等级
            unionRoleInfo.setFamilyName(gameRoleInfo.getFamilyName());
            // 帮会名
            unionRoleInfo.setCoinNum(gameRoleInfo.getCoinNum());
            // 游戏币
            unionRoleInfo.setExtras(gameRoleInfo.getExtras());
            //  额外信息
            unionRoleInfo.setRoleCategory(gameRoleInfo.getRoleCategory());
            UnionSDK.getInstance().pay(activity, payParams, unionRoleInfo);
        } catch (Exception e) {
            YnLog.e(e.getMessage(), e);
        }
    }

    /**
     * Holds the last role passed to submitGameRoleInfo so the exit paths can report it. It stays
     * null until that first call.
     */
    private static GameRoleInfo _roleInfo = null;

    /**
     * Rebuilds a UnionSDK role from the stored role with data type 5. Unlike submitGameRoleInfo,
     * it sets no role category and no creation time.
     */
    protected static void submitExitData(final Activity activity) {
        if (_roleInfo != null) {
            GameRoleInfo roleInfo = _roleInfo;
            com.ixtemex.unionsdk.entity.GameRoleInfo unionRoleInfo = new com.ixtemex.unionsdk.entity.GameRoleInfo();
            unionRoleInfo.setRoleID(roleInfo.getRoleID());
            // 角色id
            unionRoleInfo.setRoleName(roleInfo.getRoleName());
            // 角色名
            unionRoleInfo.setRoleLevel(roleInfo.getRoleLevel());
            // 角色等级
            unionRoleInfo.setServerID(roleInfo.getServerID());
            // 服id
            unionRoleInfo.setServerName(roleInfo.getServerName());
            // 服名
            unionRoleInfo.setVipLevel(roleInfo.getVipLevel());
            // vip等级
            unionRoleInfo.setFamilyName(roleInfo.getFamilyName());
            // 帮会名
            unionRoleInfo.setCoinNum(roleInfo.getCoinNum());
            // 游戏币
            unionRoleInfo.setExtras(roleInfo.getExtras());
            // 额外信息
            unionRoleInfo.setDataType(5);
            // 5：角色退出
            UnionSDK.getInstance().submitGameRoleInfo(activity, unionRoleInfo);
        }
    }


    /**
     * UnionSDK decides whether it shows its own exit flow; otherwise the local confirmation dialog
     * is used.
     */
    @Override
    public void exit(final Activity activity) {
        if (UnionSDK.getInstance().isShowExitDialog()) {
            UnionSDK.getInstance().exit(activity);
        } else {
            showDefaultExitDialog(activity);
        }
    }

    /**
     * Shows a cancelable dialog. "继续" only dismisses it; "退出游戏" reports the role exit, finishes
     * the activity and ends the process.
     */
    public static void showDefaultExitDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("退出确认");
        builder.setMessage("确定要退出游戏吗？");
        builder.setCancelable(true);
        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        builder.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Reported first because System.exit below ends the process at once.
                submitExitData(activity);
                activity.finish();
                // 所有activity退出，游戏退出
                System.exit(0);
            }
        });
        builder.show();
    }


    /**
     * Stores the role for later exit reporting, then copies it and maps the local data type to
     * UnionSDK's. Local 1 becomes 2 and local 2 becomes 4. Local 3 is sent twice, first as 1 and
     * then as 3. Any other value maps to -1 and nothing is submitted. Submissions use the stored
     * _activity, not the activity passed in.
     */
    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
        _roleInfo = roleInfo;
        com.ixtemex.unionsdk.entity.GameRoleInfo unionRoleInfo = new com.ixtemex.unionsdk.entity.GameRoleInfo();
        unionRoleInfo.setRoleID(roleInfo.getRoleID());// 角色id
        unionRoleInfo.setRoleName(roleInfo.getRoleName());// 角色名
        unionRoleInfo.setRoleLevel(roleInfo.getRoleLevel());// 角色等级
        unionRoleInfo.setServerID(roleInfo.getServerID());// 服id
        unionRoleInfo.setServerName(roleInfo.getServerName());// 服名
        unionRoleInfo.setVipLevel(roleInfo.getVipLevel());// vip等级
        unionRoleInfo.setFamilyName(roleInfo.getFamilyName());// 帮会名
        unionRoleInfo.setCoinNum(roleInfo.getCoinNum());// 游戏币
        unionRoleInfo.setExtras(roleInfo.getExtras());// 额外信息
        unionRoleInfo.setRoleCategory(roleInfo.getRoleCategory());// 角色分类
        unionRoleInfo.setCreateRoleTime(roleInfo.getCreateRoleTime()); // 角色创建时间
        JyLog.i("getCreateRoleTime = "+roleInfo.getCreateRoleTime());

        // 将本地数据类型映射为SDK的数据类型
        int datatype = -1;
        // Example: getDataType() returning 2 sets datatype 4. That fails the datatype == 3 test,
        // passes datatype > 0, and one record with type 4 is sent.
        switch (roleInfo.getDataType()) {
            case 1:
                datatype = 2;
                break;
            case 2:
                datatype = 4;
                break;
            case 3:
                datatype = 3;
                break;
        }
        // The same object is reused: its type is changed from 1 to 3 between the two submissions.
        if (datatype == 3) {
            unionRoleInfo.setDataType(1);
            UnionSDK.getInstance().submitGameRoleInfo(_activity, unionRoleInfo);
            unionRoleInfo.setDataType(3);
            UnionSDK.getInstance().submitGameRoleInfo(_activity, unionRoleInfo);
        } else if (datatype > 0) {
            unionRoleInfo.setDataType(datatype);
            UnionSDK.getInstance().submitGameRoleInfo(_activity, unionRoleInfo);
        }
    }

    @Override
    public boolean isShowExitDialog() {
        // Always true, whatever UnionSDK reports.
        return true;
    }

    /**
     * Float view visibility is driven instead by login success, onResume and onPause.
     */
    @Override
    public void showFloatView(Activity activity, boolean isShow) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Each lifecycle hook below calls super first and then forwards the same event to
        // UnionSDK.
        super.onDestroy(activity);
        UnionSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        UnionSDK.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        UnionSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // The float view call uses the stored _activity rather than the activity passed to this
        // hook.
        UnionSDK.getInstance().onResume(activity);
        // 显示悬浮窗
        UnionSDK.getInstance().showFloatView(_activity, true);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        UnionSDK.getInstance().onPause(activity);
        // 隐藏
        UnionSDK.getInstance().showFloatView(_activity, false);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        UnionSDK.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        UnionSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UnionSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents go to SDKAdapterHelper as well as UnionSDK, matching the helper's onCreate
        // call in initSDK.
        SDKAdapterHelper.getInstance().onNewIntent(intent);
        UnionSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UnionSDK.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UnionSDK.getInstance().onConfigurationChanged(newConfig);
    }
}
