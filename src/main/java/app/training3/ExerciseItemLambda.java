/*
 * Renders one exercise entry inside an animation scope. invoke wraps the stored block and the
 * given index and exercise in a composable lambda and hands it to the scope's content, inside a
 * data group keyed by the exercise.
 */
package app.training3;

import app.animation.AnimationScope;
import compose.Composer;
import compose.ComposerImpl;
import compose2.ComposableBlock;
import compose2.ComposableLambda;
import de.talmeria.common.data.training.day.Exercise;
import functions.SixArgFunction;
import kotlin.Unit;

public final class ExerciseItemLambda implements SixArgFunction {
    public final ComposableBlock content;

    public ExerciseItemLambda(ComposableBlock composableBlock) {
        this.content = composableBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        AnimationScope animationScope = (AnimationScope) obj;
        int index = (Integer) obj2;
        Exercise exercise = (Exercise) obj3;
        ((Boolean) obj4).booleanValue();
        Composer composer = (Composer) obj5;
        int changed = (Integer) obj6;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startDataGroup(-1462048574, exercise);
        // The changed bits are shifted left six places, masked with 896 and ORed with 48. Example:
        // changed 2 gives 128 & 896 = 128, then 128 | 48 = 176.
        animationScope.content(null, ComposableLambda.composable(-2058664592, new ExerciseItemContent(this.content, index, exercise), composerImpl), composerImpl, ((changed << 6) & 896) | 48);
        composerImpl.endReplaceGroup(false);
        return Unit.INSTANCE;
    }
}
