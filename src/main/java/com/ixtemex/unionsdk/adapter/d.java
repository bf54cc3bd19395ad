/*
 * Runnable that tells the game's listener, looked up when it runs, that exit finished. It carries
 * no outcome, so exit is only ever reported as success, and nothing is reported without a
 * listener.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * Posts the exit result to the game's listener.
 */
final class d implements Runnable {
    final BaseAdapter adapter;

    d(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        YnLog.i("afterExitSDK");
        UsListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (usListener != null) {
            usListener.onExitSuccess();
        }
    }
}
