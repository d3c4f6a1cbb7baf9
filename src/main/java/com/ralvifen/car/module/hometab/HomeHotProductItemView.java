/*
 * Custom row view for a hot product: it inflates its own layout, and setData stores a product and
 * fills the picture, title, coupon, commission and two prices from it. The coupon, commission and
 * original-price views are hidden when their amount is zero or less. A tap on the row opens the
 * coupon link for the product's goodsId.
 */
package com.ralvifen.car.module.hometab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mia.commons.utils.MiaTextUtils;
import com.mia.commons.widget.DeleteLineTextView;
import com.ralvifen.car.R;
import com.ralvifen.car.api.CouponLinkApi;
import com.ralvifen.car.model.home.MYProductInfo;
import com.ralvifen.car.utils.MYDecimalFormat;

public class HomeHotProductItemView extends RelativeLayout implements View.OnClickListener {
    private SimpleDraweeView mSkuImageView;
    private TextView mTitleTextView;
    private TextView mCoupoView;
    private TextView mCommissionView;
    private DeleteLineTextView mSecondKillOrignalPriceView;
    private TextView mSecondKillSalePriceView;

    /**
     * Product shown now; it stays null until setData runs, and until then a tap does nothing.
     */
    private MYProductInfo mCurrentItemInfo;
    private Context mContext;


    public HomeHotProductItemView(Context context) {
        this(context, null);
    }

    public HomeHotProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHotProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflates straight into this RelativeLayout, so initView can look the child views up on
        // itself.
        inflate(context, R.layout.home_hot_product_item_view, this);
        initView();
    }

    private void initView() {
        mSkuImageView = findViewById(R.id.skuImage);
        mTitleTextView = findViewById(R.id.title_textView);
        mCoupoView = findViewById(R.id.coupon_view);
        mCommissionView = findViewById(R.id.commission_view);
        mSecondKillOrignalPriceView = findViewById(R.id.seconding_orignal_price);
        mSecondKillSalePriceView = findViewById(R.id.seconding_pay_price);
        setOnClickListener(this);
    }

    /**
     * info must not be null, because showItem reads its fields at once without a check.
     */
    public void setData(MYProductInfo info) {
        this.mCurrentItemInfo = info;
        showItem();
    }


    private void showItem() {
        Glide.with(this)
                .load(mCurrentItemInfo.getFirstPic())
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mSkuImageView);
        // A null or empty title hides the view instead of leaving a blank line; setting VISIBLE in
        // the other branch undoes an earlier hide when setData is called again.
        if (!TextUtils.isEmpty(mCurrentItemInfo.title)) {
            mTitleTextView.setVisibility(VISIBLE);
            mTitleTextView.setText(mCurrentItemInfo.title);
        } else {
            mTitleTextView.setVisibility(GONE);
        }

        setSecondKillPrice();
    }

    private void setSecondKillPrice() {

        // The text is built even when the coupon is 0 or less, and the next line then hides it;
        // commission follows the same pattern.
        String coupon = "券 " + MiaTextUtils.getString(R.string.rmb_flag) + MYDecimalFormat.formatPrice(mCurrentItemInfo.coupon);
        mCoupoView.setText(coupon);
        mCoupoView.setVisibility(mCurrentItemInfo.coupon <= 0 ? GONE : VISIBLE);

        String commission = "赚 " + MiaTextUtils.getString(R.string.rmb_flag) + MYDecimalFormat.formatPrice(mCurrentItemInfo.commission);
        mCommissionView.setVisibility(mCurrentItemInfo.commission <= 0 ? GONE : VISIBLE);
        mCommissionView.setText(commission);

        // Visibility follows the raw market_price field while the text comes from
        // getMarketPrice(); the sale price has no such check and is always shown.
        mSecondKillOrignalPriceView.setVisibility(mCurrentItemInfo.market_price <= 0 ? GONE : VISIBLE);
        mSecondKillOrignalPriceView.setText(MiaTextUtils.getString(R.string.rmb_flag) + mCurrentItemInfo.getMarketPrice());
        mSecondKillSalePriceView.setText(MiaTextUtils.getString(R.string.rmb_flag) + mCurrentItemInfo.getSalePrice());
    }

    @Override
    public void onClick(View v) {
        // Does nothing before setData has run or when goodsId is empty.
        if (mCurrentItemInfo != null) {
            if(!TextUtils.isEmpty(mCurrentItemInfo.goodsId)){
                CouponLinkApi.openCoupon(getContext(), mCurrentItemInfo.goodsId);
            }
        }
    }
}
