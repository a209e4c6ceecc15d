/*
 * Kotlin Function1 bound to a ServicesFragment that handles a chosen ServiceItem and always
 * returns Unit.
 */
package ui.services;

import com.cyvelin.cashier.ui.services.ServicesFragment;
import androidx.navigation.fragment.NavHostFragment;

import app.model.ServiceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same behaviour as ServicesStateHandler: navigates from this fragment to a ServiceItem's dest.
 */
public final class ServicesEventHandler extends Lambda implements Function1 {

    public final ServicesFragment fragment;

    public ServicesEventHandler(ServicesFragment servicesFragment) {
        // super(1) sets the Lambda base's arity to one argument.
        super(1);
        fragment = servicesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ServicesFragment servicesFragment;
        // A non-ServiceItem argument throws ClassCastException, and findNavController requires the
        // fragment to sit inside a navigation host.
        ServiceItem serviceItem = (ServiceItem) obj;
        servicesFragment = fragment;
        NavHostFragment.findNavController(servicesFragment).navigate(serviceItem.dest);
        return Unit.INSTANCE;
    }
}
