package app.home;

import androidx.lifecycle.c0_2;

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
public final class HomeEventObserver implements c0_2 {
   public final int kind;
   public final HomeFragment fragment;

   public HomeEventObserver(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void e(Object value) {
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
                  h6.u_2.q(androidx.activity.p_2.g(this.fragment), null, 0, new OrderPrintedTask(content, null), 3);
               } else {
                  h6.u_2.q(androidx.activity.p_2.g(this.fragment), null, 0,
                        new HomeOrderPrintTask(this.fragment, content, null), 3);
               }
            }
            break;
         }
         default: {
            List products = (List) value;
            h6.u_2.q(androidx.activity.p_2.g(this.fragment), null, 0,
                  new SubmitProductsTask(this.fragment, products, null), 3);
         }
      }

   }
}
