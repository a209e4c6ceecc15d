/*
 * Two fixed configs: one for 58 paper with a 27-dash separator and one for 80 paper with a 40-dash
 * separator and slightly larger fonts. Each separator ends in a newline.
 */
package app.printer;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterConfigs {

    public static final PrinterConfig config58;
    public static final PrinterConfig config80;

    static {
        config58 = new PrinterConfig(Intrinsics.stringPlus(StringsKt.repeat("-", 27), "\n"), 22.0f, 27.0f, 30.0f, 40.0f);
        config80 = new PrinterConfig(Intrinsics.stringPlus(StringsKt.repeat("-", 40), "\n"), 24.0f, 30.0f, 33.0f, 43.0f);
    }
}
