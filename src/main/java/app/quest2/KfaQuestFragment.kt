/*
 * Hosts a KfaFragment picker as a child fragment and stores the integer it reports as this quest's
 * answer. On view creation it chooses a starting value: the existing answer if there is one,
 * otherwise a default. It passes that value to the child through arguments, together with a step
 * size and the gender. It records the value at once, and later changes arrive through
 * onValueChanged.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import profile.KfaFragment
import profile.ValueChangeListener
import kotlin.math.roundToInt

class KfaQuestFragment : QuestFragment(), ValueChangeListener {

    override fun onValueChanged(progressQ: Int) {
        setAnswer(progressQ)
    }

    override fun isNextEnabled(): Boolean =
        false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_quest_kfa, container, false)

        // Any stored Number is converted through Float and rounded, so 17.6 becomes 18.
        val ans = getAnswer() as Number?

        val q = ans?.let { it.toFloat().roundToInt() } ?: run {
            val user = user2
            // These defaults apply only when no answer is stored. Outside onboarding the default
            // is 18. During onboarding, males get 12, 18 or 25 for slender, average-or-unset or
            // heavy. Everyone else, including an unset gender, gets 18, 22 or 30, and an unset
            // shape gives 18.
            if (onboarding) {
                if (user.privateData.gender == Gender.Male) {
                    when (user.miscData.onboardingQuests.bodyShape) {
                        BodyShape.AVERAGE,null -> 18
                        BodyShape.HEAVY -> 25
                        BodyShape.SLENDER -> 12
                    }
                } else {
                    when (user.miscData.onboardingQuests.bodyShape) {
                        null -> 18
                        BodyShape.AVERAGE -> 22
                        BodyShape.HEAVY -> 30
                        BodyShape.SLENDER -> 18
                    }

                }
            } else 18
        }
        // Onboarding moves the picker in steps of 5. Elsewhere it moves in steps of 1.
        val stepSize = if (onboarding) 5 else 1
        val gender: Gender = user2.privateData.gender

        // The child gets its starting value, step size and gender only through these argument
        // keys. Its host is set to this fragment, which implements ValueChangeListener.
        childFragmentManager.beginTransaction()
            .replace(R.id.questKfaContent, KfaFragment().also { frag ->
                frag.arguments = Bundle().apply {
                    putInt("initialSelection", q)
                    putInt("stepSize", stepSize)
                    putSerializable("gender", gender)
                }
                frag.host = this@KfaQuestFragment
            })
            .commit()
        // Outside onboarding, the padding around the picker container is removed.
        if (!onboarding) {
            view.findViewById<View>(R.id.questKfaContent)
                .apply { setPadding(0, 0, 0, 0) }
        }

        // The starting value is stored as the answer right away, so it is kept even if the picker
        // is never touched.
        setAnswer(q)
        return view
    }
}
