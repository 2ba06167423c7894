/*
 * Adapts eleven composables to a two-argument function taking a Composer and a boxed int, with the
 * branch chosen by index. Three untyped slots named gender, analysisStatsPage and
 * failureReasonSection hold the captured arguments, and each branch casts them to its own types.
 * Outside branches 0 and 1, the slot names say nothing about their contents. startIndex usually
 * becomes flags with bit 0 set; branches 2 and 10 pass it as an extra trailing argument instead.
 * The int argument is unboxed and ignored, and invoke returns Unit.INSTANCE.
 */
package app.callbacks2;

import app.dispatch.z0;

import app.animation.compose.PaywallScreens;
import app.state.AppState;
import app.subscription.PaywallViewModel;
import app.ui.composables.BadgeInfo;
import app.ui.composables.ComponentsKt;
import app.ui.composables.ExerciseCard;
import app.ui.composables.InfoBoxData;
import app.ui.composables.SizeOption;

import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.GoalType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.actions.c3_2;
import app.ui.actions.g1_2;

import y.w1_2;

public final class ScreenContentLambda implements Function2 {


    /**
     * Values 0 to 9 pick their own case; 10, set by the BadgeInfo constructor, or any other value
     * falls to the badge branch.
     */
    public final int index;
    /**
     * Holds each branch's leading value, which is a Gender only in branches 0 and 1; elsewhere it
     * is, for example, a PaywallViewModel, InfoBoxData, ExerciseCatalogEntry or BadgeInfo.
     */
    public final Object gender;
    public final int startIndex;
    public final Object analysisStatsPage;
    public final Object failureReasonSection;

    /**
     * Always builds branch 0, and the trailing int is not stored.
     */
    public ScreenContentLambda(Gender gender, int startIndex, androidx.compose.ui.Modifier analysisStatsPage, kotlin.jvm.functions.Function0 failureReasonSection, int unused) {
        this.index = 0;
        this.gender = gender;
        this.startIndex = startIndex;
        this.analysisStatsPage = analysisStatsPage;
        this.failureReasonSection = failureReasonSection;
    }


    @Override
    public final Object invoke(Object o, Object p2) {

        switch(index){

            case 0:{
                Gender gender1 = (Gender) this.gender;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.failureReasonSection;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                // Flags here are a fixed 49 rather than a value derived from startIndex, which
                // GenderSelectionList instead receives as a plain second argument.
                int flags = f1.u_2.I(49);
                OnboardingComposablesKt.GenderSelectionList(gender1, this.startIndex, modifier, callback, composer, flags);
                break;
            }
            case 1:{
                Gender gender1 = (Gender) this.gender;
                GoalType helper = (GoalType) this.analysisStatsPage;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.failureReasonSection;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                // For 6 as startIndex, the flags input becomes 6 | 1 = 7.
                OnboardingComposablesKt.EmailConsentPage(gender1, helper, callback, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            case 2:{
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                t.c_2 visibility = (t.c_2) this.gender;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.failureReasonSection;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                // Flags come from a fixed 1, and startIndex follows unchanged as the sixth
                // argument.
                t.h_2.b(modifier, visibility, callback, composer, f1.u_2.I(1), this.startIndex);
                break;
            }
            case 3:{
                t.c_2 visibility = (t.c_2) this.gender;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                n1.e_2 content = (n1.e_2) this.failureReasonSection;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                t.h_2.a(visibility, modifier, content, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            case 4:{
                t0.k source = (t0.k) this.gender;
                t1.e_2 alignment = (t1.e_2) this.analysisStatsPage;
                n1.e_2 content = (n1.e_2) this.failureReasonSection;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                // Each slot must already hold the cast type; for example, passing a Modifier in
                // the gender slot here throws ClassCastException.
                AppState.Render(source, alignment, content, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            case 5:{
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.failureReasonSection;
                w1_2 padding = (w1_2) this.gender;
                n1.e_2 content = (n1.e_2) this.analysisStatsPage;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                g1_2.b(callback, padding, content, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            case 6:{
                c3_2 material = (c3_2) this.gender;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.failureReasonSection;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                u0.x_2.h(material, modifier, content, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            case 7:{
                PaywallViewModel viewModel = (PaywallViewModel) this.gender;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.failureReasonSection;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                PaywallScreens.Paywall(viewModel, callback, modifier, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            case 8:{
                InfoBoxData data = (InfoBoxData) this.gender;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                z0 textStyle = (z0) this.failureReasonSection;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                ComponentsKt.InfoBox(data, modifier, textStyle, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            case 9:{
                ExerciseCatalogEntry entry = (ExerciseCatalogEntry) this.gender;
                SizeOption size = (SizeOption) this.failureReasonSection;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                ExerciseCard.Content(entry, size, modifier, composer, f1.u_2.I(this.startIndex | 1));
                break;
            }
            default:{
                BadgeInfo badge = (BadgeInfo) this.gender;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.analysisStatsPage;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) p2).intValue();
                int flags = f1.u_2.I(1);
                // failureReasonSection is passed uncast, and startIndex goes last unchanged, as in
                // branch 2.
                ComponentsKt.Badge(badge, modifier, this.failureReasonSection, composer, flags, this.startIndex);
                break;
            }

        }



        return Unit.INSTANCE;
    }

    /**
     * This overload and the next differ in where analysisStatsPage and failureReasonSection sit. A
     * call with a androidx.compose.ui.Modifier as its third argument selects the next one.
     */
    public ScreenContentLambda(Object gender, Object analysisStatsPage, Object failureReasonSection, int startIndex, int index) {
        // The caller supplies the branch index directly, and the three slots are stored in the
        // order given.
        this.index = index;
        this.gender = gender;
        this.analysisStatsPage = analysisStatsPage;
        this.failureReasonSection = failureReasonSection;
        this.startIndex = startIndex;
    }

    /**
     * Fits branches whose Modifier is the third value, such as index 7 (PaywallViewModel,
     * Function0, Modifier) or index 9 (entry, SizeOption, Modifier).
     */
    public ScreenContentLambda(Object gender, Object failureReasonSection, androidx.compose.ui.Modifier analysisStatsPage, int startIndex, int index) {
        this.index = index;
        this.gender = gender;
        this.failureReasonSection = failureReasonSection;
        this.analysisStatsPage = analysisStatsPage;
        this.startIndex = startIndex;
    }

    public ScreenContentLambda(androidx.compose.ui.Modifier analysisStatsPage, t.c_2 gender, kotlin.jvm.functions.Function1 failureReasonSection, int unused, int startIndex) {
        // Fixes index 2; here the fifth parameter is startIndex, and the fourth is not stored.
        this.index = 2;
        this.analysisStatsPage = analysisStatsPage;
        this.gender = gender;
        this.failureReasonSection = failureReasonSection;
        this.startIndex = startIndex;
    }

    public ScreenContentLambda(BadgeInfo gender, androidx.compose.ui.Modifier analysisStatsPage, Object failureReasonSection, int unused, int startIndex) {
        // Fixes index 10, which invoke reaches through its default branch.
        this.index = 10;
        this.gender = gender;
        this.analysisStatsPage = analysisStatsPage;
        this.failureReasonSection = failureReasonSection;
        this.startIndex = startIndex;
    }

    public ScreenContentLambda(kotlin.jvm.functions.Function0 failureReasonSection, w1_2 gender, n1.e_2 analysisStatsPage, int startIndex) {
        // Fixes index 5; startIndex is the fourth and last parameter here.
        this.index = 5;
        this.failureReasonSection = failureReasonSection;
        this.gender = gender;
        this.analysisStatsPage = analysisStatsPage;
        this.startIndex = startIndex;
    }

}
