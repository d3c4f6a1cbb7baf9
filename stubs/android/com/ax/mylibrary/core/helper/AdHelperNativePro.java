// Plain stand-in for the ad SDK (not served): every request loads one placeholder ad.
package com.ax.mylibrary.core.helper;

import android.app.Activity;

import com.ax.mylibrary.core.entity.AxNativeResponse;
import com.ax.mylibrary.core.listener.NativeListener;

public class AdHelperNativePro {
    private final Activity mActivity;

    public AdHelperNativePro(Activity activity) {
        mActivity = activity;
    }

    public void getNative(NativeListener listener) {
        listener.onAdStartRequest("stub");
        String image = "android.resource://" + mActivity.getPackageName() + "/drawable/place_holder";
        listener.onAdLoaded("stub", new AxNativeResponse(image, "广告", "占位广告"));
    }
}
