package titlebar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.callbacks2.OnboardingQuestionLogger
import app.quest2.LogoStyle
import app.ui3.QuestSequence
import de.pelnomex.tim.mfc.R

/**
 * The onboarding title bar. It shows one of three things, as the current question asks
 * ([LogoStyle]): nothing, the small logo, the full logo, or the progress: one circle per category
 * boundary and one bar per category, the bars of finished categories full, the current one filled
 * by the share of its questions already passed.
 */
class TitleBarController {
    var activity: Activity? = null
    var sequence: QuestSequence? = null
    var progressBar: View? = null
    var smallIcon: ImageView? = null
    var fullIcon: ImageView? = null
    var topBarViews: List<View?> = emptyList()
    var questCircles: List<ImageView?> = emptyList()
    var katProgressBars: List<ProgressBar?> = emptyList()

    fun applyStyle(style: LogoStyle, animated: Boolean) {
        val shown: View? = when (style) {
            LogoStyle.NONE -> null
            LogoStyle.SMALL_LOGO -> smallIcon
            LogoStyle.FULL_LOGO -> fullIcon
            LogoStyle.PROGRESS -> progressBar
        }
        topBarViews.forEach { view ->
            view ?: return@forEach
            if (view === shown) {
                view.visibility = View.VISIBLE
                if (animated) {
                    view.alpha = 0f
                    view.animate().alpha(1f).setDuration(200).start()
                } else {
                    view.alpha = 1f
                }
            } else {
                view.visibility = View.GONE
            }
        }
        if (style == LogoStyle.PROGRESS) updateProgress()
    }

    /** Fills the category bars and circles from the sequence position (categories count from 1). */
    fun updateProgress() {
        val seq = sequence ?: return
        val kat = seq.katNumber
        katProgressBars.forEachIndexed { i, bar ->
            val barKat = i + 1
            bar?.max = 100
            bar?.progress = when {
                barKat < kat -> 100
                barKat > kat -> 0
                else -> {
                    val count = try {
                        OnboardingQuestionLogger.countAnsweredQuestions(kat)
                    } catch (e: Exception) {
                        0
                    }
                    if (count <= 0) 0 else (100 * seq.questNumber / count).coerceIn(0, 100)
                }
            }
        }
        questCircles.forEachIndexed { i, circle ->
            circle?.setImageResource(
                if (i < kat) R.drawable.tpeditday_selected else R.drawable.rounded_corner_tv_def
            )
        }
    }
}
