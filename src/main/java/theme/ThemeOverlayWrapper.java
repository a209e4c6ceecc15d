/*
 * Wraps a context with the material theme overlay named in a view's attributes. Outside the
 * overlay it re-applies the view's own theme, so both take effect. The original context is
 * returned when no overlay is set or the context already carries it.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cyvelin.cashier.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayWrapper {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray;

        int wrappedContextStyle;
        ContextThemeWrapper contextThemeWrapper;
        typedArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // An unset overlay attribute yields 0, which later skips wrapping.
        wrappedContextStyle = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // This check avoids stacking a second wrapper with the same theme when the wrapper is
        // re-entered.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == wrappedContextStyle;
        if (wrappedContextStyle != 0 && !alreadyWrapped) {
            contextThemeWrapper = new ContextThemeWrapper(context, wrappedContextStyle);
            // The view's theme attributes are read from the original context's attribute set,
            // without the default style.
            typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int androidThemeId = typedArray.getResourceId(0, 0);
            int appThemeId = typedArray.getResourceId(1, 0);
            typedArray.recycle();
            // android:theme takes precedence over the app's theme attribute
            if (androidThemeId == 0) {
                // For example, if android:theme is 0 and the app theme attribute is X, X is
                // applied.
                androidThemeId = appThemeId;
            }
            if (androidThemeId != 0) {
                // Force is true, so values in the view's theme override the overlay's where both
                // define them.
                contextThemeWrapper.getTheme().applyStyle(androidThemeId, true);
            }
            return contextThemeWrapper;
        }
        return context;
    }
}
