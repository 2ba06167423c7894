/*
 * Serves five unrelated two-argument callbacks from one class. Each constructor fixes variant to a
 * value from 0 to 4 and stores its arguments in five shared fields whose contents depend on the
 * variant. Invoke casts the fields back and forwards them to SummaryScreen, ChangeButton,
 * IntercomNotificationHandler.c, TrainingDialog or u0.l_2.b. Variant 2 treats its two arguments as
 * bitmaps and returns the handler's result. The other variants treat them as a composer and an int
 * and return Unit.
 */
package app.feedback;

import app.dispatch.z0;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.graphics.Bitmap;
import app.exercise.ui.TrainingScreenKt;
import app.exercise.ui.TrainingScreenListener;
import app.summary.DayWeekType;
import app.summary.SummaryResult;
import app.training.ui.TrainingComposablesKt;
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.intercom.android.sdk.utilities.commons.TimeProvider;
import y.w1_2;

public final class MultiCaseLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the day/week type (0), a label string (1), a Context (2), a listener (3) or a modifier
     * (4).
     */
    public final Object $eventSequence;
    /**
     * The only boolean slot, passed as the flag argument in every variant. In variant 2, for
     * example, it follows the TimeProvider in the handler call.
     */
    public final boolean $hasUnreadMessages;
    /**
     * Holds the summary result (0), a modifier (1), push data (2), a Function0 (3) or colors (4).
     */
    public final Object $onHomeActionCompleted$delegate;
    /**
     * Holds a Boolean (0), a shape (1), a TaskStackBuilder (2), a Function0 (3) or content (4).
     */
    public final Object $onHomeActionFailure$delegate;
    /**
     * Holds a Function0 click callback in every variant except 2, where it holds the TimeProvider.
     */
    public final Object $onClick;
    public final int variant;

    public MultiCaseLambda(Context context, IntercomPushData.ConversationPushData data, TaskStackBuilder builder, boolean z,
            TimeProvider timeProvider) {
        this.variant = 2;
        this.$eventSequence = context;
        this.$onHomeActionCompleted$delegate = data;
        this.$onClick = timeProvider;
        this.$hasUnreadMessages = z;
        this.$onHomeActionFailure$delegate = builder;
    }

    public MultiCaseLambda(boolean z, kotlin.jvm.functions.Function0 function0, TrainingScreenListener listener, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i) {
        this.variant = 3;
        this.$hasUnreadMessages = z;
        this.$onClick = function0;
        this.$eventSequence = listener;
        this.$onHomeActionCompleted$delegate = function02;
        this.$onHomeActionFailure$delegate = function03;
    }

    public MultiCaseLambda(String str, boolean z, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, z0 shape, int i) {
        this.variant = 1;
        this.$eventSequence = str;
        this.$hasUnreadMessages = z;
        this.$onClick = function0;
        this.$onHomeActionCompleted$delegate = modifier;
        this.$onHomeActionFailure$delegate = shape;
    }

    public MultiCaseLambda(DayWeekType dayWeekType, SummaryResult summaryResult, boolean z, kotlin.jvm.functions.Function0 function0, Boolean bool, int i) {
        this.variant = 0;
        this.$eventSequence = dayWeekType;
        this.$onHomeActionCompleted$delegate = summaryResult;
        this.$hasUnreadMessages = z;
        this.$onClick = function0;
        this.$onHomeActionFailure$delegate = bool;
    }

    public MultiCaseLambda(kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, boolean z, w1_2 colors, n1.e_2 content, int i) {
        this.variant = 4;
        this.$onClick = function0;
        this.$eventSequence = modifier;
        this.$hasUnreadMessages = z;
        this.$onHomeActionCompleted$delegate = colors;
        this.$onHomeActionFailure$delegate = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every composable case builds its flags from a fixed constant (1, 7, 24625 or 196609)
        // rather than from the incoming int, so the caller's int does not reach the callee.
        switch (this.variant) {
            case 0: {
                DayWeekType dayWeekType = (DayWeekType) this.$eventSequence;
                SummaryResult summaryResult = (SummaryResult) this.$onHomeActionCompleted$delegate;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$onClick;
                Boolean bool = (Boolean) this.$onHomeActionFailure$delegate;
                f1.o_2 composer = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                int changed = f1.u_2.I(1);
                SummaryComposablesKt.SummaryScreen(dayWeekType, summaryResult, this.$hasUnreadMessages, onClick, bool, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String str = (String) this.$eventSequence;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$onClick;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$onHomeActionCompleted$delegate;
                z0 shape = (z0) this.$onHomeActionFailure$delegate;
                f1.o_2 composer2 = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                int changed = f1.u_2.I(7);
                TrainingComposablesKt.ChangeButton(str, this.$hasUnreadMessages, onClick, modifier, shape, composer2, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.$eventSequence;
                IntercomPushData.ConversationPushData conversationPushData = (IntercomPushData.ConversationPushData) this.$onHomeActionCompleted$delegate;
                TimeProvider timeProvider = (TimeProvider) this.$onClick;
                TaskStackBuilder taskStackBuilder = (TaskStackBuilder) this.$onHomeActionFailure$delegate;
                // Here obj and obj2 are cast to Bitmap rather than a composer and an int, and the
                // handler's return value is returned instead of Unit.
                return IntercomNotificationHandler.c(context, conversationPushData, timeProvider, this.$hasUnreadMessages, taskStackBuilder, (Bitmap) obj, (Bitmap) obj2);
            }
            case 3: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$onClick;
                TrainingScreenListener trainingScreenListener = (TrainingScreenListener) this.$eventSequence;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.$onHomeActionCompleted$delegate;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.$onHomeActionFailure$delegate;
                f1.o_2 composer3 = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                int changed = f1.u_2.I(24625);
                TrainingScreenKt.TrainingDialog(this.$hasUnreadMessages, onClick, trainingScreenListener, function02, function03, composer3, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$onClick;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$eventSequence;
                w1_2 colors = (w1_2) this.$onHomeActionCompleted$delegate;
                n1.e_2 content = (n1.e_2) this.$onHomeActionFailure$delegate;
                f1.o_2 composer4 = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                int changed = f1.u_2.I(196609);
                u0.l_2.b(onClick, modifier, this.$hasUnreadMessages, colors, content, composer4, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
