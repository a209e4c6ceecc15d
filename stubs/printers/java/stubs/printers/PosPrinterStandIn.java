package stubs.printers;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import app.printservice.PrintService;
import printerservice.PrinterInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * STAND-IN for the built-in receipt printer of POS terminals, which can't be had here: the two
 * printer services the app binds, app/remote/RemoteClient.java's PrintService (SUNMI and others)
 * and printer/PrinterPresenter.java's PrinterInterface (recieptservice.com.recieptservice), as
 * binders registered with Robolectric for the intents the app binds, so bindService hands them to
 * the app. Both keep every call they get, in order, for the run: "text:…", "row:a|b|c",
 * "bitmap:WxH", "qr:…", "feed", "cut", "raw:hex" (the drawer kick is raw bytes).
 */
public final class PosPrinterStandIn {
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final List<Bitmap> bitmaps = Collections.synchronizedList(new ArrayList<>());
    /** What the PrintService reports as paper: 1 is 58 mm, anything else 80 mm. */
    public int paperWidth = 1;

    public final PrintService.Stub printService = new PrintService.Stub() {
        public void initPrinter() { }
        public void checkStatus() { }
        public int getPaperWidth() { return paperWidth; }
        public void setAlignment(int alignment) { }
        public void setTextStyle(int style) { }
        public void printText(String text, float size) { calls.add("text:" + text); }
        public void printColumns(String[] texts, int[] widths, int[] aligns) { calls.add("row:" + String.join("|", texts)); }
        public void printBitmap(Bitmap bitmap) { bitmap(bitmap); }
        public void printQrCode(String text) { calls.add("qr:" + text); }
        public void sendRawData(byte[] bytes) { calls.add("raw:" + HexFormat.of().formatHex(bytes)); }
        public void feedPaper() { calls.add("feed"); }
        public void cutPaper() { calls.add("cut"); }
        public void cutPaperCompat() { calls.add("cut"); }
    };

    public final PrinterInterface.Stub receiptService = new PrinterInterface.Stub() {
        public void printText(String text) { calls.add("text:" + text); }
        public void setTextSize(float size) { }
        public void setTextBold(boolean bold) { }
        public void setAlignment(int alignment) { }
        public void printTableRow(String[] texts, int[] weights, int[] alignments) { calls.add("row:" + String.join("|", texts)); }
        public void printBitmap(Bitmap bitmap) { bitmap(bitmap); }
        public void cutPaper() { calls.add("cut"); }
    };

    private void bitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
        calls.add("bitmap:" + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** Registers both services for the intents the app binds. */
    public PosPrinterStandIn(Application app) {
        Intent remote = new Intent();
        remote.setPackage("");
        remote.setAction("");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(remote, new ComponentName("", ""), printService);
        Intent receipt = new Intent().setClassName("recieptservice.com.recieptservice",
                "recieptservice.com.recieptservice.service.PrinterService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(receipt, receipt.getComponent(), receiptService);
    }

    /** The calls so far whose text starts with prefix. */
    public List<String> calls(String prefix) {
        List<String> out = new ArrayList<>();
        for (String call : calls.toArray(new String[0])) {
            if (call.startsWith(prefix)) out.add(call);
        }
        return out;
    }
}
