/*
 * Switches visibility between itself and one content view: showLoading hides the content and shows
 * this centred text, and showContent does the reverse. setContentView must come before either show
 * call, or that call throws on the null content view.
 */
package com.ralvifen.car.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stands in front of the content view while it loads. A tap on it asks for a reload. */
public class MYPageLoadingView extends TextView {
    private View mContentView;

    public interface OnErrorRefreshClickListener {
        void onErrorRefreshClick();
    }

    public MYPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("加载中… 点击刷新");
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        mContentView.setVisibility(GONE);
    }

    public void showContent() {
        setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    public void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener) {
        // A later call replaces the earlier listener; performClick reaches it even while the view
        // is GONE.
        setOnClickListener(v -> listener.onErrorRefreshClick());
    }
}
