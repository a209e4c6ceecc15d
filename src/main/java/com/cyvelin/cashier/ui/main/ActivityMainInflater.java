package com.cyvelin.cashier.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.cyvelin.cashier.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ActivityMainBinding;

import extensions.Extensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ActivityMainBinding.inflate, used as the binding inflater for
 * MainActivity. One shared instance.
 */
public final class ActivityMainInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityMainBinding> {
    public static final ActivityMainInflater INSTANCE;

    public ActivityMainInflater() {
        super(1, ActivityMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/cyvelin/cashier/databinding/ActivityMainBinding;", 0);
    }

    @Override
    public final ActivityMainBinding invoke(LayoutInflater p0) {
        int id;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated without a parent; the caller attaches the root view.
        View root = p0.inflate(R.layout.activity_main, null, false);
        AppBarLayout appBarLayout = (AppBarLayout) Extensions.findChildViewById(root, R.id.app_bar_layout);
        if (appBarLayout != null) {
            View bottomAppBar = Extensions.findChildViewById(root, R.id.bottomAppBar);
            if (bottomAppBar != null) {
                // fab is the only child that may be missing. MainActivity changes the bottom menu
                // and the snackbar anchor when it is null.
                FloatingActionButton fab = (FloatingActionButton) Extensions.findChildViewById(root, R.id.fab);
                FragmentContainerView fragmentContainerView = (FragmentContainerView) Extensions.findChildViewById(root, R.id.fragment_container_view);
                if (fragmentContainerView != null) {
                    ImageView ivPrinter = (ImageView) Extensions.findChildViewById(root, R.id.iv_printer);
                    if (ivPrinter != null) {
                        ImageView ivStatus = (ImageView) Extensions.findChildViewById(root, R.id.iv_status);
                        if (ivStatus != null) {
                            MaterialToolbar toolbar = (MaterialToolbar) Extensions.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                ActivityMainBinding binding = new ActivityMainBinding(root, appBarLayout, bottomAppBar, fab, fragmentContainerView, ivPrinter, ivStatus, toolbar);
                                return binding;
                            }

                            id = R.id.toolbar;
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

        // Required views are checked in a fixed order, and the first missing one is named by
        // resource name in the exception.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        ActivityMainInflater inflater = new ActivityMainInflater();
        INSTANCE = inflater;
    }
}
