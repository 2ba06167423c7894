/*
 * Forwards execute() to its ItemSize target's handleAction.
 */
package transitions;

public final class ActionDelegate {

    public final ItemSize target;

    public ActionDelegate(ItemSize target) {
        this.target = target;
    }
    public final void execute() {
        target.handleAction();
    }
}
