// Stand-in for the fusion host's log helper: android.util.Log under the tag "FusionSDK".
package com.oblelio.fusionsdk.util;

import android.util.Log;

public class JyLog {
    public static void i(String msg) {
        Log.i("FusionSDK", String.valueOf(msg));
    }
}
