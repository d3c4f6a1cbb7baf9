/*
 * A single home-list row: a horizontal LinearLayout at least 48dp tall with its title text centred
 * vertically. A tap anywhere on the row opens HomeItemDetailActivity with no extras.
 */
package com.ralvifen.car.module.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mia.commons.utils.UIUtils;
import com.ralvifen.car.model.home.TuJiHomeInfo;
import com.ralvifen.car.module.hometab.HomeItemDetailActivity;
import com.ralvifen.car.module.hometab.HomeProductItemView;

public class TuJiHomeItemView extends HomeProductItemView implements View.OnClickListener {
    private final TextView mTitleView;

    public TuJiHomeItemView(Context context) {
        super(context);
        setMinimumHeight(UIUtils.dp2px(48));
        setGravity(Gravity.CENTER_VERTICAL);
        mTitleView = new TextView(context);
        addView(mTitleView);
        // The row itself is the click target, so performClick on the row reaches onClick.
        setOnClickListener(this);
    }

    public void setData(TuJiHomeInfo info) {
        // info must not be null; a null title shows as empty text.
        mTitleView.setText(info.title);
    }

    @Override
    public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), HomeItemDetailActivity.class));
    }
}
