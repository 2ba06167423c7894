/*
 * A zero-argument function whose behaviour depends on kind. Kinds 0 and 1 run the wrapped function
 * and return TRUE. Kinds 2 and 3 return its numeric result clamped to the range 0 to 1. Kinds 5 to
 * 10 hand the function to imported component helpers and return their result. Every other kind
 * runs the function and returns Unit.
 */
package app.ui3;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

public final class ComponentDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 function;

    public ComponentDispatcher(int i, kotlin.jvm.functions.Function0 function0) {
        this.kind = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The wrapped function is called again on every invoke; its result is not cached.
            case 0:
                this.function.invoke();
                return Boolean.TRUE;
            case 1:
                this.function.invoke();
                return Boolean.TRUE;
            case 2:
                // The result must be a Number, or the cast throws ClassCastException.
                float fFloatValue = ((Number) this.function.invoke()).floatValue();
                if (fFloatValue < 0.0f) {
                    fFloatValue = 0.0f;
                }
                // For example, -0.2 becomes 0, 1.7 becomes 1 and 0.4 stays 0.4. NaN fails both
                // comparisons and is returned as NaN.
                return Float.valueOf(fFloatValue > 1.0f ? 1.0f : fFloatValue);
            case 3:
                float fFloatValue2 = ((Number) this.function.invoke()).floatValue();
                if (fFloatValue2 < 0.0f) {
                    fFloatValue2 = 0.0f;
                }
                return Float.valueOf(fFloatValue2 > 1.0f ? 1.0f : fFloatValue2);
            case 4:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            // For these kinds the function is passed on but not called here; any call happens
            // inside the helper.
            case 5:
                return ConversationItemKt.d(this.function);
            case 6:
                return HomeItemKt.f(this.function);
            case 7:
                return TopActionBarKt.e(this.function);
            case 8:
                return HomeHeaderKt.b(this.function);
            case 9:
                return FileUploadErrorComponentKt.e(this.function);
            case 10:
                return IntercomTopBarKt.f(this.function);
            case 11:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
            // Kinds above 17, and negative kinds, take this path too.
            default:
                this.function.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
