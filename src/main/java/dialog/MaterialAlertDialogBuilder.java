/*
 * Builds an AlertDialog whose shaped background is inset from the window edges. The constructor
 * resolves the themed context, reads four inset sizes from styled attributes, and prepares a
 * drawable filled with the theme's surface color. On API 28 and later it also applies the platform
 * dialog corner radius. create gives that drawable the decor view's elevation, installs it inside
 * an InsetDrawable as the window background, and attaches a touch listener that receives the same
 * insets. The constructor must therefore finish before create, which reads both fields.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import attrs.AttributeResolver;

import com.cyvelin.cashier.R;

import java.util.WeakHashMap;

import shape.ShapeBackgroundDrawable;

import styleables.Styleables;

import styled.StyledAttributes;

import theme.ThemeOverlayWrapper;

import viewcompat.PropertyAnimator;
import viewcompat.ViewSupport;

import wrapper.ThemedContextWrapper;

public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public ShapeBackgroundDrawable backgroundDrawable;
    /**
     * Pixel insets in left, top, right, bottom order, already adjusted for layout direction.
     */
    public final Rect insets;

    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        // Both helpers read materialAlertDialogTheme from the caller's context before the parent
        // builder stores its own themed context.
        super(resolveOverlayContext(context), resolveThemeResId(context, themeResId));
        // The attributes below are read from the context the parent builder keeps, so they follow
        // the dialog theme.
        Context dialogContext = this.P.mContext;
        Resources.Theme theme = dialogContext.getTheme();
        TypedArray attributes = StyledAttributes.obtain(dialogContext, null, Styleables.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Each attribute index falls back to the inset dimen it is paired with when the style
        // leaves it unset.
        int dimensionPixelSize = attributes.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = attributes.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = attributes.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = attributes.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The array must not be read after recycling, so all four values are taken first.
        attributes.recycle();
        // In a right-to-left layout the start inset belongs on the right: start 24 and end 16
        // become left 16 and right 24.
        if (dialogContext.getResources().getConfiguration().getLayoutDirection() == 1) {
            int start = dimensionPixelSize;
            dimensionPixelSize = dimensionPixelSize3;
            dimensionPixelSize3 = start;
        }
        this.insets = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        int surfaceColor = AttributeResolver.resolveOrThrow(R.attr.colorSurface, dialogContext, MaterialAlertDialogBuilder.class.getCanonicalName());
        ShapeBackgroundDrawable drawable = new ShapeBackgroundDrawable(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        drawable.initElevationOverlay(dialogContext);
        drawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(this.P.mContext.getResources().getDisplayMetrics());
            // Only a non-negative value of the required type replaces the corner size, after
            // conversion to pixels with the display metrics.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                drawable.setShapeAppearanceModel(drawable.state.shapeModel.withCornerSize(dimension));
            }
        }
        this.backgroundDrawable = drawable;
    }

    public MaterialAlertDialogBuilder() {
        super(unavailableContext());
        this.insets = null;
    }

    // The no-argument constructor is not usable: this always throws.
    private static Context unavailableContext() {
        throw null;
    }

    private static Context resolveOverlayContext(Context context) {
        int overlayTheme;
        TypedValue value = AttributeResolver.resolve(context, R.attr.materialAlertDialogTheme);
        // An unresolved attribute leaves overlayTheme at 0, so only the style overlay wrapper is
        // returned.
        if (value == null) {
            overlayTheme = 0;
        } else {
            overlayTheme = value.data;
        }
        Context wrap = ThemeOverlayWrapper.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        return overlayTheme != 0 ? new ThemedContextWrapper(wrap, overlayTheme) : wrap;
    }

    private static int resolveThemeResId(Context context, int themeResId) {
        int resolved;
        // A nonzero explicit theme wins. Otherwise the attribute's value is used, or 0 when the
        // attribute does not resolve.
        if (themeResId != 0) {
            return themeResId;
        }
        TypedValue value = AttributeResolver.resolve(context, R.attr.materialAlertDialogTheme);
        if (value == null) {
            resolved = 0;
        } else {
            resolved = value.data;
        }
        return resolved;
    }

    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        ShapeBackgroundDrawable drawable = this.backgroundDrawable;
        // The check fails only when backgroundDrawable is null; the elevation is taken from the
        // decor view.
        if (drawable instanceof ShapeBackgroundDrawable) {
            WeakHashMap<View, PropertyAnimator> animators = ViewSupport.animators;
            drawable.setElevation(ViewSupport.Impl.getElevation(decorView));
        }
        ShapeBackgroundDrawable background = this.backgroundDrawable;
        Rect rect = this.insets;
        // The background is drawn inside the insets, leaving an empty margin of those sizes around
        // it within the window.
        window.setBackgroundDrawable(new InsetDrawable(background, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new InsetsTouchListener(dialog, this.insets));
        return dialog;
    }

    /**
     * Sets the text and listener on the shared params directly and returns nothing, so unlike the
     * parent's setters these calls do not chain.
     */
    public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams params = this.P;
        params.mNegativeButtonText = text;
        params.mNegativeButtonListener = listener;
    }

    public final void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams params = this.P;
        params.mPositiveButtonText = text;
        params.mPositiveButtonListener = listener;
    }
}
