/*
 * A function that updates an e3.f_2 state by attaching group to its cell. This happens only when
 * the cell is an e3.v_2 or e3.u_2 whose b is still null. Any other cell, or one whose b is already
 * set, is returned unchanged.
 */
package app.ui3;

public final class ModifierTransform implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final e3.x0 group;

    public ModifierTransform(e3.x0 group, int i) {
        this.kind = i;
        this.group = group;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        e3.f_2 state = (e3.f_2) obj;
        switch (i) {
            case 0:
                e3.c_2 cell = (e3.c_2) state.a;
                // An e3.v_2 cell with no b returns at once, so the e3.u_2 check below runs only
                // when this one does not apply.
                if (cell instanceof e3.v_2) {
                    e3.v_2 text = (e3.v_2) cell;
                    if (text.b == null) {
                        return e3.f_2.a(state, e3.v_2.c(text, this.group), 0, 14);
                    }
                }
                // Here the new state replaces the local variable rather than returning, so control
                // falls through to the single return of state.
                if (cell instanceof e3.u_2) {
                    e3.u_2 value = (e3.u_2) cell;
                    if (value.b == null) {
                        state = e3.f_2.a(state, e3.u_2.c(value, this.group), 0, 14);
                    }
                }
                return state;
            // This branch repeats case 0 step for step, so the kind value does not change the
            // result.
            default:
                e3.c_2 cell2 = (e3.c_2) state.a;
                if (cell2 instanceof e3.v_2) {
                    e3.v_2 text2 = (e3.v_2) cell2;
                    if (text2.b == null) {
                        return e3.f_2.a(state, e3.v_2.c(text2, this.group), 0, 14);
                    }
                }
                if (cell2 instanceof e3.u_2) {
                    e3.u_2 value2 = (e3.u_2) cell2;
                    if (value2.b == null) {
                        state = e3.f_2.a(state, e3.u_2.c(value2, this.group), 0, 14);
                    }
                }
                return state;
        }
    }
}
