// Stand-in for the unserved com.mia.commons library: only the members this app calls.
package com.mia.commons.utils;

import android.content.Context;

public class MiaTextUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }
}
