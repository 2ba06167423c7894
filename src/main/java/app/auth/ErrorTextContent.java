/*
 * Shows an error message string inside a composable lambda, in one of two ways picked by variant.
 * Variant 0 reads a style from the composer and draws the text with it through h4_2.b. Variant 1
 * hands the text to ScopeFactory.showErrorText.
 */
package app.auth;

import app.ui.theme.a1_2;

import f1.Composer;
import f1.ComposerImpl;
import f1.u_2;

import kotlin.Unit;

import mb.ScopeFactory;

import app.ui.actions.h4_2;
import app.ui.actions.i4_2;
import app.ui.actions.j4_2;

import kotlin.jvm.functions.Function2;

public final class ErrorTextContent implements Function2 {
    public final int variant;
    public final String $text;

    public ErrorTextContent(String str) {
        // The one-argument constructor always selects variant 0, the styled-text path.
        this.variant = 0;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                // The low two bits of $changed equal 2 only in some cases: $changed 2 or 6 gives
                // false, while 0, 1 or 5 gives true. Both values go to R, and U runs when R
                // returns false.
                boolean shouldRun = ($changed & 3) != 2;
                int flags = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.R(flags, shouldRun)) {
                    a1_2 style = ((i4_2) composerImpl.k(j4_2.b)).j;
                    h4_2.b($text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65534);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScopeFactory.showErrorText($text, $composer2, u_2.I(1));
                return Unit.INSTANCE;
            }
        }
    }

    // The second argument only selects this variant; its value is not used.
    public ErrorTextContent(String str, int i) {
        this.variant = 1;
        this.$text = str;
    }
}
