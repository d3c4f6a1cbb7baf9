package com.ralvifen.car.model;

/** A home list entry. mAdData holds the ad of an ad row, and is null on any other row. */
public class MYData {
    public Object mAdData;
}
