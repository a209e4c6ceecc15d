/*
 * Gives HomeFragment one shared function object, INSTANCE, which the base fragment calls to build
 * its HomeFragmentBinding.
 */
package com.cyvelin.cashier.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.HomeFragmentBinding;

/**
 * Shared adapter from (inflater, parent, attach) to HomeFragmentBinding.inflate. All three
 * arguments are passed through unchanged.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {

    public final static BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // The name and JVM signature identify HomeFragmentBinding.inflate as the referenced
        // three-argument method.
        super(3, HomeFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/ui/binding/HomeFragmentBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup container = (ViewGroup) p1;
        boolean z = (boolean) p2;
        // Only the inflater is null-checked. A null parent is allowed and passed on, so handling
        // of the attach flag rests with HomeFragmentBinding.inflate.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return HomeFragmentBinding.inflate(layoutInflater, container, z);
    }
}
