/*
 * Writes debug lines to logcat under the fixed tag "car".
 */
package com.ralvifen.car.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String msg) {
        Log.d("car", msg);
    }
}
