/*
 * Wraps listState in an a0.j0_2 on each call and passes it, with the scope and the constant 3, to
 * kq.z_2.y. The variant chooses the a0.j0_2 tag.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {

    public final int variant;
    public final CoroutineScope scope;
    public final a0.l0_2 listState;

    public LaunchAction(CoroutineScope coroutineScope, a0.l0_2 lazyListState, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 builds the a0.j0_2 with tag 2; every other variant uses tag 3.
        switch (variant) {
            case 0:
                a0.j0_2 retryLambda = new a0.j0_2(listState, null, 2);
                kq.z_2.y(scope, null, null, retryLambda, 3);
                return Unit.INSTANCE;
            default:
                a0.j0_2 retryLambda2 = new a0.j0_2(listState, null, 3);
                kq.z_2.y(scope, null, null, retryLambda2, 3);
                return Unit.INSTANCE;
        }
    }
}
