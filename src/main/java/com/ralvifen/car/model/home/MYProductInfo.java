/*
 * One product as Gson reads it from the header reply, with accessors for its first picture and for
 * its prices formatted by MYDecimalFormat.
 */
package com.ralvifen.car.model.home;

import com.ralvifen.car.utils.MYDecimalFormat;

import java.util.List;

public class MYProductInfo {
    public String goodsId;
    public String title;
    public List<String> pics;
    public double coupon;
    public double commission;
    public double market_price;
    public double sale_price;

    public String getFirstPic() {
        // Null when pics is absent or empty.
        return pics == null || pics.isEmpty() ? null : pics.get(0);
    }

    public String getMarketPrice() {
        return MYDecimalFormat.formatPrice(market_price);
    }

    public String getSalePrice() {
        return MYDecimalFormat.formatPrice(sale_price);
    }
}
