package app.edit.ui;

import android.content.DialogInterface;

import app.core.CoroutineLauncher;

import com.cyvelin.cashier.model.local.models.Product;
import com.cyvelin.cashier.ui.edit.EditFragment;
import com.cyvelin.cashier.ui.edit.EditViewModel;

public final class ProductDeleteListener implements DialogInterface.OnClickListener {

    public final EditFragment fragment;

    public final Product product;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditFragment fragment_ = fragment;
        Product product_ = product;
        int requestCode = EditFragment.defaultRequestCode;
        EditViewModel vm = (EditViewModel) fragment_.viewModelLazy.getValue();
        CoroutineLauncher.launch(androidx.activity.p_2.h(vm), null, 0, new AppComponent(vm, product_, null), 3);
        dialogInterface.dismiss();
    }

    public ProductDeleteListener(EditFragment fragment, Product product) {
        super();
        this.fragment = fragment;
        this.product = product;
    }
}
