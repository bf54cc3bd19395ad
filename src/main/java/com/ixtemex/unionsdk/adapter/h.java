/*
 * Runnable that reports a pay outcome to the game's listener, looked up when it runs. Success
 * calls onPaySuccess; failure calls onPayFailed with 2, then the code and message given at
 * construction. Unlike the logout runnable it saves no state, and with no listener the outcome is
 * dropped.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * Posts the pay result to the game's listener.
 */
final class h implements Runnable {
    private final boolean isSuccess;
    private final int errorCode;
    private final String errorMessage;
    final BaseAdapter adapter;

    h(BaseAdapter adapter, boolean isSuccess, int errorCode, String errorMessage) {
        this.adapter = adapter;
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        YnLog.i("afterPaySDK,isPaySuccess=" + this.isSuccess);
        UsListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (usListener != null) {
            if (this.isSuccess) {
                usListener.onPaySuccess();
            } else {
                usListener.onPayFailed(2, this.errorCode, this.errorMessage);
            }
        }
    }
}
