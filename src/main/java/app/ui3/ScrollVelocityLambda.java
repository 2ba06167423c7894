/*
 * A three-argument coroutine lambda that copies a packed velocity into a ScrollLayoutNode. Each
 * invoke builds a fresh instance with the given continuation, stores the packed value, and runs
 * invokeSuspend at once with no suspension.
 */
package app.ui3;

import kotlin.coroutines.Continuation;

public final class ScrollVelocityLambda extends qp.i_2 implements kotlin.jvm.functions.Function3 {
    public long velocity;
    public final ScrollLayoutNode node;

    public ScrollVelocityLambda(ScrollLayoutNode scrollLayoutNode, Continuation continuation) {
        super(3, continuation);
        this.node = scrollLayoutNode;
    }

    /**
     * Only the second argument's packed long is kept; a fresh instance is used so the stored
     * velocity belongs to this call alone.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u.q1_2 scope = (u.q1_2) obj;
        long j = ((z1.b_2) obj2).a;
        Continuation continuation = (Continuation) obj3;
        ScrollVelocityLambda scrollVelocityLambda = new ScrollVelocityLambda(this.node, continuation);
        scrollVelocityLambda.velocity = j;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        scrollVelocityLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pp.a_2 coroutineSingletons = pp.a_2.COROUTINE_SUSPENDED;
        ti.b_2.u(obj);
        long j = this.velocity;
        // For example, j = 0x3F80000040000000 yields velocityX 1.0 from the high half and
        // velocityY 2.0 from the low half.
        this.node.velocityX = Float.intBitsToFloat((int) (j >> 32));
        this.node.velocityY = Float.intBitsToFloat((int) (j & 4294967295L));
        return kotlin.Unit.INSTANCE;
    }
}
