/*
 * Inflates the activity_main layout and wraps its child views in an ActivityMainBinding, serving
 * as a one-argument Kotlin function reference to ActivityMainBinding.inflate that MainActivity
 * returns as its binding inflater. invoke looks up each child by ID in a fixed order and builds
 * the binding only when every required view is present. Otherwise it throws a NullPointerException
 * naming the first missing one. The floating action button is the one view not checked, so it
 * reaches the binding as null when the layout lacks it. A single shared INSTANCE is created when
 * the class loads.
 */
package com.cyvelin.cashier.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.cyvelin.cashier.databinding.ActivityMainBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityMainInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivityMainInflater INSTANCE;

    public ActivityMainInflater() {
        // Arity 1, owner class, method name and JVM signature describe the referenced inflate
        // method, which the reference reports through its name and signature.
        super(1, ActivityMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/cyvelin/cashier/databinding/ActivityMainBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        int id;
        LayoutInflater p0 = (LayoutInflater) inflater;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated with no parent and not attached, so the binding's root is a detached view.
        View root = p0.inflate(R.layout.activity_main, null, false);
        // The nesting fixes which missing view gets reported: the first one absent in the order
        // app_bar_layout, bottomAppBar, fragment_container_view, iv_printer, iv_status, toolbar is
        // named.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar_layout);
        if (appBarLayout != null) {
            BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(root, R.id.bottomAppBar);
            if (bottomAppBar != null) {
                // No null check here, so a layout without a fab still binds, with fab left null;
                // MainActivity branches on that.
                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.fab);
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment_container_view);
                if (fragmentContainerView != null) {
                    ImageView ivPrinter = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_printer);
                    if (ivPrinter != null) {
                        ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_status);
                        if (ivStatus != null) {
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                // The bottom navigation bar and the status icons' container are
                                // checked last.
                                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(root, R.id.bottom_navigation_view);
                                LinearLayout statusContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.status_container);
                                if (bottomNavigationView != null && statusContainer != null) {
                                    ActivityMainBinding binding = new ActivityMainBinding(root, appBarLayout, bottomAppBar, bottomNavigationView, fab, fragmentContainerView, ivPrinter, ivStatus, statusContainer, toolbar);
                                    return binding;
                                }

                                // If both are missing, bottom_navigation_view is the one reported.
                                id = bottomNavigationView == null ? R.id.bottom_navigation_view : R.id.status_container;
                            } else {
                                id = R.id.toolbar;
                            }
                        } else {
                            id = R.id.iv_status;
                        }
                    } else {
                        id = R.id.iv_printer;
                    }
                } else {
                    id = R.id.fragment_container_view;
                }
            } else {
                id = R.id.bottomAppBar;
            }
        } else {
            id = R.id.app_bar_layout;
        }

        // getResourceName gives the "package:type/entry" form, so a missing toolbar produces a
        // message ending in "id/toolbar".
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        // Built once during class initialisation and reused for every inflation.
        ActivityMainInflater inflater = new ActivityMainInflater();
        INSTANCE = inflater;
    }
}
