/*
 * Builds fragment components from the singleton and activity components; each build returns a new
 * FragmentComponentImpl.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The fragment argument is not stored, so calling fragment before build has no effect on what
     * build returns.
     */
    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public final FragmentComponentImpl build() {
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }
}
