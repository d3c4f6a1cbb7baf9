/*
 * A section-title row: a plain TextView, through HomeTabItemView, whose text comes from setData.
 */
package com.ralvifen.car.module.homepage;

import android.content.Context;

import com.ralvifen.car.module.hometab.HomeTabItemView;

public class TuJiHomeTitleView extends HomeTabItemView {
    public TuJiHomeTitleView(Context context) {
        super(context);
    }

    public void setData(String title) {
        setText(title);
    }
}
