/*
 * Builds the view binding for the auth activity. It inflates the activity_auth layout and checks
 * that the fragment container child is present before wrapping both in a
 * CoordinatorFragmentBinding. AuthActivity gets it as its binding inflater through the shared
 * INSTANCE.
 */
package com.cyvelin.cashier.ui.auth;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.binding.CoordinatorFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class InflateAuthBinding extends FunctionReferenceImpl
        implements Function1 {
    public static final InflateAuthBinding INSTANCE = new InflateAuthBinding();

    public InflateAuthBinding() {
        // Registers this object as a one-argument reference to CoordinatorFragmentBinding.inflate,
        // with the signature given in the descriptor string.
        super(1, CoordinatorFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/CoordinatorFragmentBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached. The layout's root must be a CoordinatorLayout,
        // or the cast below fails.
        View view = inflater.inflate(com.cyvelin.cashier.R.layout.activity_auth, null, false);
        FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(view,
                com.cyvelin.cashier.R.id.fragment_container_view);
        if (containerView == null) {
            String resourceName = view.getResources().getResourceName(com.cyvelin.cashier.R.id.fragment_container_view);
            // A layout without the container fails here with that view's resource name in the
            // message, instead of later through a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CoordinatorFragmentBinding((CoordinatorLayout) view, containerView);
    }
}
