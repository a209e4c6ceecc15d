package app.edit.ui;

import androidx.fragment.app.o_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.q0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final o_2 fragment;

    public ViewModelFactoryProvider(ViewModelOwnerProvider ownerProducer, o_2 fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        q0_2.b_2 factory = null;
        Object owner = this.ownerProducer.invoke();
        m_2 factoryOwner = owner instanceof m_2 ? (m_2) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.h();
        }
        if (factory == null) {
            factory = this.fragment.h();
        }
        return factory;
    }
}
