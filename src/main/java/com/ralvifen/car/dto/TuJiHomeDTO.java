/*
 * Reply of one /home/list page, whose entries sit under data.hotScenic.
 */
package com.ralvifen.car.dto;

import com.ralvifen.car.model.home.TuJiHomeInfo;

import java.util.ArrayList;

public class TuJiHomeDTO extends BaseDTO {
    public Data data;

    public static class Data {
        public ArrayList<TuJiHomeInfo> hotScenic;
    }
}
