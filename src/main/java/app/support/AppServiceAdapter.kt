/*
 * Adapts one class to many callback, factory and provider interfaces, and each method handles a
 * single concern. The concerns are window-inset padding, job scheduling or session lookup, version
 * comparison, GIF encoding, media source setup, purchase updates and typeface selection. The only
 * state is the immutable variant, and only get() reads it to choose what it supplies. Typeface
 * lookups all go through the companion's encodeAsPolygon, which both typeface factory methods
 * reuse as their default and fallback. Several interface methods are empty no-ops.
 */
package app.support

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.m1_2
import app.billing.BillingOverrideCallback
import app.clock.TimeSource
import app.config.ConfigCallback
import app.core.AppTaskHandler
import app.core.callback.BundleCallback
import app.data.misc.BitmapResource
import app.font.ErrorColors
import app.font.FontRequest
import app.font.TypefaceFactory
import app.gif.GifDrawable
import app.gif.GifFrameLoader
import app.image.EncodeStrategy
import app.image.ResourceEncoder
import app.image.ResourceOptions
import app.io.ByteBufferUtils
import app.jobs.JobConfig
import app.jobs.JobFlag
import app.jobs.JobPolicy
import app.jobs.JobPriority
import app.lifecycle.Lifecycle
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.ModelLoader
import app.loader.ModelLoaderWrapper
import app.loader.StreamModel
import app.misc.ExtraCallback
import app.paging.PagingListener
import app.paging.PresentedCounts
import app.pool.AttachListener
import app.pool.ReleaseListener
import app.pool.StateListener
import app.service.ServiceProvider
import app.service.ShutdownCallback
import app.subscription.SubscriptionScreens
import app.tasks.Task
import app.tasks.TaskPreparer
import app.tasks.TaskResults
import app.text.StyleResolver
import androidx.lifecycle.ViewModel as TrainingViewModel
import app.ui.ConfettiConfig
import app.ui.InitialPadding
import app.ui.InsetsListener
import com.google.common.base.Preconditions as CommonUtils
import app.util.ResultListener
import app.util.VersionSource
import app.view.IssueOption
import app.viewmodel.ViewModelCallback
import com.google.firebase.perf.session.SessionManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import com.google.android.material.shape.ShapePath

open class AppServiceAdapter(@JvmField val variant: Int) : Lifecycle, ViewModelCallback, ResultListener, PagingListener, InsetsListener, BundleCallback, LoaderFactory, TaskPreparer, BillingOverrideCallback, TypefaceFactory, ExtraCallback, ConfigCallback, ReceiveCustomerInfoCallback, ResourceEncoder, ShutdownCallback, ServiceProvider, ReleaseListener, AttachListener {

    /**
     * The extra argument is dropped and only the variant is kept.
     */
    constructor(variant: Int, extra: Any?) : this(variant)

    /**
     * Both arguments are ignored and the variant is fixed at 29, so get() takes its non-2 branch
     * for such instances.
     */
    constructor(owner: TrainingViewModel?, fragment: m1_2?) : this(29)

    override fun onConfigEvent(event: PresentedCounts) {
    }

    override fun applyWindowInsets(target: View, insets: IssueOption, initialPadding: InitialPadding): IssueOption {
        // The insets are added to a copy of the stored padding, so each call starts again from the
        // initial padding. The top padding is left as it is.
        val padding = InitialPadding(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom)
        // Only the bottom inset is applied vertically, for example an initial bottom of 16 plus an
        // inset of 48 gives 64.
        padding.bottom += insets.bottomInset()
        // In right-to-left layouts the right inset belongs to the start side, so with left 0 and
        // right 24 the start padding grows by 24.
        val rtl = target.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val start = if (rtl) insets.rightInset() else insets.leftInset()
        val end = if (rtl) insets.leftInset() else insets.rightInset()
        padding.start += start
        padding.end += end
        // Relative padding keeps start and end tied to the layout direction that the insets were
        // mapped to above.
        target.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        // The insets are returned unchanged, so they are not consumed for other listeners.
        return insets
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun addListener(listener: StateListener) {
        // The listener is started at once and never stored, so removeListener has nothing to undo.
        listener.onStart()
    }

    override fun removeListener(listener: StateListener) {
    }

    /**
     * The registry builds a StreamModel to InputStream loader, which is then wrapped with the
     * argument 1.
     */
    override fun createLoader(handler: LoaderRegistry): ModelLoader<StreamModel, InputStream> = ModelLoaderWrapper(handler.build(StreamModel::class.java, InputStream::class.java), 1)

    override fun prepare() {
    }

    // Variant 2 supplies the job scheduling configuration, every other variant the session manager
    override fun get(): Any {
        when (variant) {
            2 -> {
                val clock = TimeSource(12)
                val policies = HashMap<JobPriority, JobPolicy>()
                val defaultPriority = JobPriority.DEFAULT
                // The one empty flag set is shared by the default and highest priority policies.
                val noFlags: Set<JobFlag>? = Collections.emptySet()
                if (noFlags == null) {
                    throw NullPointerException("Null flags")
                }
                policies[defaultPriority] = JobPolicy(30000L, 86400000L, noFlags)
                val highestPriority = JobPriority.HIGHEST
                if (noFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // Highest priority differs from default only in its first value, 1000 instead of
                // 30000.
                policies[highestPriority] = JobPolicy(1000L, 86400000L, noFlags)
                val veryLowPriority = JobPriority.VERY_LOW
                if (noFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // Very low priority is the only policy that requires the device-idle flag.
                val idleFlags: Set<JobFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(JobFlag.DEVICE_IDLE)))
                if (idleFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // This policy uses 86400000 for both values.
                policies[veryLowPriority] = JobPolicy(86400000L, 86400000L, idleFlags)
                // Every JobPriority value needs an entry, so adding a priority without a policy
                // here makes this throw.
                if (policies.keys.size < JobPriority.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }
                HashMap<Any, Any>()
                return JobConfig(clock, policies)
            }
            else -> {
                val instance = SessionManager.getInstance()
                // The check throws NullPointerException instead of returning a null session
                // manager.
                CommonUtils.checkNotNull(instance)
                return instance
            }
        }
    }

    // 0 when neither version is known, 1 when the latest version is newer, else -1
    override fun getValue(context: Context?, packageName: String?, intent: VersionSource): ConfettiConfig {
        val result = ConfettiConfig()
        result.installedVersion = intent.getInstalled(context, packageName)
        // When nothing is installed, the fallback lookup is asked with true. For example,
        // installed 0 and latest 5 gives 0 < 5, so the value is 1.
        result.latestVersion = if (result.installedVersion != 0) {
            intent.getFallback(context, packageName, false)
        } else {
            intent.getFallback(context, packageName, true)
        }
        result.value = when {
            // Equal versions, such as 3 and 3, fall to -1, the same as when the installed version
            // is newer.
            result.installedVersion == 0 && result.latestVersion == 0 -> 0
            result.installedVersion < result.latestVersion -> 1
            else -> -1
        }

        return result
    }

    override fun encode(data: Any, file: File, options: ResourceOptions): Boolean {
        // The casts throw ClassCastException unless data is a BitmapResource holding a
        // GifDrawable.
        val drawable = (data as BitmapResource).get() as GifDrawable
        return try {
            // A read-only view shares the decoder's bytes but has its own position, so writing the
            // file leaves the decoder's buffer position untouched.
            ByteBufferUtils.toFile((drawable.gifState.frameLoader as GifFrameLoader).gifDecoder.rawData.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            // Only IOException is turned into false; other failures propagate to the caller.
            false
        }
    }

    override fun onResourceChanged(event: Int, value: Any?) {
    }

    override fun getEncodeStrategy(options: ResourceOptions): EncodeStrategy {
        // SOURCE pairs with encode, which writes the original GIF bytes, not re-encoded frames.
        return EncodeStrategy.SOURCE
    }

    override fun createDefaultTypeface(base: ErrorColors, item: Int): Typeface {
        // A null font makes encodeAsPolygon return a platform default typeface for the resolved
        // style.
        return encodeAsPolygon(null, base, item)
    }

    override fun onBundleReceived(bundle: Bundle) {
        // The bundle is ignored; at most a debug message is logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any) {
        val descriptor = source as AssetFileDescriptor
        // Only the descriptor's slice from startOffset for length bytes is read, not the whole
        // underlying file.
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun onError(error: PurchasesError) {
        UiHelper.logUserState("Purchase entitlementUpdate onError! purchasesError=$error")
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // Entitlements are synced before logging, so the logged flag reflects this update. The
        // cast throws if the current user is null or not a User.
        SubscriptionScreens.syncRevenueCatEntitlements(customerInfo)
        UiHelper.logUserState("Purchase entitlementUpdate onReceived!subscriptionStatusProvidedByRevenueCat=${(AppTaskHandler.getInstance().currentUser as User).accountdata.subscriptionStatusProvidedByRevenueCat}")
    }

    override fun completeVoid(value: Void?): Task<Boolean> {
        // The input is ignored and the result is always an already completed task holding true.
        return TaskResults.completedTask(true)
    }

    open fun isIntersectionAdapter(): Boolean {
        // This returns true only for instances of IntersectionAdapter or its subclasses.
        return this is IntersectionAdapter
    }

    // Draws a straight edge from the origin to (length, 0)
    open fun appendEdge(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        // The method is open so subclasses can draw other edge shapes in place of this straight
        // line.
        path.lineTo(length, 0.0f)
    }

    override fun shutdown() {
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor = source as AssetFileDescriptor
        // This uses the same descriptor slice as initializeExtractor.
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun createWeightedTypeface(info: FontRequest, base: ErrorColors, item: Int): Typeface? {
        // The non-null assertion throws NullPointerException when the request has no family.
        var fontFamily = info.family!!
        // Integer division buckets the weight. For example, 350 gives 3 and "-light", 400 gives 4
        // and no suffix, and 950 gives 9 and "-black".
        fontFamily += when (base.weight / 100) {
            in 0..1 -> "-thin"
            in 2..3 -> "-light"
            5 -> "-medium"
            in 6..7 -> ""
            in 8..10 -> "-black"
            else -> ""
        }

        // Try lookup typeFace by specified fontFamily-name
        var typeface: Typeface? = null
        // This is empty only when the family is empty and the weight adds no suffix, and then the
        // lookup is skipped.
        if (fontFamily.length != 0) {
            val candidate = encodeAsPolygon(fontFamily, base, item)
            // Discard the lookup if it only produced one of the default typefaces
            if (candidate != Typeface.create(Typeface.DEFAULT, StyleResolver.resolveStyle(base, item)) && candidate != encodeAsPolygon(null, base, item)) {
                typeface = candidate
            }
        }
        // Fall back to the plain family name if the weighted lookup was not usable
        return typeface ?: encodeAsPolygon(info.family, base, item)
    }

    companion object {
        @JvmStatic
        fun encodeAsPolygon(font: String?, base: ErrorColors?, item: Int): Typeface {
            // Typeface.DEFAULT is returned only for item 0, a NORMAL base and no font name. Any
            // other combination resolves a style first.
            return if (item == 0 && base == ErrorColors.NORMAL && (font == null || font.isEmpty())) Typeface.DEFAULT
            else {
                val style = StyleResolver.resolveStyle(base, item)
                // A named font is created with the resolved style, while a null or empty name
                // yields the platform default for that style.
                if (!font.isNullOrEmpty()) Typeface.create(font, style)
                else Typeface.defaultFromStyle(style)
            }
        }
    }
}
