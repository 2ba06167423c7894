/*
 * Routes about a dozen unrelated listener, callback and window-inset interfaces through one class,
 * with each callback casting `target` to the concrete type it needs. Only onUserLoaded also
 * branches on `kind`, so any other callback needs a `target` of the type it casts to, or it throws
 * ClassCastException. The `a` method is separate from the listeners: it gzips a JSON request,
 * POSTs it and turns the HTTP outcome into an a8.j1_2 result. Its parts are the status code, an
 * optional redirect URL and a next-request time.
 */
package app.callbacks2

import app.a_2
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.lifecycle.w0
import app.coach.CoachFragment
import com.revenuecat.purchases.Purchases
import app.callbacks2.BooleanResultCallback as Callback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelnomex.tim.pelnomex.mfc_act.helpers.EquipmentCategory
import listeners.LoginResultListener
import state.stateHolder
import app.common.UserCallback
import app.coroutines2.OnboardingCoroutine
import de.talmeria.common.data.SimpleRecipe
import de.talmeria.common.data.User
import de.talmeria.common.data.food.Mealname
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTrainerMessengerLogin
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Marker
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Tag
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingPlanReason
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import de.pelnomex.tim.pelnomex.mfc_act.paywall.FirstCheckinActivity
import diary.DiaryHelper
import app.tracking.initDiaryState
import app.exercises.filter.BaseExerciseListFragment
import io.intercom.android.sdk.UnreadConversationCountListener
import crashreport.t1_2
import analytics.json.FeatureTag
import analytics.json.PrefKey
import listeners.ResultListener
import app.subscription.NutritionPaywallFragment
import paywall.PaywallController
import app.quest2.SingleChoiceFragment
import nutrition.recipes.OnRecipeSelectedListener
import nutrition.recipes.SimpleRecipeDetailFragment
import app.callbacks.AppUtils
import app.network3.MultiStateHolder
import state.AppState
import app.util4.ExceptionUtils
import app.exercise.view.Refreshable
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class MultiCallback(val kind: Int, val target: Any) : UserCallback, OnRecipeSelectedListener, UnreadConversationCountListener, Callback, Marker,
    t4.w_2, LoginResultListener, tg.c_2, Tag, Refreshable, ResultListener, TabLayoutMediator.TabConfigurationStrategy {

    /** Kind 13: the equipment questionnaire's tab titles (QuestEquipmentFragment), one per category. */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // `position` indexes EquipmentCategory entries directly, so the mediated pager must not
        // have more pages than there are categories.
        tab.setText((EquipmentCategory.getEntries()[position] as EquipmentCategory).title)
    }


    override fun onStateChanged(d: ValueSet) {
        val y = target as SingleChoiceFragment
        // Compared before setAnswer so it reflects whether the new state differs from the
        // selection that was in place before this change.
        val z = y.getSelectedIndex() != d.start
        y.setAnswer(y.toAnswer(d))
        y.onSelectionChanged(z)
    }

    @Throws(IOException::class)
    fun a(request: te.b_2): a8.j1_2 {
        val y = target as te.c_2
        val url: URL = request.z as URL
        val tag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, so the URL is logged only when INFO logging is enabled for this
        // tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = y.g

        httpURLConnection.doOutput = true
        // Redirects are not followed here; a 301, 302 or 307 is handed back to the caller with its
        // Location instead.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is only set when the request carries one.
        val apiKey: String? = request.y as String?
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            httpURLConnection.outputStream.use { stream ->
                GZIPOutputStream(stream).use { gzip ->
                    // Writes the request body as JSON into the gzip stream.
                    val dataEncoder = y.a
                    val body = request.A as ue.m_2
                    val writer = BufferedWriter(OutputStreamWriter(gzip))
                    val builder = dataEncoder.delegate as vj.d_2
                    val encoderContext = vj.e_2(writer, builder.a, builder.b, builder.c, builder.d)
                    encoderContext.h(body)
                    encoderContext.j()
                    encoderContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // Connection could not be established.
            t1_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return a8.j1_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            // Host could not be resolved.
            t1_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return a8.j1_2(500, null, 0L)
        } catch (e: tj.b_2) {
            t1_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return a8.j1_2(400, null, 0L)
        } catch (e: IOException) {
            t1_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return a8.j1_2(400, null, 0L)
        }

        val responseCode = httpURLConnection.responseCode
        val tag2 = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", responseCode))
        }
        t1_2.i("CctTransportBackend", httpURLConnection.getHeaderField("Content-Type"), "Content-Type: %s")
        t1_2.i("CctTransportBackend", httpURLConnection.getHeaderField("Content-Encoding"), "Content-Encoding: %s")
        // For example, a 307 with a Location header returns (307, that URL, 0), and the caller
        // decides whether to retry there.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return a8.j1_2(responseCode, URL(httpURLConnection.getHeaderField("Location")), 0L)
        }
        // Any other non-200 code, such as 404 or 503, returns with no URL and a next-request time
        // of 0.
        if (responseCode != 200) {
            return a8.j1_2(responseCode, null, 0L)
        }

        return httpURLConnection.inputStream.use { inputStream ->
            val responseStream: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            responseStream.use {
                // The parsed response's `a` value becomes the third field of the result, the time
                // the caller reads as when to send the next request.
                val nextRequestMillis = ue.u_2.a(BufferedReader(InputStreamReader(it))).a
                a8.j1_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    override fun onLoginResult(o: Any?) {
        val y = target as ActivityTrainerMessengerLogin
        val s1 = o as String
        val i = ActivityTrainerMessengerLogin.NO_FLAGS
        val label = PrefKey.FALSE.label
        val label2 = PrefKey.EMPTY.label
        val label3 = PrefKey.KEY_DEV.label
        if (s1 == "YesPasswordIsCorrect") {
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext)
            // True only when the stored value is missing, so the default EMPTY label comes back,
            // or when it equals the FALSE label. Any other stored value yields false.
            val boolean = defaultSharedPreferences.getString(label3, label2) == label2 || defaultSharedPreferences.getString(label3, label2) == label
            AppUtils.saveBtStyleSetting(label3, boolean)
            y.startActivity(Intent(y, CoreAct::class.java))
        } else {
            // A wrong password only shows a toast and stays on the login screen.
            ExceptionUtils.makeToast(y.applicationContext, R.string.mildlyDisturbingInsult, 0).show()
        }
    }

    override fun refresh() {
        val y = target as BaseExerciseListFragment
        y.refreshList()
    }

    override fun onUserLoaded(user: User) {
        when(kind) {
            0 -> {
                val y= target as OnboardingActivity
                // Kind 0 only records FIRST_WEEK as the plan calculation reason; the user argument
                // is not read in either branch.
                val i = OnboardingActivity.START_INDEX

                TrainingPlanReason.setCalcReason(y, TrainingPlanReason.FIRST_WEEK)
            }
            else -> {
                val y = target as FirstCheckinActivity
                val n = FirstCheckinActivity.DEFAULT_VALUE
                Log.d(FeatureTag.PAYWALL.label, "startFirstCheckin onResponse")
                // The global state holder is replaced and configured before the diary is
                // initialised and the coroutine starts, so both see the fresh holder.
                AppState.stateHolder = MultiStateHolder(14, '\u0000')
                AppState.stateHolder.clampToDataRange(0)
                AppState.stateHolder.payload = false
                val mealname = Mealname.Breakfast
                DiaryHelper.initDiaryState()
                // Launches OnboardingCoroutine in a scope derived from the activity, then asks
                // RevenueCat to sync purchases.
                kq.z_2.y(w0.f(y), null, null, OnboardingCoroutine(y, null, 3), 3)
                Purchases.sharedInstance.syncPurchases()
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: t4.b2_2): t4.b2_2 {
        val y = target as w4.g_2
        val list = y.b
        val systemInsets = insets.a
        // Merges the two inset type groups, once for what is visible and once ignoring visibility.
        val visibleInsets = l4.b_2.b(systemInsets.g(519), systemInsets.g(64))
        val insetsIgnoringVisibility = l4.b_2.b(systemInsets.h(519), systemInsets.h(64))
        // Listeners are only touched when either value differs from the cached pair in `c` and
        // `d`, so repeated identical insets cause no work.
        if (!visibleInsets.equals(y.c) || !insetsIgnoringVisibility.equals(y.d)) {
            y.c = visibleInsets
            y.d = insetsIgnoringVisibility
            // Each listener in `b` gets both values and is then notified, walking the list from
            // last to first.
            for (i in list.size - 1 downTo 0) {

                val listener = list[i] as w4.c_2
                listener.c = visibleInsets
                listener.d = insetsIgnoringVisibility
                listener.c()
            }
        }
        // The insets are passed on unchanged rather than consumed.
        return insets
    }

    override fun onCountUpdate(i: Int) {
        val y = target as CoachFragment
        y.unreadCount.update(i)

    }

    override fun onReceived(o: Any?) {
        val y = target as PaywallController
        // `o` must be a non-null Boolean; true does nothing, and false shows the
        // unknown-billing-error toast on the host.
        if (!(o as Boolean)) {
            val a1 = y.host
            val string = a1.getString(R.string.errorToast_billing_unknown)
            ExceptionUtils.makeTextToast(a1, string, 2, null, 1).show()
        }
    }

    override fun p(o: Any?): tg.q_2 {
        val y = target as xk.e_2
        // The argument is ignored; the result depends only on the target.
        return a_2.x(y)
    }

    override fun onRecipeSelected(recipe: SimpleRecipe) {
        val y = target as NutritionPaywallFragment
        // Skipped when the fragment is detached, since requireActivity would throw there.
        if (y.getContext() != null) {
            SimpleRecipeDetailFragment.showRecipeDetailDialog(y.requireActivity(), recipe)
        }
    }

}
