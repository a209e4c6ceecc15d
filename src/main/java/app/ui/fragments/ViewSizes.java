package app.ui.fragments;

import android.view.View;

/**
 * Sizes for views laid out in code (the PIN keypad and the manager roles grid).
 */
public final class ViewSizes {
    private ViewSizes() {
    }

    /**
     * Converts dp to whole pixels with the view's display density: 24 dp at density 3 is 72 px.
     */
    public static int dpToPx(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
