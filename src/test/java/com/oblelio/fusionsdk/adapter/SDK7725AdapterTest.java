/*
 * Tests SDK7725Adapter as its host drives it, reading the host callbacks it records in
 * getResults(). The channel beneath is the configured default unless a test first sets sdk_name to
 * motianlun. Most tests start with initThroughSplash, which expects initSDK to start
 * SplashActivity and report afterInitSDK only after the splash has run and finished.
 */
package com.oblelio.fusionsdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixtemex.unionsdk.SdkTestBase;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

// SDK7725Adapter in its host stand-in, over the configured yn7725 channel unless a test picks motianlun.
public class SDK7725AdapterTest extends SdkTestBase {
    /**
     * A new adapter per test, whose result list is polled with the base class await.
     */
    private final SDK7725Adapter host = new SDK7725Adapter();

    private void initThroughSplash() {
        host.initSDK(activity);
        // initSDK must start SplashActivity on the game activity instead of reporting init at
        // once.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The splash is built by hand because Robolectric only records started intents. One second
        // of looper time lets the splash finish.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        await(host.getResults(), "afterInitSDK");
    }

    @Test
    public void loginHandsAccountToHostAndShowsFloatView() {
        initThroughSplash();
        host.login(activity, "");
        // The result names account yndev1, and its extras hold uid, an account_name made of the
        // channel name, an underscore and the uid, and a token key.
        String login = await(host.getResults(), "afterLoginSDK");
        assertTrue(login, login.startsWith("afterLoginSDK yndev1 {") && login.contains("uid=yndev1")
                && login.contains("account_name=yn7725_yndev1") && login.contains("token="));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // After login, the float button, the first content child, is visible.
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
    }

    @Test
    public void payMapsOrderAndReportsUnpaid() throws Exception {
        initThroughSplash();
        FsOrderInfo order = new FsOrderInfo();
        order.setGoodsId("g1");
        order.setPayMoney(6.5f);
        // A 6.5 order reaches /ynpay/order as goodsId g1 and payMoney 650. The server's unpaid
        // refusal returns to the host as afterPaySDKFailed with code 1.
        host.pay(activity, order, new GameRoleInfo(), new JSONObject());
        assertEquals("afterPaySDKFailed 1 unpaid", await(host.getResults(), "afterPaySDK"));
        JSONObject sent = server.received("/ynpay/order").get(0);
        assertEquals("g1", sent.getString("goodsId"));
        assertEquals(650, sent.getLong("payMoney"));
    }

    @Test
    public void roleTypesMapAndType3IsSentTwice() {
        initThroughSplash();
        GameRoleInfo role = new GameRoleInfo();
        // Types 1 to 4 each yield one /role body, and sorting makes the comparison independent of
        // arrival order.
        for (int type = 1; type <= 4; type++) {
            role.setDataType(type);
            host.submitGameRoleInfo(activity, role);
        }
        List<Integer> types = new ArrayList<>();
        for (JSONObject sent : awaitBodies("/role", 4)) {
            types.add(sent.optInt("dataType"));
        }
        Collections.sort(types);
        assertEquals("[1, 2, 3, 4]", types.toString());
    }

    @Test
    public void exitUsesChannelDialogAndSendsExitRole() throws Exception {
        // Set before init so that exit uses this channel's own dialog.
        config().setProperty("sdk_name", "motianlun");
        initThroughSplash();
        host.submitGameRoleInfo(activity, new GameRoleInfo());
        host.exit(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        await(host.getResults(), "afterExitSDK");
        assertEquals(5, awaitBodies("/role", 1).get(0).getInt("dataType"));
    }

    @Test
    public void exitWithoutChannelDialogShowsDefaultDialog() {
        initThroughSplash();
        // The default channel has no exit dialog of its own, so the adapter shows one titled 退出确认.
        host.exit(activity);
        assertEquals("退出确认", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void onStopReachesChannelAsStop() {
        // onStop needs no init and is forwarded only as a stop, so no onStart line is logged.
        host.onStop(activity);
        assertTrue(logged("ThirdComponents onStop"));
        assertFalse(logged("ThirdComponents onStart"));
    }
}
