/*
 * Lists the receipt printer kinds, each with a fixed line width in dots and a font size. Both 80mm
 * kinds carry 576 dots and 30f, so only the constant itself tells them apart.
 */
package com.cyvelin.cashier.common.printing.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum PrinterType {
    RECEIPT_58MM(384,25f),
    RECEIPT_80MM(576,30f),
    RECEIPT_80MM_WITH_CUTTER(576,30f);

    private final int maxDotsPerLine;
    private final float fontSize;

    PrinterType(int maxDotsPerLine, float fontSize) {
        this.maxDotsPerLine = maxDotsPerLine;
        this.fontSize = fontSize;
    }

    public int getMaxDotsPerLine() {
        return maxDotsPerLine;
    }

    public float getFontSize() {
        return fontSize;
    }
}
