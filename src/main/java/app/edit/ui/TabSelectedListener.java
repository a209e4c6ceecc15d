/*
 * Switches the child fragment in EditPagerFragment's view_pager container to match the selected
 * tab: position 0 shows EditProductFragment and every other position shows EditCategoryFragment.
 * Reselecting or leaving a tab does nothing.
 */
package app.edit.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.edit.EditPagerFragment;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final EditPagerFragment fragment;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        FragmentTransaction transaction;
        Class cls;
        boolean firstTab;
        // A null tab counts as not the first tab, so it also loads the category form.
        if (tab == null || tab.getPosition() != 0) {
            firstTab = false;
        } else {
            firstTab = true;
        }
        if (firstTab) {
            FragmentManager manager = fragment.getChildFragmentManager();
            transaction = manager.beginTransaction();
            transaction.setReorderingAllowed(true);
            cls = EditProductFragment.class;
        } else {
            FragmentManager manager2 = fragment.getChildFragmentManager();
            transaction = manager2.beginTransaction();
            transaction.setReorderingAllowed(true);
            cls = EditCategoryFragment.class;
        }
        // Replacing by class with null arguments creates a fresh fragment on each selection, and
        // the replaced one is removed along with its view state.
        transaction.replace(R.id.view_pager, cls, null);
        transaction.commit();
    }

    public TabSelectedListener(EditPagerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
