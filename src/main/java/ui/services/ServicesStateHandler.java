package ui.services;

import com.cyvelin.cashier.ui.services.ServicesFragment;
import com.onesignal.o0_2;

import app.model.ServiceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback taking a ServiceItem. It passes the item's dest and this fragment to o0_2.q and returns
 * Unit.
 */
public final class ServicesStateHandler extends Lambda implements Function1 {

    public final ServicesFragment fragment;

    public ServicesStateHandler(ServicesFragment servicesFragment) {
        super(1);
        fragment = servicesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ServicesFragment servicesFragment;
        // Any argument that is not a ServiceItem throws ClassCastException.
        ServiceItem serviceItem = (ServiceItem) obj;
        servicesFragment = fragment;
        o0_2.q(serviceItem.dest, servicesFragment);
        return Unit.INSTANCE;
    }
}
