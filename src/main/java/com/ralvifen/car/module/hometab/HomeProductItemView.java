/*
 * Base for product rows, a LinearLayout kept at its default horizontal orientation.
 */
package com.ralvifen.car.module.hometab;

import android.content.Context;
import android.widget.LinearLayout;

public class HomeProductItemView extends LinearLayout {
    public HomeProductItemView(Context context) {
        super(context);
    }
}
