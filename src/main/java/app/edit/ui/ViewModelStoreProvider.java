package app.edit.ui;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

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
