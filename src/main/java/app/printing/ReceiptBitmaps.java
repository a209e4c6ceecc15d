/*
 * Renders an order slip, a sales report and an expenses report as white ARGB bitmaps that are one
 * printer line wide. Each method sizes its bitmap up front from row counts and fixed pixel bands.
 * It then draws from top to bottom by moving a float baseline y. Lines are centred with (width −
 * text width) / 2, and columns are anchored right-aligned at the right edge or left-aligned at x =
 * 0. Text sizes scale the configured font size, and every method resolves string resources through
 * the static context, which must be assigned before any call.
 */
package app.printing;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import app.cashier.order.OrderPrintingData;
import app.util.DateFormatter;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.ReportType;
import com.cyvelin.cashier.model.local.models.Expense;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("StaticFieldLeak")
public final class ReceiptBitmaps {
    /**
     * Shared Activity used only for getString lookups. If it is still null when a draw method
     * reaches its first lookup, the call fails with NullPointerException.
     */
    public static Activity context;

    /**
     * The height is estimated before drawing by applying the same header scaling the drawing pass
     * uses, because the bitmap must exist before any text is laid out. Anything drawn beyond the
     * estimated height falls outside the bitmap and does not appear.
     */
    public static Bitmap drawOrderReceipt(PrinterConfiguration configuration, OrderPrintingData orderPrintingData) {

        Paint paint = new TextPaint();
        int canvasWidth = configuration.printerSize.getMaxDotsPerLine();
        var metrics = paint.getFontMetrics();
        // Line height is the sum of the absolute leading, ascent and descent, each truncated to
        // int. Here they come from the new paint's default text size.
        int lineHeight = (int) Math.abs(metrics.leading) + (int) Math.abs(metrics.ascent) + (int) Math.abs(metrics.descent);
        // Ascent is negative, so descent − ascent puts the first baseline one full text height
        // below the top.
        float y = (int) metrics.descent - (int) metrics.ascent;
        // estimate the space taken by the header lines before sizing the bitmap
        if (orderPrintingData.user != null && orderPrintingData.user.title != null && !StringsKt.isBlank(orderPrintingData.user.title))
            y *= 2.8f;
        if (orderPrintingData.user != null && orderPrintingData.user.subtitle != null && !StringsKt.isBlank(orderPrintingData.user.subtitle))
            y *= 1.7f;

        // Each customer field that is present and non-blank adds one 40 px row, matching the 40 px
        // steps used when it is drawn.
        if (orderPrintingData.customer != null && orderPrintingData.customer.getName() != null && !StringsKt.isBlank(orderPrintingData.customer.getName()))
            y += 40;
        if (orderPrintingData.customer != null && orderPrintingData.customer.getPhone() != null && !StringsKt.isBlank(orderPrintingData.customer.getPhone()))
            y += 40;
        if (orderPrintingData.customer != null && orderPrintingData.customer.getLocation() != null && !StringsKt.isBlank(orderPrintingData.customer.getLocation()))
            y += 40;
        // A table line scales the running estimate by 1.5 instead of adding a fixed band,
        // mirroring the drawing pass.
        if (orderPrintingData.tableNumber != 0) {
            y *= 1.5f;
        }

        // Adds fixed bands for the order number, column titles, rules, totals, order id, date and
        // footer to the header estimate, plus 40 px per cart item. For example, three items add
        // 120 px.
        int canvasHeight = (int) (y + 40 + 40 + lineHeight + ((orderPrintingData.cartItems).size() * 40) + 40 + lineHeight * 2 + 40 + lineHeight * 2 + 40 + lineHeight + 40 + 30 + 120);


        var bitmap = Bitmap.createBitmap(
            canvasWidth,
            canvasHeight,
            Bitmap.Config.ARGB_8888
        );
        var canvas = new Canvas(bitmap);

        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white before drawing.
        canvas.drawColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2f);

        metrics = paint.getFontMetrics();
        paint.setTextSize(configuration.printerSize.getFontSize() * 1.3f);
        lineHeight = (int) Math.abs(metrics.leading) + (int) Math.abs(metrics.ascent) + (int) Math.abs(metrics.descent);
        y = (int) metrics.descent - (int) metrics.ascent;

        // Header baselines grow by multiplication. With a starting y of b, the title sits at 2.8b,
        // a subtitle at 2.8 × 1.8b = 5.04b and a note at 7.56b. Without a title, the subtitle
        // lands at 1.8b instead.
        if (orderPrintingData.user != null) {
            if (orderPrintingData.user.title != null) {
                y *= 2.8f;
                // Centring measures the text at the current size, so every setTextSize must come
                // before its measureText.
                canvas.drawText(orderPrintingData.user.title, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(orderPrintingData.user.title)) / 2f, y, paint);
            }
        }
        if (orderPrintingData.user != null) {
            if (orderPrintingData.user.subtitle != null) {
                y *= 1.8f;
                paint.setTextSize(configuration.printerSize.getFontSize() * 0.9f);
                canvas.drawText(orderPrintingData.user.subtitle, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(orderPrintingData.user.subtitle)) / 2f, y, paint);
            }
        }
        if (orderPrintingData.user != null) {
            if (orderPrintingData.user.note != null) {
                y *= 1.5f;
                paint.setTextSize(configuration.printerSize.getFontSize() * 0.9f);
                canvas.drawText(orderPrintingData.user.note, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(orderPrintingData.user.note)) / 2f, y, paint);
            }
        }

        if (orderPrintingData.customer != null) {
            // Each customer line needs non-null, non-blank text and moves down 40 px. The phone
            // and address lines keep whatever size was set last, which is the base font size only
            // if the name line was drawn.
            if (orderPrintingData.customer.getName() != null && !StringsKt.isBlank(orderPrintingData.customer.getName())) {
                y += 40;
                String custName = "اسم الزبون : " + orderPrintingData.customer.getName();
                paint.setTextSize(configuration.printerSize.getFontSize());
                canvas.drawText(custName, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(custName)) / 2f, y, paint);
            }
        }

        if (orderPrintingData.customer != null) {
            if (orderPrintingData.customer.getPhone() != null && !StringsKt.isBlank(orderPrintingData.customer.getPhone())) {
                y += 40;
                String custName = "رقم الزبون : " + orderPrintingData.customer.getPhone();
                canvas.drawText(custName, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(custName)) / 2f, y, paint);
            }
        }

        if (orderPrintingData.customer != null) {
            if (orderPrintingData.customer.getLocation() != null && !StringsKt.isBlank(orderPrintingData.customer.getLocation())) {
                y += 40;
                String custName = "عنوان الزبون : " + orderPrintingData.customer.getLocation();
                canvas.drawText(custName, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(custName)) / 2f, y, paint);
            }
        }

        // A table number of 0 skips this line. The label is measured as the same concatenated
        // string that is drawn, so the centring matches.
        if (orderPrintingData.tableNumber != 0) {
            y *= 1.5f;
            paint.setTextSize(configuration.printerSize.getFontSize() * 0.9f);
            canvas.drawText(context.getString(R.string.tables_num) + ":" + orderPrintingData.tableNumber, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(context.getString(R.string.tables_num) + ":" + orderPrintingData.tableNumber)) / 2f, y, paint);
        }

        y += 40;
        // The order number is always printed, one size larger than the base font.
        var num = context.getString(R.string.order_num) + " " + ":" + " #" + orderPrintingData.orderNumber;
        paint.setTextSize(configuration.printerSize.getFontSize() * 1.2f);
        canvas.drawText(num, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(num)) / 2f, y, paint);

        // Column titles: count is right-aligned at the right edge, item name is right-aligned at
        // 0.79365075 of the width, and total is left-aligned at x = 0. With a width of 384, the
        // name column ends near x = 304.8.
        y += lineHeight + 40;
        paint.setTextSize(configuration.printerSize.getFontSize());
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(context.getString(R.string.count), configuration.printerSize.getMaxDotsPerLine(), y, paint);
        canvas.drawText(context.getString(R.string.item_name), configuration.printerSize.getMaxDotsPerLine() * 0.79365075f, y, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(context.getString(R.string.total), 0, y, paint);

        y += lineHeight;
        // Rules run from the right edge to x = 0 across the full width, using the paint's 2 px
        // stroke.
        canvas.drawLine(configuration.printerSize.getMaxDotsPerLine(), y, 0f, y, paint);
        y += 40;
        // Each cart item takes one 40 px row at the same three anchors as the titles. Alignment is
        // switched for every row because the count and name are right-aligned but the total is
        // left-aligned.
        for (OrderItem ci : orderPrintingData.cartItems) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.valueOf(ci.getCount()), configuration.printerSize.getMaxDotsPerLine(), y, paint);
            canvas.drawText(ci.getName(), configuration.printerSize.getMaxDotsPerLine() * 0.79365075f, y, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(DateFormatter.formatPrice(ci.getCount() * ci.getPrice()) , 0, y, paint);
            y += 40;
        }
        // the rule under the items sits one row up; the lines below are placed from the end of the rows
        float rowEnd = y;
        // If rowEnd is the y after the last row, this rule sits lineHeight below the last row's
        // baseline. The net total sits at rowEnd + lineHeight and the next rule at rowEnd + 2 ×
        // lineHeight.
        y = rowEnd - 40 + lineHeight;
        canvas.drawLine(configuration.printerSize.getMaxDotsPerLine(), y, 0f, y, paint);
        // The net total recomputes count × price over all cart items as an int sum, so an empty
        // cart prints 0.
        String netTotal = context.getString(R.string.total_net) + " : " + DateFormatter.formatPrice(orderPrintingData.cartItems.stream().mapToInt(it -> it.getCount() * it.getPrice()).sum());
        y = rowEnd + lineHeight;
        canvas.drawText(netTotal, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(netTotal)) / 2f, y, paint);

        y = rowEnd + lineHeight * 2;
        canvas.drawLine(configuration.printerSize.getMaxDotsPerLine(), y, 0f, y, paint);

        // The order id is drawn 40 px below the rule. The print time follows a further lineHeight
        // + 40 lower, in English locale with a 12-hour clock and an AM/PM marker.
        y += 40;
        var id = context.getString(R.string.order_id) + " : #" + orderPrintingData.orderId;
        canvas.drawText(id, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(id)) / 2f, y, paint);

        y += lineHeight;
        y += 40;
        String currentDateTimeString = new SimpleDateFormat("dd/M/yyyy  hh:mm aa", Locale.ENGLISH).format(new Date());
        canvas.drawText(currentDateTimeString, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(currentDateTimeString)) / 2f, y, paint);
        y += lineHeight * 2;
        canvas.drawLine(configuration.printerSize.getMaxDotsPerLine(), y, 0f, y, paint);

        paint.setTextSize(configuration.printerSize.getFontSize() * 0.8f);
        // The footer is placed back from the last rule. If the date baseline is D, the rule is at
        // D + 2 × lineHeight and this line lands at D + lineHeight + 40.
        y = y - lineHeight * 2 + 40 + lineHeight;
        canvas.drawText("مؤسسة الأفق التقنية", (configuration.printerSize.getMaxDotsPerLine() - paint.measureText("مؤسسة الأفق التقنية")) / 2f, y, paint);

        // The second fixed footer line sits 30 px below the first and is centred the same way.
        y += 30;
        canvas.drawText("07000000000", (configuration.printerSize.getMaxDotsPerLine() - paint.measureText("07000000000")) / 2f, y, paint);

        return bitmap;
    }


    /**
     * Draws a report with the type's title, the print time, a heading, the order count and sum,
     * then one row per product. The count and sum are printed exactly as passed. The height is
     * products × 40 + 450, so 10 products give 850 px.
     */
    public static Bitmap drawReportReceipt(List<Product> products, String orderCount, String orderSum, ReportType type, PrinterConfiguration configuration) {

        Paint paint = new TextPaint();
        int canvasWidth = configuration.printerSize.getMaxDotsPerLine();
        int canvasHeight = (products.size() * 40) + 450;

        var bitmap = Bitmap.createBitmap(
            canvasWidth,
            canvasHeight,
            Bitmap.Config.ARGB_8888
        );
        var canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2f);

        var metrics = paint.getFontMetrics();
        paint.setTextSize(configuration.printerSize.getFontSize() * 1.3f);
        int lineHeight = (int) Math.abs(metrics.leading) + (int) Math.abs(metrics.ascent) + (int) Math.abs(metrics.descent);
        // The first baseline starts one text height from the top, and the title moves 40 px lower
        // than that.
        float y = (int) metrics.descent - (int) metrics.ascent;
        y += 40;
        // type.getTitle() gives the resource id that is resolved through the static context.
        var title = context.getString(type.getTitle());
        paint.setTextSize(configuration.printerSize.getFontSize() * 1.2f);
        canvas.drawText(title, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(title)) / 2f, y, paint);

        y += lineHeight + 40;
        String currentDateTimeString = new SimpleDateFormat("dd/M/yyyy  hh:mm aa", Locale.ENGLISH).format(new Date());
        canvas.drawText(currentDateTimeString, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(currentDateTimeString)) / 2f, y, paint);

        y += 40;
        paint.setTextSize(configuration.printerSize.getFontSize() * 1.2f);
        canvas.drawText(context.getString(R.string.brief), (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(context.getString(R.string.brief))) / 2f, y, paint);
        y += 40;
        canvas.drawLine(configuration.printerSize.getMaxDotsPerLine(), y, 0f, y, paint);


        // A gap of two line heights plus 40 px separates the rule from the order count line.
        y += lineHeight * 2;
        y += 40;
        var id = context.getString(R.string.order_count) + " : #" + orderCount;
        canvas.drawText(id, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(id)) / 2f, y, paint);

        y += 40;
        var sum = context.getString(R.string.total) + " : " + orderSum;
        canvas.drawText(sum, (configuration.printerSize.getMaxDotsPerLine() - paint.measureText(sum)) / 2f, y, paint);


        y += 20;
        canvas.drawLine(configuration.printerSize.getMaxDotsPerLine(), y, 0f, y, paint);


        y += 40;
        // Product rows have two columns. The name is right-aligned at the right edge, so a long
        // name grows leftward toward the count, which is passed through formatPrice.
        for (Product ci : products) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(ci.getName(), configuration.printerSize.getMaxDotsPerLine(), y, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(DateFormatter.formatPrice(ci.getBuyingCount()) , 0, y, paint);
            y += 40;
        }
        // Undoes the last row step, so the closing rule sits lineHeight below the last row's
        // baseline. With no products, it lands at the first row position − 40 + lineHeight.
        y -= 40;
        y += lineHeight;
        canvas.drawLine(configuration.printerSize.getMaxDotsPerLine(), y, 0f, y, paint);
        return bitmap;
    }

    /**
     * Renders an expenses report: title, print time, then one row per expense, amount on the left
     * and name on the right, 40 px each.
     */
    public static Bitmap drawExpensesReceipt(List<Expense> expenses, ReportType type, PrinterConfiguration configuration) {
        Paint paint = new TextPaint();
        int width = configuration.printerSize.getMaxDotsPerLine();
        // The height is expenses × 40 + 200, so five expenses give 400 px.
        var bitmap = Bitmap.createBitmap(width, expenses.size() * 40 + 200, Bitmap.Config.ARGB_8888);
        var canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(configuration.printerSize.getFontSize() * 1.2f);
        // Starts from a fixed 60 px baseline instead of font metrics, and the 1.2× size stays in
        // effect for every line.
        float y = 60;
        String title = context.getString(type.getTitle());
        canvas.drawText(title, (width - paint.measureText(title)) / 2f, y, paint);
        y += 40;
        String date = new SimpleDateFormat("dd/M/yyyy  hh:mm aa", Locale.ENGLISH).format(new Date());
        canvas.drawText(date, (width - paint.measureText(date)) / 2f, y, paint);
        y += 20;
        // The rule sits 20 px under the date, and the rows start 40 px below it.
        canvas.drawLine(width, y, 0f, y, paint);
        y += 40;
        for (Expense expense : expenses) {
            // getItemForPrint must return at least two cells, or indexing throws
            // ArrayIndexOutOfBoundsException. Cell 1 is right-aligned at the right edge and cell 0
            // is left-aligned at x = 0.
            String[] cells = expense.getItemForPrint();
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(cells[1], width, y, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(cells[0], 0, y, paint);
            y += 40;
        }
        // After the loop, y is one step past the last row, so y − 20 puts the closing rule 20 px
        // below the last baseline. With no expenses, it sits 20 px above the row start.
        canvas.drawLine(width, y - 20, 0f, y - 20, paint);
        return bitmap;
    }

}
