/*
 * Prints a complete order receipt through the static printer, using the static context for
 * localized labels and the static config for separators and font sizes. Callers must set printer
 * and context before printOrder, or the getters throw. config starts as the 58 layout until
 * PrintSizeAction switches it. printOrder writes its sections in a fixed order: logo, header
 * texts, order number, customer and driver lines, order type and table, the item table, the net
 * total, order id and time, an optional footer, a QR code, then feeds and a cut.
 */
package app.printer;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.Status;
import com.cyvelin.cashier.model.local.models.OrderItem;

import app.cashier.analytics.AppGlobals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.cashier.order.OrderPrintingData;

import app.preferences.OrderInfo;
import app.preferences.ReceiptText;

import kotlin.jvm.internal.Intrinsics;

import app.util.DateFormatter;

@SuppressLint("StaticFieldLeak")
public final class ReceiptPrinter {

    /**
     * Returns the static printer or throws the Kotlin uninitialized-property exception naming
     * "printer". The throw null only ends the branch for the compiler.
     */
    private static Printer getPrinter() {
        Printer printer = ReceiptPrinter.printer;
        if (printer != null) {
            return printer;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("printer");
            throw null;
        }
    }

    /**
     * Same pattern as getPrinter, for the Activity used to resolve string resources.
     */
    private static Activity getContext() {
        Activity context = ReceiptPrinter.context;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * orderPrintingData, its orderType and its cartItems are dereferenced without checks, so none
     * may be null.
     */
    public static void printOrder(OrderPrintingData orderPrintingData) {
        // Re-applies the printer's current alignment before anything is printed.
        ReceiptPrinter.getPrinter().setAlignment(ReceiptPrinter.getPrinter().getAlignment());
        Bitmap logo = AppGlobals.logoBitmap;
        // The logo is skipped while AppGlobals.logoBitmap is null. When it prints, a bold newline
        // at size 52 follows as spacing.
        if (logo != null) {
            ReceiptPrinter.getPrinter().printBitmap(logo);
            ReceiptPrinter.getPrinter().printText("\n", 52.0f, true);
        }
        // Title, subtitle and note each print only when user is present and the text is non-blank.
        // A title of "   " is skipped. Title is extra large bold, subtitle medium bold and note
        // medium regular.
        ReceiptText receiptText = orderPrintingData.user;
        String str = receiptText == null ? null : receiptText.title;
        if (str != null && !StringsKt.isBlank(str)) {
            receiptText = orderPrintingData.user;
            ReceiptPrinter.getPrinter().printText(Intrinsics.stringPlus(
                    receiptText == null ? null : receiptText.title, "\n"), config.extraLargeFont, true);
        }
        receiptText = orderPrintingData.user;
        str = receiptText == null ? null : receiptText.subtitle;
        if (str != null && !StringsKt.isBlank(str)) {
            receiptText = orderPrintingData.user;
            ReceiptPrinter.getPrinter().printText(Intrinsics.stringPlus(
                    receiptText == null ? null : receiptText.subtitle, "\n"), config.mediumFont, true);
        }
        receiptText = orderPrintingData.user;
        str = receiptText == null ? null : receiptText.note;
        if (str != null && !StringsKt.isBlank(str)) {
            receiptText = orderPrintingData.user;
            ReceiptPrinter.getPrinter().printText(Intrinsics.stringPlus(
                    receiptText == null ? null : receiptText.note, "\n"), config.mediumFont, false);
        }

        // One builder is reused for every labelled line, so it is emptied with delete before each
        // new line.
        StringBuilder builder = new StringBuilder();
        builder.append(getContext().getString(R.string.order_num));
        builder.append(" :");
        builder.append(" #");
        builder.append(orderPrintingData.orderNumber);
        builder.append('\n');

        ReceiptPrinter.getPrinter().printText(builder.toString(), config.extraLargeFont, true);

        // Each customer field prints only when it is non-null and non-blank, so a customer with
        // only a phone yields just the phone line.
        if (orderPrintingData.customer != null) {
            String description = orderPrintingData.customer.getName();
            if (description != null && !StringsKt.isBlank(description)) {
                builder.delete(0,builder.length());

                builder.append(getContext().getString(R.string.invoice_customer_name));
                builder.append(" : ");
                builder.append(orderPrintingData.customer.getName());
                builder.append('\n');
                ReceiptPrinter.getPrinter().printText(builder.toString(), config.mediumFont, false);
            }

            String phone = orderPrintingData.customer.getPhone();
            if (phone != null && !StringsKt.isBlank(phone)) {
                builder.delete(0,builder.length());

                builder.append(getContext().getString(R.string.invoice_customer_phone));
                builder.append(": ");
                builder.append(orderPrintingData.customer.getPhone());
                builder.append('\n');
                ReceiptPrinter.getPrinter().printText(builder.toString(), config.mediumFont, false);
            }

            String location = orderPrintingData.customer.getLocation();
            if (location != null && !StringsKt.isBlank(location)) {
                builder.delete(0, builder.length());

                builder.append(getContext().getString(R.string.invoice_customer_location));
                builder.append(" : ");
                builder.append(orderPrintingData.customer.getLocation());
                builder.append('\n');
                ReceiptPrinter.getPrinter().printText(builder.toString(), config.mediumFont, false);
            }
        }

        // The driver line prints whenever a driver object exists and uses a fixed literal label
        // rather than a string resource.
        if (orderPrintingData.driver != null) {
            builder.delete(0,builder.length());

            builder.append("اسم السائق : ");
            builder.append(orderPrintingData.driver.getName());
            builder.append('\n');
            ReceiptPrinter.getPrinter().printText(builder.toString(),config.mediumFont,false);
        }

        builder.delete(0, builder.length());
        builder.append(getContext().getString(R.string.invoice_order_type));
        builder.append(" : ");
        // getTypeName supplies a string resource id, which is resolved through the context.
        builder.append(getContext().getString(orderPrintingData.orderType.getTypeName()));
        builder.append('\n');
        ReceiptPrinter.getPrinter().printText(builder.toString(), config.mediumFont, false);

        // A tableNumber of 0 means no table line is printed.
        if (orderPrintingData.tableNumber != 0) {
            builder.delete(0, builder.length());
            builder.append(getContext().getString(R.string.tables_num));
            builder.append(':');
            builder.append(orderPrintingData.tableNumber);
            builder.append('\n');

            ReceiptPrinter.getPrinter().printText(builder.toString(), config.mediumFont, false);
        }

        // Header row: total, item and count labels weighted 1:2:1. The first width is 0 and the
        // other two come from getColumnWidth.
        Printer printer = getPrinter();
        String totalTxt = getContext().getString(R.string.total);
        Intrinsics.checkNotNullExpressionValue(totalTxt, "context.getString(R.string.total)");
        String cartItem = getContext().getString(R.string.item_name);
        Intrinsics.checkNotNullExpressionValue(cartItem, "context.getString(R.string.item_name)");
        String countItem = getContext().getString(R.string.count);
        Intrinsics.checkNotNullExpressionValue(countItem, "context.getString(R.string.count)");
        String[] content = new String[]{totalTxt, cartItem, countItem};
        int[] weights = new int[]{1, 2, 1};
        int[] columns = new int[3];

        printer.startRow();

        columns[0] = 0;
        columns[1] = printer.getColumnWidth();
        columns[2] = printer.getColumnWidth();
        printer.printRow(content,weights,columns);
        printer.printText(config.separator,27.0F,false);

        // Each item row takes its text and weights from the OrderItem and builds its widths the
        // same way as the header, with startRow before every printRow.
        for (OrderItem item : orderPrintingData.cartItems) {
            String[] itemForPrint = item.getItemForPrint();
            int[] itemWeights = item.getWeights();
            int[] itemColumns = new int[3];
            printer.startRow();
            itemColumns[0] = 0;
            itemColumns[1] = printer.getColumnWidth();
            itemColumns[2] = printer.getColumnWidth();
            printer.printRow(itemForPrint, itemWeights, itemColumns);
        }

        ReceiptPrinter.getPrinter().setAlignment(ReceiptPrinter.getPrinter().getAlignment());
        ReceiptPrinter.getPrinter().printText(config.separator,27.0F,false);
        String totalNet = getContext().getString(R.string.total_net);
        // sum of price times count over all items
        int total = 0;
        // Example: a price of 1500 with a count of 2 plus a price of 500 with a count of 1 gives
        // 3500, which DateFormatter.formatPrice then formats.
        Iterator<OrderItem> iterator = orderPrintingData.cartItems.iterator();
        while (iterator.hasNext()) {
            OrderItem item = iterator.next();
            int count = item.getCount();
            total += item.getPrice() * count;
        }
        ReceiptPrinter.getPrinter().printText(totalNet+": "+ DateFormatter.formatPrice(Integer.valueOf(total))+'\n',config.mediumFont,false);

        ReceiptPrinter.getPrinter().printText(config.separator,27.0F,false);

        builder.delete(0,builder.length());
        builder.append(getContext().getString(R.string.order_id))
                .append(" : #")
                .append(orderPrintingData.orderId)
                .append('\n');
        ReceiptPrinter.getPrinter().printText(builder.toString(), config.mediumFont, false);

        // Stamped with the time of printing, not of ordering. Day is two digits, month is
        // unpadded, and the clock is 12-hour with an English AM/PM marker.
        String date = new SimpleDateFormat("dd/M/yyyy   hh:mm aa", Locale.ENGLISH).format(new Date());
        ReceiptPrinter.getPrinter().printText(Intrinsics.stringPlus(date, "\n"), config.mediumFont, false);
        // This closing separator uses smallFont, while the earlier ones use a fixed size of 27.
        ReceiptPrinter.getPrinter().printText(config.separator, config.smallFont, false);

        OrderInfo info = orderPrintingData.localAuth;
        // footer line printed unless the status is ACTIVE_PRO
        if ((info != null ? info.status : null) != Status.ACTIVE_PRO) {
            ReceiptPrinter.getPrinter().printText("شركة المثال\n07000000000", config.smallFont, false);
        }

        printer = ReceiptPrinter.printer;
        // The QR code always encodes the same fixed key, whatever the order.
        if (printer != null) {
            printer.printQrCode("0000000");
        }
        ReceiptPrinter.getPrinter().feedPaper();
        // one more feed on V3_MIX_STD models
        if (StringsKt.contains(Build.MODEL, "V3_MIX_STD", false)) {
            ReceiptPrinter.getPrinter().feedPaper();
        }
        // The cut comes after all feeds, as the last step of every receipt.
        ReceiptPrinter.getPrinter().cutPaper();
    }

    /**
     * Stays at the 58 layout until PrintSizeAction replaces it from the printer's paper size.
     */
    public static PrinterConfig config = PrinterConfigs.config58;
    /**
     * Must be set before printOrder. It is used only to resolve labels through getString.
     */
    public static Activity context;
    /**
     * Must be set before printOrder or any call to PrintSizeAction.
     */
    public static Printer printer;


}
