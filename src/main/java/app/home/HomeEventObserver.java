package app.home;

import androidx.lifecycle.Observer;

import app.cashier.order.OrderPrintingData;
import app.printer.ReceiptPrinter;
import com.cyvelin.cashier.ui.home.HomeFragment;
import com.cyvelin.core.data.events.Event;
import com.onesignal.o0_2;

import java.util.List;

/**
 * The value of kind picks the branch. 0 handles print events, and any other value, such as 1 from
 * CategorySelectedHandler, handles a product list.
 */
public final class HomeEventObserver implements Observer {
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
            // A null content is skipped, so nothing is printed or launched.
            if (content != null) {
               // When o0_2.o() is true, the receipt is printed here and then OrderPrintedTask
               // runs. Otherwise HomeOrderPrintTask is launched instead.
               if (o0_2.o()) {
                  ReceiptPrinter.print(content);
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderPrintedTask(content, null));
               } else {
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new HomeOrderPrintTask(this.fragment, content, null));
               }
            }
            break;
         }
         default: {
            List products = (List) value;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                  new SubmitProductsTask(this.fragment, products, null));
         }
      }

   }
}
