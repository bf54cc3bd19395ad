/*
 * Channel splash screen: it takes its background from a manifest colour. When the splash ends, it
 * starts the game's launch Activity named in the SDK config, forwards the incoming intent's data
 * string, and then closes itself.
 */
package com.ixtemex.unionsdk.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.wx.onekeysdk.proxy.WXUtils;
import com.wx.onekeysdk.proxy.WX_SplashBaseActivity;
import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * 摩天轮闪屏类
 */
public class SDKmotianlunSplashActivity extends WX_SplashBaseActivity {
	
	@Override
	public int getBackgroundColor() {
		// A value such as "FF0000" becomes "#FF0000"; an empty or missing value gives white. Text
		// that is not a hex colour makes Color.parseColor throw.
		String colorStr = WXUtils.getManifestMeta(this,"weixun_channelSplashColor");
		return TextUtils.isEmpty(colorStr) ? Color.WHITE
				: Color.parseColor("#" + colorStr);
	}

  @Override
  public void onSplashStop() {
    String className = UnionConfigParamsHelper.getInstance().getSDKParam("game_launch_activity");
    try {
      Class<?> cls = Class.forName(className);
      Intent i = new Intent(this, cls);
      // getDataString is null when this Activity was opened without a data URI. That null is then
      // stored under pullupInfo for the launch Activity.
      String dataString = this.getIntent().getDataString();
      Bundle bundle = new Bundle();
      bundle.putString("pullupInfo",dataString);
      i.putExtras(bundle);
      this.startActivity(i);
    } catch (ClassNotFoundException e) {
        YnLog.e("找不到对应类 " + className);
        YnLog.e(e.getLocalizedMessage(), e);
    }

    // finish runs whether or not the launch class was found, so the splash never stays on screen.
    this.finish();
  }
}
