/*
 * Full-screen image viewer: Glide loads the path under EXTRA_PATH into an ImageView that fills the
 * content view, and the load is tied to this activity's lifecycle.
 */
package com.ralvifen.car.module.homepage;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvifen.car.module.base.BaseActivity;

public class TuJiImageActivity extends BaseActivity {
    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PATH)).into(imageView);
    }
}
