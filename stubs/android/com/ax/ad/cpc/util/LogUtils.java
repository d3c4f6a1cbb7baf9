// Plain stand-in for the ad SDK (not served).
package com.ax.ad.cpc.util;

import android.util.Log;

public class LogUtils {
    public static void d(String msg) {
        Log.d("AdSdk", msg);
    }
}
