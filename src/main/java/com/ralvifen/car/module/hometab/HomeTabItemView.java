/*
 * Base for text rows, a plain TextView that TuJiHomeTitleView builds on.
 */
package com.ralvifen.car.module.hometab;

import android.content.Context;
import android.widget.TextView;

public class HomeTabItemView extends TextView {
    public HomeTabItemView(Context context) {
        super(context);
    }
}
