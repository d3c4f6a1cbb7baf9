/*
 * Wraps the two home-screen endpoints, the paged list with the page number put straight into the
 * query and the header data, and passes each caller's delegate on to MYHttpClient.
 */
package com.ralvifen.car.api;

import com.ralvifen.car.dto.HomeHeaderDTO;
import com.ralvifen.car.dto.TuJiHomeDTO;
import com.ralvifen.car.network.HttpDelegate;
import com.ralvifen.car.network.MYHttpClient;

public class HomeProductListApi {

    public static void getHomeList(int page, HttpDelegate<TuJiHomeDTO> delegate) {
        MYHttpClient.get("/home/list?page=" + page, delegate);
    }

    public static void getHomeHeader(HttpDelegate<HomeHeaderDTO> delegate) {
        MYHttpClient.get("/home/header", delegate);
    }
}
