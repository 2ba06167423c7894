/*
 * Holds one untyped target object and one boolean flag, and gives them a different job depending
 * on which constructor built the instance: a window-insets listener for a bottom sheet, the
 * navigation step after a login refresh, a one-shot builder of a sparse boolean set, a
 * text-direction check, start-screen navigation with install-referrer setup, a character-buffer
 * writer for quoted and escaped strings, main-thread deferral of resource release, and billing
 * event logging. Each method casts target to the type its job needs, so calling a method on an
 * instance built for another job throws ClassCastException. The meaning of flag also changes with
 * the job.
 */
package app.data.misc

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.play_billing.d4_2
import com.google.android.gms.internal.play_billing.w_2
import app.insets.BottomSheetInsets as BottomSheetBehavior
import app.actions.DelegatingCallback
import app.auth.StateHolderViewModel
import app.bidi.DirectionAlgorithm
import app.buffer.CharArrayBuilder
import app.callbacks.AppUtils
import app.callbacks2.OnboardingDialogFragment
import app.checks.StateChecks
import analytics.json.FeatureTag
import app.compat.IssueOption
import app.connection.Cancellable
import app.quest2.AnswerListener
import app.core.AppTaskHandler
import app.dispatch.Holder
import app.flags.FlagArray
import app.insets.InsetsPadding
import app.insets.OnApplyInsetsListener
import app.json.JsonEscapes
import app.logging.ReferrerLog
import app.network3.MultiStateHolder
import app.onboarding3.EntryPoint
import app.onboarding3.Navigator
import app.onboarding3.ScreenKind
import app.ops.SessionHelper
import app.referral.ReferrerResult

import app.transport.EventTransport
import app.navigation.Bundle2 as Factory
import app.util4.CommonUtils
import app.values.ValueSource
import app.values.ValueWriter
import app.common.LaunchSource
import analytics.onboarding.RecordEvent
import analytics.onboarding.MixpanelReplayHelper
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register
import de.pelnomex.tim.pelnomex.mfc_act.helpers.AppLogger
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RefreshListener
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import de.pelnomex.tim.pelnomex.mfc_act.paywall.FirstCheckinActivity
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class NavigationHelper : OnApplyInsetsListener, ValueWriter, RefreshListener {

    /**
     * The object this instance works on; its runtime type is fixed by the constructor and must
     * match the cast done by whichever method is called.
     */
    @JvmField
    var target: Any? = null

    /** The activity the start navigation runs in (host.ActivityHost for the referrer lookup). */
    val activity: Any? get() = target

    /**
     * One boolean reused per job: first-item marker in appendValue, the IME and update switch, the
     * sealed state, the direction fallback, whether Login opens after onboarding, the re-entrancy
     * guard in runOrPost, and the skip switch for billing logging.
     */
    @JvmField
    var flag: Boolean = false

    constructor(uri: Uri, pending: Boolean, unusedFlag: Boolean) {
        this.target = uri
        this.flag = pending
    }

    /**
     * flag starts true here, so appendValue omits the separator before the first index.
     */
    constructor(target: Any?) {
        this.target = target
        this.flag = true
    }

    constructor(target: Any?, pending: Boolean) {
        this.target = target
        this.flag = pending
    }

    /**
     * Kind 7 gives the SparseBooleanArray used by addEntry and seal; any other kind gives a
     * main-looper Handler used by runOrPost. In both cases flag starts false, so the array is
     * unsealed and runOrPost may run at once.
     */
    constructor(kind: Int) {
        when (kind) {
            7 -> target = SparseBooleanArray()
            else -> target = Handler(Looper.getMainLooper(), MessageCallback(0))
        }
    }

    constructor(act: Activity, pending: Boolean) {
        this.target = act
        this.flag = pending
    }

    constructor(algorithm: DirectionAlgorithm?, pending: Boolean) {
        this.target = algorithm
        this.flag = pending
    }

    constructor()

    fun createStringField(name: String, value: String): n4_2 {
        return n4_2(this, name, value, 3)
    }

    /**
     * Builds a comma-separated list in a StringBuilder target: with flag true at the start,
     * indices 3 then 5 yield "3, 5".
     */
    override fun appendValue(source: ValueSource, index: Int) {
        val sb = target as StringBuilder
        if (flag) flag = false else sb.append(", ")
        sb.append(index)
    }

    /**
     * Pads the view by the system-bar insets on the sides the behavior asks for, moves margins to
     * match, and returns the same insets object it received. In RTL, initial start and end padding
     * are swapped, e.g. LTR with start padding 16 and a left bar of 24 gives a left padding of 40.
     */
    override fun applyInsets(
        v: View,
        insets: IssueOption,
        initialPadding: InsetsPadding
    ): IssueOption {
        val navInsets = insets.impl
        val sysBars = navInsets.getInsets(519)
        val ime = navInsets.getInsets(32)

        val behavior = target as BottomSheetBehavior<*>
        // Read once before any change, because it decides both the bottom padding and whether Q
        // runs at the end.
        val wereInitiallyHidden = behavior.o
        behavior.w = sysBars.top

        val isRtl = v.layoutDirection == 1
        var newPadLeft = v.paddingLeft
        var newPadTop = v.paddingTop
        var newPadRight = v.paddingRight
        var newPadBottom = v.paddingBottom
        var marginsNeedUpdate = false

        // The raw bottom inset is stored in behavior.v before the initial bottom padding is added
        // to it.
        if (wereInitiallyHidden) newPadBottom = insets.getBottomInset().also { behavior.v = it } + initialPadding.bottom
        if (behavior.p) newPadLeft = (if (isRtl) initialPadding.end else initialPadding.start) + sysBars.left
        if (behavior.q) newPadRight = (if (isRtl) initialPadding.start else initialPadding.end) + sysBars.right

        // Throws ClassCastException if the view's parent does not supply margin layout params.
        val mLp = v.layoutParams as ViewGroup.MarginLayoutParams
        if (behavior.s && mLp.leftMargin != sysBars.left) { mLp.leftMargin = sysBars.left; marginsNeedUpdate = true }
        if (behavior.t && mLp.rightMargin != sysBars.right) { mLp.rightMargin = sysBars.right; marginsNeedUpdate = true }

        if (behavior.u && mLp.topMargin != sysBars.top) { mLp.topMargin = sysBars.top; marginsNeedUpdate = true }
        // Layout params are reassigned only when a margin actually changed, so an unchanged pass
        // does not request a new layout.
        if (marginsNeedUpdate) v.layoutParams = mLp

        v.setPadding(newPadLeft, newPadTop, newPadRight, newPadBottom)

        // With flag set, the IME bottom inset is stored in behavior.m, and Q runs if either this
        // or the first condition holds.
        if (flag) behavior.m = ime.bottom
        if (wereInitiallyHidden || flag) behavior.Q()

        return insets
    }

    /**
     * Clears the stored email and password from the current user and saves the user, so
     * credentials are not kept after a refresh starts.
     */
    override fun onRefreshStarted() {
        val user = CommonUtils.getInstance().user as User
        user.email = null
        user.password = null
        app.AppUtils.saveUser(user)
    }

    /**
     * A missing first-login date counts as now, so the elapsed time is 0 and recording starts. A
     * first login 2 days ago also starts recording, while 4 days ago does not.
     */
    override fun onRefreshFinished() {
        val activity = target as StateHolderViewModel
        val isUpdate = flag

        val firstLoginDate = (CommonUtils.getInstance().user as User).accountdata.firstLogin
        val loginTime = firstLoginDate?.time ?: System.currentTimeMillis()
        if (System.currentTimeMillis() - loginTime < TimeUnit.DAYS.toMillis(3)) {
            MixpanelReplayHelper.startRecordingForHint(activity, RecordEvent.REGISTER_FIRST_APP_ENTRY_USERS)
            MixpanelReplayHelper.startRecordingForHint(activity, RecordEvent.RECORD_FIRST_APP_ENTRY)
        }

        if (isUpdate) {
            // Showing a dialog after the fragment manager has saved state throws, so the dialog is
            // dropped in that case and no navigation happens either.
            if (activity.getSupportFragmentManager().isStateSaved()) return
            val factory = Factory(20, activity)
            val fragment = OnboardingDialogFragment()
            fragment.bundle2 = factory
            fragment.show(activity.getSupportFragmentManager(), "RegisterEmailConsentFragment")
            return
        }

        // A fresh helper with flag false navigates, so no Login screen is stacked after an
        // onboarding target.
        NavigationHelper(activity, false).navigate()
    }

    fun addEntry(i: Int) {
        // The check passes only while flag is false, that is, before seal.
        StateChecks.checkState(!flag)
        (target as SparseBooleanArray).append(i, true)
    }

    /**
     * Sets flag so that later addEntry or seal calls fail the state check, then wraps the array in
     * a FlagArray.
     */
    fun seal(): FlagArray {
        StateChecks.checkState(!flag)
        flag = true
        return FlagArray(target as SparseBooleanArray)
    }

    fun isPending(): Boolean = flag

    fun markPending() { flag = true }

    /**
     * Looks at the first i characters and stops at the first one with a strong or embedding
     * direction. L, LRE and LRO give false; R, AL, RLE and RLO give true. When none is found, or
     * target is null, flag is the answer. Example: "abc" with i = 3 stops at 'a' and returns
     * false.
     */
    fun isRightToLeft(sequence: CharSequence?, i: Int): Boolean {
        // i must lie between 0 and the sequence length.
        if (sequence == null || i < 0 || sequence.length - i < 0) throw IllegalArgumentException()
        target as DirectionAlgorithm? ?: return isPending()
        // 2 means undecided, 1 left-to-right and 0 right-to-left; the loop runs only while the
        // value is 2.
        var result = 2
        var j = 0
        while (j < i && result == 2) {
            val directionality = Character.getDirectionality(sequence[j])
            if (directionality.toInt() == 0) {
                result = 1
            } else if (directionality.toInt() != 1 && directionality.toInt() != 2) {
                when (directionality.toInt()) {
                    14, 15 -> result = 1
                    16, 17 -> result = 0
                    else -> result = 2
                }
            } else {
                result = 0
            }
            j++
        }
        return when (result) {
            0 -> true
            1 -> false
            else -> isPending()
        }
    }

    /**
     * Reads the onboarding state and opens the screen for it. Every screen except onboarding
     * itself goes through launchActivity.
     */
    fun navigate() {
        val activity = target as Activity
        val navigationTarget = AppUtils.getOnboardingState()
        Log.d(FeatureTag.NAVIGATION.getLabel(), "GlobalNavigation navigationTarget: $navigationTarget")
        AppLogger.i("GlobalNavigation navigationTarget: $navigationTarget")

        when (navigationTarget) {
            EntryPoint.CORE_APP, EntryPoint.IN_APP_PAYWALL -> launchActivity(CoreAct::class)
            EntryPoint.FIRST_CHECKIN -> launchActivity(FirstCheckinActivity::class)
            EntryPoint.REGISTER -> launchActivity(Register::class)
            EntryPoint.ONBOARDING_PAYWALL -> launchActivity(Paywall::class)
            EntryPoint.ONBOARDING -> activity.startActivity(Intent(activity, OnboardingActivity::class.java))
            EntryPoint.WELCOME_SCREEN -> {
                val helper = SessionHelper(activity, DelegatingCallback(9, this))
                Log.d(FeatureTag.MFC_REFERRER.getLabel(), "Referrer data requested")
                val prefs = helper.preferences as SharedPreferences
                // The preference defaults to true, so only the first welcome-screen launch starts
                // a referrer lookup. Later launches report NOT_FIRST_LAUNCH at once.
                if (prefs.getBoolean("referrer.first_start", true)) {
                    Log.d(FeatureTag.MFC_REFERRER.getLabel(), "Starting referrer client connection")
                    handleReferrerConnection(helper)
                    // The preference is cleared right after setup starts, whatever the outcome, so
                    // a failed lookup is not tried again.
                    prefs.edit().putBoolean("referrer.first_start", false).apply()
                } else {
                    Log.d(FeatureTag.MFC_REFERRER.getLabel(), "Not first launch")
                    helper.complete(ReferrerResult.NOT_FIRST_LAUNCH, null)
                }
            }
        }
        // For any target in the onboarding category, and only when flag is set, Login is opened on
        // top of the screen just started.
        if (navigationTarget.category == ScreenKind.ONBOARDING && flag) {
            activity.startActivity(Intent(activity, Login::class.java))
        }
    }

    /**
     * Checks the client state in order (already connected, connecting, closed), then checks that
     * the referrer service exists and that the store package is compatible, then binds. Every path
     * except a successful bind reports a code to helper.onSetupFinished. Failure paths after the
     * state checks reset client.state to 0.
     */
    private fun handleReferrerConnection(helper: SessionHelper) {
        val client = helper.referrerClient as of.m_2
        val ctx = client.context as Context
        val connectionState = client.state
        if (connectionState == 2 && client.service != null && client.connection != null) {
            ReferrerLog.verbose("Service connection is valid. No need to re-initialize.")
            helper.onSetupFinished(0)
            return
        }
        if (connectionState == 1) {
            ReferrerLog.warn("Client is already in the process of connecting to the service.")
            helper.onSetupFinished(3)
            return
        }
        if (connectionState == 3) {
            ReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.")
            helper.onSetupFinished(3)
            return
        }
        ReferrerLog.verbose("Starting install referrer service setup.")
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
        intent.setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
        // The intent names an explicit component, so at most that service matches; only the first
        // result is used.
        val services: List<ResolveInfo>? = ctx.packageManager.queryIntentServices(intent, 0)
        val serviceInfo: ServiceInfo? = if (services != null && services.isNotEmpty()) services[0].serviceInfo else null
        if (serviceInfo == null) {
            client.state = 0
            ReferrerLog.verbose("Install Referrer service unavailable on device.")
            helper.onSetupFinished(2)
            return
        }
        // The Play Store must be installed in a version that offers the referrer service
        val isCompatible = "com.android.vending" == serviceInfo.packageName
            && serviceInfo.name != null
            && try {
                ctx.packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        if (!isCompatible) {
            ReferrerLog.warn("Play Store missing or incompatible. Version 8.3.73 or later required.")
            client.state = 0
            helper.onSetupFinished(2)
            return
        }
        val bindIntent = Intent(intent)
        val connection = Cancellable(client, helper)
        // The connection is stored on the client before bindService is called.
        client.connection = connection
        val isConnected = try {
            ctx.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            ReferrerLog.warn("No permission to connect to service.")
            client.state = 0
            helper.onSetupFinished(4)
            return
        }
        // No onSetupFinished call is made on a successful bind.
        if (isConnected) {
            ReferrerLog.verbose("Service was bonded successfully.")
            return
        } else {
            ReferrerLog.warn("Connection to service is blocked.")
            client.state = 0
            helper.onSetupFinished(1)
            return
        }
    }

    fun onStart() {}
    fun onStop() {}
    fun clearPending() { flag = false }
    fun resetPending() { flag = false }

    /**
     * Widens to Long and writes decimal text, so -5 becomes "-5"; writeShort does the same.
     */
    fun writeByte(b: Byte) {
        (target as CharArrayBuilder).write(b.toLong().toString())
    }

    /**
     * Reserves room for one char, then writes at the current size and advances it.
     */
    fun writeChar(c: Char) {
        val holder = target as CharArrayBuilder
        holder.ensureCapacity(holder.size, 1)
        val buf = holder.array as CharArray
        buf[holder.size++] = c
    }

    fun writeInt(i: Int) {
        (target as CharArrayBuilder).write(i.toString())
    }

    fun writeLong(l: Long) {
        (target as CharArrayBuilder).write(l.toString())
    }

    fun writeRawString(v: String) {
        (target as CharArrayBuilder).write(v)
    }

    fun writeShort(s: Short) {
        (target as CharArrayBuilder).write(s.toLong().toString())
    }

    /**
     * Fast path: copies the value between quotes in one pass, then scans the copied chars. If none
     * has a nonzero entry in escapeMarkers, only the closing quote is added. Otherwise the value
     * is rewritten from the first such char. Marker 1 takes the replacement text from
     * escapeStrings; any other nonzero marker is written as a backslash followed by that marker's
     * char.
     */
    fun writeEscapedString(value: String) {
        val holder = target as CharArrayBuilder
        // Two extra slots hold the opening and closing quotes.
        holder.ensureCapacity(holder.size, value.length + 2)
        val buf = holder.array as CharArray
        val quotePos = holder.size
        val copyStart = quotePos + 1
        buf[quotePos] = '\"'
        val charsCopied = value.length
        value.toCharArray(buf, copyStart, 0, charsCopied)
        val copyEnd = copyStart + charsCopied
        for (markerEnd in copyStart until copyEnd) {
            val c = buf[markerEnd]
            val cArr = JsonEscapes.escapeMarkers
            if (c.code < cArr.size && cArr[c.code].toInt() != 0) {
                // An escapable character was found: rewrite the rest of the value with escapes from here on
                var write = markerEnd
                for (index in markerEnd - copyStart until value.length) {
                    // Escapes make the output longer than the copy, so capacity is checked for
                    // each char. holder.array is read again after every ensureCapacity so that a
                    // grown buffer is used.
                    holder.ensureCapacity(write, 2)
                    val c2 = value[index]
                    val cArr2 = JsonEscapes.escapeMarkers
                    if (c2.code < cArr2.size) {
                        val i2 = cArr2[c2.code]
                        if (i2.toInt() != 0) {
                            if (i2.toInt() == 1) {
                                val escapedValue = JsonEscapes.escapeStrings[c2.code]!!
                                holder.ensureCapacity(write, escapedValue.length)
                                val buf2 = holder.array as CharArray
                                escapedValue.toCharArray(buf2, write, 0, escapedValue.length)
                                write += escapedValue.length
                                holder.size = write
                                continue
                            }
                            val buf3 = holder.array as CharArray
                            buf3[write] = '\\'
                            buf3[write + 1] = i2.toInt().toChar()
                            write += 2
                            holder.size = write
                            continue
                        }
                    }
                    val buf4 = holder.array as CharArray
                    buf4[write++] = c2
                }
                holder.ensureCapacity(write, 1)
                val buf2 = holder.array as CharArray
                buf2[write] = '\"'
                holder.size = write + 1
                return
            }
        }
        // No escapes were needed; the space reserved at the start covers this closing quote.
        buf[copyEnd] = '\"'
        holder.size = copyEnd + 1
    }

    /**
     * Runs release at once unless a release is already in progress or defer is set. In those cases
     * the resource is sent as message 1 to the Handler target. Setting flag around release makes
     * any nested call from inside release post instead of recursing.
     */
    @Synchronized
    fun runOrPost(resource: LoadType, defer: Boolean) {
        if (flag || defer) {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
            return
        }
        flag = true
        resource.release()
        flag = false
    }

    /**
     * Passes both the application context and the activity to Navigator.startActivityWithFlags.
     */
    fun launchActivity(cls: KClass<*>) {
        val activity = target as Activity
        Navigator.startActivityWithFlags(true, activity.applicationContext, cls.java, activity)
    }

    /**
     * With flag set, the event is dropped. Any Throwable from scheduling is caught and logged, so
     * logging failures never reach the caller.
     */
    fun logBillingEvent(event: d4_2) {
        if (flag) {
            w_2.h("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (target as EventTransport).schedule(EventTransport.Event(event, EventTransport.Priority.DEFAULT, null), Holder(20))
        } catch (th: Throwable) {
            w_2.h("BillingLogger", "logging failed.")
        }
    }

    /**
     * The value comes before the name here, unlike the string and boolean builders.
     */
    fun createLongField(value: Long, name: String): n4_2 {
        return n4_2(this, name, value, 0)
    }

    fun createBooleanField(name: String, value: Boolean): n4_2 {
        return n4_2(this, name, value, 1)
    }
}
