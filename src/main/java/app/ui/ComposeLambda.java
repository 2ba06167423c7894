/*
 * Serves as one Function2 shared by many composable call sites. Each instance stores a target, an
 * argument and an int, and invoke forwards them to the composable function chosen by its id. The
 * composer arrives as the first argument of invoke and an Integer as the second. Most cases return
 * Unit after the call, while ids 20 to 27 return whatever the called function returns. The three
 * constructors differ in argument order, and the third one fixes the id to 5.
 */
package app.ui;

import android.content.Context;

import app.cells.EffectHolder;
import app.compose.ItemList;
import app.entries.EntryInfo;
import app.training3.ExerciseSummaryKt;
import app.dratavio.ExerciseComposablesKt;
import app.dratavio.DrataVioComposables;
import app.followviews.FollowViews;
import app.items.Item;
import app.itemviews.ItemViews;
import app.model.ExerciseEntry;
import app.model.FollowAlongEntry;
import app.model.ScreenEntry;
import app.model.ToggleState;
import app.overview.OverviewViews;
import app.overviewmodel.OverviewData;
import app.pages.StateHandler;
import app.screens.DrataVioScreens;
import app.session.SessionData;
import app.session.SessionViews;
import app.stats.StatsViews;
import app.text.TextViews;
import app.tiles.ItemCallback;
import app.ui3.ContentWrapper;
import app.ui3.ActionRowKt;
import app.ui3.ActionRowData;

import androidx.compose.ui.Modifier;

import graphics.Graphic;

import textstyle.StyleSpec;
import textstyle.StyledText;

import compose.ReadableState;
import compose.ProvidedLocal;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import java.util.ArrayList;
import java.util.List;

import compose.Composer;
import compose.ComposerImpl;
import compose.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ThreeArgFunction;

import de.talmeria.common.data.training.day.Exercise;

public final class ComposeLambda implements Function2 {
    public final Object target;
    public final Object arg;
    /**
     * Most ids forward this as change flags. Ids 0, 1, 5, 8 and 9 instead pass it as the first
     * argument of item, and ids 18 and 20 to 27 pass it as a plain int next to the other values.
     */
    public final int changed;
    public final int id;

    /**
     * Takes the target first and the id last; the other constructors order their parameters
     * differently, so callers must match the one they use.
     */
    public ComposeLambda(Object target, int changed, Object arg, int defaults, int id) {
        this.id = id;
        this.target = target;
        this.changed = changed;
        this.arg = arg;
    }

    public ComposeLambda(int changed, int id, Object target, Object arg) {
        this.id = id;
        this.target = target;
        this.arg = arg;
        this.changed = changed;
    }

    /**
     * Fixed to id 5, the only case that checks the incoming flags before calling into the target.
     */
    public ComposeLambda(int changed, ItemList itemList, Object arg) {
        this.id = 5;
        this.target = itemList;
        this.changed = changed;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts target and arg to the types its callee expects, so a wrong pairing of id
        // and stored objects fails with ClassCastException here rather than at construction.
        switch (this.id) {
            // Item-style callbacks (ids 0, 1, 8 and 9) receive the stored int as their first
            // argument and the stored arg, with flags built from 1 alone rather than from the
            // stored value.
            case 0:
                ((LazyItemProvider) this.target).item(this.changed, this.arg, (Composer) obj, ComposerKt.updateFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((EffectHolder) this.target).item(this.changed, this.arg, (Composer) obj, ComposerKt.updateFlags(1));
                return Unit.INSTANCE;
            // The getClass call on the Integer exists only for its cast: a null or non-Integer
            // second argument throws before the composable runs, and the value itself is not used.
            // Cases that call intValue and drop the result behave the same way.
            case 2:
                ToggleState toggleState = (ToggleState) this.target;
                Modifier toggleModifier = (Modifier) this.arg;
                ((Integer) obj2).getClass();
                // Bit 0 of the stored flags is forced on before they pass through updateFlags, the
                // same pattern every case uses when it forwards this.changed as flags.
                DrataVioComposables.toggleRow(toggleState, toggleModifier, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ExerciseEntry exerciseEntry = (ExerciseEntry) this.target;
                Modifier exerciseModifier = (Modifier) this.arg;
                ((Integer) obj2).getClass();
                ExerciseComposablesKt.exerciseRow(exerciseEntry, exerciseModifier, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                FollowAlongEntry drataVioEntry = (FollowAlongEntry) this.target;
                Modifier entryModifier = (Modifier) this.arg;
                ((Integer) obj2).intValue();
                DrataVioComposables.entryRow(drataVioEntry, entryModifier, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Flags trace: with intValue 3, bit 0 is 1 and the low two bits are 3, so both
            // arguments favour running; with intValue 2, shouldExecute receives 0 and false, and
            // if it declines, skipToGroupEnd is called and item never runs.
            case 5:
                ItemList itemList = (ItemList) this.target;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Passes 0 as flags, unlike the other item-style cases, which build flags with
                    // updateFlags(1).
                    itemList.item(this.changed, this.arg, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ActionRowData actionRowData = (ActionRowData) this.target;
                Graphic graphic = (Graphic) this.arg;
                ((Integer) obj2).intValue();
                ActionRowKt.actionRow(actionRowData, graphic, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The argument here is itself a content function, handed on to ContentWrapper.wrap
            // rather than invoked by this case.
            case 7:
                StyleSpec styleSpec = (StyleSpec) this.target;
                Function2 wrappedContent = (Function2) this.arg;
                ((Integer) obj2).getClass();
                ContentWrapper.wrap(styleSpec, wrappedContent, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((ItemCallback) this.target).item(this.changed, this.arg, (Composer) obj, ComposerKt.updateFlags(1));
                return Unit.INSTANCE;
            case 9:
                ((StateHandler) this.target).item(this.changed, this.arg, (Composer) obj, ComposerKt.updateFlags(1));
                return Unit.INSTANCE;
            case 10:
                ProvidedLocal providedLocal = (ProvidedLocal) this.target;
                Function2 providedContent = (Function2) this.arg;
                ((Integer) obj2).intValue();
                ComposerKt.provide(providedLocal, providedContent, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ProvidedLocal[] providedLocals = (ProvidedLocal[]) this.target;
                Function2 providedAllContent = (Function2) this.arg;
                ((Integer) obj2).intValue();
                ComposerKt.provideAll(providedLocals, providedAllContent, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                Function1 firstCallback = (Function1) this.target;
                Function1 secondCallback = (Function1) this.arg;
                ((Integer) obj2).intValue();
                FollowViews.followView(firstCallback, secondCallback, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ItemViews.itemList((List) this.target, (Boolean) this.arg, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ItemViews.itemRow((Item) this.target, (Boolean) this.arg, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                EntryInfo entryInfo = (EntryInfo) this.target;
                Function0 entryAction = (Function0) this.arg;
                ((Integer) obj2).intValue();
                DrataVioScreens.entryScreen(entryInfo, entryAction, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ScreenEntry screenEntry = (ScreenEntry) this.target;
                Function1 screenCallback = (Function1) this.arg;
                ((Integer) obj2).intValue();
                DrataVioScreens.screenEntry(screenEntry, screenCallback, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                SessionData sessionData = (SessionData) this.target;
                Function0 sessionAction = (Function0) this.arg;
                ((Integer) obj2).getClass();
                SessionViews.sessionView(sessionData, sessionAction, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The stored int goes in as an ordinary argument between the data and the list, so the
            // forwarded flags come from updateFlags(1) alone.
            case 18:
                OverviewData overviewData = (OverviewData) this.target;
                List list = (List) this.arg;
                ((Integer) obj2).getClass();
                OverviewViews.overview(overviewData, this.changed, list, (Composer) obj, ComposerKt.updateFlags(1));
                return Unit.INSTANCE;
            case 19:
                StyledText styledText = (StyledText) this.target;
                List list2 = (List) this.arg;
                ((Integer) obj2).intValue();
                TextViews.styledText(styledText, list2, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Ids 20 to 27 hand the stored int and the unboxed Integer to the called function
            // unchanged and return its result instead of Unit; a null second argument throws when
            // it is unboxed.
            case 20:
                return ConfigurableIntercomThemeKt.a((AppConfig) this.target, (Function2) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return FooterNoticeKt.b((String) this.target, (List) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) this.target, (Function0) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return SpacesCardKt.a((HomeCards.HomeSpacesData) this.target, (Function1) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) this.target, (Function1) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ChatFullNotificationKt.e((Conversation) this.target, (Context) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return PostActivityV2Kt.a((Modifier) this.target, (ThreeArgFunction) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return FileUploadProgressComponentKt.b((String) this.target, (Function0) this.arg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Id 28 expects an ArrayList target and a ReadableState argument.
            case 28:
                ArrayList arrayList = (ArrayList) this.target;
                StatsViews.stats(arrayList, (ReadableState) this.arg, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every id not matched above, including negative or out-of-range values, lands here
            // and is treated as an exercise summary, so a mistyped id surfaces as a
            // ClassCastException on the Exercise cast.
            default:
                ExerciseSummaryKt.summary((Exercise) this.target, (Modifier) this.arg, (Composer) obj, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
