/*
 * A check whose a() method always returns false.
 */
package app.compose;

public final class ConstantFalseCheck implements r2.e_2 {
    @Override
    public final boolean a() {
        return false;
    }
}
