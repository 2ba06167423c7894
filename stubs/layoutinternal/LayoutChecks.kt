// Stand-in holder: the argument check that Compose's layout code inlines (layoutinternal.LayoutChecks).
package layoutinternal

object LayoutChecks {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
