package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabTranslator extends FloatingActionButton.OnVisibilityChangedListener {

    public final BottomAppBar bar;
    public final int buttonIndex;

    public BottomAppBarFabTranslator(BottomAppBar bar, int buttonIndex) {
        this.bar = bar;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public void onHidden(FloatingActionButton floatingActionButton) {

        // Uses the offset the bar gives for buttonIndex. Then it shows the button again with a callback
        // that does nothing.
        floatingActionButton.setTranslationX(bar.w(buttonIndex));
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
            }
        });

    }
}
