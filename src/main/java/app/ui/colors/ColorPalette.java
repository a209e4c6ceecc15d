/*
 * Provides a fixed, ordered list of fifteen color choices, each a ColorOption built from a hex
 * color string, as one shared static field with no methods.
 */
package app.ui.colors;

import app.model.ColorOption;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ColorPalette {
    /**
     * Kotlin's listOf keeps the array order, so each choice's position in the list matches its
     * place below.
     */
    public static final List<ColorOption> colors = CollectionsKt.listOf(new ColorOption[]{
                new ColorOption("#ef9a9a"),
                new ColorOption("#ce93d8"),
                new ColorOption("#64b5f6"),
                new ColorOption("#80cbc4"),
                new ColorOption("#fbc02d"),
                new ColorOption("#ff8a65"),
                new ColorOption("#bdbdbd"),
                new ColorOption("#9575cd"),
                new ColorOption("#90A4AE"),
                new ColorOption("#00897B"),
                new ColorOption("#2E7D32"),
                new ColorOption("#E65100"),
                new ColorOption("#795548"),
                new ColorOption("#F06292"),
                new ColorOption("#D32F2F")
            });
}
