/*
 * Drives the channel chosen by sdk_name motianlun through the UnionSDK singleton. It checks login,
 * logout, pay, role reports and exit through the recorded listener events and the state that
 * WX_GameProxy keeps. It also checks the splash activity's colour and its hand-off to the game.
 * Each test calls initMotianlun first, because sdk_name must be on the live config before initSdk
 * runs.
 */
package com.ixtemex.unionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixtemex.unionsdk.adapter.SDKmotianlunSplashActivity;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.UsPayParams;
import com.ixtemex.unionsdk.helper.SDKAdapterHelper;
import com.wx.onekeysdk.proxy.WX_GameProxy;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

// The motianlun channel, chosen by sdk_name and driven through UnionSDK, and its splash.
public class MotianlunChannelTest extends SdkTestBase {
    private final UnionSDK sdk = UnionSDK.getInstance();

    /**
     * Changes the live Properties from config(). setUp discards the previous
     * UnionConfigParamsHelper instance, so the change does not carry into other tests.
     */
    private void initMotianlun() throws Exception {
        config().setProperty("sdk_name", "motianlun");
        initSdk();
    }

    @Test
    public void loginLogoutAndLoginAfterDestroy() throws Exception {
        initMotianlun();
        sdk.login(activity);
        // The text follows the listener proxy's format, where a LoginUserInfo shows as its account
        // id: an empty type and account wxdev1 read as [, wxdev1].
        assertEquals("onLoginSuccess [, wxdev1]", await("onLoginSuccess"));
        assertEquals("wxdev1", SDKAdapterHelper.getInstance().getAdapter().getLoginAccount());
        sdk.logout(activity);
        await("onLogoutSuccess");
        // Login after onDestroy is expected to fail with errorCode 2 and advanceCode -1.
        sdk.onDestroy(activity);
        sdk.login(activity);
        assertEquals("onLoginFailed [, 2, -1, 登录失败！]", await("onLoginFailed"));
    }

    @Test
    public void loginFailsWhenUnionServerIsUnreachable() throws Exception {
        initMotianlun();
        // With the server stopped, only the codes are fixed; the message is not compared.
        server.stop();
        sdk.login(activity);
        assertTrue(await("onLoginFailed").startsWith("onLoginFailed [, 2, -1,"));
    }

    @Test
    public void payHandsFenAndExtToBillingAndReportsTheResult() throws Exception {
        initMotianlun();
        UsPayParams pay = new UsPayParams();
        pay.setGoodsId("g1");
        pay.setGoodsName("钻石");
        // With 6.5 and a gold rate of 10, the proxy must get 650 as the amount (6.5 × 100) and
        // 65钻石 as the product name (6.5 × 10 = 65, then the goods name).
        pay.setPayMoney(6.5f);
        pay.setExchangeGoldRate(10);
        sdk.pay(activity, pay, new GameRoleInfo());
        // WX_GameProxy starts unpaid, so the first pay ends in onPayFailed with codes 2 and 1,
        // while the amount and ext it recorded are still checked.
        assertEquals("onPayFailed [2, 1, 支付失败！]", await("onPayFailed"));
        assertEquals(650, WX_GameProxy.getInstance().getLastPayMoney());
        assertEquals("productId=g1&productName=65钻石", WX_GameProxy.getInstance().getLastPayExt());
        // Marking the proxy as paid makes the same request succeed. setUp resets the proxy
        // singleton, so this flag does not leak into other tests.
        WX_GameProxy.getInstance().setPaid(true);
        sdk.pay(activity, pay, new GameRoleInfo());
        await("onPaySuccess");
    }

    @Test
    public void roleTypesMapToEventIds() throws Exception {
        initMotianlun();
        GameRoleInfo role = new GameRoleInfo();
        // The index is the data type. Slot 0 is never read because the loop starts at 1, and types
        // 2 and 3 both map to createRole.
        String[] ids = {null, "enterServer", "createRole", "createRole", "levelUp", "logout"};
        for (int type = 1; type <= 5; type++) {
            role.setDataType(type);
            sdk.submitGameRoleInfo(activity, role);
            // The event id is read from the _id key of the last ext JSON the proxy received for
            // each submission.
            assertEquals(ids[type], new JSONObject(WX_GameProxy.getInstance().getLastExtData()).getString("_id"));
        }
    }

    @Test
    public void exitDialogExitsTheGame() throws Exception {
        initMotianlun();
        sdk.exit(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Pressing the neutral button of the latest dialog confirms exit, which must end in
        // onExitSuccess.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        await("onExitSuccess");
    }

    @Test
    public void splashShowsMetaColourThenLaunchesGameWithPullupInfo() throws Exception {
        // Puts the splash colour into the application meta-data through the package manager
        // shadow, and FF0000 must come out as Color.RED.
        Bundle meta = new Bundle();
        meta.putString("weixun_channelSplashColor", "FF0000");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
        // The VIEW intent's data URI must reach the game unchanged as the pullupInfo extra.
        Activity splash = Robolectric.buildActivity(SDKmotianlunSplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://pull?x=1"))).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.RED, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // One second of main-looper time lets the splash's delayed launch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent game = shadowOf(splash).getNextStartedActivity();
        // The launched class comes from the game_launch_activity config property.
        assertEquals(config().getProperty("game_launch_activity"), game.getComponent().getClassName());
        assertEquals("game://pull?x=1", game.getStringExtra("pullupInfo"));
        assertTrue(splash.isFinishing());

        // In the second run there is no colour meta and the launch class is unknown: the colour
        // falls back to white, nothing is started, and the splash still finishes.
        meta.remove("weixun_channelSplashColor");
        config().setProperty("game_launch_activity", "no.such.Game");
        splash = Robolectric.buildActivity(SDKmotianlunSplashActivity.class).setup().get();
        content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
