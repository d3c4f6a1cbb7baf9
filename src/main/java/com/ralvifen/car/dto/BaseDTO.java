/*
 * The status code every reply carries; MYHttpClient treats only 200 as success.
 */
package com.ralvifen.car.dto;

public class BaseDTO {
    public int code;
}
