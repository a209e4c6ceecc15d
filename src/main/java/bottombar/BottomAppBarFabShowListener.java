/*
 * Animator listener whose only work is setting the bar's j0 field to null when an animation ends.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarFabShowListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarFabShowListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel, since Android calls onAnimationEnd then too.
        bar.j0 = null;

    }
}
