/*
 * Runnable that reports a logout outcome to the game's listener, which is read from
 * UsLocalSaveHelper when the runnable runs. On success it records the logged-out state before
 * calling onLogoutSuccess, so the game sees the state already set. A failure passes 2, then the
 * given code and message. With no listener, nothing happens, not even the state change.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * Posts the logout result to the game's listener.
 */
final class c implements Runnable {
    private final boolean isSuccess;
    private final int errorCode;
    private final String errorMessage;
    final BaseAdapter adapter;

    c(BaseAdapter adapter, boolean isSuccess, int errorCode, String errorMessage) {
        this.adapter = adapter;
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        YnLog.i("afterLogoutSDK,isLogoutSuccess=" + this.isSuccess);
        UsListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (usListener != null) {
            if (this.isSuccess) {
                UsLocalSaveHelper.getInstance().setLogoutState(true);
                usListener.onLogoutSuccess();
            } else {
                usListener.onLogoutFailed(2, this.errorCode, this.errorMessage);
            }
        }
    }
}
