/*
 * Packs the arguments of many different composable calls into one kotlin.jvm.functions.Function2
 * and replays the matching call when invoked. caseIndex picks the callee: three typed constructors
 * fix it at 0, 5 or 7, while the two generic constructors take it from the caller. invoke switches
 * on caseIndex and casts argument and secondArgument back to the types that branch expects. A
 * caller of a generic constructor must therefore store objects of those types, or the cast throws
 * ClassCastException. Branches differ in which stored int gets bit 0 set and in whether they
 * return kotlin.Unit.INSTANCE or the callee's result.
 */
package app.dratavio;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.internal.measurement.j4_2;

import common.AppState;

import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import de.pelnomex.tim.mfc.R;

import app.exercise.ui.TrainingViewModel;

import f1.t1_2;

import app.feedback.SummaryComposablesKt;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import player.VideoPlayerKt;

import section.ComposableSection;

import app.training.ui.TrainingComposablesKt;

import dratavio.ui.WorkoutPhase;

import y.f2_2;
import y.g2_2;
import y.i2_2;
import y.k2_2;

public final class RouterComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    /**
     * Its type depends on caseIndex, for example a WorkoutPhase in case 0, a TrainingSet in case
     * 5, and a Modifier in cases 8, 9, 12, 14 and 20.
     */
    public final Object argument;
    /**
     * A plain int whose role varies by branch. Case 0 formats it as the elapsed time, while other
     * branches pass it to their callee either as is or with bit 0 set.
     */
    public final int changedFlags;
    public final int flags;
    public final Object secondArgument;

    /**
     * Pairs with case 0 in invoke: the phase decides whether the second time is shown, and the
     * muscle is drawn at the end of the row.
     */
    public RouterComposableLambda(int changedFlags, WorkoutPhase workoutPhase, int flags, Muscle muscle) {
        this.caseIndex = 0;
        this.changedFlags = changedFlags;
        this.argument = workoutPhase;
        this.flags = flags;
        this.secondArgument = muscle;
    }

    /**
     * Pairs with case 7, which hands action and content to ComposableSection.Content.
     */
    public RouterComposableLambda(int changedFlags, kotlin.jvm.functions.Function0 action, n1.e_2 content, int flags) {
        this.caseIndex = 7;
        this.changedFlags = changedFlags;
        this.argument = action;
        this.secondArgument = content;
        this.flags = flags;
    }

    /**
     * Pairs with case 5, which passes trainingSet, both ints and the view model to
     * TrainingComposablesKt.SetRow.
     */
    public RouterComposableLambda(TrainingSet trainingSet, int changedFlags, int flags, TrainingViewModel trainingViewModel, int changed) {
        this.caseIndex = 5;
        this.argument = trainingSet;
        this.changedFlags = changedFlags;
        this.flags = flags;
        this.secondArgument = trainingViewModel;
    }

    /**
     * Generic constructor: the caller supplies caseIndex and must store argument and
     * secondArgument in the types that case casts to. It differs from the next constructor only in
     * whether changedFlags or secondArgument comes second, so both orders fill the same fields.
     */
    public RouterComposableLambda(Object argument, int changedFlags, Object secondArgument, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
        this.changedFlags = changedFlags;
        this.secondArgument = secondArgument;
        this.flags = flags;
    }

    /**
     * Same fields as the constructor above, with secondArgument taken before changedFlags.
     */
    public RouterComposableLambda(Object argument, Object secondArgument, int changedFlags, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
        this.secondArgument = secondArgument;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        boolean hasChanges;
        f1.t_2 composer;
        t1.o_2 unit;
        androidx.compose.ui.Modifier materializedModifier;
        t1_2 composeContext;
        String elapsedTime;
        String displayName;
        f1.o_2 composer2;
        androidx.compose.ui.Modifier modifier2;
        int hashCode;
        switch (this.caseIndex) {
            case 0:
                f1.o_2 composer3 = (f1.o_2) $composer;
                // hasChanges is false only when the low two bits of $changed equal 2: for example
                // 2 or 6 give false, while 0, 1 and 3 give true.
                hasChanges = (((Integer) $changed).intValue() & 3) != 2;
                composer = (f1.t_2) composer3;
                // When composer.R returns true the row is emitted; otherwise composer.U() is
                // called and nothing in the block below runs.
                if (composer.R(((Integer) $changed).intValue() & 1, hasChanges)) {
                    unit = t1.o_2.x;
                    androidx.compose.ui.Modifier rowModifier = y.f_2.D(k2_2.c(unit, 1.0f), 0.0f, 16, 1);
                    g2_2 measurePolicy = f2_2.a(y.k.f, t1.c_2.H, composer, 54);
                    // Long.hashCode folds the 64-bit composer.T into an int by XOR of its high and
                    // low halves, so a value of 5 yields 5.
                    hashCode = Long.hashCode(composer.T);
                    composeContext = composer.m();
                    materializedModifier = t1.a_2.c(composer, rowModifier);
                    t2.f_2 SEMANTICS_DEFAULTS_SET_MEASURE_POLICY = t2.g_2.b;
                    // The children below are emitted after composer.e0(), the S-dependent call and
                    // the five f1.u_2 calls, and before composer.q(true); that order is kept here.
                    composer.e0();
                    // composer.S chooses between composer.l with the stored key and composer.o0(),
                    // so exactly one of them runs.
                    if (composer.S) {
                        composer.l(SEMANTICS_DEFAULTS_SET_MEASURE_POLICY);
                    } else {
                        composer.o0();
                    }
                    f1.u_2.F(composer, measurePolicy, t2.g_2.f);
                    f1.u_2.F(composer, composeContext, t2.g_2.e);
                    f1.u_2.x(composer, hashCode, t2.g_2.g);
                    f1.u_2.B(composer, t2.g_2.h);
                    f1.u_2.F(composer, materializedModifier, t2.g_2.d);
                    elapsedTime = j4_2.U(composer, R.string.follow_along_training_elapsed);
                    // In case 0, changedFlags carries the elapsed time that AppState.formatTime
                    // turns into the first subtitle.
                    String formatTime = AppState.formatTime(this.changedFlags);
                    i2_2 contentAlphaHelper = i2_2.a;
                    // Each of the three children gets its own modifier from
                    // contentAlphaHelper.a(unit, 1.0f, true), and the same u0.x_2.c call is placed
                    // between neighbours.
                    DrataVioComposables.showTitleSubtitle(elapsedTime, formatTime, false, contentAlphaHelper.a(unit, 1.0f, true), composer, 0, 8);
                    u0.x_2.c(k2_2.p(k2_2.d(unit, 40.0f), 2.0f), a2.y_2.b(0.3f, a2.y_2.c), 0.0f, 0.0f, composer, 54, 12);
                    // The second subtitle appears only in the EXERCISE phase, with negative flags
                    // clamped to zero: flags -3 formats as 0, flags 90 formats as 90, and in any
                    // other phase it is null.
                    displayName = (WorkoutPhase) this.argument == WorkoutPhase.EXERCISE ? AppState.formatTime(this.flags < 0 ? 0 : this.flags) : null;
                    DrataVioComposables.showTitleSubtitle(null, displayName, true, contentAlphaHelper.a(unit, 1.0f, true), composer, 3078, 0);
                    u0.x_2.c(k2_2.p(k2_2.d(unit, 40.0f), 2.0f), a2.y_2.b(0.3f, a2.y_2.c), 0.0f, 0.0f, composer, 54, 12);
                    DrataVioComposables.showMuscleImage((Muscle) this.secondArgument, contentAlphaHelper.a(unit, 1.0f, true), composer, 0);
                    composer.q(true);
                } else {
                    composer.U();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 set bit 0 on changedFlags and pass flags as is. Cases 3, 4, 6, 7
                // and the default do the reverse, setting bit 0 on flags.
                SummaryComposablesKt.ActionButton(f1.u_2.I(this.changedFlags | 1), this.flags, (f1.o_2) $composer, (androidx.compose.ui.Modifier) this.secondArgument, (kotlin.jvm.functions.Function0) this.argument);
                return kotlin.Unit.INSTANCE;
            case 2:
                SummaryComposablesKt.CenteredColumn(f1.u_2.I(this.changedFlags | 1), this.flags, (f1.o_2) $composer, (n1.e_2) this.secondArgument, (androidx.compose.ui.Modifier) this.argument);
                return kotlin.Unit.INSTANCE;
            case 3:
                // A null argument passes this cast and reaches ToggleChip as null.
                SummaryComposablesKt.ToggleChip((Boolean) this.argument, this.changedFlags, (n1.e_2) this.secondArgument, (f1.o_2) $composer, f1.u_2.I(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                TrainingComposablesKt.ExerciseDetails((TrainingViewModel) this.argument, (ExerciseCatalogEntry) this.secondArgument, this.changedFlags, (f1.o_2) $composer, f1.u_2.I(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 5:
                composer2 = (f1.o_2) $composer;
                // Unlike its neighbours, this branch hands f1.u_2.I the constant 1, so neither
                // stored int affects that last argument.
                TrainingComposablesKt.SetRow((TrainingSet) this.argument, this.changedFlags, this.flags, (TrainingViewModel) this.secondArgument, composer2, f1.u_2.I(1));
                return kotlin.Unit.INSTANCE;
            case 6:
                composer2 = (f1.o_2) $composer;
                TrainingComposablesKt.ExerciseChart((TrainingViewModel) this.argument, this.changedFlags, (androidx.compose.ui.Modifier) this.secondArgument, composer2, f1.u_2.I(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                ComposableSection.Content(this.changedFlags, (kotlin.jvm.functions.Function0) this.argument, (n1.e_2) this.secondArgument, (f1.o_2) $composer, f1.u_2.I(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Cases 8 to 20 pass both ints unmodified, forward $changed as an Integer, and return
            // the callee's result instead of kotlin.Unit.INSTANCE.
            case 8:
                modifier2 = (androidx.compose.ui.Modifier) this.argument;
                return TicketHeaderKt.a(modifier2, (TicketStatusHeaderArgs) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 9:
                modifier2 = (androidx.compose.ui.Modifier) this.argument;
                return AskedAboutRowKt.a(modifier2, (Part) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            // Cases 10, 11, 13 and 15 to 18 expect the state in argument and the Modifier in
            // secondArgument, while 8, 9, 12, 14 and 20 expect the Modifier first. The caller of a
            // generic constructor must follow that split.
            case 10:
                modifier2 = (androidx.compose.ui.Modifier) this.secondArgument;
                return ExpandedTeamPresenceLayoutKt.a((ExpandedTeamPresenceState) this.argument, modifier2, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 11:
                return CollectionSummaryComponentKt.b((CollectionDetailsUiState.Content) this.argument, (androidx.compose.ui.Modifier) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 12:
                modifier2 = (androidx.compose.ui.Modifier) this.argument;
                return HomeHeaderKt.d(modifier2, (HomeUiState.Content.ContentHeader) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 13:
                return InAppNotificationCardKt.a((Conversation) this.argument, (androidx.compose.ui.Modifier) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 14:
                modifier2 = (androidx.compose.ui.Modifier) this.argument;
                return AttachmentBlockKt.d(modifier2, (BlockAttachment) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 15:
                return ErrorComponentKt.a((SurveyState.Error) this.argument, (androidx.compose.ui.Modifier) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 16:
                return LoadingComponentKt.a((SurveyState.Loading) this.argument, (androidx.compose.ui.Modifier) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 17:
                return TicketTimelineCardKt.a((TicketTimelineCardState) this.argument, (androidx.compose.ui.Modifier) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 18:
                return TicketsEmptyScreenKt.b((EmptyState) this.argument, (androidx.compose.ui.Modifier) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 19:
                // Here changedFlags comes before the kotlin.jvm.functions.Function1 callback and flags comes after it.
                return PreviewBottomBarKt.b((List) this.argument, this.changedFlags, (kotlin.jvm.functions.Function1) this.secondArgument, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            case 20:
                return PreviewUriKt.g((androidx.compose.ui.Modifier) this.argument, (Uri) this.secondArgument, this.changedFlags, this.flags, (f1.o_2) $composer, ((Integer) $changed).intValue());
            // Any caseIndex not listed above, including negative values or 21 and higher, plays
            // the video with the ExoPlayer in argument and the Modifier in secondArgument.
            default:
                VideoPlayerKt.VideoPlayer((ExoPlayer) this.argument, (androidx.compose.ui.Modifier) this.secondArgument, this.changedFlags, (f1.o_2) $composer, f1.u_2.I(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
