/*
 * Groups many small, unrelated callbacks behind one class: chart axis labels, string and byte
 * conversions, a clock, a hardware-bitmap check, window-inset handlers, exercise key matching,
 * extractor lookup and a preference write. Most methods branch on kind, so an instance answers
 * only as its kind selects, and unlisted kinds fall to each method's else branch. The class keeps
 * no state besides kind; the methods read app-wide objects such as the current User, DateHelper
 * and ServerConfig.
 */
package platform

import android.graphics.Bitmap
import android.os.Build
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.preference.PreferenceManager
import android.util.Log
import android.view.View

import com.google.firebase.perf.FirebasePerfRegistrar

import app.network2.ServerConfig

import de.talmeria.common.data.User
import de.talmeria.common.data.user.MiscData
import de.talmeria.common.dto.BackwardCompatResponse
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcBarChart
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart

import app.headers.ExerciseIdentifier

import app.tracking.UiHelper

import he.c_2

import i8.o_2
import i8.r_2

import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.utilities.commons.TimeProvider

import app.util3.f0_2
import app.util3.h0_2
import app.util3.p_2

import j7.t_2

import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.Date

import crashreport.n2_2

import app.training2.h_2


import sc.m_2

import se.e_2

import t4.b2_2
import t4.w_2

import ud.f_2

class MultiFunctionHelper(val kind: Int) : m_2, f_2, TimeProvider, w_2,
    h0_2, ji.f_2, r_2, aj.f_2, c_2, he.b_2, h_2, e_2 {

    /**
     * Turns a chart x value into a day-and-month label. Kind 12 and any unlisted kind return an
     * empty string.
     */
    override fun a(value: Float): String {
        when (this.kind) {
            12 -> {
                MfcBarChart.DEFAULT_INDEX
                return ""
            }

            13 -> {
                var label = ""
                try {
                    // The index is the value truncated to Int, so 4.9 reads entry 4. A bad cast or
                    // an out-of-range index is caught below and leaves the label empty.
                    val miscData: MiscData = (app.core.AppTaskHandler.getInstance().second as User).miscData
                    label = UiHelper.formatDayMonth(miscData.macroDateList[value.toInt()].date)
                } catch (e: Exception) {
                    // Falls back to an empty label.
                }
                return label
            }

            14 -> {
                val instant = DateHelper.baseDate.toInstant()
                val zone = ServerConfig.zone
                // Adds the value, truncated to whole days, to baseDate in the server zone, then
                // takes the start of that day. For example, 3.7 gives three days after baseDate.
                val date = Date.from(
                    instant.atZone(zone).toLocalDate().plusDays(value.toLong())
                        .atStartOfDay(zone).toInstant()
                )
                return UiHelper.formatDayMonth(date)
            }

            15 -> {
                // A week value v maps to the first-login week start plus v weeks and 3 days, so 2
                // gives 17 days after that start.
                val date = Date.from(
                    DateHelper.firstLoginWeekStart().plusWeeks(value.toInt().toLong()).plusDays(3L)
                        .atStartOfDay(ServerConfig.zone).toInstant()
                )
                return UiHelper.formatDayMonth(date)
            }

            else -> {
                MfcLineChart.DEFAULT_INDEX
                return ""
            }
        }
    }

    override fun apply(o: Any?): Any? {
        // Kind 9 formats a t_2 as its a and b joined by a colon. Kind 24 returns field r of an
        // l7.b_2. Other kinds turn an n2_2 into UTF-8 bytes through kj.a_2.a.G.
        return when (this.kind) {
            9 -> {
                val entry = o as t_2
                "${entry.a}: ${entry.b}"
            }
            24 -> {
                (o as l7.b_2).r
            }
            else -> {
                kj.a_2.a.G(o as n2_2).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun b(container: aj.w_2): Any? {
        return FirebasePerfRegistrar.a(container)
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    // Detects devices where copying a bitmap to a hardware bitmap fails.
    override fun get(): Any {
        // The check runs only on API level 34; every other level returns false without allocating
        // a bitmap.
        return if (Build.VERSION.SDK_INT != 34) false else {
            val bitmap =
                Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            val copy = bitmap.copy(Bitmap.Config.HARDWARE, false)
            bitmap.recycle()
            val needsWorkaround = copy == null
            // Logs the result at verbose level, and only when that tag is loggable.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v(
                    "GainmapWorkaroundCalc",
                    "calculateNeedsGainmapDecodeWorkaround=$needsWorkaround"
                )
            }
            // Both bitmaps are recycled whether or not the copy succeeded.
            copy?.recycle()
            needsWorkaround
        }
    }

    override fun onApplyWindowInsets(view: View, insets: b2_2): b2_2 {
        // Kind 6 passes the insets to IntercomCarouselActivity.i, and all other kinds pass them to
        // OverlayPresenter.e.
        return when (this.kind) {
            6 -> {
                IntercomCarouselActivity.i(view, insets)
            }
            else -> {
                OverlayPresenter.e(view, insets)
            }
        }
    }

    override fun c(subscriber: Any?, data: Any?): Boolean {
        val subscriberKey = subscriber as ExerciseIdentifier
        val dataKey = data as ExerciseIdentifier
        // An exercise of -1 on the subscriber matches any exercise. A subscriber for week 2, day 3
        // with exercise -1 accepts data for week 2, day 3 whatever its exercise. Otherwise the two
        // keys must be equal.
        return if (subscriberKey.exercise == -1) {
            dataKey.week == subscriberKey.week && dataKey.day == subscriberKey.day
        } else {
            dataKey == subscriberKey
        }
    }

    companion object {
        @JvmStatic
        @Throws(RemoteException::class)
        fun queryIntFromService(service: IInterface): Int? {
            val proxy = service as z6.a_2
            val data = Parcel.obtain()
            val reply = Parcel.obtain()

            try {
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                proxy.d.transact(1, data, reply, 0)
                reply.readException()
                return reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }

    /**
     * Returns a one-element extractor array whose type is chosen by kind: 10, 25, or any other
     * kind.
     */
    override fun d(): Array<o_2> {
        return when (this.kind) {
            10 -> {
                arrayOf<o_2>(j8.a_2())
            }

            25 -> {
                arrayOf<o_2>(n8.c_2())
            }

            else -> {
                arrayOf<o_2>(o8.b_2())
            }
        }
    }

    override fun f(input: e3.h_2): f0_2 {
        return f0_2(input, p_2.a)
    }

    override fun g(o: Any?) {
        when (this.kind) {
            0 -> {
                val response = o as BackwardCompatResponse
                // Stores the response's backwardCompatVersionID under bwcomp_already_synced_id in
                // the default preferences. apply writes to disk in the background without
                // blocking.
                PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext).edit()
                    .putInt("bwcomp_already_synced_id", response.backwardCompatVersionID)
                    .apply()
            }

            else -> {
                o as Unit
            }
        }
    }

    // Loads optional extension extractors by reflection.
    fun getExtractorConstructor(): Constructor<*>? {
        return when (this.kind) {
            4 -> {
                // The int constructor of FlacExtractor is returned only when
                // FlacLibrary.isAvailable() returns true, and null otherwise. Reflection
                // exceptions, such as a class not being found, are not caught and reach the
                // caller.
                if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(o_2::class.java).getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> {
                // Every kind other than 4 returns MidiExtractor's no-argument constructor without
                // an availability check.
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(o_2::class.java).getConstructor()
            }
        }
    }
}
