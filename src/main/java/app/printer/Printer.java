/*
 * The operations a receipt device offers: styled text, alignment, bitmaps, QR codes, column rows,
 * paper feed and cut, and connecting through an Android Context. ReceiptPrinter calls startRow
 * before each printRow.
 */
package app.printer;

import android.content.Context;
import android.graphics.Bitmap;

public interface Printer{
    void cutPaper();
    void feedPaper();
    void printText(String text, float fontSize, boolean bold);
    void setAlignment(int alignment);
    void connect(Context context);
    String getPaperSize();
    int getAlignment();
    void printRow(String[] col,int[] weight, int[] width);
    void printQrCode(String key);
    void printBitmap(Bitmap bitmap);
    void startRow();
    int getColumnWidth();
}
