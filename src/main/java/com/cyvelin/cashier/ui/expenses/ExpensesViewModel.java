/*
 * Backs the expense screens: it exposes paged expenses from the repository, a LiveData list of
 * loaded expenses, and printing of that list. printExpenses reads whatever list expenses currently
 * holds, so a list must be set before printing. Output goes either to the device's built-in
 * printer or, as a rendered bitmap, through MainActivity to a Bluetooth printer.
 */
package com.cyvelin.cashier.ui.expenses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;

import com.cyvelin.cashier.model.local.enums.ReportType;
import com.cyvelin.cashier.model.local.models.Expense;

import java.util.List;

import app.cashier.analytics.AppGlobals;
import app.model.BluetoothPrinter;
import app.printer.PosDevice;
import app.printer.Printer;
import app.printer.ReceiptPrinter;
import app.printing.PrinterConfiguration;
import app.printing.ReceiptBitmaps;
import app.session.sync.AuthDataSource;
import kotlinx.coroutines.flow.Flow;
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;
import com.cyvelin.cashier.ui.main.MainActivity;

public final class ExpensesViewModel extends ViewModel {
    public final AuthDataSource repository;
    public final MutableLiveData<List<Expense>> mutableExpenses = new MutableLiveData<>();
    /**
     * Same instance as mutableExpenses, so a value set through either name is read through the
     * other.
     */
    public final MutableLiveData<List<Expense>> expenses = mutableExpenses;
    public ReportType reportType;
    /**
     * The expense pages, cached once in viewModelScope so a recreated screen reuses them.
     */
    public final Flow<PagingData<Expense>> expensePages;

    public ExpensesViewModel(AuthDataSource repository) {
        this.repository = repository;
        this.expensePages = CachedPagingDataKt.cachedIn(repository.getExpenses(), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Prints the loaded expenses of reportType the way the sales report prints: on the built-in
     * printer on POS devices, else drawn as one bitmap for the Bluetooth printer.
     */
    public final void printExpenses(ReportType reportType) {
        // The reportType parameter, not the field of the same name, drives the title here, and the
        // list is the LiveData's current value at the moment of the call.
        List<Expense> list = expenses.getValue();
        if (PosDevice.isPosDevice()) {
            Printer printer = ReceiptPrinter.printer;
            printer.setAlignment(printer.getAlignment());
            // Title text comes from the report type's string resource id, followed by a newline,
            // in the configured extra large font.
            printer.printText(ReceiptPrinter.context.getString(reportType.getTitle()) + "\n", ReceiptPrinter.config.extraLargeFont, true);
            printer.printText(ReceiptPrinter.config.separator, 27.0f, false);
            for (Expense expense : list) {
                printer.startRow();
                // Each expense fills one row: getItemForPrint gives the cell texts and getWeights
                // their proportions, with {0, getColumnWidth()} passed as the widths array.
                printer.printRow(expense.getItemForPrint(), expense.getWeights(), new int[]{0, printer.getColumnWidth()});
            }
            printer.printText(ReceiptPrinter.config.separator, 27.0f, false);
            // The paper is cut only after the closing separator, so the whole report stays on one
            // slip.
            printer.cutPaper();
        } else {
            // Relies on ReceiptBitmaps.context being a MainActivity; any other context makes this
            // cast throw ClassCastException.
            MainActivity activity = (MainActivity) ReceiptBitmaps.context;
            BluetoothPrinter config = activity.getViewModel().getPrinterConfig();
            // With no saved printer config, the receipt bitmap is drawn for RECEIPT_58MM.
            PrinterType type = config != null ? config.type : PrinterType.RECEIPT_58MM;
            byte[] bytes = AppGlobals.toBytes(ReceiptBitmaps.drawExpensesReceipt(list, reportType, new PrinterConfiguration(type)));
            // When the bitmap cannot be turned into bytes, nothing is sent and no error is raised.
            if (bytes != null) {
                activity.sendToPrinter(bytes);
            }
        }
    }
}
