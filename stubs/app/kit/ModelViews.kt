// Holder under a made-up name: renders a model in the given composer (LambdaDispatcher2 kind 27).
package app.kit

import androidx.compose.runtime.Composer
import app.course.CourseModel

object ModelViews {
    @JvmStatic
    fun render(model: CourseModel, composer: Composer, changed: Int) = model.Content(composer, changed)
}
