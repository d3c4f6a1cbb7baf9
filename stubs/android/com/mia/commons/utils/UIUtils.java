// Stand-in for the unserved com.mia.commons library: only the members this app calls.
package com.mia.commons.utils;

import android.content.res.Resources;

public class UIUtils {
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
