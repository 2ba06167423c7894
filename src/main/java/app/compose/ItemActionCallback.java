/*
 * A function that reads the float value of a q.c_2 argument and writes it into a d2.b_2 position.
 * It then signals the ActionHolder's onFinished callback.
 */
package app.compose;

public final class ItemActionCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final d2.b_2 position;
    public final ActionHolder holder;

    /**
     * The parameter order (position, holder, kind) differs from the field order, so callers must
     * pass the kind last.
     */
    public ItemActionCallback(d2.b_2 scrollPosition, ActionHolder actionHolder, int i) {
        this.kind = i;
        this.position = scrollPosition;
        this.holder = actionHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        q.c_2 animatable = (q.c_2) obj;
        switch (kind) {
            case 0: {
                float fFloatValue = ((Number) animatable.e()).floatValue();
                // The position is written before onFinished runs, so the callback already sees the
                // new value.
                this.position.f(fFloatValue);
                this.holder.onFinished.invoke();
                break;
            }
            default: {
                float fFloatValue = ((Number) animatable.e()).floatValue();
                this.position.f(fFloatValue);
                this.holder.onFinished.invoke();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
