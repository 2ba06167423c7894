/*
 * Resumption state for ScreenRenderer.render, holding a flow state, an item list, a saved flag and
 * a saved renderer. invokeSuspend stores the result and sets the sign bit of state. It then
 * re-enters render with the renderer, false and itself.
 */
package app.coroutine;

import java.util.List;

import app.data.FlowState;

public final class ScreenRenderContinuation extends qp.c_2 {
    public final ScreenRenderer renderer;
    public FlowState flowState;
    public Object result;
    public boolean savedFlag;
    public ScreenRenderer savedRenderer;
    public List items;
    public int state;

    public ScreenRenderContinuation(ScreenRenderer renderer, qp.c_2 completion) {
        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ScreenRenderer.render(this.renderer, false, this);
    }
}
