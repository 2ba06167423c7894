/*
 * Runs the onboarding questionnaire one question at a time, tracking the position as a category
 * ("kat") number and a question number held in a QuestSequence. onCreate restores that position
 * from intent extras or stored preferences and opens the first question. openQuestionFragment
 * builds a QuestFragment from either the stored answer or the standard one, slides the content
 * away, and swaps the fragment in afterwards. Answer changes re-run the current validator to
 * enable or style the next button, while clicksEnabled lets only one next or back transition start
 * at a time. Once the category number passes the last category, advanceSequence normalizes
 * answers, opens the paywall or loading screen and posts a pre-user calculation request; otherwise
 * it restarts this activity at the new position.
 */
package de.pelnomex.tim.pelnomex.mfc_act.onboarding

import analytics.json.AnimatedProperty
import analytics.json.FeatureTag
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import app.callbacks.AppUtils as TrainingUtils
import app.callbacks2.MultiCallback
import app.callbacks2.OnboardingAction
import app.callbacks2.OnboardingClickListener
import app.callbacks2.OnboardingQuestionLogger
import app.callbacks2.OnboardingRunnable
import app.common.MfcBaseActivity
import app.common.MiscUtils
import app.util2.createContentTypeHeaders
import app.core.AppTaskHandler
import app.food.ResponseHandler
import app.headers.BackwardCompat
import app.network2.Endpoints
import app.network2.DrataVioApi
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.onboarding4.EdgeToEdgeUtils
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade
import app.questionnaire.QuestAnswerType
import app.quest2.AnswerListener
import app.quest2.BaseQuestFragment
import app.quest2.LogoStyle
import app.quest2.QuestFragment
import app.AppUtils.Companion.saveUser
import app.onboarding2.ActionTask
import app.ui3.QuestSequence
import app.util3.MultiTypeHolder
import backnavigation.OnboardingBackCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.timepicker.e_2
import de.talmeria.common.data.MFCQuestIDHelpers
import de.talmeria.common.data.User
import de.talmeria.common.data.user.privatedata.Gender
import de.talmeria.common.dto.PreUserTPCalcRequest2
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.WeekLookup
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen
import errorhandling.RequestErrorHandler
import reporting.ErrorReporter
import responses.ResponseCallback
import titlebar.TitleBarController
import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.UUID

class OnboardingActivity : MfcBaseActivity(), AnswerListener {

    lateinit var contentController: MultiTypeHolder
    lateinit var titleBar: TitleBarController
    lateinit var sequenceLogic: QuestSequence
    /**
     * Looked up in onCreate and dereferenced with !! in handleBackPress, so back handling must not
     * run before onCreate has finished.
     */
    private var celebBackground: ImageView? = null
    /**
     * Set to false when a next or back transition starts. In this class it is set back to true
     * only at the end of onCreate and when the logout dialog is shown on back press.
     */
    var clicksEnabled = true
    /**
     * While null, updateNextButtonState returns without touching the button.
     */
    var validator: BaseQuestFragment? = null
    /**
     * The first call creates the view through the provider with index 0; later calls reuse the
     * same lazy value.
     */
    fun getNextButton() = nextButtonLazy.value as MaterialButton
    // The lookups are the tree's compiled form of these lazy lambdas, OnboardingButtonProvider.
    private val nextButtonLazy = lazy(app.callbacks2.OnboardingButtonProvider(this, 0))
    private val backButtonLazy = lazy(app.callbacks2.OnboardingButtonProvider(this, 1))

    companion object {
        // Only a starting value, because onCreate always overwrites both numbers from extras or
        // preferences.
        const val START_INDEX = 0
    }

    /**
     * Advances with the 400 ms delay, through the same click guard used by the next button.
     */
    override fun onCleared() {
        goToNextQuestion(true)
    }

    fun advanceSequence() {
        val preUser = AppTaskHandler.getInstance().user as User
        (preUser).miscData.finishedQuestKats = sequenceLogic.katNumber - 1
        // Onboarding is complete when katNumber is one past the category count, for example 5 when
        // there are 4 categories.
        if (sequenceLogic.katNumber == MFCQuestIDHelpers.getNumberOfKats(preUser) + 1) {
            val user = AppTaskHandler.getInstance().user as User
            // An unset gender defaults to Male before the user is repaired and saved locally.
            if (user.privateData.gender == null)
                user.privateData.gender = Gender.Male
            BackwardCompat.fixUnfinishedQuests(user)
            AppTaskHandler.getInstance().saveUserLocal(user)

            var paywallIntent = Intent(this, Paywall::class.java)
            // The paywall is shown only when the user has the TRAINING entitlement and a non-empty
            // email; otherwise the loading screen starts instead.
            if (!RevenueCatFacade.hasEntitlement(Entitlement.TRAINING) || (user).email.isNullOrEmpty())
                paywallIntent = Intent(this, FakeLoadingScreen::class.java)
            startActivity(paywallIntent)

            val user3 = AppTaskHandler.getInstance().user as User
            // The answer is read as a list of Booleans. An empty list, or one with no true entry,
            // is replaced by the standard value, and any other stored type makes the cast throw.
            if (QuestAnswerType.NUTRITION_STYLE.getAnswer(user3).let {
                    return@let (it as ArrayList<*>).isEmpty() || !it.any { it as Boolean }
                })
                QuestAnswerType.NUTRITION_STYLE.setAnswer(
                    user3,
                    QuestAnswerType.NUTRITION_STYLE.getStandardAnswerValue(user3)
                )
            // Mended: the known experience id returned from the inner let only (return@let), so the
            // fallback below overwrote every chosen experience with the standard one.
            QuestAnswerType.TRAINING_TRAININGEXP.getAnswer(user3).let exp@{
                (it as Int?)?.let {
                    // A known id is kept. An id that WeekLookup cannot find is replaced by the
                    // standard value.
                    if (WeekLookup.findById(it) == null)
                        QuestAnswerType.TRAINING_TRAININGEXP.setAnswer(
                            user3,
                            QuestAnswerType.TRAINING_TRAININGEXP.getStandardAnswerValue(user3)
                        )
                    // Leaves the outer block so that the standard-value write below runs only when
                    // no Int answer was stored.
                    return@exp
                }
                QuestAnswerType.TRAINING_TRAININGEXP.setAnswer(
                    user3,
                    QuestAnswerType.TRAINING_TRAININGEXP.getStandardAnswerValue(user3)
                )
            }
            // This is decided only while the flag is still null. An answer that differs from the
            // standard sets the flag to true, while an equal answer is written back as the
            // standard and leaves the flag null.
            if (user3.miscData.trackedNutBefore == null) {
                val oldNutritionAnswer = QuestAnswerType.OLD_NUTRITION.getAnswer(user3)
                val oldNutritionStandard = QuestAnswerType.OLD_NUTRITION.getStandardAnswerValue(user3)
                if (oldNutritionAnswer == oldNutritionStandard)
                    QuestAnswerType.OLD_NUTRITION.setAnswer(
                        user3,
                        oldNutritionStandard
                    )
                else
                    user3.miscData.trackedNutBefore = true
            }

            logSequenceState("Starting precalc")
            // Stores the current time under this key just before the calculation request is built.
            TrainingUtils.saveToPreferences(Date().time, "startstamptpprecalc")
            val callback = MultiCallback(0, this)
            val responseCallback = ResponseCallback()
            val preUser = AppTaskHandler.getInstance().user as User
            // The id is generated only once and saved, so repeated completions reuse the same
            // pre-user id.
            if (preUser.preUserUUID.isNullOrEmpty()) {
                preUser.preUserUUID = UUID.randomUUID().toString()
                saveUser(preUser)
            }
            val requestBody = PreUserTPCalcRequest2(preUser)
            val responseHandler = ResponseHandler(12, callback, preUser)
            val endpoint = Endpoints.startPreUserTpCalcUrl
            UiHelper.logUserState("startPreUserTPCalc")
            val url = DrataVioApi.resolveUrl(endpoint)
            // The versioned media type sets the request body format, and Accept-Language is taken
            // from the device locale.
            val headers = MiscUtils.createContentTypeHeaders("application/vnd.pelnomex.preusertpcalcrequest2.v2+json;charset=UTF-8")
            headers.putAcceptLanguage(Locale.getDefault().language)
            val jsonRequest = UserJsonRequest(
                1,
                url,
                Unit::class.java,
                requestBody,
                responseHandler,
                RequestErrorHandler(responseCallback, url, true),
                headers)
            // The activity finishes right after queueing, without waiting for the response; the
            // outcome goes to ResponseHandler or RequestErrorHandler.
            MultiStateHolder.addToRequestQueue(jsonRequest, true)

            finish()
            return
        } else {
            // Restarts this activity with the new position as extras, which onCreate reads in
            // preference to the stored numbers.
            val startIntent = Intent(this, OnboardingActivity::class.java)
            startIntent.putExtra("katNr", sequenceLogic.katNumber)
            startIntent.putExtra("questNr", sequenceLogic.questNumber)
            startActivity(startIntent)
            finish()
        }
    }

    override fun onAnswerChanged(answer: Serializable?) {
        updateNextButtonState()
    }

    fun updateNextButtonState() {
        val currentValidator = validator ?: return
        // Validity means an empty error list. If checkValidity throws, the trace is printed and
        // the button keeps its previous state and colors.
        val valid = try {
            val errors = currentValidator.checkValidity()
            errors.isEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The enabled state and the colors are switched together, accent for valid and grey for
        // invalid.
        getNextButton().isEnabled = valid
        val bgColor = if (valid) R.color.colorAccent else R.color.colorGrey1
        val txtColor = if (valid) R.color.colorButtonText else R.color.textColorSecondary
        getNextButton().setBackgroundColor(this@OnboardingActivity.resources.getColor(bgColor))
        getNextButton().setTextColor(this.resources.getColor(txtColor))
    }

    fun goToNextQuestion(withDelay: Boolean) {
        logSequenceState("nextQuestionClick")
        // Taps made while a transition is pending are ignored. The step itself runs in
        // OnboardingRunnable after 400 ms or immediately.
        if (!clicksEnabled) return
        clicksEnabled = false
        logSequenceState("disClicks ended")
        Handler().postDelayed(OnboardingRunnable(this, 0), if (withDelay) 400L else 0L)
    }

    fun logSequenceState(msg: String, isBug: Boolean = false) {
        // A failing lookup is logged as qID=null instead of aborting the log call.
        val qid = try {
            sequenceLogic.currentQuestType()
        } catch (e: Exception) {
            null
        }
        val message =
            "$msg currentKatNumber = " + sequenceLogic.katNumber + ", currentQuestNumber = " + sequenceLogic.questNumber + ", qID=" + qid
        Log.d(FeatureTag.QUEST.label, message)
        // Bug-flagged messages are also sent to ErrorReporter, prefixed with
        // "currentKatNumberBug".
        if (isBug)
            ErrorReporter.getInstance().report("currentKatNumberBug$message")
    }

    fun handleBackPress() {
        if (!clicksEnabled) return
        clicksEnabled = false
        logSequenceState("disClicks ended")
        val qidb = sequenceLogic.currentQuestType()
        logSequenceState("onBackPressed ccquestID=$qidb")
        celebBackground!!.visibility = View.INVISIBLE
        val action: OnboardingAction
        // A question number of 1 or more steps back within the category. At question 0 of kat 2
        // with 5 answered questions in kat 1, the position becomes kat 1, question 4; at question
        // 0 of kat 1 the user leaves for the welcome screen.
        if (sequenceLogic.questNumber >= 1) {
            sequenceLogic.questNumber--
            action = OnboardingAction.UPDATE_QUESTION
        } else action =
            if (sequenceLogic.katNumber > 1) {
                sequenceLogic.katNumber--
                sequenceLogic.questNumber = OnboardingQuestionLogger.countAnsweredQuestions(
                    sequenceLogic.katNumber
                ) - 1
                OnboardingAction.UPDATE_CATEGORY
            } else OnboardingAction.BACK_TO_WELCOME
        when (action) {
            OnboardingAction.UPDATE_QUESTION -> {
                openQuestionFragment(false)
                logSequenceState("currentKatNumberBug c1 ccquestID=$qidb", true)
            }

            OnboardingAction.UPDATE_CATEGORY -> {
                logSequenceState("currentKatNumberBug c2 ccquestID=$qidb", true)
                Log.d(
                    FeatureTag.QUEST.label,
                    "s questNumbersInKat: " + OnboardingQuestionLogger.countAnsweredQuestions(
                        sequenceLogic.katNumber
                    ) + " currentQuestNumber=" + sequenceLogic.questNumber + " currentKatNumber=" + sequenceLogic.katNumber
                )
                // The earlier category's question is opened, then advanceSequence records
                // finishedQuestKats and, by the lowered category number, restarts or finishes the
                // activity.
                openQuestionFragment(false)
                advanceSequence()
            }

            OnboardingAction.BACK_TO_WELCOME -> {
                logSequenceState("currentKatNumberBug c3 ccquestID=$qidb", true)
                val user = AppTaskHandler.getInstance().user as User
                // A user with an email is offered a logout dialog instead. Clicks are re-enabled
                // because the activity stays open and the position is unchanged.
                if (!user.email.isNullOrEmpty()) // Abbruch wenn Login
                {
                    TrainingUtils.showLogoutDialog(this)
                    clicksEnabled = true
                    logSequenceState("enableClicks ended")
                } else {
                    startActivity(Intent(this, OnBoardingWelcomeScreen::class.java))
                    finish()
                    // The screens slide from left to right, the reverse of forward navigation.
                    overridePendingTransition(R.anim.enter_page_from_left, R.anim.exit_page_to_right)
                }
            }
        }
        // The position is stored in every branch, so a start without extras resumes from here.
        UiHelper.saveIntegerPreference("lastKatNumber", sequenceLogic.katNumber)
        UiHelper.saveIntegerPreference("lastQuestNumber", sequenceLogic.questNumber)
        logSequenceState("restartQ save because backpress", true)
    }

    fun openQuestionFragment(backward: Boolean) {
        logSequenceState("startOpeningQuestFrag")
        // Throws if the sequence has no current question type.
        val qid = sequenceLogic.currentQuestType()!!

        // A failing check counts as "not a placeholder"
        fun isPlaceholder(check: () -> Boolean) = try {
            check()
        } catch (e: Exception) {
            false
        }

        val storedAnswer: Serializable? = try {
            val user = AppTaskHandler.getInstance().user as User
            val requiredQuestions = OnboardingQuestionLogger.requiredQuestions
            qid.getAnswer(user)
        } catch (e: Exception) {
            null
        }
        // Missing answers and -1 values (also as first list element) mean the question is still unanswered
        val unanswered = storedAnswer == null ||
            isPlaceholder { (storedAnswer as Int) == -1 } ||
            isPlaceholder { (storedAnswer as Byte).toInt() == -1 } ||
            isPlaceholder { (storedAnswer as Short).toInt() == -1 } ||
            isPlaceholder { (storedAnswer as Float) == -1f } ||
            isPlaceholder { (storedAnswer as ArrayList<*>)[0] == null } ||
            isPlaceholder { ((storedAnswer as ArrayList<*>)[0] as Float) == -1f } ||
            isPlaceholder { ((storedAnswer as ArrayList<*>)[0] as Int) == -1 } ||
            isPlaceholder { ((storedAnswer as ArrayList<*>)[0] as Byte).toInt() == -1 } ||
            isPlaceholder { ((storedAnswer as ArrayList<*>)[0] as Short).toInt() == -1 }

        val user = AppTaskHandler.getInstance().user as User
        val answerToLoad: Serializable?
        val useStandardAnswer: Boolean
        // Unanswered questions load the standard value and flag it as such, and answered ones
        // reload the stored answer.
        if (unanswered) {
            answerToLoad = qid.getStandardAnswerValue(user)
            useStandardAnswer = true
        } else {
            answerToLoad = qid.getAnswer(user)
            useStandardAnswer = false
        }

        val questFrag = QuestFragment.create(
            answerToLoad,
            this,
            qid,
            false,
            useStandardAnswer,
            true)

        // The title bar takes its style from the new fragment before the animation starts.
        titleBar.applyStyle(questFrag.titleBar, true)
        val ot = ActionTask(2, this, questFrag, backward)
        val contentParent = contentController.contentParent as ViewGroup

        // The content slides from 0 to 1200 px, or to -1200 px when backward is true. onCreate
        // passes true and handleBackPress passes false.
        var translation = 1200f
        if(backward)
            translation = -translation
        val anim = ObjectAnimator.ofFloat(contentParent, AnimatedProperty.TRANSLATION_X.label, 0f, translation)
        anim.duration = 200
        anim.addListener(e_2(2))
        anim.start()

        // The 200 ms delay matches the animation duration, so the fragment is swapped in when the
        // slide has finished.
        Handler().postDelayed(ot, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_core_quest)
        val intent = intent
        val qs = QuestSequence()
        qs.katNumber = START_INDEX
        qs.questNumber = START_INDEX
        // Without a "katNr" extra, the stored number is used and raised to at least 1; for
        // example, a stored 0 becomes 1.
        if (intent != null && intent.hasExtra("katNr")) {
            qs.katNumber = intent.extras!!.getInt("katNr")
        } else
            qs.katNumber =
                Math.max(1, UiHelper.loadOrStoreInteger("lastKatNumber", 1) as Int)
        if (intent != null && intent.hasExtra("questNr"))
            qs.questNumber = intent.extras!!.getInt("questNr")
        else
            qs.questNumber = UiHelper.loadOrStoreInteger("lastQuestNumber", 0) as Int
        sequenceLogic = qs

        // The title bar gets the same sequence object, so it sees the position changes made by
        // navigation.
        titleBar = TitleBarController().apply {
            activity = this@OnboardingActivity
            sequence = qs
            progressBar = findViewById(R.id.onboardingProgressBar)
            smallIcon = findViewById(R.id.onboardingTopBarIconSmall)
            fullIcon = findViewById(R.id.onboardingTopBarIconFull)
            topBarViews = listOf(progressBar , smallIcon, fullIcon)
            questCircles = listOf(findViewById(R.id.questCircle0), findViewById(R.id.questCircle1), findViewById(R.id.questCircle2), findViewById(R.id.questCircle3), findViewById(R.id.questCircle4))
            katProgressBars = listOf(findViewById(R.id.questProgBarKat1), findViewById(R.id.questProgBarKat2), findViewById(R.id.questProgBarKat3), findViewById(R.id.questProgBarKat4))
        }

        contentController = MultiTypeHolder(this, supportFragmentManager)

        logSequenceState("onCreate")
        celebBackground = findViewById(R.id.celebFragBackgroundIV)

        // Starts with no logo style; openQuestionFragment later applies the fragment's own style.
        titleBar.applyStyle(LogoStyle.NONE, false)
        getNextButton().setOnClickListener(OnboardingClickListener(this, 0))

        // An UNKNOWN type, for example a category number past the last one, skips the fragment and
        // is reported, and advanceSequence then either completes onboarding or restarts the
        // activity.
        if (sequenceLogic.currentQuestType() != QuestAnswerType.UNKNOWN) {
            openQuestionFragment(true)
        } else {
            logSequenceState("Quest category is null", true)
            advanceSequence()
        }
        val backButton = backButtonLazy.value as ImageButton
        backButton.setOnClickListener(OnboardingClickListener(this, 1))

        // Clicks are enabled only after the first question has been set up, and the button state
        // is then refreshed, which does nothing while validator is null.
        clicksEnabled = true
        logSequenceState("enableClicks ended")
        updateNextButtonState()

        // System back presses are routed through this callback, tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, OnboardingBackCallback(8, this))

        // Insets are applied to the root, with the top bar in the first list and the bottom bar
        // and both fragment containers in the second.
        EdgeToEdgeUtils.applyInsetsListener(
            findViewById(R.id.onboarding),
            listOf(
                findViewById<View>(R.id.topquestll)
            ),
            listOf(
                findViewById(R.id.bottomquestrl),
                findViewById(R.id.fragment_quest_container),
                findViewById(R.id.fragment_quest_container_no_scroll),
            )
        )
    }
}
