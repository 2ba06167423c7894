// Stand-in (made-up name): a model that draws itself; LambdaDispatcher2 (kind 27) renders it
// through app.kit.ModelViews.
package app.course

import androidx.compose.runtime.Composer

interface CourseModel {
    fun Content(composer: Composer, changed: Int)
}
