package app.ui.surface

import androidx.compose.runtime.Composer
import compose.withComposer

/** The explicit-composer form of an empty training card (ExerciseLambdaDispatch kind 18). */
fun SurfaceContainer(composer: Composer, changed: Int) = withComposer(composer) { app.exercise.ui.SurfaceContainer {} }
