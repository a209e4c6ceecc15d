/*
 * Builds one component from the given container, with the factory chosen by the index fixed at
 * construction. Index 0 goes to the transport registrar, index 1 wraps the container's Context,
 * and every other index goes to the installations registrar.
 */
package components;

import android.content.Context;

import appinfo.ContextComponent;
import appinfo.ContextDependency;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import registry.ComponentContainer;
import registry.ComponentFactory;

public final class ComponentRegistrar implements ComponentFactory {
  public final int registrarIndex;
  
  public ComponentRegistrar(int registrarIndex) {
    this.registrarIndex = registrarIndex;
  }
  
  @Override
  public final Object create(ComponentContainer container) {
    switch (registrarIndex) {
      case 0:
        return TransportRegistrar.a(container);
      case 1:
        {
          Context context = container.get(Context.class);
          container.getProvider(ContextDependency.class);
          return new ContextComponent(context);
        }
      // Case 2 has no body, so it leaves the switch and reaches the final return, the same as any
      // unlisted index.
      case 2:
    }
    return FirebaseInstallationsRegistrar.a(container);
  }
  
}
