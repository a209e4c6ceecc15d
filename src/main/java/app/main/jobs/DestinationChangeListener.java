/*
 * Adjusts MainActivity's toolbar, bottom app bar and floating action button each time the
 * navigation destination changes. It works only through the activity's binding. A reset step makes
 * everything visible, then a switch on the destination id hides parts or sets the fab's icon and
 * click listener. The home case wires a print checkout handler, and the edit case wires a
 * ClickHandler that opens the edit pager.
 */
package app.main.jobs;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;
    public DestinationChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On every destination change, the toolbar and bottom bar are first made visible and
     * fab.show() is called. The cases below then only hide or change things, so nothing
     * carries over from the previous destination.
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The controller parameter is only null-checked and never used; the destination id alone
        // picks the case.
        Intrinsics.checkNotNullParameter(controller, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        View toolbarView = mainActivity.getBinding().toolbar;
        // checkNotNullExpressionValue throws if the binding's toolbar or bottom bar is null,
        // whereas the fab may be null and every use of it is guarded instead.
        Intrinsics.checkNotNullExpressionValue(toolbarView, "binding.toolbar");
        toolbarView.setVisibility(View.VISIBLE);
        View bottomBar = mainActivity.getBinding().bottomAppBar;
        Intrinsics.checkNotNullExpressionValue(bottomBar, "binding.bottomAppBar");
        bottomBar.setVisibility(View.VISIBLE);
        FloatingActionButton floatingActionButton = mainActivity.getBinding().fab;

        if (floatingActionButton != null) {
            floatingActionButton.show();
        }

        // Arrow cases do not fall through, so exactly one branch runs; ids not listed go to the
        // default branch.
        switch (destination.getId()) {
            // The icon and listener are set on every arrival, replacing whatever the edit case
            // left. The reset above changes neither, so a destination that shows the fab without
            // setting them keeps the last icon and listener.
            case R.id.homeFragment -> {
                FloatingActionButton currentFab = mainActivity.getBinding().fab;
                if (currentFab != null) {
                    currentFab.setImageResource(R.drawable.ic_print);
                }
                FloatingActionButton clickFab = mainActivity.getBinding().fab;
                if (clickFab != null) {
                    // Checkout: NotifyMainActivityTask asks Home to check the cart out and print.
                    clickFab.setOnClickListener(new app.cashier.callbacks.ClickHandler(9, mainActivity));
                }

            }
            // The toolbar and bottom bar stay visible here and only the fab is hidden;
            // servicesFragment gets the same treatment.
            case R.id.tablesFragment -> {
                FloatingActionButton currentFab = mainActivity.getBinding().fab;
                if (currentFab != null) {
                    currentFab.hide();
                }

            }
            // Hides the fab and the bottom bar, leaving only the toolbar.
            case R.id.tableOrderFragment -> {
                FloatingActionButton currentFab = mainActivity.getBinding().fab;
                if (currentFab != null) {
                    currentFab.hide();
                }
                View hiddenBottomBar = mainActivity.getBinding().bottomAppBar;
                Intrinsics.checkNotNullExpressionValue(hiddenBottomBar, "binding.bottomAppBar");
                hiddenBottomBar.setVisibility(View.GONE);

            }
            case R.id.servicesFragment -> {
                FloatingActionButton currentFab = mainActivity.getBinding().fab;
                if (currentFab != null) {
                    currentFab.hide();
                }

            }
            // Kind 1 makes ClickHandler navigate to the edit pager, so tapping the add button
            // opens it with arguments (false, null, null).
            case R.id.editFragment -> {
                FloatingActionButton currentFab = mainActivity.getBinding().fab;
                if (currentFab != null) {
                    currentFab.setImageResource(R.drawable.ic_round_add_24);
                }
                FloatingActionButton clickFab = mainActivity.getBinding().fab;
                if (clickFab != null) {
                    clickFab.setOnClickListener(new ClickHandler(mainActivity, 1));
                }

            }
            // Hides the toolbar, bottom bar and fab, so the edit pager has the whole screen; the
            // reset at the next destination change brings them back.
            case R.id.editPagerFragment -> {
                View hiddenToolbar = mainActivity.getBinding().toolbar;
                Intrinsics.checkNotNullExpressionValue(hiddenToolbar, "binding.toolbar");
                hiddenToolbar.setVisibility(View.GONE);
                View hiddenBottomBar = mainActivity.getBinding().bottomAppBar;
                Intrinsics.checkNotNullExpressionValue(hiddenBottomBar, "binding.bottomAppBar");
                hiddenBottomBar.setVisibility(View.GONE);
                FloatingActionButton currentFab = mainActivity.getBinding().fab;
                if (currentFab != null) {
                    currentFab.hide();
                }

            }
            default -> {
                // An unmatched destination that is a FloatingWindow (a dialog or sheet) keeps the
                // reset state. Any other unmatched destination hides the bottom bar and the fab.
                if (!(destination instanceof FloatingWindow)) {
                    View hiddenBottomBar = mainActivity.getBinding().bottomAppBar;
                    Intrinsics.checkNotNullExpressionValue(hiddenBottomBar, "binding.bottomAppBar");
                    hiddenBottomBar.setVisibility(View.GONE);
                    FloatingActionButton currentFab = mainActivity.getBinding().fab;
                    if (currentFab != null) {
                        currentFab.hide();
                        return;
                    }

                }

            }
        }

    }
}
