// Stand-in for a library-internal class of Compose foundation (the text-classification session of
// a text field or a static text, kept internal); only the members the hub names
// (app.ops.MultiTaskSuspendLambda route 8 creates the session and keeps it here).
package t0

import android.content.Context
import android.view.textclassifier.TextClassifier

/** The kind of text a classification session is for. */
enum class Type { EditableText, StaticText }

class ExifPolicy(@JvmField val context: Context, @JvmField val type: Type) {
    @JvmField var session: TextClassifier? = null
}
