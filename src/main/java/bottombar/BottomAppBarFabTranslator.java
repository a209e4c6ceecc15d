package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabTranslator extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    public final int buttonIndex;

    public BottomAppBarFabTranslator(BottomAppBar bar, int buttonIndex) {
        this.bar = bar;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public void a(FloatingActionButton floatingActionButton) {

        // Uses the offset the bar gives for buttonIndex. Then it calls n with a callback that does
        // nothing.
        floatingActionButton.setTranslationX(bar.w(buttonIndex));
        floatingActionButton.n(new FloatingActionButton.a_2() {
            @Override
            public void b() {
            }
        }, true);

    }
}
