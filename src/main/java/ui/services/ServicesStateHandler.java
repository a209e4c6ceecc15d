/*
 * Kotlin Function1 bound to a ServicesFragment, used as the handler for a chosen service entry.
 */
package ui.services;

import com.cyvelin.cashier.ui.services.ServicesFragment;
import androidx.navigation.fragment.NavHostFragment;

import app.model.ServiceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback taking a ServiceItem. It navigates from this fragment to the item's dest and returns
 * Unit.
 */
public final class ServicesStateHandler extends Lambda implements Function1 {

    public final ServicesFragment fragment;

    public ServicesStateHandler(ServicesFragment servicesFragment) {
        // super(1) records an arity of one for the Kotlin Lambda base class.
        super(1);
        fragment = servicesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ServicesFragment servicesFragment;
        // A non-ServiceItem argument throws ClassCastException; the NavController is found from
        // the fragment, which must be inside a navigation host, and dest is passed unchanged.
        ServiceItem serviceItem = (ServiceItem) obj;
        servicesFragment = fragment;
        NavHostFragment.findNavController(servicesFragment).navigate(serviceItem.dest);
        return Unit.INSTANCE;
    }
}
