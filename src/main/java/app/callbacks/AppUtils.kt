package app.callbacks

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.exercise.ContentType
import app.exercise.ExerciseVideoIdentifier
import app.onboarding3.EntryPoint
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade
import app.util4.CommonUtils
import app.settings.ui.DismissDialogClickListener
import app.clicks.ActionClickListener
import app.clicks.ItemClickListener
import reporting.ErrorReporter
import app.data.UserStore
import app.resources.ContextHolder
import app.style.StyleSettings
import analytics.json.FeatureTag
import analytics.json.PrefKey
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo as CodecInfo
import com.google.common.collect.ImmutableList
import de.talmeria.common.data.MFCQuestIDHelpers
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * A concrete subclass must implement decodeShort, decodeInt, decodeLong, decodeByte and
 * decodeElementIndex, which is not overridden here. beginStructure returns this and endStructure
 * does nothing, so nested values are read from one flat stream with no per-structure state.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class AppUtils : Decoder, CompositeDecoder {

    /**
     * Element variants ignore the descriptor and index and read the next value directly. Unless
     * decodeFloat or decodeDouble is overridden, they throw SerializationException.
     */
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()
    override fun decodeFloat(): Float = throwUntypedAccess()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()
    override fun decodeDouble(): Double = throwUntypedAccess()

    companion object {
        // Companion fields are shared by every caller in the process, and nothing here
        // synchronizes access to them.
        var cachedInt: Int = 0

        var defaultLocale: Locale? = null

        var cachedGraphic: Any? = null

        // Java callers see this function as exerciseVideo. Until the lifecycle reaches RESUMED,
        // the crossfade target stays WAITING even if media is already loaded. Two effects run
        // concurrently. One loads the media and then switches to IMAGES. The other is a fallback
        // that switches from WAITING to IMAGES after the staggered delay, even if loading has not
        // finished.
        @Composable
        @JvmStatic
        @JvmName("exerciseVideo")
        fun composeTrainingContent(
            exerciseId: ExerciseVideoIdentifier,
            seconds: Long,
            modifier: Modifier = Modifier,
        ) {
            // Collecting the lifecycle state as Compose state triggers recomposition on each
            // transition, and that in turn restarts the effect keyed on it below.
            val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
            // These remembered values survive recomposition but are reset when the composable
            // leaves and re-enters composition.
            val contentType = remember { mutableStateOf(ContentType.WAITING) }
            val isReady = remember { mutableStateOf(false) }
            val media = remember { mutableStateOf<Any?>(null) }
            // previews show the images right away
            if (LocalInspectionMode.current) {
                contentType.value = ContentType.IMAGES
                isReady.value = true
            }
            // The effect is keyed on the lifecycle value, so it reruns on every transition. For
            // example, going from RESUMED to STARTED on pause sets isReady to false, and the view
            // fades back to WAITING.
            LaunchedEffect(lifecycleState.value) {
                isReady.value = lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)
            }
            val context = LocalContext.current
            // The constant key means this effect runs once per entry into composition and is
            // cancelled if the composable leaves before loading finishes.
            LaunchedEffect(true) {
                delayWebViewInit()
                // The loaded value is kept only to be passed into ExerciseMediaContent as its
                // media argument.
                media.value = loadExerciseMedia(context, exerciseId)
                contentType.value = ContentType.IMAGES
            }
            // This fallback leaves the placeholder after the same staggered delay, even when the
            // load above is still running.
            LaunchedEffect(true) {
                delayWebViewInit()
                if (contentType.value == ContentType.WAITING) {
                    contentType.value = ContentType.IMAGES
                }
            }
            Box(modifier = modifier.fillMaxSize()) {
                // Each change of target state fades between the old and new content over 500 ms.
                Crossfade(
                    targetState = if (isReady.value) contentType.value else ContentType.WAITING,
                    animationSpec = tween(500)
                ) { state ->
                    ExerciseMediaContent(state, exerciseId, seconds, media.value)
                }
            }
        }

        //region web view delay
        var lastWebViewInitTime: Long = 0L

        // Spaces init slots at least 500 ms apart. Each call first waits 500 ms. If the last slot
        // is more than 500 ms old, the call claims the current time. Otherwise it claims last +
        // 500 and waits until that time. Example: with last = 0, calls resuming at 1000, 1100 and
        // 1200 claim 1000 with no wait, then 1500 after waiting 400, then 2000 after waiting 800.
        suspend fun delayWebViewInit() {
            delay(500L)
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastWebViewInitTime > 500L) {
                Log.d(FeatureTag.EXERCISE_VIDEO.label, "Init WebView immediately")
                lastWebViewInitTime = System.currentTimeMillis()
            } else {
                // The new slot is based on the previous slot rather than on the current time, so
                // queued callers line up back to back.
                lastWebViewInitTime += 500L
                val delayMs = lastWebViewInitTime - System.currentTimeMillis()
                Log.d(FeatureTag.EXERCISE_VIDEO.label, "Delaying WebView init by $delayMs ms")
                // A zero or negative delay returns immediately.
                delay(delayMs)
            }
        }
        //endregion

        fun <T> toArrayList(vararg elements: T): ArrayList<T> {
            if (elements.isEmpty()) {
                return ArrayList<T>()
            }
            return ArrayList(elements.asList())
        }

        // Searches indices [0, toIndex) of a list ordered so that comparison is negative for
        // elements before the target and positive for elements after it. It returns the matching
        // index, or -(insertion point + 1). Example: for [10,20,30] with comparison it - 25 and
        // toIndex 3, mid 1 gives -5, so low becomes 2. Then mid 2 gives 5, so high becomes 1. The
        // result is -(2+1) = -3.
        fun <T> List<T>.binarySearchBy(toIndex: Int, comparison: (T) -> Int): Int {
            checkRangeIndices(size, toIndex)
            var low = 0
            var high = toIndex - 1

            while (low <= high) {
                // The unsigned shift halves the sum as if it were unsigned, so mid stays correct
                // even when low + high exceeds Int.MAX_VALUE.
                val mid = (low + high).ushr(1)
                val midVal = (this[mid])
                val cmp = comparison(midVal)

                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            // The result is negative even for insertion point 0, where it is -1, so callers can
            // tell a miss from a hit at index 0.
            return -(low + 1)
        }

        // Searches the whole list with compareValues, which ranks null below every non-null value.
        // The list must therefore be sorted with nulls first, and a null element matches a null
        // entry.
        fun <T : Comparable<T>> ArrayList<T?>.binarySearchComparable(
            element: T?
        ): Int {
            val l = size
            checkRangeIndices(size, l)
            var low = 0
            var high = l - 1

            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midVal = (this[mid])
                val cmp = compareValues(midVal, element)

                if (cmp < 0) low = mid + 1 else if (cmp > 0) high = mid - 1 else return mid
            }
            return -(low + 1)
        }

        // Puts the logout text on the left button and cancel on the right. The context must be an
        // Activity, because showDoubleChoiceDialog casts it.
        @JvmStatic
        fun showLogoutDialog(context: Context) {
            showDoubleChoiceDialog(
                context.getString(R.string.settings_profile_logout),
                context.getString(R.string.action_cancel),
                SpannableStringBuilder(context.getString(R.string.logoutExplanation)),
                context,
                ActionClickListener(4, context)
            )
        }

        // Throws ClassCastException if the context is not an Activity. The buttons belong to the
        // inflated custom layout, not to the dialog's built-in buttons. Their listeners are
        // attached after show, and the left button's listener wraps the given action together with
        // the dialog.
        fun showDoubleChoiceDialog(leftbtntext: String, rightbtntext: String, message: SpannableStringBuilder, context: Context, actionClickListener: View.OnClickListener) {
            val dialogBuilder = AlertDialog.Builder(context)
            val inflater = (context as Activity).layoutInflater
            val dialogView = inflater.inflate(R.layout.lyt_popup_doublechoicedialog, null)
            val messageTv = dialogView.findViewById<TextView>(R.id.tvnachricht)
            messageTv.text = message
            dialogBuilder.setView(dialogView)
            val alertDialog = dialogBuilder.create()
            val actionTv: Button = dialogView.findViewById(R.id.tvbtnquit1)
            val dismissTv: Button = dialogView.findViewById(R.id.tvbtnquit2)
            actionTv.text = leftbtntext
            dismissTv.text = rightbtntext
            alertDialog.show()
            actionTv.setOnClickListener(ItemClickListener(2, actionClickListener, alertDialog))
            dismissTv.setOnClickListener(DismissDialogClickListener(alertDialog, 0))
        }

        // Returns 2 if the first decoder that reports performance points has one covering 1280x720
        // at 60 fps. It returns 1 if that decoder reports points but none of them covers that
        // mode. It returns 0 if no decoder reports points or the decoder query fails. Decoders
        // with no capabilities or no points are skipped.
        fun queryPerformancePointLevel(is1080p: Boolean): Int {
            try {
                val formatBuilder = Format.Builder()
                formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType("video/avc"))
                val format = formatBuilder.build()
                val mimeType = format.sampleMimeType

                if (mimeType != null) {
                    val decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, is1080p, false)
                    // If the format has an alternative codec MIME type, its decoders are appended
                    // after the primary ones, so the primary decoders are examined first.
                    val alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format)
                    val alternativeDecoderInfos = if (alternativeMimeType == null) ImmutableList.of() else MediaCodecUtil.getDecoderInfos(
                        alternativeMimeType,
                        is1080p,
                        false,
                    )
                    val listBuilder = ImmutableList.builder<CodecInfo>()
                    listBuilder.addAll(decoderInfos)
                    listBuilder.addAll(alternativeDecoderInfos)
                    val l: ImmutableList<CodecInfo> = listBuilder.build()

                    for (i in 0 until l.size) {
                        val capabilities = (l.get(i) as CodecInfo).capabilities
                        if (capabilities != null) {
                            val videoCapabilities = capabilities.videoCapabilities
                            if (videoCapabilities != null) {
                                val performancePoints: List<MediaCodecInfo.VideoCapabilities.PerformancePoint>? =
                                    videoCapabilities.supportedPerformancePoints
                                if (performancePoints != null && performancePoints.isNotEmpty()) {
                                    // The arguments are width, height and frame rate.
                                    val videoResolutionPerformancePoint = MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60)
                                    for (index in performancePoints.indices) {
                                        if (performancePoints[index].covers(videoResolutionPerformancePoint)) {
                                            return 2
                                        }
                                    }
                                    // The method returns at the first decoder with a non-empty
                                    // point list, so later decoders are never examined even if one
                                    // of them would cover 720p60.
                                    return 1
                                }
                            }
                        }
                    }
                }
            } catch (e: MediaCodecUtil.DecoderQueryException) {
            }
            return 0
        }

        //region Utility Functions
        fun getResourceNameOrId(context: ContextHolder, id: Int): String {
            // only values above 0xFFFFFF can be resource ids
            return if (id > 0x00FFFFFF) {
                try {
                    // For ids above the threshold, androidContext must be non-null, because !!
                    // throws otherwise. Only NotFoundException falls back to the number: 42 prints
                    // as "42", and an unknown large id prints as its decimal value.
                    context.androidContext!!.resources.getResourceName(id)!!
                } catch (nfe: Resources.NotFoundException) {
                    id.toString()
                }
            } else id.toString()
        }

        // The sequence starts with the destination itself, walks up through each parent lazily,
        // and ends after the root, whose parent is null.
        fun hierarchy(destination: androidx.navigation.NavDestination): Sequence<androidx.navigation.NavDestination> =
            generateSequence(destination) { it.parent }

        fun <T> Collection<T>.getIndices(): IntRange {
            // An empty collection gives 0..-1, which is an empty range.
            return 0..this.size - 1
        }

        @JvmStatic
        fun <T> List<T>.getLastIndex(): Int {
            // Returns -1 for an empty list.
            return this.size - 1
        }

        // The same for Kotlin callers, which name the list as an argument.
        @JvmName("lastIndexOf")
        fun <T> getLastIndex(list: List<T>): Int = list.getLastIndex()

        // For categories other than 4, the name is resolved through a localized context built from
        // the application. If the result equals the no-hyphenation resistance band string,
        // ignoring case, it is replaced with the hyphenated variant.
        fun getEquipmentCategoryName(equipmentCategory: Int): String {
            // category 4 has its own name for cable tensions
            return if (equipmentCategory == 4) {
                AppController.instance.getString(R.string.equipmentCategoryCableTensions)
            } else {
                val langIT = CommonUtils.getEquipmentNameResId(equipmentCategory)
                var st = AppController.createLocalizedContext(AppController.instance, null).getString(langIT)
                if (st.equals(AppController.instance.getString(R.string.equipmentName_resistanceBand_noHyphenation), ignoreCase = true)) {
                    st = AppController.instance.getString(R.string.equipmentName_resistanceBand_hyphenation1)
                }
                st
            }
        }

        fun getOnboardingState(): EntryPoint {
            // The stored value must be a User, or this cast throws ClassCastException.
            val user = UserStore.getInstance().value as User
            val answeredDislikeQuests = user.miscData.finishedQuestKats
            val isQuestionnaireFilled = user.accountdata.isQuestionaireFilled
            val premiumUser = RevenueCatFacade.hasEntitlement(Entitlement.TRAINING)
            val username = user.email != null && user.email.isNotEmpty()
            // The check is an exact equality with the category count. If that count is 0 and
            // nothing has been answered, this is already true, and the user goes down the
            // completed branch.
            val completedQuest = answeredDislikeQuests == MFCQuestIDHelpers.getNumberOfKats(user)
            // The branches are checked in order, so a filled questionnaire wins over quest
            // progress. Example: questionnaire not filled, all categories answered, email present
            // and no TRAINING entitlement gives ONBOARDING_PAYWALL.
            return when {
                isQuestionnaireFilled -> {
                    if (premiumUser) EntryPoint.CORE_APP
                    else EntryPoint.IN_APP_PAYWALL
                }
                completedQuest -> {
                    if (username) {
                        if (premiumUser) EntryPoint.FIRST_CHECKIN
                        else EntryPoint.ONBOARDING_PAYWALL
                    } else {
                        if (premiumUser) EntryPoint.REGISTER
                        else EntryPoint.ONBOARDING_PAYWALL
                    }
                }
                // Partial quest progress or a stored email alone leads back to ONBOARDING. A user
                // with neither sees WELCOME_SCREEN.
                answeredDislikeQuests > 0 -> EntryPoint.ONBOARDING
                username -> EntryPoint.ONBOARDING
                else -> EntryPoint.WELCOME_SCREEN
            }
        }
        //endregion

        /**
         * Substitutes each `%s` in `template` with an argument. These are matched by
         * position: the first `%s` gets `args[0]`, etc. If there are more arguments
         * than placeholders, the unmatched arguments will be appended to the end of
         * the formatted message in square braces.
         *
         * @param template a string containing 0 or more `%s` placeholders.
         * @param args     the arguments to be substituted into the message
         *     template. Arguments can be null.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            // The vararg array itself is overwritten with string forms, so a Java caller that
            // passes its own array sees that array changed.
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // When toString throws, the placeholder becomes "<class@identityhash threw
                        // ExceptionClass>" and a warning is logged, so formatting never fails
                        // because of one argument.
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // The capacity is sized as the template length plus 16 characters per argument.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0

            while (i < values.size) {
                // Each placeholder found consumes one argument. The loop stops when the arguments
                // run out, and the rest of the template is then copied literally. Example: "a=%s
                // b=%s" with 1 gives "a=1 b=%s", and "x=%s" with 1, 2 gives "x=1 [2]".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i++])
                // Adding 2 skips past the two characters of the "%s" just replaced.
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // unmatched arguments are appended in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /** formatMessage under the name its Kotlin callers use; a null template reads "null". */
        fun lenientFormat(template: String?, vararg args: Any?): String = formatMessage(template.toString(), *args)

        // A non-empty vararg is returned as a fixed-size view backed by the vararg array rather
        // than as a copy. An empty vararg returns the shared empty list.
        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> =
            if (elements.isNotEmpty()) elements.asList() else emptyList()

        fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
            if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

        // Returns the shared empty list for size 0 and an immutable singleton for size 1. Larger
        // lists are returned as the same instance, not a copy.
        fun <T> List<T>.simplifyList(): List<T> {
            return when (size) {
                0 -> emptyList()
                1 -> this[0].singleton()
                else -> this
            }
        }

        /**
         * Returns an immutable list containing only this element.
         */
        fun <T> T.singleton(): List<T> = Collections.singletonList(this)

        @JvmStatic
        fun <T> singletonList2(element: T): List<T> = element.singleton()

        // Bundle stores only ArrayList values, so an ArrayList is stored as is and any other list
        // is first copied into a new ArrayList.
        fun Bundle.putStringArrayListValue(key: String, value: List<String>) =
            putStringArrayList(key, if (value is ArrayList<String>) value else ArrayList<String>(value))

        fun Bundle.putStringValue(key: String, value: String) = putString(key, value)

        fun Bundle.putBundleValue(key: String, value: Bundle) = putBundle(key, value)

        // Stores the intent under the key the Navigation library's NavController uses for its deep
        // link intent.
        fun putDeepLinkIntent(deepLinkIntent: Intent, bundle: Bundle) =
            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent)

        // Stores an explicit null, so containsKey reports true while getString returns null.
        fun Bundle.putNullString(key: String) = putString(key, null)

        // fromIndex is fixed at 0, so toIndex must lie in 0..size. With size 3, toIndex 3 passes,
        // 4 throws IndexOutOfBoundsException, and -1 throws IllegalArgumentException.
        fun checkRangeIndices(size: Int, toIndex: Int) {
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Reads the id, seq, from and to columns from every remaining row until step returns
        // false, leaving the statement exhausted. The statement is not closed here. The rows are
        // sorted by the natural ordering of their element type.
        fun readRowsFromCursor(c: SQLiteStatement): List<qa.f_2> {
            val colNewIdIndex = CommonUtils.findColumnIndex(c, "id")
            val colOldIdIndex = CommonUtils.findColumnIndex(c, "seq")
            val colNewNameIndex = CommonUtils.findColumnIndex(c, "from")
            val colOldNameIndex = CommonUtils.findColumnIndex(c, "to")
            return buildList {
                while (c.step()) {
                    add(
                        qa.f_2(
                            c.getLong(colNewIdIndex).toInt(),
                            c.getLong(colOldIdIndex).toInt(),
                            c.getText(colNewNameIndex),
                            c.getText(colOldNameIndex)
                        )
                    )
                }
            }.sorted()
        }

        fun readIndexInfo(connection: SQLiteConnection, value: String, unique: Boolean): TableInfo.Index? {
            connection.prepare("PRAGMA index_xinfo(`$value`)").use { c ->
                val colSeqNoIndex = CommonUtils.findColumnIndex(c, "seqno")
                val colCidIndex = CommonUtils.findColumnIndex(c, "cid")
                val colNameIndex = CommonUtils.findColumnIndex(c, "name")
                val colDescIndex = CommonUtils.findColumnIndex(c, "desc")
                if (colSeqNoIndex == -1 || colCidIndex == -1 || colNameIndex == -1 ||
                    colDescIndex == -1
                ) return null
                val seqNameMapping = mutableMapOf<Int, String>()
                val seqOrderMapping = mutableMapOf<Int, String>()
                while (c.step()) {
                    val columnId = c.getLong(colCidIndex).toInt()
                    if (columnId < 0) {
                        // entries with a negative cid refer to no table column
                        continue
                    }

                    val columnSeqNo = c.getLong(colSeqNoIndex).toInt()
                    val columnName = c.getText(colNameIndex)
                    // Any positive desc value means descending, and 0 means ascending.
                    val columnOrder = if (c.getLong(colDescIndex) > 0) "DESC" else "ASC"

                    seqNameMapping[columnSeqNo] = columnName
                    seqOrderMapping[columnSeqNo] = columnOrder
                }
                // Sorting the entries by seqno makes the column order follow the index definition
                // rather than the order in which the rows were returned.
                val seqNameList = seqNameMapping.entries.sortedBy { it.key }.map { it.value }.toList()
                val seqOrderList = seqOrderMapping.entries.sortedBy { it.key }.map { it.value }.toList()
                return TableInfo.Index(value, unique, seqNameList, seqOrderList)
            }
        }

        /**
         * Clears the interrupted flag of the current thread and runs [action] blocking.
         */
        fun <T> runBlockingInterruptible(action: suspend CoroutineScope.() -> T): T {
            // The returned flag is discarded. Clearing it means a pending interrupt does not abort
            // the blocking wait, but it also means later code on this thread no longer sees that
            // interrupt.
            Thread.interrupted()
            return runBlocking { action() }
        }

        @JvmStatic
        fun saveToPreferences(value: Any?, key: String) {
            val e = PreferenceManager.getDefaultSharedPreferences(AppController.instance).edit()
            if (value is Int) {
                e.putInt(key, value)
            } else if (value is String) {
                e.putString(key, value)
            } else if (value is Long) {
                e.putLong(key, value)
            }
            e.apply()
        }

        fun setDrawableTint(source: Drawable, tint: Int) {
            source.setTint(tint)
        }

        fun throwCountOverflow(): Nothing { throw ArithmeticException("Count overflow has happened.") }

        fun throwIndexOverflow(): Nothing { throw ArithmeticException("Index overflow has happened.") }

        // Locale.US keeps the decimal separator a point. Example: 0x80FF0000 has alpha 128, and
        // 128/255 rounds to 0.502, giving "rgba(255,0,0,0.502)".
        fun colorToRgbaString(color: Int): String {
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        @JvmStatic
        fun saveBtStyleSetting(keyLabel: String, enableNewStyle: Boolean) {
            val value = if (enableNewStyle) PrefKey.TRUE.label else PrefKey.FALSE.label
            try {
                if (keyLabel == PrefKey.KEY_BT.label) {
                    StyleSettings.current.btStyle = enableNewStyle
                }
            } catch (e1: Exception) {
                val user = UserStore.getInstance().value as User
                val st = Log.getStackTraceString(e1)
                ErrorReporter.getInstance().log("SendfailsToServer FireBasestacktrace= $st")
                ErrorReporter.getInstance().recordException(e1)
                if (user.miscData.addProps == null) {
                    user.miscData.addProps = java.util.HashMap()
                }
                user.miscData.setValue("Fehlermeldung", "change bt style: ${e1}zug. STRACKTRACE: $st")
            }
            saveToPreferences(value, keyLabel)
        }

        /** The follow-along settings sheet was opened. */
        fun onSettingsOpened(context: Context) {
            Log.d(FeatureTag.FOLLOW_ALONG.label, "Settings opened in " + context.javaClass.simpleName)
        }

        // Throws with the key in the message, so the failing entry can be identified.
        fun checkEntryNotNull(key: String, value: Any?) {
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

    }

    /**
     * A nullable deserializer is always called. A non-nullable one is skipped, giving null, only
     * when decodeNotNullMark reports false, which the default here never does.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? =
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark())
            null
        else decodeSerializableValue(deserializer)

    override fun decodeBoolean(): Boolean = throwUntypedAccess()

    abstract fun setFlagOne(value: Boolean)

    abstract fun setFlagTwo(value: Boolean)

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    /**
     * Nothing to close, because beginStructure hands back this same decoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) { }

    abstract override fun decodeShort(): Short

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    @Throws(IOException::class)
    abstract fun writeBytes(val0: ByteArray, val1: Int, val2: Int)

    override fun decodeChar(): Char = throwUntypedAccess()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    /**
     * Enums cannot be read unless a subclass overrides this.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUntypedAccess()

    /**
     * These abstract integer reads are the base that the Int, Long, Short and Byte element
     * variants delegate to.
     */
    abstract override fun decodeInt(): Int

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    abstract override fun decodeLong(): Long

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    abstract override fun decodeByte(): Byte

    /**
     * The deserializer receives this decoder and calls back into beginStructure and the decode
     * methods to read its fields.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T = deserializer.deserialize(this)

    override fun decodeString(): String = throwUntypedAccess()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    abstract fun readBytes(): Boolean

    /**
     * The element's own descriptor is passed on, but because decodeInline returns this, inline
     * values are read from the same stream.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * Returning this means nested structures share this decoder's position and state.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * Every value is reported as present. A subclass that can encode null must override this.
     */
    override fun decodeNotNullMark(): Boolean = true

    fun throwUntypedAccess(): Nothing {
        // The message names the runtime subclass, so the failure shows which decoder lacked an
        // override.
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    abstract fun setNameList(nameList: ArrayList<Any?>)

}
