package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnumCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Enum value;

    public EnumCallbackAction(final Function1 callback, final Enum value, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects value to be an AgeCategoryOption, and any other kind a TargetBody. A
        // mismatch throws ClassCastException only when invoked, not when constructed.
        switch (kind) {
            case 0: {
                this.callback.invoke((AgeCategoryOption)value);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke((TargetBody)value);
                return Unit.INSTANCE;
            }
        }
    }
}
