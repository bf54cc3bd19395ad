/*
 * Runs a scripted game session under Robolectric. It starts the union server, creates a plain game
 * activity and gives the device an Android ID, then drives one SDK7725Adapter through init, login,
 * role submit, pay and exit in that order. Each asynchronous step is awaited by pumping the main
 * looper until the adapter's result list grows, and each outcome is printed. The server is stopped
 * in finally, so a failing step does not leave it running.
 */
package com.ixtemex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.ixtemex.unionserver.UnionServer;
import com.oblelio.fusionsdk.adapter.SDK7725Adapter;
import com.oblelio.fusionsdk.adapter.SplashActivity;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the fusion host under Robolectric: drives SDK7725Adapter against the union server stand-in and prints each result.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionHostExample {

    /**
     * Empty activity that exists only to give the adapter a host Activity to work against.
     */
    public static class GameActivity extends Activity {
    }

    @Test
    public void run() throws Exception {
        UnionServer server = UnionServer.start();
        try {
            Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            // The Android ID is set before initSDK, so any init code that reads
            // Settings.Secure.ANDROID_ID gets this fixed value.
            Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
            SDK7725Adapter host = new SDK7725Adapter();

            host.initSDK(game);
            // initSDK must have started an activity by now; getNextStartedActivity would otherwise
            // return null and this line would throw.
            System.out.println("init: started " + shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            // Robolectric does not launch a started activity on its own, so the splash is built
            // and set up by hand before waiting for init's result.
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The count passed to result is cumulative over the session: init is entry 1, login
            // entry 2 and pay entry 3, while role submit and exit add none.
            System.out.println("init: " + result(host, 1));

            host.login(game, "");
            System.out.println("login: " + result(host, 2));

            GameRoleInfo role = new GameRoleInfo();
            role.setRoleID("1");
            role.setRoleName("hero");
            role.setServerID(7);
            role.setDataType(1);
            host.submitGameRoleInfo(game, role);

            FsOrderInfo order = new FsOrderInfo();
            order.setFsBillNo("fs-1");
            order.setGoodsId("gem60");
            order.setGoodsName("60 gems");
            order.setPayMoney(6f);
            order.setExchangeGoldRate(10);
            host.pay(game, order, role, new JSONObject());
            System.out.println("pay: " + result(host, 3));
            // Role submit yields no adapter result, so it is checked through what the server
            // recorded under /role.
            System.out.println("role: the union server got " + server.received("/role"));

            host.exit(game);
            System.out.println("exit: dialog shown: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            server.stop();
        }
    }

    // runs the UI thread until the host has its count-th result
    private static String result(SDK7725Adapter host, int count) throws InterruptedException {
        // Polls at most 500 times. Each pass idles the main looper for 10 ms of simulated time and
        // sleeps 10 ms of real time so worker threads can post back, which bounds the wait at
        // about 5 s. For example, count 3 with two results keeps looping until pay's answer
        // arrives.
        for (int n = 0; n < 500 && host.getResults().size() < count; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // count is 1-based, so count 3 reads index 2; if the bound runs out first, "no answer" is
        // returned instead of throwing.
        return host.getResults().size() < count ? "no answer" : host.getResults().get(count - 1);
    }
}
