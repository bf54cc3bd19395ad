// Stand-in for the outside motianlun SDK (com.wx.onekeysdk.proxy): reads the application's meta-data.
package com.wx.onekeysdk.proxy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WXUtils {
    public static String getManifestMeta(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
