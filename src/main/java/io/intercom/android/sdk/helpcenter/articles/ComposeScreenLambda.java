/*
 * Re-invokes one of ten composable functions with arguments fixed at construction, as a Kotlin
 * Function2 that takes a composer and an Integer of flags. Six constructors fill five Object slots
 * plus two ints; four of them fix the selector (1, 3, 5, 9) and two take it as a parameter. invoke
 * reads the selector, casts each slot to the type its target wants, and always passes the two
 * ints, then the composer and the unboxed flags, as the last four arguments.
 */
package io.intercom.android.sdk.helpcenter.articles;

import f1.o_2;

import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;

import androidx.compose.ui.Modifier;

import w9.z_2;

public final class ComposeScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Both ints pass through unchanged: $$changed$0 is the sixth and $$default$0 the seventh
     * argument in every case of invoke.
     */
    public final int $$changed$0;
    public final int $$default$0;
    /**
     * Each of the five Object slots is named after only one use; the constructor decides what a
     * slot holds. In the button constructor, for example, $heading holds the onClick function and
     * $contentDescription holds the text.
     */
    public final Object $contentDescription;
    public final Object $heading;
    public final Object $onClick;
    public final Object $onSendMessageClick;
    // selects which composable is re-invoked
    public final int switching_field;
    /**
     * Holds the Modifier in most cases, but the InboxViewModel for selector 5 and the SurveyState
     * for selector 7.
     */
    public final Object this$0;

    /**
     * General form: the four Objects fill $onSendMessageClick, $heading, $contentDescription and
     * $onClick in order, the Modifier goes to this$0, and the selector is taken as given.
     */
    public ComposeScreenLambda(Object first, Object second, Object third, Object fourth, Modifier modifier, int changed, int defaults, int switchingField) {
        this.switching_field = switchingField;
        this.$onSendMessageClick = first;
        this.$heading = second;
        this.$contentDescription = third;
        this.$onClick = fourth;
        this.this$0 = modifier;
        this.$$changed$0 = changed;
        this.$$default$0 = defaults;
    }

    /**
     * Second general form with a different slot order: the first Object goes to this$0, the next
     * two go to $onSendMessageClick and $heading, the jp.e_2 argument goes to $contentDescription,
     * and the last Object goes to $onClick.
     */
    public ComposeScreenLambda(Object first, Object second, Object third, jp.e_2 function, Object fourth, int changed, int defaults, int switchingField) {
        this.switching_field = switchingField;
        this.this$0 = first;
        this.$onSendMessageClick = second;
        this.$heading = third;
        this.$contentDescription = function;
        this.$onClick = fourth;
        this.$$changed$0 = changed;
        this.$$default$0 = defaults;
    }

    /**
     * Button form: fixes selector 9, which has no case of its own and so reaches default. For
     * example, (mod, style, "Send", null, onClick, 0, 2) ends as IntercomButtonKt.b(mod, style,
     * "Send", null, onClick, 0, 2, composer, flags).
     */
    public ComposeScreenLambda(Modifier modifier, IntercomButton.Style style, String text, Integer iconId, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.switching_field = 9;
        this.this$0 = modifier;
        this.$onSendMessageClick = style;
        this.$contentDescription = text;
        this.$onClick = iconId;
        this.$heading = onClick;
        this.$$changed$0 = changed;
        this.$$default$0 = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A mismatch between the selector and the slot contents shows up here as a
        // ClassCastException, and a null flags value fails on intValue(). Every selector outside 0
        // to 8 runs the button branch.
        switch (this.switching_field) {
            case 0:
                Modifier modifier = (Modifier) this.this$0;
                ArticleViewState.ReactionState reactionState = (ArticleViewState.ReactionState) this.$onSendMessageClick;
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.$heading;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.$contentDescription;
                kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) this.$onClick;
                int reactionDefaults = this.$$default$0;
                // Case 0 needs a ReactionState in $onSendMessageClick and Function0 values in
                // $heading, $contentDescription and $onClick, passed in that order after the
                // Modifier.
                return ReactionsComponentKt.a(modifier, reactionState, firstAction, secondAction, thirdAction, this.$$changed$0, reactionDefaults, (o_2) composer, ((Integer) flags).intValue());
            case 1:
                String title = (String) this.$onSendMessageClick;
                return EmptyStateKt.b(title, (Modifier) this.this$0, (String) this.$heading, (Integer) this.$contentDescription, (kotlin.jvm.functions.Function2) this.$onClick, this.$$changed$0, this.$$default$0, (o_2) composer, ((Integer) flags).intValue());
            case 2:
                return MediaInputSheetContentKt.j((Modifier) this.this$0, (kotlin.jvm.functions.Function1) this.$onSendMessageClick, (kotlin.jvm.functions.Function0) this.$heading, (kotlin.jvm.functions.Function1) this.$contentDescription, (InputTypeState) this.$onClick, this.$$changed$0, this.$$default$0, (o_2) composer, ((Integer) flags).intValue());
            case 3:
                List items = (List) this.$onSendMessageClick;
                return MessageMetadataKt.c(items, (String) this.$heading, (Modifier) this.this$0, (String) this.$contentDescription, (Long) this.$onClick, this.$$changed$0, this.$$default$0, (o_2) composer, ((Integer) flags).intValue());
            case 4:
                HelpCenterViewModel helpCenterViewModel = (HelpCenterViewModel) this.$onSendMessageClick;
                z_2 navController = (z_2) this.$heading;
                String text = (String) this.$contentDescription;
                List entries = (List) this.$onClick;
                Modifier screenModifier = (Modifier) this.this$0;
                int screenDefaults = this.$$default$0;
                // Unlike case 0, the Modifier goes fifth here, after the view model, the z_2
                // value, the text and the list.
                return HelpCenterScreenKt.b(helpCenterViewModel, navController, text, entries, screenModifier, this.$$changed$0, screenDefaults, (o_2) composer, ((Integer) flags).intValue());
            case 5:
                InboxViewModel inboxViewModel = (InboxViewModel) this.this$0;
                // Matches the inbox constructor's layout: the Function1 sits in
                // $onSendMessageClick yet is passed last of the five values.
                return InboxScreenKt.c(inboxViewModel, (kotlin.jvm.functions.Function0) this.$heading, (kotlin.jvm.functions.Function0) this.$contentDescription, (kotlin.jvm.functions.Function0) this.$onClick, (kotlin.jvm.functions.Function1) this.$onSendMessageClick, this.$$changed$0, this.$$default$0, (o_2) composer, ((Integer) flags).intValue());
            case 6:
                SurveyState.Content content = (SurveyState.Content) this.$onSendMessageClick;
                return SurveyComponentKt.f(content, (kotlin.jvm.functions.Function1) this.$heading, (kotlin.jvm.functions.Function1) this.$contentDescription, (kotlin.jvm.functions.Function1) this.$onClick, (Modifier) this.this$0, this.$$changed$0, this.$$default$0, (o_2) composer, ((Integer) flags).intValue());
            case 7:
                SurveyState surveyState = (SurveyState) this.this$0;
                return SurveyComponentKt.c(surveyState, (kotlin.jvm.functions.Function1) this.$onSendMessageClick, (kotlin.jvm.functions.Function0) this.$heading, (kotlin.jvm.functions.Function1) this.$contentDescription, (kotlin.jvm.functions.Function1) this.$onClick, this.$$changed$0, this.$$default$0, (o_2) composer, ((Integer) flags).intValue());
            case 8:
                Modifier datePickerModifier = (Modifier) this.this$0;
                return DatePickerQuestionKt.d(datePickerModifier, (SurveyData.Step.Question.DatePickerQuestionModel) this.$onSendMessageClick, (Answer) this.$heading, (kotlin.jvm.functions.Function1) this.$contentDescription, (kotlin.jvm.functions.Function2) this.$onClick, this.$$changed$0, this.$$default$0, (o_2) composer, ((Integer) flags).intValue());
            default:
                kotlin.jvm.functions.Function0 buttonAction = (kotlin.jvm.functions.Function0) this.$heading;
                int buttonDefaults = this.$$default$0;
                return IntercomButtonKt.b((Modifier) this.this$0, (IntercomButton.Style) this.$onSendMessageClick, (String) this.$contentDescription, (Integer) this.$onClick, buttonAction, this.$$changed$0, buttonDefaults, (o_2) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Inbox form: fixes selector 5, puts the view model in this$0 and puts the Function1 in
     * $onSendMessageClick, the layout case 5 reads back.
     */
    public ComposeScreenLambda(InboxViewModel inboxViewModel, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function1 onItemClick, int changed, int defaults) {
        this.switching_field = 5;
        this.this$0 = inboxViewModel;
        this.$heading = firstAction;
        this.$contentDescription = secondAction;
        this.$onClick = thirdAction;
        this.$onSendMessageClick = onItemClick;
        this.$$changed$0 = changed;
        this.$$default$0 = defaults;
    }

    /**
     * Empty-state form: fixes selector 1 and puts title, subtitle, icon id and content into
     * $onSendMessageClick, $heading, $contentDescription and $onClick.
     */
    public ComposeScreenLambda(String title, Modifier modifier, String subtitle, Integer iconId, kotlin.jvm.functions.Function2 content, int changed, int defaults) {
        this.switching_field = 1;
        this.$onSendMessageClick = title;
        this.this$0 = modifier;
        this.$heading = subtitle;
        this.$contentDescription = iconId;
        this.$onClick = content;
        this.$$changed$0 = changed;
        this.$$default$0 = defaults;
    }

    /**
     * Message-metadata form: fixes selector 3, and case 3 passes items, text, Modifier, extra text
     * and timestamp back in this parameter order.
     */
    public ComposeScreenLambda(List items, String text, Modifier modifier, String extraText, Long timestamp, int changed, int defaults) {
        this.switching_field = 3;
        this.$onSendMessageClick = items;
        this.$heading = text;
        this.this$0 = modifier;
        this.$contentDescription = extraText;
        this.$onClick = timestamp;
        this.$$changed$0 = changed;
        this.$$default$0 = defaults;
    }
}
