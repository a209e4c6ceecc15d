package com.cyvelin.cashier.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for {@code layout/fragment_edit_pager.xml}: the product / category tabs; the editors are put into
 * the view_pager container below them. Built by EditPagerFragment's own inflater.
 */
public final class FragmentEditPagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public FragmentEditPagerBinding(ConstraintLayout rootView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
