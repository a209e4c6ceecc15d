/*
 * Builds argument-free navigation directions that open the premium sheet through a global action
 * id.
 */
package com.cyvelin.cashier.ui.services;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;

/**
 * Navigation actions available from the services grid.
 */
public final class ServicesFragmentDirections {

    /**
     * The private constructor keeps the class static-only.
     */
    private ServicesFragmentDirections() {
    }

    public static NavDirections actionGlobalPremiumSheet() {
        return new ActionOnlyNavDirections(R.id.action_global_premiumSheet);
    }
}
