/*
 * Shared Robolectric setup for the SDK tests. Before each test it clears the static instance field
 * of each singleton, starts a new UnionServer and builds a plain Activity whose Android ID is
 * dev1; after each test it stops the server. The game listener is a dynamic proxy that adds one
 * text entry per call to events. The await helpers pump the main looper or poll until an entry or
 * a server body appears, and config() exposes the live settings so tests can change them before
 * init.
 */
package com.ixtemex.unionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.ixtemex.unionserver.UnionServer;
import com.ixtemex.unionsdk.entity.LoginUserInfo;
import com.ixtemex.unionsdk.helper.SDKAdapterHelper;
import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.wx.onekeysdk.proxy.WX_GameProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Fresh singletons, the server stand-in and a game activity for each test; the game's listener records each call.
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * A copy-on-write list lets await iterate while other threads add entries, without a
     * ConcurrentModificationException.
     */
    protected final List<String> events = new CopyOnWriteArrayList<>();
    protected final UsListener listener = (UsListener) Proxy.newProxyInstance(UsListener.class.getClassLoader(),
            new Class<?>[] {UsListener.class}, (proxy, method, args) -> {
                // Each call becomes "name [args]", with a LoginUserInfo shown as its account id. A
                // no-argument call has null args and reads, for example, onInitSuccess [].
                List<Object> shown = new ArrayList<>();
                for (Object arg : args == null ? new Object[0] : args) {
                    shown.add(arg instanceof LoginUserInfo ? ((LoginUserInfo) arg).getAccountID() : arg);
                }
                events.add(method.getName() + " " + shown);
                // Every UsListener method returns void, so null is the only value needed.
                return null;
            });
    protected UnionServer server;
    protected Activity activity;

    @Before
    public void setUp() throws Exception {
        // Each listed class must declare a static field named instance, or getDeclaredField
        // throws. Nulling it makes the next getInstance build a fresh object, so state such as the
        // init-finished set or the float button does not carry between tests.
        for (Class<?> c : new Class<?>[] {UnionSDK.class, SDKAdapterHelper.class, UsLocalSaveHelper.class,
                UnionConfigParamsHelper.class, com.ixtemex.unionsdk.sdks.gamesdk.f.m.class, WX_GameProxy.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = UnionServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // dev1 is the Android ID that login sends, and the tests expect accounts built from it,
        // such as yndev1 and wxdev1.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    protected static Properties config() throws Exception {
        // Returns the helper's own params object, so setProperty and remove on it change what the
        // SDK reads.
        Field params = UnionConfigParamsHelper.class.getDeclaredField("params");
        params.setAccessible(true);
        return (Properties) params.get(UnionConfigParamsHelper.getInstance());
    }

    protected void initSdk() {
        // Uses default UsInitParams and waits for onInitSuccess. If init fails, await throws after
        // its timeout.
        UnionSDK.getInstance().init(activity, new com.ixtemex.unionsdk.entity.UsInitParams(), listener);
        await(events, "onInitSuccess");
    }

    protected String await(String prefix) {
        return await(events, prefix);
    }

    // runs the UI thread until an entry of list starts with prefix
    protected static String await(List<String> list, String prefix) {
        // Each of up to 500 rounds idles the main looper, scans the list and sleeps 10 ms, about
        // five seconds in all before the AssertionError lists what arrived. The first match wins,
        // including entries left from earlier steps, so tests clear events before waiting for a
        // repeated callback.
        for (int n = 0; n < 500; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String entry : list) {
                if (entry.startsWith(prefix)) {
                    return entry;
                }
            }
            sleep();
        }
        throw new AssertionError("no " + prefix + " in " + list);
    }

    // waits for the server to have count bodies on path
    protected List<JSONObject> awaitBodies(String path, int count) {
        // Polls only the server, without idling the looper, for up to 500 × 10 ms. If the count is
        // never reached, it returns the shorter list instead of failing.
        for (int n = 0; n < 500 && server.received(path).size() < count; n++) {
            sleep();
        }
        return server.received(path);
    }

    protected static boolean logged(String message) {
        // UnionSDK is the tag that YnLog writes under, and the message must match exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnionSDK")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interruption becomes a test failure instead of a shortened wait.
            throw new AssertionError(e);
        }
    }
}
