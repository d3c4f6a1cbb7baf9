/*
 * Shows the home list: on first creation it adds a HomeListFragment straight into the window's
 * content area; after a recreation with saved state it adds nothing, because the fragment manager
 * restores the earlier fragment.
 */
package com.ralvifen.car;

import android.os.Bundle;

import com.ralvifen.car.module.base.BaseActivity;
import com.ralvifen.car.module.hometab.HomeListFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, HomeListFragment.newInstance())
                    .commit();
        }
    }
}
