/*
 * Image view that scales its drawable to fill the view while keeping its aspect ratio. offsetX and
 * offsetY choose which part stays visible: 0 shows the left or top edge, 1 the right or bottom,
 * and 0.5 the centre. The matrix is recomputed on every size change and in resetOffset.
 */
package de.pelnomex.tim.pelnomex.mfc_act;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    /**
     * Fraction of the drawable's extra width or height that is skipped before the visible region
     * starts.
     */
    public float offsetX, offsetY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        offsetX = 0.5f;
        offsetY = 0.5f;
        // MATRIX scale type makes the view use the matrix set in centerCrop.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public final void centerCrop() {
        Matrix matrix = getImageMatrix();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = getDrawable() != null ? getDrawable().getIntrinsicWidth() : 0;
        int drawableHeight =  getDrawable() != null ? getDrawable().getIntrinsicHeight() : 0;
        final float scale;

        // Compares aspect ratios by cross-multiplying. If the drawable is relatively wider, the
        // height decides the scale. For a 400x200 drawable in a 100x100 view, 400*100 > 200*100,
        // so scale = 100/200 = 0.5.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            scale = (float) viewWidth / (float) drawableWidth;
        }

        // Size of the drawable region that maps onto the view, 200x200 in the example. That leaves
        // 200 px of extra width, so offsetX 0.5 puts the left edge at 100.
        float scaledDrawableWidth = viewWidth / scale;
        float scaledDrawableHeight = viewHeight / scale;
        float leftOffset = (drawableWidth - scaledDrawableWidth) * offsetX;
        float topOffset = (drawableHeight - scaledDrawableHeight) * offsetY;

        RectF srcRect = new RectF(leftOffset, topOffset, leftOffset + scaledDrawableWidth, topOffset + scaledDrawableHeight);
        RectF dstRect = new RectF(0, 0, viewWidth, viewHeight);

        // Both rects have the same aspect ratio, so FILL maps one exactly onto the other.
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerCrop();
    }

    public final void resetOffset() {
        // Checks the current offsets, then replaces them with 0.5 and 0, which means horizontally
        // centred and top aligned.
        if (offsetX < 0 || offsetY < 0 || offsetX > 1 || offsetY > 1) {
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
        }
        offsetX = 0.5f;
        offsetY = 0.0f;
        centerCrop();
    }

}
