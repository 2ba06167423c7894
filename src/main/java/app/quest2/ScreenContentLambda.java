/*
 * Provides composable bodies for a MultiSelectFragment, chosen by classId. Case 0 passes a new
 * case-1 instance through LambdaFactory.remember under a fixed key and hands the result to
 * ComposableHelper.wrap. Case 1 calls the fragment's Content with flags 0. classId 2, which the
 * two-argument constructor sets, calls Content with updateFlags(1). Cases 0 and 1 check shouldRun
 * first and call skipRemaining when it declines.
 */
package app.quest2;

import app.compose.ComposableHelper;
import app.lambdas.LambdaFactory;
import kotlin.Unit;
import app.runtime.ComposeScope;
import app.runtime.ComposeScopeImpl;
import app.runtime.RuntimeUtils;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int classId;
    public final MultiSelectFragment fragment;

    /**
     * Always produces classId 2; the int argument is not stored.
     */
    public ScreenContentLambda(MultiSelectFragment fragment, int changed) {
        this.classId = 2;
        this.fragment = fragment;
    }

    /**
     * The byte marker only separates this overload from the two-argument one, letting the caller
     * pick any classId.
     */
    public ScreenContentLambda(MultiSelectFragment fragment, int classId, byte marker) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                ComposeScope outerComposer = (ComposeScope) composerObject;
                int outerChanged = ((Integer) changedObject).intValue();
                boolean outerShouldCompose = true;
                // When the low two bits equal 2, skipping is allowed; bit 0 is the forced flag
                // passed to shouldRun.
                if ((outerChanged & 3) == 2) {
                    outerShouldCompose = false;
                }
                int outerForced = outerChanged & 1;
                ComposeScopeImpl outerComposerImpl = (ComposeScopeImpl) outerComposer;
                if (outerComposerImpl.shouldRun(outerForced, outerShouldCompose)) {
                    ComposableHelper.wrap(LambdaFactory.remember(44049623, new ScreenContentLambda(this.fragment, 1, (byte) 0), outerComposerImpl), outerComposerImpl, 6);
                } else {
                    outerComposerImpl.skipRemaining();
                }
                return Unit.INSTANCE;
            case 1:
                ComposeScope innerComposer = (ComposeScope) composerObject;
                int innerChanged = ((Integer) changedObject).intValue();
                boolean innerShouldCompose = true;
                if ((innerChanged & 3) == 2) {
                    innerShouldCompose = false;
                }
                int innerForced = innerChanged & 1;
                ComposeScopeImpl innerComposerImpl = (ComposeScopeImpl) innerComposer;
                if (innerComposerImpl.shouldRun(innerForced, innerShouldCompose)) {
                    this.fragment.Content(innerComposerImpl, 0);
                } else {
                    innerComposerImpl.skipRemaining();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) changedObject).intValue();
                // This path makes no skip check and always calls Content.
                this.fragment.Content((ComposeScope) composerObject, RuntimeUtils.updateFlags(1));
                return Unit.INSTANCE;
        }
    }
}
