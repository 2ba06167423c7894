/*
 * Unpacks a value passed to a Kotlin one-argument function and forwards its low 32 bits to
 * target.e as an int, returning Unit.
 */
package app.callbacks2;

public final class IntValueAction implements kotlin.jvm.functions.Function1 {
    public final f1.k1_2 target;


    public IntValueAction(f1.k1_2 target, final int type) {

        this.type=type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        int type = this.type;
        // The argument must be an r3.l_2 instance, or the cast throws ClassCastException.
        r3.l_2 packed = (r3.l_2) p;
        switch(type){
            case 0: {
                // low 32 bits of the packed value
                int value = (int) (packed.a & 0xffffffffL);
        target.e(value);
                break;
            }
            default: {
                // Whatever type holds, the result is the same; for example, a packed value of
                // 0x1FFFFFFFF keeps 0xFFFFFFFF, which the int cast turns into -1.
                int value = (int) (packed.a & 0xffffffffL);
        target.e(value);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
    public final int type;
}
