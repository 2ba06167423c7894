// Stand-in: a count of seconds as minutes and seconds, e.g. 75 gives "1:15".
package timefmt

object DurationText {
    @JvmStatic
    fun format(seconds: Int): String = String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
