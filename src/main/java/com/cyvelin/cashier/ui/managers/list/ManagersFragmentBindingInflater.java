/*
 * Forwards an untyped three-argument call to ManagersFragmentBinding.inflate: the inflater, parent
 * and attach flag are cast in that order and passed through unchanged, and the resulting binding
 * is returned as an Object. One shared INSTANCE serves every caller.
 */
package com.cyvelin.cashier.ui.managers.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ManagersFragmentBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts FragmentManagersBinding.inflate to the three-argument binding factory. Any missing-view
 * checks are left to that method.
 */
public final class ManagersFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ManagersFragmentBindingInflater INSTANCE = new ManagersFragmentBindingInflater();

    public ManagersFragmentBindingInflater() {
        // Arity 3 matches the three arguments that invoke casts.
        super(3, ManagersFragmentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentManagersBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        // Unboxing a null attach flag throws NullPointerException, and a non-Boolean throws
        // ClassCastException.
        boolean attachToParent = (Boolean) attachArg;
        return ManagersFragmentBinding.inflate(inflater, group, attachToParent);
    }
}
