/*
 * Starts TuJiImageActivity with the news item's path under EXTRA_PATH; no NEW_TASK flag is added,
 * so context should be an activity.
 */
package com.ralvifen.car.utils;

import android.content.Context;
import android.content.Intent;

import com.ralvifen.car.model.home.TuJiImageInfo;
import com.ralvifen.car.module.homepage.TuJiImageActivity;

public class UiNavigation {

    public static void startTuJiImageActivity(Context context, TuJiImageInfo info) {
        Intent intent = new Intent(context, TuJiImageActivity.class);
        intent.putExtra(TuJiImageActivity.EXTRA_PATH, info.path);
        context.startActivity(intent);
    }
}
