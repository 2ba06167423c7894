/*
 * Wraps a single KfaFragment reference passed in as selection state.
 */
package profile;

public final class StateHolder {
    public final KfaFragment state;

    public StateHolder(KfaFragment selectionState) {
        this.state = selectionState;
    }
}
