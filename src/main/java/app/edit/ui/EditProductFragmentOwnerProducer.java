/*
 * Supplies the parent fragment as view-model owner for EditProductFragment; requireParentFragment
 * throws IllegalStateException when there is no parent fragment.
 */
package app.edit.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditProductFragmentOwnerProducer extends Lambda implements Function0 {
    public final EditProductFragment fragment;

    public EditProductFragmentOwnerProducer(EditProductFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireParentFragment();
    }
}
