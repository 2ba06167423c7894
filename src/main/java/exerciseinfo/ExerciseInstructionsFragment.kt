/*
 * Instructions page for one exercise. A ComposeView gets its content from a ComposableBlock built
 * around a LambdaDispatcher2 bound to this fragment. Below it, the catalog's explanation text is
 * rendered from HTML.
 */
package exerciseinfo

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.callbacks.AppUtils
import app.common.ExerciseCatalogs
import app.onboarding4.EdgeToEdgeUtils
import app.ui3.LambdaDispatcher2
import compose2.ComposableBlock
import compose2.setContent
import de.pelnomex.tim.mfc.R

class ExerciseInstructionsFragment : ExerciseBaseFragment(R.layout.fragment_exerciseinfo_instructions) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val videoView = view!!.findViewById<ComposeView>(
            R.id.exerciseinfo_video
        )

        val ixd = LambdaDispatcher2(28, this)
        // The dispatcher and the flag are handed to the composable block, which decides what the
        // video area shows.
        videoView.setContent         (ComposableBlock(    ixd, true, 1658255035))

        val tvExplain = view!!.findViewById<TextView>(
            R.id.tvexercisedetailexplain
        )


        // The explanation is HTML markup, so it is parsed into styled text rather than shown raw.
        tvExplain.text = Html.fromHtml(
            ExerciseCatalogs.currentCatalog()[exerciseId].explaination
        )


        // The content container is passed in the second list to the insets helper.
        val contentListforInsets = AppUtils.singletonList2(view!!.findViewById<View>(
            R.id.exerciseInfo_instructions_content
        ))
        EdgeToEdgeUtils.applyInsetsListener(view!!, emptyList(), contentListforInsets);
        return view
    }


}
