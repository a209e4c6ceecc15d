package app.edit.ui;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Marks an editor view whose input is missing (the colour grid or the product photo) by shaking
 * it sideways for a short moment.
 */
public final class FieldShake {
    private FieldShake() {
    }

    public static void shake(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 24f, -24f, 16f, -16f, 8f, -8f, 0f);
        animator.setDuration(400L);
        animator.start();
    }
}
