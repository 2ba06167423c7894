/*
 * A continuation for HealthConnectDialog.collectMissingPermissions. On each resumption it stores
 * the incoming result and calls that function again with itself. It keeps the dialog and public
 * fields that the function can use for its working state.
 */
package healthconnect2;

import java.util.Iterator;
import java.util.List;

import app.healthconnect.HealthConnectCollection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final HealthConnectDialog dialog;

    public HealthConnectCollection collection;
    public Iterator iterator;
    public List composables;
    public int count;

    public SuspendStateMachine(HealthConnectDialog dialog, ContinuationImpl continuation) {
        super(continuation);

        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing -0x80000000 sets bit 31, so stateFlags 1 becomes 0x80000001, a negative value the
        // callee can test for.
        stateFlags |= -0x80000000;
        return HealthConnectDialog.collectMissingPermissions(dialog, this);
    }
}
