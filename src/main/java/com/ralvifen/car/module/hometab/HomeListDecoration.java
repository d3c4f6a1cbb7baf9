/*
 * Item decoration for the staggered home list that gives product and tab item views a 6 dp top gap
 * and side margins that depend on their column.
 */
package com.ralvifen.car.module.hometab;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mia.commons.utils.UIUtils;

public class HomeListDecoration extends RecyclerView.ItemDecoration {
    private int outerGap = UIUtils.dp2px(12);
    private int innerGap = UIUtils.dp2px(3);

    public HomeListDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the list uses StaggeredGridLayoutManager; views of other types keep
        // zero offsets.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // 判断是否为要设置边距的itemView
        if (view instanceof HomeProductItemView || view instanceof HomeTabItemView) {
            // 间隔情况 被2除余数为0 是左边
            outRect.top = innerGap * 2;
            // Even span indexes get 12 dp on the outer left and 3 dp inside; odd ones mirror that,
            // so two columns sit 6 dp apart, the same as the top gap.
            if (layoutParams.getSpanIndex() % 2 == 0) {
                outRect.left = outerGap;
                outRect.right = innerGap;
            } else {
                outRect.left = innerGap;
                outRect.right = outerGap;
            }
        }
    }
}
