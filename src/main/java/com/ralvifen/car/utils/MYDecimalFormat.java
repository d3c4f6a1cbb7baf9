package com.ralvifen.car.utils;

import java.text.DecimalFormat;

public class MYDecimalFormat {

    /** At most two decimals, and no trailing zeros: 12.5, 9. */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.##").format(price);
    }
}
