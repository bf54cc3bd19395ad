/*
 * Shared base for channel adapters: configuration reads go to UnionConfigParamsHelper, and stored
 * login, pay and UID data goes through UsLocalSaveHelper. Subclasses implement the channel calls
 * (init, login, pay, exit) and report results back through the after* methods. The init, logout,
 * exit, login, pay and extend results are each posted as a Runnable to the UI thread of the stored
 * game Activity, so setAppActivity must run before any of them. Lifecycle hooks forward start,
 * resume, pause, stop and destroy to ThirdComponentsUtil. The other hooks and optional features
 * default to no-ops, false, empty or null.
 */
package com.ixtemex.unionsdk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixtemex.unionsdk.entity.ApiLoginAccount;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.SDKUserInfo;
import com.ixtemex.unionsdk.entity.UsOrderInfo;
import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.ThirdComponentsUtil;
import com.ixtemex.unionsdk.util.YnLog;
import com.ixtemex.unionsdk.util.YnUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * sdk 适配器基类
 */
@SuppressLint("DefaultLocale")
public abstract class BaseAdapter implements IAdapter {

	// -- 游戏 Activity --
	Activity activity = null;

	/**
	 * Starts as landscape; in this class only setIsLandScape changes it, and isLandScape reports
	 * it back.
	 */
	private boolean landScape = true;// 横竖屏标志 true 横屏
	private boolean adapterLoginDialog = false;// 适配器是否有自己的登录框，默认没有
	
	/**
	 * 获取当前应用程序名称
	 */
	public String getAppName(Activity context) {
		return YnUtil.getAppName(context);
	}

	/**
	 * 获取该平台的名字
	 */
	@Override
	public String getSdkName() {
		return UnionConfigParamsHelper.getInstance().getSDKName();
	}

	/**
	 * 获取配置的游戏Id
	 */
	@Override
	public int getGameID() {
		return UnionConfigParamsHelper.getInstance().getGameID();
	}

	/**
	 * 从SDK配置中获得指定参数
	 * 
	 * @param key
	 */
	@Override
	public String getSdkParam(String key) {
		return UnionConfigParamsHelper.getInstance().getSDKParam(key);
	}

	/**
	 * 判断游戏是否为debug模式
	 */
	@Override
	public boolean isDebugMode() {
		// Only the text "true", in any letter case, turns debug on; a missing parameter or any
		// other value gives false. toLowerCase uses the default locale, which is what the
		// class-level DefaultLocale suppression covers.
		String isDebug = getSdkParam("is_debug");
		if (isDebug != null && isDebug.toLowerCase().equals("true")) {
			return true;
		}else{
			return false;
		}
		
	}

	/**
	 * 设置横竖屏标志
	 * 
	 * @param landScape 横屏true
	 */
	@Override
	public void setIsLandScape(boolean landScape){
		this.landScape = landScape;
	}

	/**
	 * 判断横竖屏标志
	 * 
	 * @return 横屏 true
	 */
	@Override
	public boolean isLandScape(){
		return landScape;
	}

	/**
	 * 判断是否为适配器登录框
	 * @return true 适配器登录框，false 服务端登录框
	 */
	@Override
	public boolean isAdapterLoginDialog(){
		return adapterLoginDialog;
	}

	@Override
	public boolean isShowUserCenter() {
		return false;
	}

	/**
	 * 设置是否为适配器登录框
	 * @param isAdapterLoginDialog true 适配器登录框，false 服务端登录框
	 */
	public void setIsAdapterLoginDialog(boolean isAdapterLoginDialog){
		this.adapterLoginDialog = isAdapterLoginDialog;
	}

	@Override
	public void setAppActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getAppActivity() {
		return activity;
	}

	/**
	 * 获取渠道登录后的Uid
	 */
	@Override
	public String getLoginAccount() {
		// Reads the same stored value as getSDKApaterUid, so both return whatever UID
		// UsLocalSaveHelper last saved.
		return UsLocalSaveHelper.getInstance().getSdkAdapterUid();
	}

	/**
	 * 获取用户登录后信息
	 *
	 * @param usdk SDK标识
	 * @param accountID 用户id
	 * @param loginToken 用户登录态
	 */
	public static ApiLoginAccount getApiLoginAccount(String usdk, String accountID,
			String loginToken) {
		// The map holds exactly the two keys accountID and loginToken, and the SDK tag is passed
		// to ApiLoginAccount separately.
		Map map = new HashMap<String, String>();
		map.put("accountID", accountID);
		map.put("loginToken", loginToken);
		return new ApiLoginAccount(usdk, map);
	}

	/**
	 * 获取渠道登录扩展信息
	 */
	public Map getUsLoginExts() {
		return UsLocalSaveHelper.getInstance().getUsLoginExts();
	}

	/**
	 * 设置渠道支付扩展信息
	 */
	public void setUsPayExts(Map usPayExts) {
		UsLocalSaveHelper.getInstance().setUsPayExts(usPayExts);
	}

	/**
	 * 获取渠道登录后的Uid
	 */
	public String getSDKApaterUid() {
		return UsLocalSaveHelper.getInstance().getSdkAdapterUid();
	}

	/**
	 * 切换帐号，默认直接调用登录
	 */
	@Override
	public void switchLogin(Activity activity, String gameExts) {
		// Adapters without a dedicated switch-account flow inherit this, so switching runs a
		// normal login with the same gameExts.
		login(activity, gameExts);
	}

	/**
	 * 回调 返回初始化成功
	 */
	@Override
	public void afterInitSDK() {
		// Success is reported with code 0 and an empty message; the listener itself is called
		// later, on the UI thread.
		this.notifyInitResult(true, 0, "");
	}

	/**
	 * 回调 返回初始化失败
	 */
    @Override
    public void afterInitSDKFailed(int errorCode, String errorMessage) {
        this.notifyInitResult(false, errorCode, errorMessage);
    }

    private void notifyInitResult(final boolean isSuccess, final int errorCode, final String errorMessage) {
        try {
            // Posting needs activity to have been set through setAppActivity. If it is null or
            // posting fails, the exception is only logged and the listener never hears the result.
            this.activity.runOnUiThread(new InitResultRunnable(this, isSuccess, errorCode, errorMessage));
        } catch (Exception e) {
            YnLog.e(e.getMessage(), e);
        }
    }

    /**
	 * 回调 返回注销成功
	 */
	@Override
	public void afterLogoutSDK() {
		this.notifyLogoutResult(true, 0, "");
	}

	/**
	 * 回调 返回注销失败
	 */
    @Override
    public void afterLogoutSDKFailed(int errorCode, String errorMessage) {
        this.notifyLogoutResult(false, errorCode, errorMessage);
    }

	private void notifyLogoutResult(final boolean isSuccess, final int errorCode, final String errorMessage) {
		try {
			// Uses the same UI-thread posting as the init path; a failure to post is only logged.
			this.activity.runOnUiThread(new c(this, isSuccess, errorCode, errorMessage));
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

    /**
	 * 回调 返回退出成功
	 */
	@Override
	public void afterExitSDK() {
		try {
			this.activity.runOnUiThread(new d(this));
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

	/**
	 * 登录失败回调，如果该SDK本身有登录框，则不需调用该方法
	 */
	@Override
	public void afterLoginSDKFailed(int errorCode, String errorMessage) {
		try {
			this.activity.runOnUiThread(new e(this, errorCode, errorMessage));
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

	/**
	 * 登录成功回调，会自动对账号信息进行封包处理；<br>
	 * 如果处理完成前能确定登录失败，则返回登录失败。
	 */
	@Override
	public void afterLoginSDK(ApiLoginAccount usUserRawInfo) {
		try {
			this.activity.runOnUiThread(new f(this, usUserRawInfo));
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

	/**
	 * 保存渠道登录数据并处理登录结果
	 */
	public void afterLoginSDK(final Activity activity, ApiLoginAccount loginAccount, String extParam, final IAdapterCallback iAdapterCallback) {
		//保存渠道方登录认证数据
		UsLocalSaveHelper.getInstance().setSdkUserLoginRet(loginAccount);
		//设置登录认证成功
		UsLocalSaveHelper.getInstance().setLogoutState(false);
		// The listener is read once here and captured, so the one registered at this moment is
		// handed on with the callback.
		final UsListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
		// The account and the cleared logout flag are stored before this request is issued, so
		// both are already in place while it runs.
		com.ixtemex.unionsdk.b.d.a().a(activity, loginAccount, new g(this, iAdapterCallback, extParam, usListener));
	}

	/**
	 * 回调 返回支付成功
	 */
	@Override
	public void afterPaySDK() {
		this.notifyPayResult(true, 0, "");
	}

	/**
	 * 回调 返回支付失败
	 */
    @Override
    public void afterPaySDKFailed(int errorCode, String errorMessage) {
        this.notifyPayResult(false, errorCode, errorMessage);
    }

    private void notifyPayResult(final boolean isSuccess, final int errorCode, final String errorMessage) {
        try {
            this.activity.runOnUiThread(new h(this, isSuccess, errorCode, errorMessage));
        } catch (Exception e) {
            YnLog.e(e.getMessage(), e);
        }
    }

	/**
	 * 充值后通知服务端
	 */
	public void afterPayNotify(final Activity activity, final UsOrderInfo orderInfo, final JSONObject jsonObject) {
		YnLog.i("afterPayNotify");
		try {
			// Unlike the result callbacks, nothing is posted to the UI thread here, and an
			// exception is logged at debug level rather than error.
			com.ixtemex.unionsdk.b.d.a().a(activity, orderInfo, jsonObject, new i(this));
		} catch (Exception e) {
			YnLog.d(e.getMessage(), e);
		}
	}

	/**
	 * 回调 扩展方法返回结果
	 */
	@Override
	public void afterExtendSDK(int resultCode, String resultMessage) {
		try {
			this.activity.runOnUiThread(new j(this, resultCode, resultMessage));
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

	/**
	 * By default an adapter reports no extra methods, an empty pay token, and null from
	 * callFunction and getExtrasConfig; channels override the ones they support.
	 */
	@Override
	public String getPayTokens() {
		return "";
	}

	@Override
	public boolean isSupportMethod(String sMethodName) {
		return false;
	}

	@Override
	public String callFunction(Activity activity, int nEventID, String sParams) {
		return null;
	}

	@Override
	public String getExtrasConfig(String key) {
		return null;
	}

	/**
	 * 提交游戏角色信息
	 */
	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		try {
			YnLog.i("syncSubmitGameRole");
			// Role data reaches the helper for every data type; the condition below narrows only
			// the third-party forwarding.
			com.ixtemex.unionsdk.helper.a.a(activity, gameRoleInfo);
			// 仅数据类型为3、4时同步给第三方组件
			if (gameRoleInfo.getDataType() == 3 || gameRoleInfo.getDataType() == 4) {
				// Passes the stored activity rather than the activity parameter, so setAppActivity
				// must have run.
				ThirdComponentsUtil.getInstance().submitGameRoleInfo(this.activity, gameRoleInfo);
			}
		} catch (Exception e) {
			YnLog.e(e.getMessage(), e);
		}
	}

	/**
	 * 显示浮动窗口
	 */
	@Override
	public void showFloatView(Activity activity, boolean isShow) {
	};

	/**
	 * 显示用户中心（针对已适配中心的渠道）
	 */
  @Override
  public void showUserCenter(Activity activity, boolean startByDialog) {
  }

	// 可选适配的方法：
	@Override
	public void onCreate(Activity activity) {
	}

	/**
	 * Only start, resume, pause, stop and destroy reach ThirdComponentsUtil. Subclasses that
	 * override these hooks must call super to keep that forwarding.
	 */
	@Override
	public void onStart(Activity activity) {
		ThirdComponentsUtil.getInstance().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
		ThirdComponentsUtil.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		ThirdComponentsUtil.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		ThirdComponentsUtil.getInstance().onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		ThirdComponentsUtil.getInstance().onDestroy(activity);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onExtend(Activity activity) {
	}

	/**
	 * 查询用户详细信息，如果渠道需要，请在合适的时候返回
	 */
	@Override
	public SDKUserInfo queryUserInfo() {
		// Null means the channel supplies no extra user info, so callers must handle a null
		// result.
		return null;
	}

	/**
	 * 某些渠道的注销按钮，点击后会自动回到用户中心处理
	 */
	@Override
	public boolean logoutBtnIsAdheretUserCenter() {
		return false;
	}

}
