/*
 * A home-list entry: a title plus the mAdData slot from MYData.
 */
package com.ralvifen.car.model.home;

import com.ralvifen.car.model.MYData;

public class TuJiHomeInfo extends MYData {
    public String title;
}
