package app.edit.ui;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import app.functions.Callback0;
import app.runtime.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements Callback0 {
    public final Callback0 ownerProducer;

    public ViewModelStoreProvider(ViewModelOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        s0_2 store = ((t0_2) this.ownerProducer.invoke()).l();
        return store;
    }
}
