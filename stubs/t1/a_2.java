/*
 * Forwards c straight to Compose's materializeModifier.
 */
package t1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Stand-in holder: t1.a_2.c(composer, modifier) is materializeModifier(composer, modifier). */
public final class a_2 {
    private a_2() {
    }

    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
