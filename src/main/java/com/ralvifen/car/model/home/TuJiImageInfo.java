/*
 * A news item read from the header reply: image path, location and publish time.
 */
package com.ralvifen.car.model.home;

public class TuJiImageInfo {
    public String path;
    public String location;
    /** Epoch milliseconds, as text. */
    public String create_time;
}
