/*
 * The list header: a vertical stack with a RecyclerView of hot products above a column of news
 * cards. The constructor builds only empty views. refreshHeaderData fetches /home/header and, on
 * the main thread, replaces the hot products and rebuilds every news card. Nothing is kept between
 * calls, so a repeated refresh shows only the latest reply.
 */
package com.ralvifen.car.module.hometab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvifen.car.api.HomeProductListApi;
import com.ralvifen.car.dto.HomeHeaderDTO;
import com.ralvifen.car.model.home.MYProductInfo;
import com.ralvifen.car.model.home.TuJiImageInfo;
import com.ralvifen.car.network.HttpDelegate;

import java.util.ArrayList;

public class HomeHeaderView extends LinearLayout {
    private final BaseQuickAdapter<MYProductInfo, BaseViewHolder> mHotAdapter;
    private final LinearLayout mNewsLayout;

    public HomeHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        RecyclerView hotList = new RecyclerView(context);
        hotList.setLayoutManager(new LinearLayoutManager(context));
        hotList.addItemDecoration(new HomeHotListDecoration(context));
        // Rows are built in code: getItemView ignores the layout id and returns a
        // HomeHotProductItemView, and convert hands that view its product. Because the list starts
        // empty, the adapter counts zero before any reply.
        mHotAdapter = new BaseQuickAdapter<MYProductInfo, BaseViewHolder>(new ArrayList<>()) {
            @Override
            protected View getItemView(int layoutResId, ViewGroup parent) {
                return new HomeHotProductItemView(parent.getContext());
            }

            @Override
            protected void convert(BaseViewHolder helper, MYProductInfo item) {
                ((HomeHotProductItemView) helper.itemView).setData(item);
            }
        };
        hotList.setAdapter(mHotAdapter);
        addView(hotList);
        mNewsLayout = new LinearLayout(context);
        mNewsLayout.setOrientation(VERTICAL);
        addView(mNewsLayout);
    }

    public void refreshHeaderData() {
        HomeProductListApi.getHomeHeader(new HttpDelegate<HomeHeaderDTO>() {
            @Override
            public void onRequestSuccess(HomeHeaderDTO dto) {
                // Assumes that a 200 reply carries data with both lists.
                mHotAdapter.setNewData(dto.data.hotProducts);
                // Old cards go first, so a second refresh with two news items still shows two
                // cards, not four.
                mNewsLayout.removeAllViews();
                for (TuJiImageInfo info : dto.data.news) {
                    HomeNewsItemView newsView = new HomeNewsItemView(getContext());
                    newsView.setData(info);
                    mNewsLayout.addView(newsView);
                }
            }
        });
    }
}
