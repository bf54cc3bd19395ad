/*
 * Runnable that passes an extend result's code and message unchanged to the game listener's
 * onExtendResult. The listener is looked up when the runnable runs, so the current one is used; if
 * none is set, the result is dropped.
 */
package com.ixtemex.unionsdk.adapter;

import com.ixtemex.unionsdk.helper.UsLocalSaveHelper;
import com.ixtemex.unionsdk.listener.UsListener;
import com.ixtemex.unionsdk.util.YnLog;

/**
 * Posts an extend result to the game's listener.
 */
final class j implements Runnable {
    private final int resultCode;
    private final String resultMessage;
    final BaseAdapter adapter;

    j(BaseAdapter adapter, int resultCode, String resultMessage) {
        this.adapter = adapter;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    @Override
    public final void run() {
        YnLog.i("afterExtendSDK,code=" + this.resultCode);
        UsListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (usListener != null) {
            usListener.onExtendResult(this.resultCode, this.resultMessage);
        }
    }
}
