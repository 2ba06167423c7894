/*
 * Collects shared static helpers for the app: precondition checks that throw argument, state,
 * index or null exceptions, column lookup on SQLite statements, reflective and keyed view-model
 * creation, metric and value builders, duration formatting, localized equipment names, app bar
 * setup for CoreAct screens, and two composables that alternate exercise form images. Every helper
 * lives in the companion object with @JvmStatic, so Java callers reach them as plain static
 * methods. The only mutable shared state is the cached audioManager, which getAudioManager reads
 * and fills under the companion's lock. The index checks share their message text through
 * checkIndexMessage, and getColumnIndexOrThrow is built on findColumnIndex, which is built on
 * indexOfColumn.
 */
package app.util4

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.proto.j0_2
import androidx.health.platform.client.proto.y0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.callbacks.AppUtils
import app.clicks.ActionClickListener
import app.clicks.TrainingPhases
import app.common.ExerciseCatalogs
import analytics.json.FeatureTag as AppLogger
import app.food.NamedConstant
import app.food.NamedConstants
import app.food.SwitchingRunnable
import app.food.UnitValue
import app.json.DateAdapter
import app.json.InstantAdapter
import app.lookup.ViewModelLookup
import app.metrics.BpmConverter
import app.metrics.CountConverter
import app.metrics.MappedConverter
import app.metrics.Metric
import app.metrics.MetricAggregation
import androidx.sqlite.SQLiteStatement
import app.session.UserSession
import app.shared.SharedViewModel
import app.shared.SharedViewModelFactories
import app.tasks.ScheduledTask
import app.tasks.TaskScheduler
import app.tasks.WorkQueue
import app.tracking.BottomNavTab
import app.util5.AsyncResult
import app.util5.BackgroundExecutor
import app.values.RequiredValue
import app.viewmodel.EmptyExtras
import com.bumptech.glide.c_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Edge as FormImagePosition
import io.intercom.android.sdk.blocks.ActionClickListener as b_2
import java.time.Instant
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import y.k2_2

/**
 * Subclasses only have to supply getTimeMillis; all other behaviour sits in the companion and
 * needs no instance.
 */
abstract class CommonUtils {
    abstract fun getTimeMillis(): Long

    companion object {
        /**
         * Cache for getAudioManager; the path that waits on a background thread returns it with
         * !!, so it must be set by the time that wait ends or a NullPointerException follows.
         */
        @JvmField
        var audioManager: AudioManager? = null

        /** The user store (callers read the user from it). */
        @JvmStatic
        fun getInstance(): app.core.AppTaskHandler = app.core.AppTaskHandler.getInstance()

        /** Minutes and seconds of a count of seconds, e.g. 75 gives "1:15". */
        @JvmStatic
        fun formatSeconds(seconds: Int): String = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

        /** configureToolbar under the name some screens call it by. */
        @JvmStatic
        fun setupScreen(activity: Activity, title: String?, selectedTab: BottomNavTab, navDrawerID: Int, topbarID: Int, withBottomAppBar: Boolean) =
            configureToolbar(activity, title, selectedTab, navDrawerID, topbarID, withBottomAppBar)

/**
 * Reads every NamedConstants field whose type accepts a primitive int and returns the first value
 * equal to the requested one, paired with debugName. With no matching field the code 10007 is
 * used, e.g. value 42 with a field holding 42 gives NamedConstant(42, debugName), while 42 with no
 * such field gives NamedConstant(10007, debugName).
 */
@JvmStatic
fun findNamedConstant(value: Int, debugName: String): NamedConstant {
    val namedConstantsClass: Class<NamedConstants> = NamedConstants::class.java
    val definedFields = namedConstantsClass.declaredFields.filter {
        it.type.isAssignableFrom(Int::class.javaPrimitiveType!!)
    }.toList()

    val definedValue = definedFields.map {
        try {
            // get(null) reads the field statically, with no instance.
            it.get(null) as Int
        } catch (e: IllegalAccessException) {
            // unreadable fields fall back to the default code
            10007
        }
    }

    // Fields are compared in reflection order, so if two fields hold the same number the outcome
    // is the same either way, because the value itself is returned.
    val entryName = definedValue.firstOrNull { it == value} ?: 10007

    return NamedConstant(entryName, debugName)
}

/**
 * Needs a public no-argument constructor. A missing constructor, a non-public one, or a failed
 * instantiation all come out as RuntimeException naming the class, and a class that is not a
 * ViewModel fails the cast with ClassCastException.
 */
@JvmStatic
fun createViewModel(modelClass: Class<*>): ViewModel {
    val constructor = try {
        modelClass.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }

    // getDeclaredConstructor also finds private and protected constructors, so visibility has to
    // be checked here before calling it.
    if (!java.lang.reflect.Modifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $modelClass")
    }

    return try {
        constructor.newInstance() as ViewModel
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

@JvmStatic
fun createCountMetric(name: String, aggregation: MetricAggregation, description: String): Metric {
    return Metric(CountConverter(), name, aggregation, description)
}

/**
 * The collector is handed to MappedConverter unchanged, so its behaviour on a given Double is
 * whatever the caller passes in.
 */
@JvmStatic
fun createMetricWithCollector(name: String, aggregation: MetricAggregation, description: String, collector: (Double) -> Any): Metric {
    return Metric(MappedConverter(collector), name, aggregation, description)
}

/**
 * buildDoubleValue, buildStringValue, buildTextValue and buildLongValue share one shape and differ
 * only in the static setter they call (u, r, q and t) and in the value type passed to it.
 */
@JvmStatic
fun buildDoubleValue(value: Double): j0_2 {
    val builder: y0 = j0_2.B()
    builder.c()
    j0_2.u(builder.y as j0_2, value)
    return builder.a() as j0_2
}

/**
 * packedSize holds two 32-bit float bit patterns in one Long: the high half is read for horizontal
 * layouts and the low half otherwise. For example, 0x3F800000_40000000 gives 1.0f when horizontal
 * and 2.0f when vertical.
 */
@JvmStatic
fun getLayoutOffset(tlc: UnitValue): Float {
    return if (tlc.layoutInfo().orientation == Orientation.Horizontal) {
        Float.fromBits((tlc.packedSize() shr 32).toInt())
    } else {
        Float.fromBits((tlc.packedSize() and 0xffffffffL).toInt())
    }
}

@JvmStatic
fun buildStringValue(value: String): j0_2 {
    val builder: y0 = j0_2.B()
    builder.c()
    j0_2.r(builder.y as j0_2, value)
    return builder.a() as j0_2
}

/**
 * Returns null when the map has no entry for phase, and builds nothing in that case.
 */
@JvmStatic
fun buildStringValueFromMap(phase: Int, stringsMap: Map<Int, String>): j0_2? {
    return stringsMap[phase]?.let { buildStringValue(it) }
}

/**
 * Unwraps ContextWrapper chains through baseContext until it meets an Activity, and returns null
 * for any context that is neither. The Activity branch must come first because Activity is itself
 * a ContextWrapper.
 */
@JvmStatic
fun findActivity(target: Context): Activity? {
    return when (target) {
        is Activity -> target
        is ContextWrapper -> findActivity(target.baseContext)
        else -> null
    }
}

/**
 * Picks the unit from the magnitude and rounds half away from zero before integer division. For
 * example, 1_499 ns gives (1_499 + 500) / 1_000 = 1 µs, and -1_499 gives (-1_499 - 500) / 1_000 =
 * -1 µs. The limits sit at 999_500 so that rounding never yields "1000 µs": 999_500 already falls
 * into the ms branch as 1 ms.
 */
@JvmStatic
fun formatDuration(nanos: Long): String {
    // Right-aligns to six characters but does not cut longer text. The seconds strings end in a
    // space, so "s " is as wide as "ms" and "µs" and values line up in columns.
    val max = "%6s"
    val formattedNanos: String = when {
        nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0 -> "${(nanos - 500) / 1_000} \u00B5s"
        nanos < 999_500 -> "${(nanos + 500) / 1_000} \u00B5s"
        nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }

    return max.format(formattedNanos)
}

/**
 * Synchronized on the companion, so only one thread at a time checks and fills the cache. A thread
 * that has its own looper other than the main one hands the lookup to BackgroundExecutor and
 * waits. The main thread, and threads with no looper at all, fetch the system service directly.
 */
@Synchronized
@JvmStatic
fun getAudioManager(context: Context): AudioManager{
    val applicationContext = context.getApplicationContext();
    if (applicationContext != null) {
        audioManager = null;
    }

    if (audioManager != null) {
        return audioManager!!;
    }

    // off the main thread the service is fetched on a background executor and awaited
    if (Looper.myLooper() != null && Looper.myLooper() != Looper.getMainLooper()) {
        val countDown = AsyncResult();
        BackgroundExecutor.get().execute(SwitchingRunnable(23, applicationContext, countDown));
        // The lock is still held while waiting here, so other callers of getAudioManager block
        // until this lookup finishes.
        countDown.block()
        return audioManager!!;
    }

    // The service is requested from the application context and not from the caller's context.
    audioManager =
        applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager;
    return audioManager!!;
}

/**
 * Get the column index of a column by name. If the column is not found, this
 * method throws an [IllegalArgumentException].
 *
 * @param statement the statement in which to look for the column
 * @param name the name of the column to look for
 *
 * @return the index of the column with the given name, if found
 *
 * @throws IllegalArgumentException if the column is not found.
 */
@JvmStatic
fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int {
    // findColumnIndex also accepts the backquoted form of the name, so only a name missing in both
    // forms throws.
    val index = findColumnIndex(statement, name)
    return if (index >= 0) {
        index
    } else {
        // The message lists every column in statement order, e.g. "Column 'age' does not exist.
        // Available columns: [id, name]".
        val columnCount = statement.getColumnCount()
        val columnsList = ArrayList<String>(columnCount)
        for (columnIndex in 0 until columnCount) {
            val currentColumnName = statement.getColumnName(columnIndex)
            columnsList.add(currentColumnName)
        }
        val availableColumnsList = columnsList.joinToString()

        throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$availableColumnsList]")
    }
}

@StringRes
@JvmStatic
fun getEquipmentNameResId(equipmentType: Int): Int = app.ui.exercise.getEquipmentNameResId(equipmentType)

/**
 * Builds the key in the same form as the AndroidX default key
 * ("androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class name). Any lookup of
 * SharedViewModel in the same store under that key therefore gets the same instance.
 */
@JvmStatic
fun getViewModel(store: ViewModelStore): SharedViewModel {
    val factory = SharedViewModelFactories.factory
    val extras = EmptyExtras.empty

    val provider = ViewModelLookup(store, factory, extras)
    val modelClass = SharedViewModel::class
    val keyPrefix = "androidx.lifecycle.ViewModelProvider.DefaultKey"
    // qualifiedName is null only for local and anonymous classes, so for SharedViewModel this
    // throw is a guard that does not trigger.
    val className = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    val key = "$keyPrefix:$className"
    return provider.getViewModel(modelClass, key) as SharedViewModel
}

/**
 * A null regionCode falls back to the device default locale. The names are read through a context
 * localized to that locale, so the language follows the locale argument. Codes 1 to 46 each map to
 * one string; any other code, including 0 and negatives, returns an empty string.
 */
@JvmStatic
fun getEquipmentName(equipmentType: Int, regionCode: Locale?): String {
    val locale = regionCode ?: Locale.getDefault()
    val context = AppController.createLocalizedContext(
        AppController.instance,
        locale
    )
    return when (equipmentType) {
        1 -> context.getString(R.string.equipmentName_dumbbells)
        2 -> context.getString(R.string.equipmentName_barbell)
        3 -> context.getString(R.string.equipmentName_ezBar)
        4 -> context.getString(R.string.equipmentName_trapBar)
        5 -> context.getString(R.string.equipmentName_safetyBar)
        6 -> context.getString(R.string.equipmentName_resistanceBand)
        7 -> context.getString(R.string.equipmentName_flatBench)
        8 -> context.getString(R.string.equipmentName_adjustableBench)
        9 -> context.getString(R.string.equipmentName_declineBench)
        10 -> context.getString(R.string.equipmentName_flatBenchWithRack)
        11 -> context.getString(R.string.equipmentName_inclineBenchWithRack)
        12 -> context.getString(R.string.equipmentName_declineBenchWithRack)
        13 -> context.getString(R.string.equipmentName_squatRack)
        14 -> context.getString(R.string.equipmentName_preacherCurlBench)
        15 -> context.getString(R.string.equipmentName_rowBench)
        16 -> context.getString(R.string.equipmentName_pullUpBar)
        17 -> context.getString(R.string.equipmentName_dipBars)
        18 -> context.getString(R.string.equipmentName_verticalBench)
        19 -> context.getString(R.string.equipmentName_romanChair)
        20 -> context.getString(R.string.equipmentName_gluteHamRaiseBench)
        21 -> context.getString(R.string.equipmentName_sissySquatBench)
        22 -> context.getString(R.string.equipmentName_TRX)
        23 -> context.getString(R.string.equipmentName_latPulldown)
        24 -> context.getString(R.string.equipmentName_cable)
        25 -> context.getString(R.string.equipmentName_cableCrossover)
        26 -> context.getString(R.string.equipmentName_rowCable)
        27 -> context.getString(R.string.equipmentName_abMachines)
        28 -> context.getString(R.string.equipmentName_butterfly)
        29 -> context.getString(R.string.equipmentName_butterflyReverse)
        30 -> context.getString(R.string.equipmentName_legExtensionMachines)
        31 -> context.getString(R.string.equipmentName_legCurlMachines)
        32 -> context.getString(R.string.equipmentName_chestPressMachines)
        33 -> context.getString(R.string.equipmentName_legPressMachines)
        34 -> context.getString(R.string.equipmentName_bicepsMachines)
        35 -> context.getString(R.string.equipmentName_smithMachine)
        36 -> context.getString(R.string.equipmentName_hackSquatMachines)
        37 -> context.getString(R.string.equipmentName_latPulldownMachines)
        38 -> context.getString(R.string.equipmentName_rowMachines)
        39 -> context.getString(R.string.equipmentName_deadliftMachines)
        40 -> context.getString(R.string.equipmentName_backExtensionMachines)
        41 -> context.getString(R.string.equipmentName_shoulderPressMachines)
        42 -> context.getString(R.string.equipmentName_lateralRaiseMachines)
        43 -> context.getString(R.string.equipmentName_tricepsMachines)
        44 -> context.getString(R.string.equipmentName_calfRaiseMachines)
        45 -> context.getString(R.string.equipmentName_gluteMachines)
        46 -> context.getString(R.string.equipmentName_allOtherMachines)
        else -> ""
    }
}

/**
 * topbarID 9 hides the app bar and its shadow, and false for withBottomAppBar hides the bottom
 * navigation, so the training screen gets neither bar.
 */
@JvmStatic
fun setupTrainingToolbar(activity: FragmentActivity) {
    CommonUtils.configureToolbar(
        activity,
        "",
        BottomNavTab.TRAINING,
        R.id.nav_trainsub,
        9,
        false
    )
}

/**
 * Maps the single-bit flag 2^n to n for n from 0 to 9, e.g. 64 gives 6. Zero, combined flags such
 * as 3, and anything above 512 throw IllegalArgumentException.
 */
@JvmStatic
fun typeToIndex(type: Int): Int {
    when (type) {
        1 -> return 0
        2 -> return 1
        4 -> return 2
        8 -> return 3
        16 -> return 4
        32 -> return 5
        64 -> return 6
        128 -> return 7
        256 -> return 8
        512 -> return 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

/**
 * Reversed layouts use the negated delta and all others use the packed layout offset. The result
 * is true for zero, for negatives and for NaN, since NaN > 0 is false; for example, reversed with
 * delta 3 gives -3 and so returns true.
 */
@JvmStatic
fun isOffsetNonPositive(tlc: UnitValue, delta: Float): Boolean {
    val offset = if (tlc.isReversed()) -delta else getLayoutOffset(tlc)
    return !(offset > 0.0f)
}

/**
 * Always throws; it returns nothing, so callers use it only to fail.
 */
@JvmStatic
fun throwMissingSavedState(key: String) {
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )
}

/**
 * The description is fixed to "bpm", and no description parameter is taken.
 */
@JvmStatic
fun createBpmMetric(name: String, aggregation: MetricAggregation): Metric {
    return Metric(BpmConverter(), name, aggregation, "bpm")
}

@JvmStatic
fun buildLongValue(value: Long): j0_2 {
    val builder: y0 = j0_2.B()
    builder.c()
    j0_2.t(builder.y as j0_2, value)
    return builder.a() as j0_2
}

/**
 * Resets the shared app bar for a screen: it sets colours and the navigation icon, installs the
 * toolbar as the support action bar, shows the title in a custom view, toggles the week buttons
 * from navDrawerID and the user's training data, reveals one optional section for topbarID, wires
 * the title click, and syncs the bottom navigation. The activity must be a CoreAct, otherwise the
 * cast throws, and each view id looked up must exist in its layout, since a missing view fails at
 * its first use.
 */
@JvmStatic
fun configureToolbar(
    activity: Activity,
    title: String?,
    selectedTab: BottomNavTab,
    navDrawerID: Int,
    topbarID: Int,
    withBottomAppBar: Boolean
) {

    Log.d(AppLogger.GLOBAL_FUNC.label, "globfunc title=$title navDrawerID=$navDrawerID")

    val mainAppbar = activity.findViewById<View>(R.id.mainAppBar)
    val aActivity = activity as CoreAct
    val toolbar = mainAppbar.findViewById<Toolbar>(R.id.myTestToolbar)

    // A screen with a bottom bar gets a transparent app bar and no back icon; any other screen
    // gets the bar colour and a back arrow.
    if (withBottomAppBar) {
        mainAppbar.setBackgroundColor(aActivity.getColor(R.color.fulltrans))
        toolbar.setNavigationIcon(null)
    } else {
        mainAppbar.setBackgroundColor(aActivity.getColor(R.color.colorBars))
        toolbar.setNavigationIcon(R.drawable.ic_back_button)
    }

    // Clears the subtitle left on the previous action bar before the toolbar replaces it.
    if (aActivity.supportActionBar != null) {
        aActivity.supportActionBar!!.subtitle = null
    }

    // Animates the toolbar's child views when their visibility changes during this setup.
    toolbar.layoutTransition = LayoutTransition()

    aActivity.setSupportActionBar(toolbar)
    // The action bar title is blanked because the title is shown by custom_toolbar_title further
    // down.
    aActivity.supportActionBar!!.title = ""

    val btn_customCreate = mainAppbar.findViewById<View>(R.id.btn_customCreate)
    btn_customCreate.setVisibility(View.GONE)

    val btnNextAfterWeekQuestions = mainAppbar.findViewById<Button>(R.id.btnNextAfterWeekQuestions)
    // Both flags read trainData from the current session user, which is cast to User; a session
    // user of any other type fails the cast.
    val m_fat = c_2.f((UserSession.getInstance().user as User).trainData)
    val m_maintaine = TrainingPhases.isMaintaining((UserSession.getInstance().user as User).trainData)

    // On nav_trainsub_fat2 exactly one of the two buttons is shown: week questions when either
    // flag is true, and the week-end button and layout when both are false. fat1 always shows week
    // questions, and postregenerationquestion always shows week-end.
    if (navDrawerID == R.id.nav_trainsub_fat1 || (navDrawerID == R.id.nav_trainsub_fat2 && (m_fat || m_maintaine))) {
        btnNextAfterWeekQuestions.setVisibility(View.VISIBLE)
    } else btnNextAfterWeekQuestions.setVisibility(View.GONE)

    val btnNextAfterWeekEnd = mainAppbar.findViewById<Button>(R.id.nextBtnWeekEnd)
    val weekEndLayout = mainAppbar.findViewById<RelativeLayout>(R.id.weekEndLayout)
    if (navDrawerID == R.id.nav_trainsub_postregenerationquestion || (navDrawerID == R.id.nav_trainsub_fat2 && !(m_fat || m_maintaine))) {
        btnNextAfterWeekEnd.setVisibility(View.VISIBLE)
        weekEndLayout.setVisibility(View.VISIBLE)

    } else {
        btnNextAfterWeekEnd.setVisibility(View.GONE)
        weekEndLayout.setVisibility(View.GONE)
    }

    val tabNutritionMain =
        mainAppbar.findViewById<View>(R.id.tabLayoutTopbarNutMain)
    val subTitleLayout =
        mainAppbar.findViewById<TextView>(R.id.toolbarSubtitle)
    subTitleLayout.setVisibility(View.GONE)
    val filterLayout = mainAppbar.findViewById<View>(R.id.appbarFilterLayout)
    val tabProfileMain =
        mainAppbar.findViewById<View>(R.id.tabLayoutTopbarProfileMain)
    val searchCard = mainAppbar.findViewById<View>(R.id.appbarSearchCard)
    val shadowView = activity.findViewById<View>(R.id.corescreenUpperShadow)
    val counterView = mainAppbar.findViewById<View>(R.id.appBarWorkoutCounter)
    // Every optional section is hidden first and the bar and shadow are made visible, so only the
    // section chosen by topbarID below appears.
    val toHide =
        arrayOf(filterLayout, tabNutritionMain, tabProfileMain, searchCard, counterView)
    for (view in toHide) {
        view.setVisibility(View.GONE)
    }

    shadowView.setVisibility(View.VISIBLE)
    mainAppbar.visibility = View.VISIBLE

    // 1 shows search, 2 the nutrition tabs, 6 the profile tabs, 8 keeps the layout but makes the
    // shadow invisible, and 9 removes the bar and shadow. Other values leave every optional
    // section hidden.
    when (topbarID) {
        1 -> searchCard.setVisibility(View.VISIBLE)
        2 -> tabNutritionMain.setVisibility(View.VISIBLE)
        6 -> tabProfileMain.setVisibility(View.VISIBLE)
        8 -> shadowView.setVisibility(View.INVISIBLE)
        9 -> {
            mainAppbar.visibility = View.GONE
            shadowView.visibility = View.GONE
        }
        else -> {}
    }

    val customToolbarSubtitle =
        mainAppbar.findViewById<TextView>(R.id.custom_toolbar_subtitle)
    customToolbarSubtitle.visibility = View.GONE

    val customToolbarTitle = mainAppbar.findViewById<TextView>(R.id.custom_toolbar_title)
    customToolbarTitle.text = title

    val customToolbarTitleCV = mainAppbar.findViewById<CardView>(R.id.custom_toolbar_title_cv)
    val customToolbarArrow = mainAppbar.findViewById<ImageView>(R.id.custom_toolbar_arrow)

    // The training drawer with a non-empty title makes the title card clickable with an arrow. The
    // nutrition screens do the same, with recipes only when a title is present. Each branch puts
    // one listener instance on both the card and the text.
    if (navDrawerID == R.id.navd_training && !title.isNullOrEmpty()) {
        customToolbarTitleCV.setCardBackgroundColor(activity.resources.getColor(R.color.colorPrimary2))
        customToolbarArrow.visibility = View.VISIBLE

        val listener = b_2(1, activity, customToolbarTitle, aActivity)
        customToolbarTitle.setOnClickListener(listener);
        customToolbarTitleCV.setOnClickListener(listener);

    } else if (navDrawerID == R.id.bottomNav_nut || navDrawerID == R.id.navd_nut_and_today || (navDrawerID == R.id.nav_nutrecipes && !title.isNullOrEmpty())) {
        customToolbarArrow.visibility = View.VISIBLE
        customToolbarTitleCV.setCardBackgroundColor(activity.resources.getColor(R.color.colorPrimary2))

        val listener = ActionClickListener(15, aActivity)

        customToolbarTitleCV.setOnClickListener(listener);
        customToolbarTitle.setOnClickListener(listener);

    } else {
        // Listeners are cleared here so a click handler from an earlier screen does not stay on
        // the shared title views.
        customToolbarArrow.visibility = View.GONE

        customToolbarTitleCV.setOnClickListener(null)
        customToolbarTitle.setOnClickListener(null)

        customToolbarTitleCV.setCardBackgroundColor(activity.getResources().getColor(R.color.fulltrans))
    }

    // The bottom navigation is shown only together with the bottom app bar style chosen above.
    val bottomNavBar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    bottomNavBar.visibility = if (withBottomAppBar) View.VISIBLE else View.GONE

    // mark the menu item of the selected tab as checked
    val menu: Menu = bottomNavBar.menu
    val menuSize = menu.size()
    for (i in 0 until menuSize) {
        val item: MenuItem = menu.getItem(i)
        val isSelected = item.itemId == selectedTab.id
        // Only items whose checked state differs are written, so exactly the item whose id equals
        // selectedTab.id ends up checked; if no item has that id, none is checked.
        if (item.isChecked != isSelected) {
            item.isChecked = isSelected
        }
    }
}

/**
 * Same shape as buildStringValue, but stores the string through setter q instead of r.
 */
@JvmStatic
fun buildTextValue(value: String): j0_2 {
    val builder: y0 = j0_2.B()
    builder.c()
    j0_2.q(builder.y as j0_2, value)
    return builder.a() as j0_2
}

/**
 * Looks up the drawable named in the catalog entry, formImageStartCorrect for START and
 * formImageEndCorrect otherwise, by name in the given package. getIdentifier returns 0 when no
 * drawable has that name, and then nothing is drawn.
 */
@Composable
@JvmStatic
fun ExerciseFormImage(id: Int, modifier: Modifier, position: FormImagePosition = FormImagePosition.END) {
    // previews show a fixed placeholder instead of looking up the catalog image
    val imageRes = if (LocalInspectionMode.current) {
        // Preview mode has no catalog to read, so a fixed drawable is shown.
        R.drawable.start_33
    } else {
        val resources = LocalContext.current.resources
        val entry: ExerciseCatalogEntry = ExerciseCatalogs.getCatalog().get(id)
        resources.getIdentifier(
            if (position == FormImagePosition.START) entry.formImageStartCorrect else entry.formImageEndCorrect,
            "drawable",
            "com.example.trainer"
        )
    }
    // Returning early draws nothing instead of passing an invalid id to painterResource.
    if (imageRes == 0) {
        return
    }
    Image(painterResource(imageRes), null, modifier.then(k2_2.c))
}

/**
 * The effect is keyed on the counter, so each increment restarts it: it waits 2 s and increments
 * again, which forms an endless 2-second loop for as long as this composable stays in the
 * composition.
 */
@Composable
@JvmStatic
fun ExerciseFormPager(id: Int, color: Color) {
    val counter = remember { mutableIntStateOf(0) }
    LaunchedEffect(counter.intValue) {
        delay(2000L)
        counter.intValue++
    }
    // The START image is always drawn underneath. The END image is drawn over it while the counter
    // is even, starting visible at 0, and fades in and out over 500 ms, so the two poses
    // alternate.
    ExerciseFormImage(id, Modifier.background(color), FormImagePosition.START)
    // the end position fades in and out on top of the start position
    AnimatedVisibility(
        visible = counter.intValue % 2 == 0,
        enter = fadeIn(tween(500)),
        exit = fadeOut(tween(500))
    ) {
        ExerciseFormImage(id, Modifier.background(color), FormImagePosition.END)
    }
}

@JvmStatic
fun logFine(task: ScheduledTask, queue: WorkQueue, message: String) {
    // Pads the message to 22 characters, left-aligned, so the task names that follow line up; for
    // example, "run" is followed by 19 spaces before the colon.
    TaskScheduler.logger.fine("${queue.name} ${String.format("%-22s", *arrayOf(message))}: ${task.name}")
}

@JvmStatic
fun createGson(): Gson {
    val gson = GsonBuilder()
    gson.excludeFieldsWithoutExposeAnnotation()
    gson.registerTypeAdapter(Date::class.java, DateAdapter())
    gson.registerTypeAdapter(Instant::class.java, InstantAdapter())
    return gson.create()
}
/**
 * Builds the failure text for a position check. A negative index takes priority, a negative size
 * throws IllegalArgumentException instead of returning, and otherwise the index is reported as
 * being above size. The template placeholders get underscore, index and size in that order.
 */
@JvmStatic
fun checkIndexMessage(index: Int, size: Int, underscore: String): String {
    return when {
        index < 0 -> AppUtils.lenientFormat("%s (%s) must not be negative", *arrayOf(underscore, index))
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> AppUtils.lenientFormat("%s (%s) must not be greater than size (%s)", *arrayOf(underscore, index, size))
    }
}
/**
 * The message is formatted only when the check fails, so a passing check pays no formatting cost.
 */
@JvmStatic
fun checkArgument(errorMessageArg1: Int, errorMessageArg2: Int, errorMessageTemplate: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(
            AppUtils.lenientFormat(
                errorMessageTemplate,
                *arrayOf<Any?>(errorMessageArg1, errorMessageArg2)
            )
        )
    }
}

/**
 * Single-argument Int form of the check above.
 */
@JvmStatic
fun checkArgument(errorMessageArg: Int, errorMessageTemplate: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(
            AppUtils.lenientFormat(
                errorMessageTemplate,
                *arrayOf<Any?>(errorMessageArg)
            )
        )
    }
}

/**
 * Same as the Int overload but for a Long argument.
 */
@JvmStatic
fun checkArgument(errorMessageArg: Long, errorMessageTemplate: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(
            AppUtils.lenientFormat(
                errorMessageTemplate,
                *arrayOf<Any?>(errorMessageArg)
            )
        )
    }
}

/**
 * The message is used as is, with no formatting.
 */
@JvmStatic
fun checkArgument(errorMessage: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage)
    }
}
@JvmStatic
fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

/**
 * The whole errorMessageArgs value fills one placeholder, even when it is itself an array or
 * collection.
 */
@JvmStatic
fun checkArgument(expression: Boolean, errorMessageTemplate: String?, errorMessageArgs: Any?) {
    var errorMessage = errorMessageArgs
    if (!expression) {
        throw IllegalArgumentException(AppUtils.lenientFormat(errorMessageTemplate, *arrayOf<Any?>(errorMessage)))
    }
}
/**
 * Valid indexes run from 0 to size - 1, e.g. index 3 with size 3 fails as "must be less than
 * size". With a non-negative index and a negative size the IllegalArgumentException is thrown
 * while the message is built, instead of IndexOutOfBoundsException.
 */
@JvmStatic
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            if (index < 0) {
                AppUtils.lenientFormat("%s (%s) must not be negative", *arrayOf("index" as Any?, index as Any?))
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                AppUtils.lenientFormat("%s (%s) must be less than size (%s)", *arrayOf("index" as Any?, index as Any?, size as Any?))
            }
        )
    }
}
/**
 * Same valid range as checkElementIndex, with a plain message such as "index: 3, size: 3".
 */
@JvmStatic
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(String.format("index: %s, size: %s", *arrayOf<Any?>(index, size)))
    }
}
@JvmStatic
fun checkNotNull(ref: Any?, errorMessage: String?) {
    if (ref == null) {
        throw NullPointerException(errorMessage)
    }
}
/**
 * The parameter type is non-null, so a null passed from Java is rejected on entry; the body only
 * reads the value's class.
 */
@JvmStatic
fun requireNonNull(value: RequiredValue) {
    value.javaClass
}

@JvmStatic
fun checkNotNull2(reference: Any?, errorMessageTemplate: String?) {
    if (reference == null) {
        throw NullPointerException(errorMessageTemplate)
    }
}

@JvmStatic
fun checkNotNullReturn(o: Any?) {
    if (o == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
/**
 * Positions may equal size, the slot after the last element: with size 3, index 3 passes and 4
 * fails.
 */
@JvmStatic
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
    }
}
/**
 * Same range as checkPositionIndex, with a plain "index: %s, size: %s" message.
 */
@JvmStatic
fun checkPositionIndex2(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(String.format("index: %s, size: %s", *arrayOf<Any?>(index, size)))
    }
}
/**
 * Valid when 0 <= start <= end <= size. The message reports a bad start first, then a bad end, and
 * only then the order; for example, start 2, end 1, size 5 passes both bounds and gets the "less
 * than start index" text.
 */
@JvmStatic
fun checkRangeIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                checkIndexMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                checkIndexMessage(end, size, "end index")
            } else {
                AppUtils.lenientFormat(
                    "end index (%s) must not be less than start index (%s)",
                    (end as Int),
                    (start as Int) as Int
                )
            }
        )
    }
}
/**
 * Bounds are checked before order, so start -1, end 5, size 3 throws IndexOutOfBoundsException,
 * while start 3, end 2, size 3 throws IllegalArgumentException.
 */
@JvmStatic
fun checkFromToIndex(start: Int, end: Int, size: Int) {
    if (start < 0 || end > size) {
        throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
    }
    if (start > end) {
        throw IllegalArgumentException(String.format("fromIndex: %s > toIndex: %s", *arrayOf<Any?>(start, end)))
    }
}
/**
 * A null message becomes the text "null", because toString is called on the nullable value.
 */
@JvmStatic
fun checkState(errorMessage: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(errorMessage.toString())
    }
}
@JvmStatic
fun checkState(expression: Boolean) {
    if (!expression) {
        throw IllegalStateException()
    }
}

/**
 * Get the column index of a column by name.
 *
 * @param statement a room statement in which we want to find the column
 * @param name the name of the column to look for
 * @return if exact name doesn't exist, it returns an index of the column which name escaping matches the specified one, if exists
 * or negative value otherwise.
 */
@JvmStatic
fun findColumnIndex(statement: SQLiteStatement, name: String): Int {
    val index = indexOfColumn(statement, name)
    if (index >= 0) {
        return index
    }
    // Second attempt with the name wrapped in backquotes, e.g. name becomes `name`, for columns
    // whose reported name kept its quoting.
    return indexOfColumn(statement, "`$name`")
}
@JvmStatic
fun indexOfColumn(statement: SQLiteStatement, name: String): Int {
    val columnCount: Int = statement.getColumnCount()
    var index = 0
    while (index < columnCount) {
        if (name == statement.getColumnName(index)) {
            return index
        }
        index += 1
    }
    return -1
}

/**
 * Only the upper bound is checked, so a negative end passes.
 */
@JvmStatic
fun checkToIndex(end: Int, size: Int) {
    if (end > size) {
        throw IndexOutOfBoundsException("toIndex ($end) is greater than size ($size).")
    }
}
    }
}
