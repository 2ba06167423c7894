// e3.p0_2: Compose text's savers (androidx.compose.ui.text.SaversKt, internal to Kotlin callers,
// public to Java) under a made-up name (static holder): a(value, saver, scope) save, a the
// AnnotatedString saver, p the TextRange saver.
package e3;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;

public final class p0_2 {
    private p0_2() {
    }

    public static final Saver<AnnotatedString, Object> a = SaversKt.getAnnotatedStringSaver();

    public static final Saver<TextRange, Object> p = SaversKt.getSaver(TextRange.Companion);

    public static <T extends Saver<O, S>, O, S> Object a(O value, T saver, SaverScope scope) {
        return SaversKt.save(value, saver, scope);
    }
}
