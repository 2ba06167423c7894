/*
 * Packs many small composable callbacks into one Function2 class. Each instance stores a target
 * object, an int index and a caseId, and invoke(composer, changed) switches on caseId to cast
 * target to the type that branch expects and render it. Branches 0 to 3 find the interval holding
 * index in a provider's slot table and call that interval's builder with the index relative to the
 * interval's start. Branch 6 emits a full-width padded row node with an icon followed by a content
 * block. The other branches pass target and index on to screen-level rendering functions. A target
 * whose type does not match its caseId fails with ClassCastException inside invoke, not at
 * construction.
 */
package app.ui;

import app.compose.Interval;
import app.effects.EffectItemProvider;
import app.effects.EffectScope;
import app.effects.EffectSlot;
import app.obvavex.DrataVioScreens;
import app.food.HttpStatusLine;
import app.glue.ComposeNode;
import app.glue.NodeFactory;
import app.glue.SemanticsDefaults;
import app.network3.DelegatingWrapper;
import app.quest2.OnboardingQuestScreens;
import app.training3.TrainingScreensKt;
import app.ui.actions.OffsetState;
import app.ui.actions.SurfaceHelper;
import app.ui.composables.ExerciseListItem;
import app.ui.composables.ProgressState;
import compose.ComposeContext;
import compose.Composer;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose2.ComposableBlock;
import compose4.Alignment;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;
import compose4.VerticalAlignment;
import kotlin.Unit;
import download.DownloadState;
import kotlin.jvm.functions.Function2;
import graphics.IconImage;
import layout.Arrangement;
import layout.ColorScheme;
import layout.MeasurePolicy;
import layout.RowScopeInstance;
import layout.SizeModifier;
import layout.UnitPair;
import lazygrid.GridItemProvider;
import lazygrid.GridScope;
import lazygrid.GridSlot;
import ui.animation.ThemeAccessor;
import ui3.StaggeredItemProvider;
import ui3.StaggeredScope;
import ui3.StaggeredSlot;

import com.google.android.gms.internal.measurement.d4_2;

import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.day.Exercise;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

public final class ComposableLambda implements Function2 {
    /**
     * Depending on the branch, this is passed on as an item position, as an argument to an icon
     * lookup, or ORed into the changed flags. Branches 0 to 3 require it to fall inside one
     * interval of the slot table.
     */
    public final int index;
    /**
     * Held as Object and cast in invoke; its runtime type must match the branch chosen by caseId.
     */
    public final Object target;
    /**
     * Selects the switch branch in invoke. Values 0 to 16 have their own branch, and 17 or any
     * other value falls to the default branch.
     */
    public final int caseId;

    /**
     * Fixes caseId at 6, the row-with-icon branch, where index picks the icon and target supplies
     * the row's content.
     */
    public ComposableLambda(int index, ComposableBlock target) {
        this.caseId = 6;
        this.index = index;
        this.target = target;
    }

    /**
     * Fixes caseId at 16, so invoke hands index and the ProgressState to
     * ExerciseListItem.renderItem.
     */
    public ComposableLambda(int index, ProgressState target, int flags) {
        this.caseId = 16;
        this.index = index;
        this.target = target;
    }

    /**
     * Fixes caseId at 4; index is forwarded as the final argument to the arrow icon function.
     */
    public ComposableLambda(IconImage target, int flags, int index) {
        this.caseId = 4;
        this.target = target;
        this.index = index;
    }

    /**
     * General constructor: the caller chooses caseId and must pair it with a target of the
     * matching type.
     */
    public ComposableLambda(Object target, int index, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.index = index;
    }

    /**
     * Fixes caseId at 17, which reaches the default branch of invoke.
     */
    public ComposableLambda(DelegatingWrapper target, int index, int flags) {
        this.caseId = 17;
        this.target = target;
        this.index = index;
    }

    /**
     * composerObj is the active composer and intObj the boxed changed flags. The result is Unit,
     * except in branches 7 to 13, which return whatever their helper returns.
     */
    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        switch (caseId) {
            // Renders the interval item at this index.
            case 0: {
                LazyItemProvider listScope = (LazyItemProvider) target;
                ComposerImpl composer = (ComposerImpl) composerObj;
                int changed = (Integer) intObj;
                // The body runs only when shouldExecute agrees, given the lowest flag bit and
                // whether the low two bits differ from 2. For changed = 2 the second argument is
                // false, and for changed = 3 it is true. When shouldExecute declines,
                // skipToGroupEnd keeps the output composed earlier.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HttpStatusLine slots = listScope.items.slots;
                    int index = this.index;
                    // getInterval finds the interval containing the absolute index, and
                    // subtracting slot.startIndex gives the position inside it. For example, index
                    // 12 in an interval starting at 10 reaches the builder as 2.
                    Interval slot = slots.getInterval(index);
                    ((TypedKey) slot.value).builder.invoke(listScope.content, index - slot.startIndex, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Same lookup as branch 0, but on an EffectItemProvider, with the shared
                // EffectScope receiver and flag value 6 instead of the provider's content.
                EffectItemProvider rememberMonitor = (EffectItemProvider) target;
                ComposerImpl composer = (ComposerImpl) composerObj;
                int changed = (Integer) intObj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HttpStatusLine slots = rememberMonitor.items.slots;
                    int index = this.index;
                    Interval slot = slots.getInterval(index);
                    ((EffectSlot) slot.value).builder.invoke(EffectScope.INSTANCE, index - slot.startIndex, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Grid variant: the builder receives GridScope.INSTANCE and flag value 6.
                GridItemProvider listState = (GridItemProvider) target;
                ComposerImpl composer = (ComposerImpl) composerObj;
                int changed = (Integer) intObj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HttpStatusLine slots = listState.items.slots;
                    int index = this.index;
                    Interval slot = slots.getInterval(index);
                    ((GridSlot) slot.value).builder.invoke(GridScope.INSTANCE, index - slot.startIndex, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Staggered variant: slots are read through getSlots(), and the builder receives
                // StaggeredScope.INSTANCE with flag value 0.
                StaggeredItemProvider absComposer = (StaggeredItemProvider) target;
                ComposerImpl composer = (ComposerImpl) composerObj;
                int changed = (Integer) intObj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HttpStatusLine slots = absComposer.items.getSlots();
                    int index = this.index;
                    Interval slot = slots.getInterval(index);
                    ((StaggeredSlot) slot.value).builder.invoke(StaggeredScope.INSTANCE, index - slot.startIndex, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                IconImage icon = (IconImage) target;
                // The incoming changed flags are ignored; updateChangedFlags(1) is passed instead,
                // with index as the last argument.
                DrataVioScreens.arrowRightIcon(icon, (Composer) composerObj, ComposerKt.updateChangedFlags(1), this.index);
                return Unit.INSTANCE;
            }
            case 5: {
                DownloadState downloadState = (DownloadState) target;
                // Here index is ORed into the flags rather than passed separately, so index 4
                // hands 5 to updateChangedFlags.
                DrataVioScreens.downloadProgress(downloadState, (Composer) composerObj, ComposerKt.updateChangedFlags(1 | this.index));
                return Unit.INSTANCE;
            }
            case 6: {
                ComposableBlock content = (ComposableBlock) target;
                ComposerImpl c = (ComposerImpl) composerObj;
                int changed = (Integer) intObj;
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Row layout: full width, padded by the theme's horizontal and vertical
                    // padding, with children placed from the start and centred vertically.
                    VerticalAlignment verticalAlignment = Alignment.CenterVertically;
                    Modifier baseModifier = Modifier.INSTANCE;
                    Modifier fillModifier = ColorScheme.fillMaxWidth(baseModifier, 1.0F);
                    Modifier modifier = SizeModifier.padding(ThemeAccessor.current(c).horizontalPadding, ThemeAccessor.current(c).verticalPadding, fillModifier);
                    MeasurePolicy rowMeasure = UnitPair.rowMeasurePolicy(Arrangement.Start, verticalAlignment, c, 48);
                    // The key hash, composition context and materialized modifier are gathered
                    // before the node is opened, then written into it by the setters below.
                    int keyHash = Long.hashCode(c.compoundKeyHash);
                    ComposeContext context = c.getCompositionContext();
                    Modifier materialized = LayoutModifier.materialize(c, modifier);
                    ComposeNode.Companion.getClass();
                    NodeFactory composeNode = SemanticsDefaults.nodeFactory;
                    // Opens the row node. While the composer is inserting, a fresh node is created
                    // from the factory; otherwise the existing node is reused so the setters below
                    // update it in place.
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(composeNode);
                    } else {
                        c.useNode();
                    }

                    // These setters must follow createNode or useNode, because they apply to the
                    // node just opened.
                    ComposerKt.set(c, rowMeasure, SemanticsDefaults.setMeasurePolicy);
                    ComposerKt.set(c, context, SemanticsDefaults.setLocalMap);
                    ComposerKt.setKeyHash(c, keyHash, SemanticsDefaults.setCompositeKeyHash);
                    ComposerKt.apply(c, SemanticsDefaults.onApply);
                    ComposerKt.set(c, materialized, SemanticsDefaults.setModifier);
                    // The 24-unit icon, tinted with the theme's primary colour, is emitted before
                    // content so it becomes the row's first child. Its image comes from a call
                    // that takes index.
                    SurfaceHelper.icon(d4_2.L(this.index, c, 0), null, ColorScheme.size(baseModifier, 24), OffsetState.colors(c).getPrimary(), c, 440, 0);

                    // content runs with RowScopeInstance as its receiver, so its children are laid
                    // out inside this row.
                    content.invoke(RowScopeInstance.INSTANCE, c, 6);
                    // end(true) closes the node opened by startReusableNode; without it, later
                    // emissions would nest inside this row.
                    c.end(true);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Branches 7 to 13 each forward target, index, composer and the unboxed changed
                // flags to one static helper, and return its result unchanged.
                IntercomPrimaryButton intercomPrimaryButton = (IntercomPrimaryButton) target;
                Composer composer = (Composer) composerObj;
                return IntercomPrimaryButton.e(intercomPrimaryButton, this.index, composer, ((Integer) intObj).intValue());
            }
            case 8: {
                HelpCenterLoadingScreen helpCenterLoadingScreen = (HelpCenterLoadingScreen) target;
                Composer composer = (Composer) composerObj;
                return HelpCenterLoadingScreen.d(helpCenterLoadingScreen, this.index, composer, ((Integer) intObj).intValue());
            }
            case 9: {
                TeamPresenceComponent teamPresenceComponent = (TeamPresenceComponent) target;
                Composer composer = (Composer) composerObj;
                return TeamPresenceComponent.d(teamPresenceComponent, this.index, composer, ((Integer) intObj).intValue());
            }
            case 10: {
                ArticleViewState.TeamPresenceState teamPresenceState = (ArticleViewState.TeamPresenceState) target;
                Composer composer = (Composer) composerObj;
                return TeamPresenceComponentKt.d(teamPresenceState, this.index, composer, ((Integer) intObj).intValue());
            }
            case 11: {
                HomeCards.HomeExternalLinkData homeExternalLinkData = (HomeCards.HomeExternalLinkData) target;
                Composer composer = (Composer) composerObj;
                return ExternalLinkCardKt.b(homeExternalLinkData, this.index, composer, ((Integer) intObj).intValue());
            }
            case 12: {
                ErrorState errorState = (ErrorState) target;
                Composer composer = (Composer) composerObj;
                return InboxScreenKt.d(errorState, this.index, composer, ((Integer) intObj).intValue());
            }
            case 13: {
                Answer.MediaAnswer.FileUploadStatus fileUploadStatus = (Answer.MediaAnswer.FileUploadStatus) target;
                Composer composer = (Composer) composerObj;
                return FileActionSheetKt.e(fileUploadStatus, this.index, composer, ((Integer) intObj).intValue());
            }
            case 14: {
                TrainingDay trainingDay = (TrainingDay) target;
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                // intObj is only cast, which throws on a null or non-Integer argument. The flags
                // passed on are 1 ORed with index, not the incoming value.
                TrainingScreensKt.renderNameField(trainingDay, composer, ComposerKt.updateChangedFlags(1 | this.index));
                return Unit.INSTANCE;
            }
            case 15: {
                Exercise exercise = (Exercise) target;
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                ExerciseListItem.renderExercise(exercise, composer, ComposerKt.updateChangedFlags(1 | this.index));
                return Unit.INSTANCE;
            }
            case 16: {
                ProgressState progressState = (ProgressState) target;
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                // Unlike branches 14 and 15, index travels as the first argument here, and the
                // flags are just updateChangedFlags(1).
                ExerciseListItem.renderItem(this.index, progressState, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                DelegatingWrapper delegatingWrapper = (DelegatingWrapper) target;
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                // Also reached by any caseId below 0 or above 16, which then needs a
                // DelegatingWrapper target.
                OnboardingQuestScreens.WeightValueRow(delegatingWrapper, this.index, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
