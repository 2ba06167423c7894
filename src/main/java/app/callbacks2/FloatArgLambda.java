/*
 * Adapts four onboarding composables to a two-argument function that receives a Composer and a
 * boxed int. The constructor captures a float and one payload object, and index picks which
 * composable receives them. invoke casts the payload to the type its branch needs, unboxes and
 * then ignores the int argument, and returns Unit.INSTANCE in every case. Both constructors fill
 * the same three fields and differ only in argument order.
 */
package app.callbacks2;

import de.talmeria.common.data.user.privatedata.Gender;

import java.util.ArrayList;

import app.quest2.OnboardingQuestScreens;
import app.ui.composables.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatArgLambda implements Function2 {


    /**
     * Selects the branch: 0 draws the percentage indicator, 1 the primary button, 2 the quest
     * content column, and any other value the FFMI chart.
     */
    public final int index;
    public final float value;
    /**
     * Untyped payload whose runtime type must match the branch chosen by index, or the cast in
     * invoke throws ClassCastException; for example, index 1 needs a Function0 and index 2 an
     * ArrayList.
     */
    public final Object state;

    public FloatArgLambda(float value, Object payload, int unused, int index) {
        this.index = index;
        this.value = value;
        this.state = payload;
    }

    @Override
    public final Object invoke(Object o, Object p2) {

        switch (index) {

            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                int j = f1.u_2.I(1);
                OnboardingComposablesKt.PercentageIndicator(value, modifier, composer, j);
                break;
            }

            case 1: {
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                int j = f1.u_2.I(1);
                ComponentsKt.primaryButton(callback, value, composer, j);
                break;
            }

            case 2: {
                ArrayList items = (ArrayList) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                int j = f1.u_2.I(1);
                OnboardingQuestScreens.QuestContentColumn(items, value, composer, j);
                break;
            }

            // Every index other than 0, 1 and 2 lands here, so the payload must then be a Gender.
            default: {
                Gender gender = (Gender) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                int j = f1.u_2.I(1);
                OnboardingQuestScreens.FfmiChart(value, gender, composer, j);
                break;
            }
        }


        return Unit.INSTANCE;
    }

    /**
     * Same result as the first constructor with the float and the payload swapped, so a float and
     * an Object in either order build the same lambda.
     */
    public FloatArgLambda(Object payload, float value, int unused, int index) {
        this.index = index;
        this.state = payload;
        this.value = value;
    }


}
