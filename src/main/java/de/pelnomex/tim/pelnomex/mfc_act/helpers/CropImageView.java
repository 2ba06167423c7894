package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An {@link AppCompatImageView} that scales its image to fill the view and crops it
 * at a configurable offset.
 *
 * <p>
 * The offsets default to 0.5 and 0.5, which centers the crop.
 * </p>
 *
 * <p class="note">
 * <b>Note:</b> The {@link ScaleType} of the {@link CropImageView} is set to
 * {@link ScaleType#MATRIX} by the constructor.
 * </p>
 */

public class CropImageView extends AppCompatImageView {
    /**
     * Offsets are expected in 0..1 and only take effect on the next updateMatrix call.
     */
    public float x_Offset;
    public float y_Offset;

    /**
     * Constructor to setup the CropImageView objects
     *
     * @param context Context of the application.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Sets the default cropping position values to the center.
        x_Offset = 0.5F;
        y_Offset = 0.5F;
        // The image matrix is applied only with MATRIX scale type, so the crop depends on this.
        setScaleType(ScaleType.MATRIX);

    }

    /**
     * The crop depends on the view size, so the matrix is rebuilt whenever the size changes.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateMatrix();
    }

    /**
     * Maps a view-sized window of the drawable onto the padded view area, scaled so the image
     * fills it.
     */
    public final void updateMatrix() {

        Matrix matrix = getImageMatrix();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();

        int iw = 0;
        int ih = 0;

        if (getDrawable() != null) {
            iw = getDrawable().getIntrinsicWidth();
            ih = getDrawable().getIntrinsicHeight();
        }

        // Compares aspect ratios without division. Example: view 200x100, image 400x100 gives
        // 40000 > 20000, so scale by height: s = 1.
        boolean tooTall = iw * h > ih * w;
        float s;
        s = tooTall ? (float) h / ih : (float) w / iw;

        // The visible window in drawable pixels. In the example it is 200x100, leaving 200 spare
        // pixels horizontally.
        float scaledWidth = w / s;
        float scaledHeight = h / s;
        // Offset 0 keeps the left or top edge and 1 the right or bottom. In the example, 0.5 gives
        // a source of 100..300.
        float scaledXOffset = x_Offset * (iw - scaledWidth);
        float scaledYOffset = y_Offset * (ih - scaledHeight);

        RectF source = new RectF(scaledXOffset, scaledYOffset, scaledWidth + scaledXOffset,
                scaledHeight + scaledYOffset);
        RectF target = new RectF(0.0F, 0.0F, w, h);
        matrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
    }

    /**
     * Checks that the current offsets lie between 0.0 and 1.0, then moves the crop
     * to the horizontal center and the top edge (0.5F, 0.0F).
     */
    public final void setCropPosition() {
        if (x_Offset < 0F || y_Offset < 0F || x_Offset > 1.0F || y_Offset > 1.0F)
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
        else {
            x_Offset = 0.5F;
            y_Offset = 0.0F;
            updateMatrix();
        }
    }

}
