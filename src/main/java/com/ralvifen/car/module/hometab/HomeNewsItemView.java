/*
 * Row view for an image post: setData stores a TuJiImageInfo, loads its picture, shows its
 * location, and writes its creation time with a posting suffix into the title view. A tap opens
 * the image screen for that post.
 */
package com.ralvifen.car.module.hometab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mia.commons.utils.UIUtils;
import com.ralvifen.car.R;
import com.ralvifen.car.model.home.TuJiImageInfo;
import com.ralvifen.car.utils.UiNavigation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeNewsItemView extends LinearLayout implements View.OnClickListener {
    private int mPaddingGap = UIUtils.dp2px(5);
    private TuJiImageInfo mProductInfo;

    private SimpleDraweeView mImageView;
    private TextView mTitleView;
    private TextView mAddressView;

    public HomeNewsItemView(Context context) {
        this(context, null);
    }

    public HomeNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_item_view, this);

        mImageView = findViewById(R.id.image_view);
        mTitleView = findViewById(R.id.title_view);
        mAddressView = findViewById(R.id.address_view);

        setOnClickListener(this);
    }

    public void setData(TuJiImageInfo info) {
        // A null info is ignored, so the view keeps whatever post it showed before.
        if (info == null) return;

        mProductInfo = info;
        refreshProductView();
    }


    private void refreshProductView() {
        if (mProductInfo == null) return;

        Glide.with(this)
                .load(mProductInfo.path)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mImageView);

        mAddressView.setText(mProductInfo.location);
        // create_time holds epoch milliseconds as a string; if it cannot be read, only the suffix
        // is shown.
        String timeString = formatMilliSeconds(mProductInfo.create_time);
        timeString += " 发布";
        mTitleView.setText(timeString);
    }


    @Override
    public void onClick(View v) {
        if (mProductInfo != null) {
            // Does nothing until setData has been given a non-null post.
            UiNavigation.startTuJiImageActivity(getContext(), mProductInfo);
        }
    }

    /**
     * Parses the string as milliseconds since 1970 and prints it as year-month-day
     * hour:minute:second in the device's default time zone. Any exception, from null or
     * non-numeric input such as "abc", gives an empty string instead of failing.
     */
    private static String formatMilliSeconds(String srcString) {
        String string;
        try {
            // 设置日期格式
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(Long.parseLong(srcString));
            // 进行格式化
            string = dateFormat.format(date);
        } catch (Exception e) {
            string = "";
        }
        return string;
    }
}
