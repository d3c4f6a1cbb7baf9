/*
 * Base class that gives list entries an untyped mAdData slot.
 */
package com.ralvifen.car.model;

public class MYData {
    public Object mAdData;
}
