/*
 * Item decoration that puts a 10 dp gap above every item of the list it is attached to and sets no
 * other offset.
 */
package com.ralvifen.car.module.hometab;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mia.commons.utils.UIUtils;

public class HomeHotListDecoration extends RecyclerView.ItemDecoration{

    private int topGap = UIUtils.dp2px(10);
    public HomeHotListDecoration(Context context){}

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topGap;
    }
}
