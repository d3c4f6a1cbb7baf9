/*
 * Reply of /home/header: hot products for the header's list and news items for the cards below it.
 */
package com.ralvifen.car.dto;

import com.ralvifen.car.model.home.MYProductInfo;
import com.ralvifen.car.model.home.TuJiImageInfo;

import java.util.ArrayList;

public class HomeHeaderDTO extends BaseDTO {
    public Data data;

    public static class Data {
        public ArrayList<MYProductInfo> hotProducts;
        public ArrayList<TuJiImageInfo> news;
    }
}
