/*
 * In the overridden b hook, sets the builder's i to a LongPreference over the context, the name
 * "images" and 50 × 1024 × 1024 = 52,428,800 bytes.
 */
package de.talmeria.core

import android.content.Context
import cache.LongPreference
import cache.i
import com.bumptech.glide.GlideBuilder
import com.google.android.gms.internal.play_billing.v1_2

class GlideModule : v1_2() {

    override fun b(context: Context, builder: GlideBuilder) {
        var imageSize = 50 * 1024 * 1024 // 50 MB
        val diskCacheSizeBytes: Int = imageSize
        builder.i = LongPreference(context, "images", diskCacheSizeBytes)
    }
}
