/*
 * Up to two decimals, no trailing zeros: 10.0 gives "10", 3.50 gives "3.5".
 */
package com.ralvifen.car.utils;

import java.text.DecimalFormat;

public class MYDecimalFormat {

    public static String formatPrice(double price) {
        return new DecimalFormat("0.##").format(price);
    }
}
