/*
 * Listener that, when a bar menu animation ends without being cancelled, applies any menu resource
 * queued in n0_3 and then calls the bar's z with its stored view, count and flag.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {

    public final int menuCount;
    public final boolean showMenu;

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    /**
     * Set by onAnimationCancel. Android still calls onAnimationEnd after a cancel, so this flag is
     * what stops the end work from running.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimationListener(BottomAppBar bar, ActionMenuView menuView, int menuCount, boolean showMenu) {
        this.bar = bar;
        this.menuView = menuView;
        this.menuCount = menuCount;
        this.showMenu = showMenu;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            int pendingMenu = bar.n0_3;
            // A nonzero n0_3 is reset to 0 before the menu is replaced, so it is applied once, and
            // z then receives true.
            boolean shouldAnimateDeps = pendingMenu != 0;
            if (pendingMenu != 0) {
                bar.n0_3 = 0;
                bar.getMenu().clear();
                bar.replaceMenu(pendingMenu);
            }
            this.bar.z(this.menuView, this.menuCount, this.showMenu, shouldAnimateDeps);
        }
    }
}
