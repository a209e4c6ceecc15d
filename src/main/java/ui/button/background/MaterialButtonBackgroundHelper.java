/*
 * Builds and maintains a MaterialButton's background as one RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable, with the surface shape at index 0 and the
 * tinted, stroked shape at index 1, and a white-tinted shape serves as the ripple mask. The public
 * fields hold the tint, stroke, inset, elevation and shape settings that rebuildBackground reads.
 * updateTints and setShapeAppearance push later changes into the existing layers instead of
 * rebuilding. Layer lookups return null until rebuildBackground has run, so before then those
 * methods change only stored fields.
 */
package ui.button.background;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import colors.ThemeColors;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.util.WeakHashMap;

import ripple.RippleColors;

public final class MaterialButtonBackgroundHelper {
    public int cornerRadius;
    public int elevation;
    /**
     * When true, updatePadding keeps the current drawable instead of rebuilding it with the new
     * insets.
     */
    public boolean hasBackground = false;
    public boolean hasStroke = false;
    public boolean isPending;
    public final MaterialButton button;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * Mask of the ripple, recreated on each rebuild and tinted opaque white.
     */
    public MaterialShapeDrawable maskDrawable;
    public ShapeAppearanceModel shapeModel;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * When set, the surface layer's stroke uses the theme's colorSurface; otherwise it is
     * transparent (0).
     */
    public boolean useSurfaceColor = false;
    /**
     * Null until rebuildBackground runs; every layer lookup goes through it, so it must be
     * replaced only together with its layers.
     */
    public RippleDrawable rippleDrawable;

    public final Shapeable getStrokeShape() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // With one layer or none there is no shape beyond the content to return.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // For a ripple built by rebuildBackground (content plus mask) this yields the mask at
        // index 1; index 2 is taken when a third layer exists.
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) this.rippleDrawable.getDrawable(2);
        }
        return (Shapeable) this.rippleDrawable.getDrawable(1);
    }

    public MaterialButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeModel = shapeAppearanceModel;
    }

    /**
     * Sets new top and bottom insets and shifts the padding by their change, so the content keeps
     * its spacing inside the inset drawable. Example: top padding 20, old inset 6 and new inset 10
     * give top padding 20 + 10 - 6 = 24.
     */
    public final void updatePadding(int i, int i2) {
        MaterialButton materialButton = this.button;
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        int paddingStart = ViewCompat.Api17Impl.f(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.Api17Impl.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets must be read before the fields are overwritten, because the padding shift
        // is new minus old.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        // Rebuilds so that the InsetDrawable picks up the new insets; this is skipped when
        // hasBackground is set.
        if (!this.hasBackground) {
            rebuildBackground();
        }
        // Shift the padding by the change in insets only.
        ViewCompat.Api17Impl.setPaddingRelative(this.button, paddingStart, paddingTop + i - oldInsetTop, paddingEnd, paddingBottom + i2 - oldInsetBottom);
    }

    public final MaterialShapeDrawable getShapeDrawable(boolean z) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // Returns null before the first rebuild, which callers check.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Walks from ripple layer 0 through the InsetDrawable into the LayerDrawable: true selects
        // the surface layer (index 0) and false the tinted layer (index 1). The casts hold only
        // for the structure rebuildBackground creates.
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    // Builds the ripple over an inset layer of the surface shape (bottom) and the tinted shape (top).
    public final void rebuildBackground() {
        MaterialButton materialButton = this.button;
        // The tinted layer takes tintList, tintMode, strokeWidth and strokeColor.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeModel);
        backgroundDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.Api21Impl.setTintList(backgroundDrawable, this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        // A null tint mode leaves the drawable's default mode in place.
        if (mode != null) {
            DrawableCompat.Api21Impl.setTintMode(backgroundDrawable, mode);
        }
        float f = (float) this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        // strokeWidth is written straight into the drawable's state object rather than through a
        // setter, which is why invalidateSelf follows.
        backgroundDrawable.q.k = f;
        backgroundDrawable.invalidateSelf();
        MaterialShapeDrawable.MaterialShapeDrawableState backgroundState = backgroundDrawable.q;
        // The state refresh runs only when the stroke color reference actually changes.
        if (backgroundState.d != colorStateList) {
            backgroundState.d = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeModel);
        // The surface layer's fill is tinted transparent, and its stroke has the same width as the
        // tinted layer but is colored colorSurface or transparent.
        surfaceDrawable.setTint(0);
        float f2 = (float) this.strokeWidth;
        int color = this.useSurfaceColor ? ThemeColors.getColor(this.button, R.attr.colorSurface) : 0;
        surfaceDrawable.q.k = f2;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColor = ColorStateList.valueOf(color);
        MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = surfaceDrawable.q;
        if (surfaceState.d != surfaceColor) {
            surfaceState.d = surfaceColor;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        // The fresh mask is stored in the field so that getStrokeShape, and through it
        // setShapeAppearance, can reach it.
        DrawableCompat.Api21Impl.setTint(this.maskDrawable = new MaterialShapeDrawable(this.shapeModel), -1);
        ColorStateList rippleColorList = RippleColors.sanitizeRippleColor(this.rippleColor);
        // The order matters: getShapeDrawable relies on the surface at index 0 and the tinted
        // shape at index 1.
        Drawable[] layers = {surfaceDrawable, backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        MaterialShapeDrawable mask = this.maskDrawable;
        // The new ripple replaces the field, so any layer reference taken earlier is stale after
        // this.
        materialButton.setInternalBackground(this.rippleDrawable = new RippleDrawable(rippleColorList, insetDrawable, mask));
        // The stored elevation is passed to the tinted layer only once that layer is reachable
        // through the new ripple.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.k(this.elevation);
        }
    }

    /**
     * Re-applies the stroke settings to both layers without rebuilding. Nothing happens before a
     * rebuild, and the surface layer is updated only when the tinted layer exists.
     */
    public final void updateTints() {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable surfaceShapeDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float f = (float) this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            MaterialShapeDrawable.MaterialShapeDrawableState materialShapeDrawableState = shapeDrawable.q;
            materialShapeDrawableState.k = f;
            shapeDrawable.invalidateSelf();
            if (materialShapeDrawableState.d != colorStateList) {
                materialShapeDrawableState.d = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (surfaceShapeDrawable != null) {
                float f2 = (float) this.strokeWidth;
                // colorSurface is read again on each call, so a theme change or a toggled
                // useSurfaceColor takes effect here.
                int color = this.useSurfaceColor ? ThemeColors.getColor(this.button, R.attr.colorSurface) : 0;
                MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = surfaceShapeDrawable.q;
                surfaceState.k = f2;
                surfaceShapeDrawable.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(color);
                if (surfaceState.d != valueOf) {
                    surfaceState.d = valueOf;
                    surfaceShapeDrawable.onStateChange(surfaceShapeDrawable.getState());
                }
            }
        }
    }

    /**
     * Stores the model for later rebuilds and pushes it into the tinted layer, the surface layer
     * and the stroke shape of the current ripple, each only if it is present.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeModel = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getStrokeShape() != null) {
            getStrokeShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }
}
