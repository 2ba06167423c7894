/*
 * Provides shared spacing values: a default i2_2 built from 4, 8 and 12, and 16 for any i2_2.
 */
package ui.animation

import h0.e_2
import h0.f_2
import app.ui.actions.i2_2

abstract class Spacing {

    companion object {
        val defaultPaddingValues: i2_2 = i2_2(f_2.b(4), f_2.b(8), f_2.b(12))

        val i2_2.defaultSpacing: e_2
            get(): e_2 {
                val d = 16
                return f_2.b(d)
            }

    }

}
