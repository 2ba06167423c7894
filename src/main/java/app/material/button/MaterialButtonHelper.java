/*
 * Builds and updates a MaterialButton's background from the shape, stroke, tint, ripple and inset
 * settings held in its public fields. rebuildBackground stacks a transparent surface layer under
 * the filled button layer, wraps them in an InsetDrawable and a RippleDrawable with a shaped mask,
 * and sets the result as the button's background. getDrawableLayer digs the two layers back out so
 * updateShapes and updateStrokeColors can change them in place. Those update methods do nothing
 * until rebuildBackground has run, because getDrawableLayer returns null while rippleDrawable is
 * null.
 */
package app.material.button;

import app.food.OffsetState;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import de.pelnomex.tim.mfc.R;

import overlay.ShapeOverlay;

import app.support.ChipSelection;
import app.support.ExifPolicy;
import app.support.ShapeHolder;
import app.support.ShapedDrawable;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public ExifPolicy shapeModel;
    public ShapedDrawable rippleMaskDrawable;
    public ShapeOverlay shapeOverlay;
    public RippleDrawable rippleDrawable;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int elevation;
    public ChipSelection shapeAppearanceModel;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public boolean strokeEnabled;
    public boolean useSurfaceColor = false;
    /**
     * While this is false, updateInsets rebuilds the whole background so the new insets reach the
     * InsetDrawable.
     */
    public boolean backgroundBuilt = false;
    public boolean checkable = false;
    public boolean insetsEnabled = true;
    public OffsetState offsetState;

    public MaterialButtonHelper(MaterialButton view, ExifPolicy shape) {
        this.button = view;
        this.shapeModel = shape;
    }

    /**
     * Follows the layout made by rebuildBackground: ripple layer 0 is the InsetDrawable, whose
     * LayerDrawable holds the surface at index 0 and the button layer at index 1. invert false
     * returns index 1, and true returns index 0.
     */
    public final ShapedDrawable getDrawableLayer(boolean invert) {
        RippleDrawable rd = rippleDrawable;
        if (rd == null || rd.getNumberOfLayers() <= 0) {
            return null;
        }
        return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!invert ? 1 : 0);
    }

    /**
     * Moves the insets while keeping the content where it was. Top padding changes by the inset
     * difference: padding 10 with insetTop going from 4 to 6 gives 12. Bottom padding is adjusted
     * the same way, and start and end padding stay.
     */
    public final void updateInsets(int newTop, int newBottom) {
        MaterialButton currentDrawable = this.button;
        int oldTop = currentDrawable.getPaddingStart();
        int oldBottom = currentDrawable.getPaddingTop();
        int i = currentDrawable.getPaddingEnd();
        int j = currentDrawable.getPaddingBottom();
        int k = this.insetTop;
        int l = this.insetBottom;
        this.insetBottom = newBottom;
        this.insetTop = newTop;
        // With backgroundBuilt set, no rebuild happens here, so only the padding moves.
        if (!backgroundBuilt) {
            rebuildBackground();
        }
        currentDrawable.setPaddingRelative(oldTop, oldBottom + newTop - k, i, j + newBottom - l);
    }

    /**
     * Creates three ShapedDrawables from the same shapeModel, each given shapeAppearanceModel and
     * shapeOverlay when set. It then replaces the button's background with a new RippleDrawable,
     * so calling it again discards any earlier drawables.
     */
    public final void rebuildBackground() {
        ShapedDrawable buttonUi = new ShapedDrawable(shapeModel);
        if (this.shapeAppearanceModel != null) buttonUi.applySelection(this.shapeAppearanceModel);
        if (this.shapeOverlay != null) buttonUi.applyOverlay(this.shapeOverlay);
        if (this.offsetState != null) buttonUi.offsetState = this.offsetState;
        MaterialButton button = this.button;
        buttonUi.initElevation(button.getContext());
        buttonUi.setTintList(this.tintList);
        PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            buttonUi.setTintMode(tintMode);
        }
        int i = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        // Stroke width is written straight into shapeState, so invalidateSelf follows to redraw
        // with it.
        buttonUi.shapeState.strokeWidth = (float) i;
        buttonUi.invalidateSelf();
        buttonUi.setStrokeColor(strokeColor);
        // Second, create a distinct drawable for the "bottom" layer
        ShapedDrawable surface = new ShapedDrawable(shapeModel);
        if (this.shapeAppearanceModel != null) surface.applySelection(this.shapeAppearanceModel);
        if (this.shapeOverlay != null) surface.applyOverlay(this.shapeOverlay);
        surface.setTint(Color.TRANSPARENT);
        float i2 = (float) this.strokeWidth;
        // The surface layer's stroke takes the theme's colorSurface only when useSurfaceColor is
        // set; otherwise it is transparent, like its fill.
        int j2 = this.useSurfaceColor ? theme.QuestionSource.resolveColor(R.attr.colorSurface, this.button) : Color.TRANSPARENT;
        surface.shapeState.strokeWidth = i2;
        surface.invalidateSelf();
        surface.setStrokeColor(ColorStateList.valueOf(j2));

        // Third, create another drawable for the ripple mask
        ShapedDrawable ripple = new ShapedDrawable(shapeModel);
        this.rippleMaskDrawable = ripple;
        if (this.shapeAppearanceModel != null) this.rippleMaskDrawable.applySelection(this.shapeAppearanceModel);
        if (this.shapeOverlay != null) this.rippleMaskDrawable.applyOverlay(this.shapeOverlay);
        this.rippleMaskDrawable.setTint(-1);
        ColorStateList rippleColor = effects.QuestionSource.toRippleColors(this.rippleColor);
        Drawable[] arrayDrawable = new Drawable[] { surface, buttonUi };
        LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        // The inset fields are read only here, so changing them later needs another rebuild.
        InsetDrawable insetLayerDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        ShapedDrawable rippleUi = this.rippleMaskDrawable;
        this.rippleDrawable = new RippleDrawable(rippleColor, insetLayerDrawable, rippleUi);
        button.setInternalBackground(rippleDrawable);
        // Elevation and the button's current drawable state are applied to the button layer once
        // it is in place.
        ShapedDrawable pressEffect = getDrawableLayer(false);
        if (pressEffect != null) {
            pressEffect.setElevation(this.elevation);
            pressEffect.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies shape settings in place: each layer gets shapeAppearanceModel when set, otherwise
     * the plain shapeModel, and then shapeOverlay when set.
     */
    public final void updateShapes() {
        ShapedDrawable drawableLayer = this.getDrawableLayer(false);
        if (drawableLayer != null) {
            if (this.shapeAppearanceModel != null) {
                drawableLayer.applySelection(this.shapeAppearanceModel);
            } else {
                drawableLayer.setShapeAppearanceModel(this.shapeModel);
            }
            if (this.shapeOverlay != null) {
                drawableLayer.applyOverlay(this.shapeOverlay);
            }
        }
        ShapedDrawable drawableLayer2 = this.getDrawableLayer(true);
        if (drawableLayer2 != null) {
            if (this.shapeAppearanceModel != null) {
                drawableLayer2.applySelection(this.shapeAppearanceModel);
            } else {
                drawableLayer2.setShapeAppearanceModel(this.shapeModel);
            }
            if (this.shapeOverlay != null) {
                drawableLayer2.applyOverlay(this.shapeOverlay);
            }
        }
        ShapeHolder shapeLayer = null;
        RippleDrawable rippleLayer = this.rippleDrawable;
        // A ripple with more than two layers is read at index 2, otherwise at index 1; for the
        // two-layer ripple built by rebuildBackground, index 1 is the mask.
        if (rippleLayer != null && rippleLayer.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                shapeLayer = (ShapeHolder) this.rippleDrawable.getDrawable(2);
            } else {
                shapeLayer = (ShapeHolder) this.rippleDrawable.getDrawable(1);
            }
        }
        if (shapeLayer != null) {
            ExifPolicy shapeAppearance = this.shapeModel;
            // The plain shapeModel is set first and the selection and overlay after it, so a mask
            // that is a ShapedDrawable ends up matching the button layers.
            shapeLayer.setShapeAppearanceModel(shapeAppearance);

            if (shapeLayer instanceof ShapedDrawable) {
                // Update the mask as well if it is a shaped drawable
                ShapedDrawable maskLayer = (ShapedDrawable) shapeLayer;
                if (this.shapeAppearanceModel != null) maskLayer.applySelection(this.shapeAppearanceModel);
                if (this.shapeOverlay != null) maskLayer.applyOverlay(this.shapeOverlay);
            }
        }
    }

    /**
     * Reapplies strokeWidth and strokeColor to the button layer and the surface stroke to the
     * other layer; the second layer is touched only when the first exists.
     */
    public final void updateStrokeColors() {
        ShapedDrawable drawableLayer = getDrawableLayer(false);
        ShapedDrawable drawableLayer2 = getDrawableLayer(true);
        if (drawableLayer != null) {
            float cornerRadius = this.strokeWidth;
            ColorStateList strokeWidth = this.strokeColor;
            drawableLayer.shapeState.strokeWidth = (float) cornerRadius;
            drawableLayer.invalidateSelf();
            drawableLayer.setStrokeColor(strokeWidth);
            if (drawableLayer2 != null) {
                float secondCornerRadius = this.strokeWidth;
                int secondStrokeWidth = this.useSurfaceColor ? theme.QuestionSource.resolveColor(R.attr.colorSurface, this.button) : Color.TRANSPARENT;
                drawableLayer2.shapeState.strokeWidth = (float) secondCornerRadius;
                drawableLayer2.invalidateSelf();
                drawableLayer2.setStrokeColor(ColorStateList.valueOf(secondStrokeWidth));
            }
        }
    }
}
