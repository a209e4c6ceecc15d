package app.main.jobs;

import android.os.Bundle;
import android.view.View;

import b1.m_2;
import b1.v_2;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.MainBinding;
import listeners.IndexedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangeListener implements m_2.b_2 {

    public final MainActivity activity;
    public DestinationChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On every destination change, the toolbar and bottom bar are first made visible and
     * fab.n(null, true) is called. The cases below then only hide or change things, so nothing
     * carries over from the previous destination.
     */
    @Override
    public final void a(m_2 controller, v_2 destination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        View toolbarView = ((MainBinding) mainActivity.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbarView, "binding.toolbar");
        // 0 is View.VISIBLE; the 8 used below is View.GONE.
        toolbarView.setVisibility(0);
        View bottomBar = ((MainBinding) mainActivity.getBinding()).bottomAppBar;
        Intrinsics.checkNotNullExpressionValue(bottomBar, "binding.bottomAppBar");
        bottomBar.setVisibility(0);
        FloatingActionButton floatingActionButton = ((MainBinding) mainActivity.getBinding()).fab;

        // fab is null-checked at every use. If it is null, all FAB changes are skipped while the
        // toolbar and bottom bar still update.
        if (floatingActionButton != null) {
            floatingActionButton.n(null, true);
        }

        // Arrow cases do not fall through, so each destination runs only its own block.
        switch (destination.x) {
            // Only homeFragment and editFragment set an icon and click listener. Other
            // destinations keep whichever listener was set last.
            case R.id.homeFragment -> {
                FloatingActionButton currentFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (currentFab != null) {
                    currentFab.setImageResource(R.drawable.ic_print);
                }
                FloatingActionButton clickFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (clickFab != null) {
                    clickFab.setOnClickListener(new IndexedClickListener(9, mainActivity));
                }

            }
            case R.id.tablesFragment -> {
                FloatingActionButton currentFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (currentFab != null) {
                    currentFab.h(null, true);
                }

            }
            // Besides the FAB change, this destination also hides the bottom bar.
            case R.id.tableOrderFragment -> {
                FloatingActionButton currentFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (currentFab != null) {
                    currentFab.h(null, true);
                }
                View hiddenBottomBar = ((MainBinding) mainActivity.getBinding()).bottomAppBar;
                Intrinsics.checkNotNullExpressionValue(hiddenBottomBar, "binding.bottomAppBar");
                hiddenBottomBar.setVisibility(8);

            }
            case R.id.servicesFragment -> {
                FloatingActionButton currentFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (currentFab != null) {
                    currentFab.h(null, true);
                }

            }
            case R.id.editFragment -> {
                FloatingActionButton currentFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (currentFab != null) {
                    currentFab.setImageResource(R.drawable.ic_round_add_24);
                }
                FloatingActionButton clickFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (clickFab != null) {
                    clickFab.setOnClickListener(new ClickHandler(mainActivity, 1));
                }

            }
            // This is the only destination that hides the toolbar as well as the bottom bar.
            case R.id.editPagerFragment -> {
                View hiddenToolbar = ((MainBinding) mainActivity.getBinding()).toolbar;
                Intrinsics.checkNotNullExpressionValue(hiddenToolbar, "binding.toolbar");
                hiddenToolbar.setVisibility(8);
                View hiddenBottomBar = ((MainBinding) mainActivity.getBinding()).bottomAppBar;
                Intrinsics.checkNotNullExpressionValue(hiddenBottomBar, "binding.bottomAppBar");
                hiddenBottomBar.setVisibility(8);
                FloatingActionButton currentFab = ((MainBinding) mainActivity.getBinding()).fab;
                if (currentFab != null) {
                    currentFab.h(null, true);
                }

            }
            default -> {
                // An unmatched destination that is a b1.d_2 keeps the reset state. Any other
                // unmatched destination hides the bottom bar and calls h(null, true) on the fab.
                if (!(destination instanceof b1.d_2)) {
                    View hiddenBottomBar = ((MainBinding) mainActivity.getBinding()).bottomAppBar;
                    Intrinsics.checkNotNullExpressionValue(hiddenBottomBar, "binding.bottomAppBar");
                    hiddenBottomBar.setVisibility(8);
                    FloatingActionButton currentFab = ((MainBinding) mainActivity.getBinding()).fab;
                    if (currentFab != null) {
                        currentFab.h(null, true);
                        return;
                    }

                }

            }
        }

    }
}
