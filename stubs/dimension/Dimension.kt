// Stand-ins (made-up names): an image request's target size; UndefinedDimension marks a side with no size.
package dimension

class Size(@JvmField val width: Any, @JvmField val height: Any)

class UndefinedDimension private constructor() {
    companion object {
        @JvmField
        val INSTANCE = UndefinedDimension()
    }
}
