/*
 * Every step runs inside onCreateView, so process() starts its work before the returned view is
 * attached to any window, and subclasses can find views only in the inflated root.
 */
package com.ralvifen.car.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Inflates getContentLayout(), then calls findViews, setListeners and process in that order. */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the root itself.
        View root = inflater.inflate(getContentLayout(), container, false);
        findViews(root);
        setListeners();
        process();
        return root;
    }

    public abstract int getContentLayout();

    public abstract void findViews(View root);

    public abstract void setListeners();

    public abstract void process();
}
