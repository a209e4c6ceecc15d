/*
 * One Observer type whose behavior depends on kind. Kind 0 takes a one-shot Event carrying
 * OrderPrintingData, then prints and saves the checkout; any other kind takes a product list and
 * submits it. Work is launched in the fragment's lifecycle scope, so it is cancelled when that
 * lifecycle ends.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.cashier.order.OrderPrintingData;
import app.printer.ReceiptPrinter;
import com.cyvelin.cashier.ui.home.HomeFragment;
import com.cyvelin.core.data.events.Event;
import app.printer.PosDevice;

import java.util.List;

public final class HomeEventObserver implements Observer {
   /**
    * 0 selects the print-and-save path, and any other value the product-list path
    * (CategorySelectedHandler passes 1).
    */
   public final int kind;
   public final HomeFragment fragment;

   public HomeEventObserver(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            Event event = (Event) value;
            OrderPrintingData content = (OrderPrintingData) event.getContentIfNotHandled();
            // Nothing is printed or saved when the event yields no content.
            if (content != null) {
               // When PosDevice.isPosDevice() is true, the receipt is printed here and then checkoutPersister
               // runs. Otherwise the Bluetooth receipt is printed first (receiptPrintTask).
               if (PosDevice.isPosDevice()) {
                  ReceiptPrinter.printOrder(content);
                  // printOrder has already returned when this coroutine starts, so saving follows
                  // printing.
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CheckoutPersisterKt.checkoutPersister(content, continuation));
               } else {
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> { ReceiptPrintTaskKt.receiptPrintTask(this.fragment, content); return CheckoutPersisterKt.checkoutPersister(content, continuation); });
               }
            }
            break;
         }
         default: {
            List products = (List) value;
            // homeFragmentSubmitProducts takes a continuation, so it is started as a coroutine
            // rather than called here.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                  (scope, continuation) -> HomeFragmentSubmitProductsKt.homeFragmentSubmitProducts(this.fragment, products, continuation));
         }
      }

   }
}
