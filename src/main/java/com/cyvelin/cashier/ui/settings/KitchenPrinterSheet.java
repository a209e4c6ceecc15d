/*
 * Bottom sheet for entering a kitchen printer's address, backed by a SettingsViewModel held in the
 * sheet's own ViewModelStore. The view comes from BindingInflater, which checks every required
 * child id before it builds the binding. Once the view exists, onViewCreated fills the IP and port
 * fields from the saved receipt settings. When no printer IP is saved, it shows the device's
 * current network address as a tappable hint instead. The add and test buttons get their handlers
 * afterwards, whichever branch ran. The three nested provider classes supply the owner, store and
 * factory that the view-model lazy uses on first access.
 */
package com.cyvelin.cashier.ui.settings;

import android.os.Bundle;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.cyvelin.cashier.R;
import kotlin.collections.CollectionsKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapter.MenuClickListener;
import app.settings.coroutines.HiltSheetBase;
import app.cashier.callbacks.ClickHandler;
import com.cyvelin.cashier.databinding.SheetKitchenPrinterBinding;
import app.ui.listeners.ScreenClickListener;
import androidx.viewbinding.ViewBindings;

import java.net.InetAddress;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KitchenPrinterSheet extends HiltSheetBase<SheetKitchenPrinterBinding> {
   public static final int DEFAULT_CODE;
   /**
    * Resolves lazily on the first getValue call. The owner is this sheet, so the SettingsViewModel
    * comes from the sheet's own store, apart from any instance another fragment keeps in its own
    * store.
    */
   public final ViewModelLazy viewModel;

   static {
      DEFAULT_CODE = 0;
   }

   public KitchenPrinterSheet() {
      OwnerProvider ownerProvider = new OwnerProvider(this);
      // Store and factory are both looked up through the same OwnerProvider, so both come from
      // this sheet. Nothing is created here: the SettingsViewModel is built on the first getValue
      // call, and that call needs the sheet to be attached, because a fragment's store can't be
      // read before then.
      this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(ownerProvider), new ViewModelFactoryProvider(ownerProvider, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // This is a labelled block, so a missing ConnectivityManager can skip the address hint with
      // break and still reach the button setup below.
      connectivity: {
         Intrinsics.checkNotNullParameter(view, "view");
         // A saved IP takes priority. The fields are filled with it and with the saved port,
         // turned to text by String.valueOf, and no network lookup is made. receiptText() is
         // called once for each read, three times in this branch.
         if (((SettingsViewModel) this.viewModel.getValue()).settingsRepository.preferencesManager.receiptText().kitchenPrinterIp != null) {
            ((SheetKitchenPrinterBinding) this.binding).etIp.setText(((SettingsViewModel) this.viewModel.getValue()).settingsRepository.preferencesManager.receiptText().kitchenPrinterIp);
            ((SheetKitchenPrinterBinding) this.binding).etPort.setText(String.valueOf((((SettingsViewModel) this.viewModel.getValue()).settingsRepository.preferencesManager.receiptText().kitchenPrinterPort)));
         } else {
            // The service is fetched from the host activity. If the result is not a
            // ConnectivityManager, null included, the instanceof test fails and the hint is
            // skipped.
            Object systemService = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!(systemService instanceof ConnectivityManager)) {
               break connectivity;
            }
            ConnectivityManager manager = (ConnectivityManager) systemService;
            String hostAddress = null;
            // May be null, for example when there is no active network. In that case hostAddress
            // stays null and no hint is shown.
            LinkProperties linkProperties = manager.getLinkProperties(manager.getActiveNetwork());
            if (linkProperties != null) {
               List linkAddresses = linkProperties.getLinkAddresses();
               if (linkAddresses != null) {
                  // Takes the address at index 1, and only when the list has at least two entries
                  // (last index of 1 or more). With two addresses [a, b] the last index is 1, so b
                  // is used. With one address the last index is 0, so the result is null and no
                  // hint appears. The entry at index 0 is never used.
                  LinkAddress linkAddress = (LinkAddress) (1 <= CollectionsKt.getLastIndex(linkAddresses) ? linkAddresses.get(1) : null);
                  if (linkAddress != null) {
                     InetAddress inetAddress = linkAddress.getAddress();
                     if (inetAddress != null) {
                        // The textual form of the address, such as dotted decimal for an IPv4
                        // address.
                        hostAddress = inetAddress.getHostAddress();
                     }
                  }
               }
            }

            // Only a found address makes tvIp visible; otherwise tvIp keeps whatever visibility
            // the layout gives it. The same address string goes to the click listener, together
            // with this sheet and the code 6.
            if (hostAddress != null) {
               ((SheetKitchenPrinterBinding) this.binding).tvIp.setVisibility(View.VISIBLE);
               ((SheetKitchenPrinterBinding) this.binding).tvIp.setText(hostAddress);
               ((SheetKitchenPrinterBinding) this.binding).tvIp.setOnClickListener(new MenuClickListener(this, 6, hostAddress));
            }
         }
      }

      ((SheetKitchenPrinterBinding) this.binding).btnAddPrinter.setOnClickListener(new ClickHandler(11, this));
      ((SheetKitchenPrinterBinding) this.binding).btnTestPrinter.setOnClickListener(new ScreenClickListener(8, this));
   }

   /**
    * Returns the shared BindingInflater singleton as the three-argument inflate function for this
    * sheet's binding.
    */
   @Override
   public Function3<LayoutInflater, ViewGroup, Boolean, SheetKitchenPrinterBinding> getBindingInflater() {
      return KitchenPrinterSheet.BindingInflater.INSTANCE;
   }

   /**
    * Function reference to SheetKitchenPrinterBinding.inflate. The signature string passed to the
    * super constructor names that method with its parameter and return types.
    */
   public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
      public static final BindingInflater INSTANCE = new BindingInflater();

      public BindingInflater() {
         super(3, SheetKitchenPrinterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetKitchenPrinterBinding;", 0);
      }

      @Override
      public final Object invoke(Object p0, Object p1, Object p2) {
         LayoutInflater inflater = (LayoutInflater) p0;
         ViewGroup parent = (ViewGroup) p1;
         boolean attachToParent = (Boolean) p2;
         Intrinsics.checkNotNullParameter(inflater, "p0");
         View view = inflater.inflate(R.layout.sheet_kitchen_printer, parent, false);
         if (attachToParent) {
            parent.addView(view);
         }
         int missingId = R.id.btn_add_printer;
         MaterialButton btnAddPrinter = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_add_printer);
         if (btnAddPrinter != null) {
            missingId = R.id.btn_test_printer;
            MaterialButton btnTestPrinter = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_test_printer);
            if (btnTestPrinter != null) {
               missingId = R.id.et_ip;
               TextInputEditText etIp = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_ip);
               if (etIp != null) {
                  missingId = R.id.et_port;
                  TextInputEditText etPort = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_port);
                  if (etPort != null) {
                     missingId = R.id.input_ip;
                     // input_ip, input_port, both radio buttons and tv_timer are only checked for
                     // presence. None of them is passed into the binding.
                     if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_ip) != null) {
                        missingId = R.id.input_port;
                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_port) != null) {
                           missingId = R.id.rb_sunmi;
                           if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_sunmi) != null) {
                              missingId = R.id.rb_xprinter;
                              if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_xprinter) != null) {
                                 missingId = R.id.rg_printer_type;
                                 RadioGroup rgPrinterType = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_printer_type);
                                 if (rgPrinterType != null) {
                                    missingId = R.id.tv_ip;
                                    TextView tvIp = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ip);
                                    if (tvIp != null) {
                                       missingId = R.id.tv_timer;
                                       if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_timer) != null) {
                                          // Reached only when all eleven lookups succeed. The root
                                          // view must be a LinearLayout or the cast throws.
                                          return new SheetKitchenPrinterBinding((LinearLayout) view, btnAddPrinter, btnTestPrinter, etIp, etPort, rgPrinterType, tvIp);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // missingId still names the first lookup that returned null. For example, if etIp was
         // found but etPort was not, it is R.id.et_port, and its full resource name goes into the
         // message.
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   /**
    * Returns the fragment it was built with. Both providers call it, so the store and the factory
    * come from the same owner.
    */
   public static final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
      public final Fragment val$r;

      public OwnerProvider(Fragment fragment) {
         super(0);
         this.val$r = fragment;
      }

      @Override
      public final Fragment invoke() {
         return (Fragment)this.val$r;
      }
   }

   public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      public final Function0 val$r;
      public final Fragment val$s;

      public ViewModelFactoryProvider(OwnerProvider ownerProducer, Fragment fragment) {
         super(0);
         this.val$r = ownerProducer;
         this.val$s = fragment;
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
         Object owner = this.val$r.invoke();
         Factory ownerFactory=null;
         // Prefers the owner's default factory when the owner implements
         // HasDefaultViewModelProviderFactory, and falls back to the fragment's own. Here the
         // owner and the fragment are the same sheet, so either path gives the sheet's factory.
         HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)owner : null;
         if (factoryOwner != null) {
            ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
         }

         ViewModelProvider.Factory factory = ownerFactory;
         if (ownerFactory == null) {
            factory = this.val$s.getDefaultViewModelProviderFactory();
         }

         // Throws if the chosen factory is null, so the lazy never receives a null factory.
         Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
         return factory;
      }
   }

   public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      public final Function0 val$r;

      public ViewModelStoreProvider(OwnerProvider ownerProducer) {
         super(0);
         this.val$r = ownerProducer;
      }

      @Override
      public final ViewModelStore invoke() {
         // The owner must be a ViewModelStoreOwner or the cast throws. A Fragment is one, and this
         // store belongs to that fragment.
         ViewModelStore store = ((ViewModelStoreOwner)this.val$r.invoke()).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
         return store;
      }
   }
}
