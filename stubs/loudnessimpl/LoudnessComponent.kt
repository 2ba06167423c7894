// Stand-in: the loudness component built for a context and a helper.
package loudnessimpl

class LoudnessComponent(@JvmField val context: android.content.Context, @JvmField val helper: loudness.LoudnessHelper)
