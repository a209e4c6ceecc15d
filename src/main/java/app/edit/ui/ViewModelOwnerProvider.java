package app.edit.ui;

import app.functions.Callback0;
import app.runtime.LambdaBase;

public final class ViewModelOwnerProvider extends LambdaBase implements Callback0 {
    public final EditCategoryFragment fragment;

    public ViewModelOwnerProvider(EditCategoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.a0();
    }
}
