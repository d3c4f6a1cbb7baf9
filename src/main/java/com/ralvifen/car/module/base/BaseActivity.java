/*
 * Common parent of the app's activities, which gets the support fragment manager from
 * FragmentActivity.
 */
package com.ralvifen.car.module.base;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
