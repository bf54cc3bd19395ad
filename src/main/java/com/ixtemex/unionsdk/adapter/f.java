/*
 * Runnable that passes a successful channel login to the adapter's four-argument afterLoginSDK,
 * with its activity, an empty extra string and no callback. It checks for a game listener first,
 * so without one the login is not forwarded at all.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.entity.ApiLoginAccount;
import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * Hands a channel login on to the union server's verification.
 */
final class f implements Runnable {
    private final ApiLoginAccount loginAccount;
    final BaseAdapter adapter;

    f(BaseAdapter adapter, ApiLoginAccount loginAccount) {
        this.adapter = adapter;
        this.loginAccount = loginAccount;
    }

    @Override
    public final void run() {
        YnLog.i("afterLoginSDK");
        if (UsLocalSaveHelper.getInstance().getUsListener() != null) {
            this.adapter.afterLoginSDK(this.adapter.activity, this.loginAccount, "", null);
        }
    }
}
