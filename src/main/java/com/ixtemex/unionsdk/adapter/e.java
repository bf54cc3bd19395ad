/*
 * Runnable that reports a channel login failure to the game's listener, looked up when it runs.
 * The first argument is always an empty string and the second always 2, followed by the given code
 * and message; with no listener the failure is dropped.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * Posts a channel login failure to the game's listener.
 */
final class e implements Runnable {
    private final int errorCode;
    private final String errorMessage;
    final BaseAdapter adapter;

    e(BaseAdapter adapter, int errorCode, String errorMessage) {
        this.adapter = adapter;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        YnLog.i("afterLoginSDKFailed,code=" + this.errorCode);
        UsListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (usListener != null) {
            usListener.onLoginFailed("", 2, this.errorCode, this.errorMessage);
        }
    }
}
