package app.edit.ui;

import androidx.fragment.app.FragmentManager;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.edit.EditPagerFragment;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.d_2 {

    public final EditPagerFragment fragment;

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(TabLayout.f tab) {
        androidx.fragment.app.a_2 transaction;
        Class cls;
        boolean firstTab;
        if (tab == null || tab.d != 0) {
            firstTab = false;
        } else {
            firstTab = true;
        }
        if (firstTab) {
            FragmentManager manager = fragment.k();
            transaction = new androidx.fragment.app.a_2(manager);
            transaction.r = true;
            cls = EditProductFragment.class;
        } else {
            FragmentManager manager2 = fragment.k();
            transaction = new androidx.fragment.app.a_2(manager2);
            transaction.r = true;
            cls = EditCategoryFragment.class;
        }
        transaction.e(R.id.view_pager, cls, null);
        transaction.g();
    }

    public TabSelectedListener(EditPagerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
