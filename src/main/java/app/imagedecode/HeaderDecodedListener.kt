/*
 * Configures an ImageDecoder from the request options once the image header is known. It sets a
 * target size when the image must shrink, or when an exact size is required, and chooses the
 * allocator, memory policy, color space, alpha mode and post-processor. It reports back through
 * two shared refs: decoderRef receives the live ImageDecoder, and scaledRef records whether the
 * decode was downscaled.
 */
package app.imagedecode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.h5_2
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import belviren.Size2
import util.TransformationPostProcessor

class HeaderDecodedListener(
    val decoderRef: Ref.ObjectRef<ImageDecoder>,
    val decoder: Decoder,
    val scaledRef: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        imageDecoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        // Stored first, so code holding decoderRef can reach the same ImageDecoder after this
        // callback returns.
        decoderRef.element = imageDecoder

        val originalWidth = info.size.width
        val originalHeight = info.size.height
        val options = decoder.options
        val size = options.size
        val scale = options.scale
        val targetWidth =
            if (size == Size2.ORIGINAL) originalWidth else b4_2.A(size.width, scale)
        val targetHeight =
            if (size == Size2.ORIGINAL) originalHeight else b4_2.A(size.height, options.scale)

        // Resizing is considered only for positive header dimensions that differ from the target;
        // e.g. a 4000x3000 image with a 4000x3000 target keeps its native size and leaves
        // scaledRef unchanged.
        if (originalWidth > 0 && originalHeight > 0 && (originalWidth != targetWidth || originalHeight != targetHeight)) {
            val multiplier: Double =
                h5_2.g(originalWidth, originalHeight, targetWidth, targetHeight, options.scale)
            // A multiplier below 1 is a downscale and is always applied; a multiplier of 1 or more
            // is applied only when allowInexactSize is false, otherwise the image keeps its own
            // size.
            val scaled: Boolean = multiplier < 1
            scaledRef.element = scaled
            if (scaled || !options.allowInexactSize) {
                imageDecoder.setTargetSize(
                    (originalWidth * multiplier).roundToInt(),
                    (originalHeight * multiplier).roundToInt()
                )
            }
        }

        imageDecoder.allocator = if (options.config == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }

        imageDecoder.memorySizePolicy = if (options.allowRgb565) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }

        options.colorSpace?.let { imageDecoder.targetColorSpace = it }

        // Unpremultiplied output is requested exactly when premultipliedAlpha is false.
        imageDecoder.isUnpremultipliedRequired = !options.premultipliedAlpha

        val r = options.extras.get("coil#animated_transformation") as RoundedCornersAnimatedTransformation?

        if(r != null){
            // The transformation from the extras is wrapped so the decoder applies it to the
            // decoded image; with no such entry, null leaves the decoder without any
            // post-processing.
            imageDecoder.setPostProcessor(TransformationPostProcessor(r))
        } else {
            imageDecoder.setPostProcessor(null)
        }
    }
}
