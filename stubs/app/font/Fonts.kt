// Stand-ins (made-up names): Compose's font weight (ErrorColors), generic font family
// (FontRequest) and platform typeface factory (TypefaceFactory) that app.support.AppServiceAdapter
// variant 18 implements below Android P.
package app.font

import android.graphics.Typeface

class ErrorColors(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val NORMAL = ErrorColors(400)
    }
}

class FontRequest(@JvmField val family: String?)

interface TypefaceFactory {
    fun createDefaultTypeface(base: ErrorColors, item: Int): Typeface
    fun createWeightedTypeface(info: FontRequest, base: ErrorColors, item: Int): Typeface?
}
