// Stand-in: ConstraintLayout's StateSet parts (ConstraintLayoutStates State and Variant, package
// internals of the served library) under made-up names. A State names a layout state and its
// constraint set; a Variant is picked when the size lies within its bounds (NaN: no bound).
// ConstraintLayout's own resources are not linked here, so the StateSet attributes are read by
// name from the XML.
package constraint

import android.content.Context
import org.xmlpull.v1.XmlPullParser

private const val ANDROID = "http://schemas.android.com/apk/res/android"
private const val APP = "http://schemas.android.com/apk/res-auto"

object ConstraintStyleable {
    /** The StateSet styleable (none of its attributes are in the linked resources). */
    @JvmField
    val attrs = IntArray(0)
}

class StateSetEntry(ctx: Context, parser: XmlPullParser) {
    @JvmField val id: Int = parser.getAttributeValue(ANDROID, "id")?.let { ref(ctx, it) } ?: -1
    @JvmField val constraintSetId: Int = parser.getAttributeValue(APP, "constraints")?.let { ref(ctx, it) } ?: -1
    @JvmField val variants = ArrayList<StateVariant>()
}

class StateVariant(ctx: Context, parser: XmlPullParser) {
    private val minWidth = parser.getAttributeValue(APP, "region_widthMoreThan")?.toFloatOrNull() ?: Float.NaN
    private val maxWidth = parser.getAttributeValue(APP, "region_widthLessThan")?.toFloatOrNull() ?: Float.NaN
    private val minHeight = parser.getAttributeValue(APP, "region_heightMoreThan")?.toFloatOrNull() ?: Float.NaN
    private val maxHeight = parser.getAttributeValue(APP, "region_heightLessThan")?.toFloatOrNull() ?: Float.NaN
    @JvmField val constraintSetId: Int = parser.getAttributeValue(APP, "constraints")?.let { ref(ctx, it) } ?: -1

    fun matches(width: Float, height: Float): Boolean {
        if (!minWidth.isNaN() && width < minWidth) return false
        if (!minHeight.isNaN() && height < minHeight) return false
        if (!maxWidth.isNaN() && width > maxWidth) return false
        if (!maxHeight.isNaN() && height > maxHeight) return false
        return true
    }
}

/** "@+id/x", "@id/x" or "@layout/x" to its resource id ("@123" as the number). */
private fun ref(ctx: Context, value: String): Int {
    if (value.startsWith("@") && value.drop(1).all { it.isDigit() }) return value.drop(1).toInt()
    val name = value.removePrefix("@+").removePrefix("@")
    val type = name.substringBefore('/', "id")
    return ctx.resources.getIdentifier(name.substringAfter('/'), type, ctx.packageName)
}
