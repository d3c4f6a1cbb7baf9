/*
 * Turns a goods id into an opened coupon page: the id is URL-encoded into a /coupon query, and the
 * data string of a successful reply becomes an ACTION_VIEW intent.
 */
package com.ralvifen.car.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvifen.car.dto.BaseDTO;
import com.ralvifen.car.network.HttpDelegate;
import com.ralvifen.car.network.MYHttpClient;

public class CouponLinkApi {

    /** Asks the server for the goods' coupon link and opens it. An error code opens nothing. */
    public static void openCoupon(Context context, String goodsId) {
        MYHttpClient.get("/coupon?goodsId=" + Uri.encode(goodsId), new HttpDelegate<CouponLinkDTO>() {
            @Override
            public void onRequestSuccess(CouponLinkDTO dto) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dto.data));
                // NEW_TASK lets the start work from any Context, including one that is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    static class CouponLinkDTO extends BaseDTO {
        String data;
    }
}
