/*
 * Holds typed references to the main activity's ten views. It does no lookup of its own: whatever
 * builds it passes each view to the constructor, and getRoot returns the coordinator root.
 */
package com.cyvelin.cashier.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for layout/activity_main.xml, built by ActivityMainInflater. fab may be null.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final BottomAppBar bottomAppBar;
    public final BottomNavigationView bottomNavigationView;
    /**
     * Code that uses fab must null-check it first; no other field here is documented as optional.
     */
    public final FloatingActionButton fab;
    public final FragmentContainerView fragmentContainerView;
    public final ImageView ivPrinter;
    public final ImageView ivStatus;
    public final LinearLayout statusContainer;
    public final MaterialToolbar toolbar;

    /**
     * rootView arrives as a plain View and is cast at once. A root that is not a CoordinatorLayout
     * throws ClassCastException here, before any field is set.
     */
    public ActivityMainBinding(View rootView, AppBarLayout appBarLayout, BottomAppBar bottomAppBar,
            BottomNavigationView bottomNavigationView, FloatingActionButton fab,
            FragmentContainerView fragmentContainerView, ImageView ivPrinter, ImageView ivStatus,
            LinearLayout statusContainer, MaterialToolbar toolbar) {
        this.rootView = (CoordinatorLayout) rootView;
        this.appBarLayout = appBarLayout;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigationView = bottomNavigationView;
        this.fab = fab;
        this.fragmentContainerView = fragmentContainerView;
        this.ivPrinter = ivPrinter;
        this.ivStatus = ivStatus;
        this.statusContainer = statusContainer;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
