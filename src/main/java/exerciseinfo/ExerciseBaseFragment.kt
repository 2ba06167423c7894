/*
 * Base for the exercise-info fragments. onCreate reads the exercise index from the arguments,
 * looks up its catalog entry and takes the current user. Subclasses can therefore use exercise,
 * user and exerciseId from onCreateView onward.
 */
package exerciseinfo

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.User

abstract class ExerciseBaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {

    lateinit var exercise : ExerciseCatalogEntry
    lateinit var user: User
    @JvmField
    var exerciseId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives -1, and that value goes straight into the catalog lookup on the
        // next line.
        exerciseId = requireArguments().getInt("exerciseId", -1)
        exercise = ExerciseCatalogs.currentCatalog()[exerciseId]
        user = AppTaskHandler.getInstance().second as User
    }





}
