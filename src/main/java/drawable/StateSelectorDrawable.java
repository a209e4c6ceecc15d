/*
 * Chooses which child drawable to show from the current state flags. Each child index has an int[]
 * state set in StateSelectorState, and onStateChange picks the first set that matches, falling
 * back to one that matches the wildcard. Drawables built by newDrawable share the state object and
 * its stateSets until mutate gives one drawable its own deep copy. The constructor taking a state,
 * and applyTheme, re-run the selection so the shown child fits the current state at once.
 */
package drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint("RestrictedAPI")
public class StateSelectorDrawable extends DrawableContainer {

    public StateSelectorState constantState;
    public boolean mutated;

    @Override
    public void setConstantState(DrawableContainerState state) {
        containerState = state;
        int index = currentIndex;
        if (index >= 0) {
            Drawable drawable = state.getChild(index);
            currentDrawable = drawable;
            if (drawable != null) {
                initializeDrawableForDisplay(drawable);
            }
        }
        lastDrawable = null;
        if (state instanceof StateSelectorState) {
            constantState = (StateSelectorState) state;
        }
    }

    public StateSelectorDrawable() {
        setConstantState(new StateSelectorState(null, this, null));
    }

    public StateSelectorDrawable(StateSelectorState state, Resources res) {
        setConstantState(new StateSelectorState(state, this, res));
        // Apply the current state to the new container
        onStateChange(getState());
    }

    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);

        onStateChange(getState());
    }

    @Override
    public DrawableContainerState cloneConstantState() {
        return newConstantState();
    }

    public StateSelectorState newConstantState() {
        return new StateSelectorState(constantState, this, null);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public Drawable mutate() {
        // Runs once per instance; the copy made in StateSelectorState.mutate detaches this
        // drawable's sets from others sharing the same state.
        if (!mutated) {
            super.mutate();
            constantState.mutate();
            mutated = true;
        }

        return this;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        final boolean changed = super.onStateChange(stateSet);
        // First match wins, so order matters: with {pressed} at 0 and {} at 1, state {pressed,
        // enabled} gives 0 and {enabled} gives 1; if nothing matches, -1 is passed on.
        int idx = constantState.indexOfStateSet(stateSet);
        if (idx < 0) {
            idx = constantState.indexOfStateSet(StateSet.WILD_CARD);
        }

        return selectChildDrawable(idx) || changed;
    }

    public static class StateSelectorState extends DrawableContainerState {

        public int[][] stateSets;

        public StateSelectorState(StateSelectorState orig, StateSelectorDrawable drawableContainer, Resources res) {
            super(orig, drawableContainer, res);

            if (orig != null) {
                // The inner arrays are shared by reference with orig until mutate copies them.
                stateSets = orig.stateSets;
            } else {
                stateSets = new int[drawables.length][];
            }
        }

        public final int indexOfStateSet(int[] stateSet) {
            final int[][] stateSets = this.stateSets;
            // Scans only childCount entries, not the whole array length.
            final int count = childCount;
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void mutate() {
            final int[][] sets = new int[stateSets.length][];

            for (int i = sets.length - 1; i >= 0; i--) {
                // Each inner array is cloned, and null slots stay null.
                sets[i] = stateSets[i] != null ? stateSets[i].clone() : null;
            }

            stateSets = sets;
        }

        @Override
        public Drawable newDrawable() {
            return new StateSelectorDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new StateSelectorDrawable(this, res);
        }
    }
}
