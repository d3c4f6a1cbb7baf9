/*
 * Activity that only runs the base class's creation step and sets up no views or data.
 */
package com.ralvifen.car.module.hometab;

import android.os.Bundle;

import com.ralvifen.car.module.base.BaseActivity;

public class HomeItemDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
