// app.util4.ExceptionUtils: the toast helper that the decompiled code calls under many made-up
// names (util/utils/ui/messages/notices ... .ExceptionUtils): each form hands on to Toast.makeText.
// A duration of 0 is short, anything above is long. Callers under other package names point their
// import here.
package app.util4

import android.content.Context
import android.widget.Toast

object ExceptionUtils {
    private fun length(duration: Int) = if (duration <= 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG

    @JvmStatic
    @JvmOverloads
    fun makeToast(context: Context?, text: CharSequence?, duration: Int = 0): Toast = Toast.makeText(context, text, length(duration))

    /** The form with a view and flags after the duration (both unused), as the paywall calls it. */
    @JvmStatic
    fun makeToast(context: Context?, text: CharSequence?, duration: Int, view: Any?, flags: Int): Toast = makeToast(context, text, duration)

    @JvmStatic
    fun makeToast(context: Context?, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, length(duration))

    /** The form with an unused second argument (a view that is never set). */
    @JvmStatic
    fun makeToast(context: Context?, unused: Any?, resId: Int, duration: Int): Toast = makeToast(context, resId, duration)

    @JvmStatic
    fun createToast(context: Context?, unused: Any?, resId: Int): Toast = makeToast(context, resId, 0)

    /** createToast under the name the body stat screen calls (snackbars.SnackbarUtils). */
    @JvmStatic
    fun showSnackbar(context: Context?, unused: Any?, resId: Int): Toast = createToast(context, unused, resId)

    @JvmStatic
    fun makeText(context: Context?, resId: Int, duration: Int): Toast = makeToast(context, resId, duration)

    @JvmStatic
    fun makeText(context: Context?, text: CharSequence?, duration: Int): Toast = makeToast(context, text, duration)

    @JvmStatic
    fun makeTextFromResource(context: Context?, resId: Int, duration: Int): Toast = makeToast(context, resId, duration)

    @JvmStatic
    fun createMessage(context: Context?, text: CharSequence?, duration: Int): Toast = makeToast(context, text, duration)

    @JvmStatic
    fun createMessage(context: Context?, resId: Int, duration: Int): Toast = makeToast(context, resId, duration)

    @JvmStatic
    @JvmOverloads
    fun makeTextToast(context: Context?, text: CharSequence?, duration: Int, view: Any? = null, flags: Int = 0): Toast =
        makeToast(context, text, duration)

    /** The five-argument form (ToastFactory.make): the screen is the context; the last is a call-site tag. */
    @JvmStatic
    fun make(screen: Any?, unused: Any?, resId: Int, duration: Int, tag: Int): Toast = makeToast(screen as Context?, resId, duration)

    /** The error toast (ActionClickListener: the body-stat dialog's errors). */
    @JvmStatic
    fun makeErrorToast(context: Context?, text: CharSequence?, duration: Int): Toast = makeToast(context, text, duration)

    /** make under the name of app.messages.MessageHelper (the exercise stats' "no data" notice). */
    @JvmStatic
    fun makeMessage(context: Context?, unused: Any?, resId: Int, duration: Int, tag: Int): Toast = makeToast(context, resId, duration)
}
