// Stand-in: appends "a" + label1 + b + label2 to a log line.
package logtext

object LogText {
    @JvmStatic
    fun appendRange(builder: StringBuilder, a: Int, label1: String, b: Int, label2: String): StringBuilder =
        builder.append(a).append(label1).append(b).append(label2)
}
