// Stand-in: an animator listener of the Material library under a made-up name (kind picks one of
// the library's small listener bodies). The onboarding passes it to the slide animations of its
// question container (kinds 1 and 2); the library internals are not rebuilt, so the animation
// events need no handling here.
package com.google.android.material.timepicker

import android.animation.AnimatorListenerAdapter

class e_2(@JvmField val kind: Int) : AnimatorListenerAdapter()
