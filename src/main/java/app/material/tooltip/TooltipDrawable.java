/*
 * Draws a shaped tooltip with one line of centered text, scaled about a pivot. getHorizontalOffset
 * computes a sideways shift whenever the drawable would cross the edges of the bounds rectangle,
 * and draw applies that shift. When followsBounds is set, computeShapeModel moves the bottom edge
 * the opposite way.
 */
package app.material.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import layout.QuestionSource;

import text.PageItem;
import text.TextHost;

import app.support.ArrowEdge;
import app.support.ExifPolicy;
import app.support.ExifStream;
import app.support.OffsetEdge;
import app.support.ShapedDrawable;

public final class TooltipDrawable extends ShapedDrawable implements TextHost {

    public CharSequence text;

    @NonNull
    public final Context context;

    @NonNull
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    @NonNull
    public final PageItem textDrawableHelper = new PageItem(this);

    @NonNull
    public final QuestionSource stateDelegate = new QuestionSource(1, this);

    /**
     * This reference rectangle is separate from getBounds(), and getHorizontalOffset measures
     * against it.
     */
    @NonNull
    public final Rect bounds = new Rect();

    public float scaleX = 1.0F;

    public float scaleY = 1.0F;

    /**
     * Pivot values are fractions of the drawable's width and height; 0.5 scales about the center.
     */
    public float pivotX = 0.5F;

    public float pivotY = 0.5F;

    public float alpha = 1.0F;
    public int cornerSize;
    public int minWidth;
    public int minHeight;
    public int horizontalPadding;
    public int arrowOffset;
    public int edgeMargin;
    public boolean followsBounds;

    /**
     * Text is centered horizontally, so the x passed to drawText is the center of the bounds.
     */
    public TooltipDrawable(@NonNull Context context, int defStyleRes) {
        super(context, null, 0, defStyleRes);
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;

        TextPaint textPaint = this.textDrawableHelper.textPaint;
        textPaint.density = density;

        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {

        canvas.save();

        float offsetX = getHorizontalOffset();

        // Lifts the drawing by cornerSize times (sqrt 2 minus 1); a cornerSize of 10 gives about
        // -4.14.
        float offsetY = -(float)((double)cornerSize * Math.sqrt(2.0) - cornerSize);

        canvas.scale(this.scaleX, this.scaleY, this.getBounds().left + (float)this.getBounds().width() * this.pivotX, this.getBounds().top + (float)this.getBounds().height() * this.pivotY);
        canvas.translate(offsetX, offsetY);

        super.draw(canvas);

        if (this.text != null) {

            Rect bounds = this.getBounds();
            float centerY = bounds.centerY();

            PageItem textDrawableHelper = this.textDrawableHelper;

            TextPaint textPaint = textDrawableHelper.textPaint;

            Paint.FontMetrics fm = this.fontMetrics;
            textPaint.getFontMetrics(fm);

            // Places the baseline so the glyphs center on centerY: with ascent -20 and descent 5,
            // the baseline sits 7.5 below center, truncated to an int.
            int textY = (int)(centerY - (fm.descent + fm.ascent) / 2.0F);
            // Text appearance is reapplied on each draw with the current state, and alpha is
            // applied only on this path.
            if (textDrawableHelper.textAppearance != null) {
                textPaint.drawableState = this.getState();
                textDrawableHelper.textAppearance.applyTo(this.context, textPaint, textDrawableHelper.fontCallback);
                textPaint.setAlpha((int)(255.0F * this.alpha));
            }

            canvas.drawText(this.text, 0, this.text.length(), bounds.centerX(), textY, textDrawableHelper.textPaint);
        }

        canvas.restore();

    }

    @Override
    public final int getIntrinsicWidth() {

        // Width is the text width plus padding on both sides, at least minWidth: padding 8 and
        // text 50 give 66, raised to 80 if minWidth is 80.
        float textWidth = (float)(2 * horizontalPadding)
                + (this.text == null ? 0.0F : this.textDrawableHelper.measureWidth(this.text.toString()));

        return (int)Math.max(textWidth, minWidth);
    }

    @Override
    public final int getIntrinsicHeight() {

        // Height is the text size alone, at least minHeight, with no padding added.
        float textHeight = this.textDrawableHelper.textPaint.getTextSize();

        return (int)Math.max(textHeight, minHeight);
    }

    @Override
    public final void onBoundsChange(@NonNull Rect bounds) {

        super.onBoundsChange(bounds);

        // The bottom edge is rebuilt only with followsBounds, so its offset tracks the new bounds.
        if (followsBounds) {
            ExifStream builder = this.shapeState.shapeModel.toBuilder();
            builder.bottomEdge = this.computeShapeModel();
            ExifPolicy path = builder.build();
            this.setShapeAppearanceModel(path);
        }

    }

    public final float getHorizontalOffset() {

        float offset;

        // Right overflow is checked first: bounds.right 100, own right 110, arrowOffset 0 and
        // edgeMargin 5 give -15, a shift left. The left case gives a positive shift, and no
        // overflow gives 0.
        if (this.bounds.right - this.getBounds().right - this.arrowOffset - this.edgeMargin < 0) {
            offset = (float)(this.bounds.right - this.getBounds().right - this.arrowOffset - this.edgeMargin);
        } else if (this.bounds.left - this.getBounds().left - this.arrowOffset + this.edgeMargin > 0) {
            offset = (float)(this.bounds.left - this.getBounds().left - this.arrowOffset + this.edgeMargin);
        } else {
            offset = 0.0F;
        }

        return offset;
    }

    public final OffsetEdge computeShapeModel() {

        float offset = -getHorizontalOffset();

        // The edge offset is the negated shift, clamped to half of the width less cornerSize times
        // sqrt 2; width 100 and cornerSize 10 allow about ±42.9.
        double width = (double)(this.getBounds().width() - (double)cornerSize * Math.sqrt(2.0)) / 2.0;

        float maxOffset = (float)width;
        offset = Math.min(Math.max(offset, -maxOffset), maxOffset);

        return new OffsetEdge(new ArrowEdge(cornerSize), offset);
    }
}
