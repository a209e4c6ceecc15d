/*
 * Names the parent fragment as view model owner, so EditCategoryFragment shares the parent's view
 * models.
 */
package app.edit.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final EditCategoryFragment fragment;

    public ViewModelOwnerProvider(EditCategoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException if the fragment has no parent fragment.
        return fragment.requireParentFragment();
    }
}
