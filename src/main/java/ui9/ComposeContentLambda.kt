/*
 * Holds a composable call until invoked with a composer, choosing the target by mode. Mode 0,
 * built from a factory, modifier and update function, calls ExerciseFormImage; mode 1, built from
 * a block, properties and composable content, calls nr.d_2.b. Both pass the stored changedFlags
 * with bit 1 forced on, through f1.u_2.I, and defaultFlags unchanged.
 */
package ui9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

class ComposeContentLambda : Lambda<Unit>, (Composer, Int) -> Unit {
  @JvmField val mode: Int
  @JvmField val mainBlock: Function<*>?
  @JvmField val updateOrProperties: Any?
  @JvmField val modifierOrContent: Any?
  @JvmField val changedFlags: Int
  @JvmField val defaultFlags: Int

  constructor(
    block: Function0<*>?,
    properties: v3.r_2,
    content: ComposableLambda,
    changedFlags: Int,
    defaultFlags: Int
  ) : super(2) {
    mode = 1
    this.mainBlock = block
    this.updateOrProperties = properties
    this.modifierOrContent = content
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }
  constructor(
    factory: Function1<*, *>?,
    modifier: androidx.compose.ui.Modifier,
    update: Function1<*, *>?,
    changedFlags: Int,
    defaultFlags: Int
  ) : super(2) {
    mode = 0
    this.mainBlock = factory
    this.modifierOrContent = modifier
    this.updateOrProperties = update
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  final override fun invoke(composer: Composer, changed: Int) {
    if (mode == 0) {
      ExerciseFormImage(
        mainBlock as Function1<*, *>?,
        modifierOrContent as androidx.compose.ui.Modifier,
        updateOrProperties as Function1<*, *>?,
        composer,
        f1.u_2.I(changedFlags or 1),
        defaultFlags
      )
    } else {
      nr.d_2.b(mainBlock as Function0<*>?, updateOrProperties as v3.r_2, modifierOrContent as ComposableLambda, composer, f1.u_2.I(changedFlags or 1),
        defaultFlags
      )
    }
  }
}
