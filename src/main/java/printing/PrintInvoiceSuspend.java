/*
 * Prints an order invoice over the network. It draws the order as an 80 mm receipt bitmap, turns
 * the bitmap into bytes and hands them to a SocketSender thread aimed at the kitchen printer's
 * address. The coroutine returns Unit as soon as that thread starts, without waiting for delivery.
 */
package printing;

import android.graphics.Bitmap;

import app.cashier.analytics.AppGlobals;
import app.cashier.order.OrderPrintingData;
import app.model.KitchenPrinter;
import app.printing.PrinterConfiguration;
import app.printing.ReceiptBitmaps;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cyvelin.cashier.common.printing.network.NetworkPrintingUtil$printInvoice$2", f = "NetworkPrintingUtil.kt", l = {}, m = "invokeSuspend")
public final class PrintInvoiceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderPrintingData invoice;

    public PrintInvoiceSuspend(OrderPrintingData invoice, Continuation<? super PrintInvoiceSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.invoice = invoice;
    }

    /**
     * The block as callers hand it to withContext; its continuation is given on invoke.
     */
    public PrintInvoiceSuspend(OrderPrintingData invoice) {
        this(invoice, null);
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) ((Continuation) new PrintInvoiceSuspend(this.invoice, (Continuation) completion));
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The paper width is fixed here and does not depend on the printer's own settings.
        PrinterType type = PrinterType.RECEIPT_80MM;
        Bitmap printed = ReceiptBitmaps.drawOrderReceipt(new PrinterConfiguration(type), this.invoice);
        byte[] printedBytes = AppGlobals.toBytes(printed);
        
        KitchenPrinter kitchenpr = AppGlobals.kitchenPrinter;
        
        String ip = "";
        // With no printer, or a printer without an ip, the host stays the initial string.
        if (kitchenpr != null && kitchenpr.ip != null) {
            ip = kitchenpr.ip;
        }
        
        // Port 9100 applies only when no kitchen printer is set; a set printer's port is used as
        // stored.
        int port = 9100;
        if (kitchenpr != null) {
            port = kitchenpr.port;
        }

        if (printedBytes == null) {
            // A null conversion becomes an empty payload, so the thread still connects and sends
            // the cut command.
            printedBytes = new byte[0];
        }

        SocketSender sender = new SocketSender(ip, port, printedBytes);
        // Socket errors happen on the new thread and never reach this coroutine or its caller.
        sender.start();

        return Unit.INSTANCE;
    }

    @Override 
    public final Object invoke(Object scope, Object arg1) {
        return ((PrintInvoiceSuspend) (Object) create((CoroutineScope) scope, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

}
