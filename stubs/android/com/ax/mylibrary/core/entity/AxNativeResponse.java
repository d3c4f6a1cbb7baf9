// Plain stand-in for the ad SDK (not served): a native ad with an image, a title and a description.
package com.ax.mylibrary.core.entity;

import android.view.ViewGroup;

import com.ax.mylibrary.core.listener.AxNativeADEventListener;

import java.util.List;

public class AxNativeResponse {
    private final String mImageUrl;
    private final String mTitle;
    private final String mDesc;

    public AxNativeResponse(String imageUrl, String title, String desc) {
        mImageUrl = imageUrl;
        mTitle = title;
        mDesc = desc;
    }

    public List<String> getImageUrl() {
        return List.of(mImageUrl);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setAxNativeADEventListener(ViewGroup container, AxNativeADEventListener listener) {
        container.setOnClickListener(v -> listener.onADClicked());
    }
}
