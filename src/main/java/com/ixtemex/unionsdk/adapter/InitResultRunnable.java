/*
 * Delivers an init result on the UI thread after BaseAdapter posts it with runOnUiThread. run
 * reads the UsListener at that moment. On success it hands the adapter's activity and the listener
 * to the helper; on failure it calls onInitFailed with a fixed first argument of 2 plus the given
 * code and message. With no listener registered, the result is dropped.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

final class InitResultRunnable implements Runnable {
    private final boolean isSuccess;
    private final int errorCode;
    private final String errorMessage;
    final BaseAdapter adapter;

    InitResultRunnable(BaseAdapter adapter, boolean isSuccess, int errorCode, String errorMessage) {
        this.adapter = adapter;
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        YnLog.i("afterInitSDK,isInitSuccess="+this.isSuccess);
        UsListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (usListener != null) {
            if (this.isSuccess) {
                com.ixtemex.unionsdk.helper.a.a(this.adapter.activity, usListener);
            } else {
                usListener.onInitFailed(2, this.errorCode, this.errorMessage);
            }
        }

    }
}
