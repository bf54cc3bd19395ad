/*
 * Runs the configured channel end to end through UnionSDK: init with its device report and config
 * check, login through the union server, logout, exit, extend results, the float button, role
 * reports, payment and adapter settings. Results are read from the recorded listener events, the
 * bodies the server received per path and the UnionSDK log lines.
 */
package com.ixtemex.unionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixtemex.unionsdk.adapter.BaseAdapter;
import com.ixtemex.unionsdk.adapter.IAdapter;
import com.ixtemex.unionsdk.entity.GameRoleInfo;
import com.ixtemex.unionsdk.entity.UsInitParams;
import com.ixtemex.unionsdk.entity.UsPayParams;
import com.ixtemex.unionsdk.helper.SDKAdapterHelper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

// The configured channel, yn7725, driven through UnionSDK as a game drives it.
public class Yn7725ChannelTest extends SdkTestBase {
    private final UnionSDK sdk = UnionSDK.getInstance();

    private IAdapter adapter() {
        return SDKAdapterHelper.getInstance().getAdapter();
    }

    @Test
    public void initReportsDeviceOnceAndNeedsGameId() throws Exception {
        initSdk();
        // Init must send one device body with game_id 7725 from config and android_id dev1 from
        // setUp. The device string has six slash-separated fields, and split with limit -1 keeps
        // empty trailing fields in that count.
        JSONObject device = awaitBodies("/yn7725/device", 1).get(0);
        assertEquals(7725, device.getInt("game_id"));
        assertEquals("dev1", device.getString("android_id"));
        assertEquals(6, device.getString("device").split("/", -1).length);
        // A second init is refused with a toast and adds no listener event, so events still holds
        // only the first onInitSuccess.
        sdk.init(activity, new UsInitParams(), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经初始化成功，无需再次初始化！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());

        // tearDown and setUp reset the singletons and the server inside the test. The config
        // without yn7725_game_id then belongs to a fresh SDK, whose init fails with errorCode 2
        // and advanceCode -7.
        tearDown();
        setUp();
        config().remove("yn7725_game_id");
        sdk.init(activity, new UsInitParams(), listener);
        assertEquals("onInitFailed [2, -7, yn7725SDK初始化失败，找不到相关配置项]", await("onInitFailed"));
    }

    @Test
    public void loginIsVerifiedByUnionServer() {
        // Login before init must not reach the server, because the check below expects only one
        // /yn7725/login body.
        sdk.login(activity);
        initSdk();
        sdk.login(activity);
        assertEquals("onLoginSuccess [, yndev1]", await("onLoginSuccess"));
        assertEquals("yndev1", adapter().getLoginAccount());
        assertEquals(1, server.received("/yn7725/login").size());
        // The union server's /login body names the channel in usdk.
        assertEquals("yn7725", server.received("/login").get(0).optString("usdk"));

        // Events are cleared so that await finds the second onLoginSuccess. switchLogin on the
        // same device yields the same account.
        events.clear();
        adapter().switchLogin(activity, "");
        assertEquals("onLoginSuccess [, yndev1]", await("onLoginSuccess"));
    }

    @Test
    public void loginFailsWhenRefusedOrUnreachable() {
        initSdk();
        // An account built with a null token is refused by the server with code 1, which reaches
        // the game as errorCode 2 with advanceCode 1.
        adapter().afterLoginSDK(BaseAdapter.getApiLoginAccount("yn7725", "u1", null));
        assertEquals("onLoginFailed [, 2, 1, token missing]", await("onLoginFailed"));
        events.clear();
        server.stop();
        sdk.login(activity);
        // With the server stopped, the failure carries advanceCode -1.
        assertTrue(await("onLoginFailed").startsWith("onLoginFailed [, 2, -1,"));
    }

    @Test
    public void logoutExitAndExtendReachTheGame() {
        initSdk();
        sdk.logout(activity);
        await("onLogoutSuccess");
        sdk.exit(activity);
        await("onExitSuccess");
        // The code and text pass unchanged to onExtendResult.
        adapter().afterExtendSDK(3, "ok");
        assertEquals("onExtendResult [3, ok]", await("onExtendResult"));
    }

    @Test
    public void floatViewShowsAndHidesOneButton() {
        // Before init, this call adds nothing to the content view.
        sdk.showFloatView(activity, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
        initSdk();
        // Two calls on one activity still leave a single child, because m reuses the button.
        // Hiding uses GONE rather than removing the button.
        sdk.showFloatView(activity, true);
        sdk.showFloatView(activity, false);
        assertEquals(1, content.getChildCount());
        Button button = (Button) content.getChildAt(0);
        assertEquals("7725", button.getText().toString());
        assertEquals(View.GONE, button.getVisibility());
        sdk.showFloatView(activity, true);
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void roleGoesToBothServersAndTypes3And4ToThirdComponents() {
        initSdk();
        GameRoleInfo role = new GameRoleInfo();
        role.setRoleID("r1");
        // Types 3 and then 2 each reach both /role and /yn7725/role, and of these only type 3 is
        // logged by ThirdComponentsUtil.
        role.setDataType(3);
        sdk.submitGameRoleInfo(activity, role);
        role.setDataType(2);
        sdk.submitGameRoleInfo(activity, role);
        assertEquals("r1", awaitBodies("/role", 2).get(0).optString("roleID"));
        assertEquals(2, awaitBodies("/yn7725/role", 2).size());
        assertTrue(logged("ThirdComponents submitGameRoleInfo dataType=3"));
        assertFalse(logged("ThirdComponents submitGameRoleInfo dataType=2"));
    }

    @Test
    public void payFailsUnpaidAndNotifiesWhenPaid() throws Exception {
        initSdk();
        UsPayParams pay = new UsPayParams();
        pay.setGoodsId("g1");
        // 6.5 is expected to reach /ynpay/order as the long 650.
        pay.setPayMoney(6.5f);
        sdk.pay(activity, pay, new GameRoleInfo());
        // The server starts unpaid and refuses with code 1 and the text unpaid.
        assertEquals("onPayFailed [2, 1, unpaid]", await("onPayFailed"));
        server.setPaid(true);
        sdk.pay(activity, pay, new GameRoleInfo());
        await("onPaySuccess");
        List<JSONObject> orders = server.received("/ynpay/order");
        assertEquals(650, orders.get(0).getLong("payMoney"));
        // Each pay gets a new usBillNo, and the pay notify carries the bill of the second, paid
        // order.
        assertNotEquals(orders.get(0).getString("usBillNo"), orders.get(1).getString("usBillNo"));
        assertEquals(orders.get(1).getString("usBillNo"), server.received("/pay/notify").get(0).getString("usBillNo"));
    }

    @Test
    public void settingsAndLifecycleReachTheAdapter() throws Exception {
        // Settings are read from config without init. Setting is_debug to 1 makes isDebugMode
        // false, the reverse of the default.
        assertEquals("yn7725", adapter().getSdkName());
        assertEquals(1001, adapter().getGameID());
        assertTrue(adapter().isDebugMode());
        config().setProperty("is_debug", "1");
        assertFalse(adapter().isDebugMode());
        // onStop reaches ThirdComponentsUtil even without init.
        sdk.onStop(activity);
        assertTrue(logged("ThirdComponents onStop"));
    }
}
