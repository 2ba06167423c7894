/*
 * Renders a body-stats card that shows either an FFMI or a BMI reading, depending on
 * isFfmiSelected, and can also re-run that card. Each instance carries the four inputs and a
 * classId that the constructor picks. With classId 0, invoke builds a padded, horizontally centred
 * column node holding a title, an animated slider and an info box rated from the value. Any other
 * classId calls OnboardingQuestScreens.BodyStatsCard with the same inputs. The slider value is
 * kept in a remembered float state that starts at 15 and is animated, and a remembered effect is
 * rebuilt whenever the target value changes.
 */
package app.quest2;

import app.animation.FloatAnimations;
import app.animation.TweenConfig;
import app.animation.Tweens;
import app.errors.InvalidSoundException;
import app.glue.Alignments;
import app.glue.EmptyModifier;
import app.glue.ModifierResolver;
import app.glue.UiModifier;
import app.graphics.ColorValue;
import kotlin.Unit;
import app.layout.Arrangements;
import app.layout.ColumnPolicies;
import app.layout.ColumnPolicy;
import app.layout.Paddings;
import app.node.NodeFactory;
import app.node.NodeSetters;
import app.runtime.ComposeScope;
import app.runtime.ComposeScopeImpl;
import app.runtime.EmptySlot;
import app.runtime.FloatStateHolder;
import app.runtime.LocalsMap;
import app.runtime.RuntimeUtils;
import app.runtime.SlotDefaults;
import app.runtime.ValueState;
import app.ui.actions.TextBlock;
import app.ui.actions.TextStyles;
import app.ui.composables.ComponentsKt;
import app.ui.composables.InfoBoxData;
import app.ui3.SliderTargetEffect;
import com.google.android.gms.internal.measurement.StringResolver;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.mfc.R;
import kotlin.jvm.functions.Function2;
import ui.animation.StatusColors;
import ui.animation.ThemeAccessor;

/**
 * Implements Function2 so it can be called with a composer and a boxed Integer of change flags;
 * every path through invoke returns Unit.INSTANCE.
 */
public final class BodyStatsCardContent implements Function2 {
    /**
     * Selects the branch in invoke: the four-argument constructor sets 0 and the five-argument one
     * sets 1.
     */
    public final int classId;
    public final Gender gender;
    public final double ffmi;
    public final double bmi;
    public final boolean isFfmiSelected;

    /**
     * Builds the classId 0 variant, whose invoke draws the card itself.
     */
    public BodyStatsCardContent(boolean isFfmiSelected, double ffmi, double bmi, Gender gender) {
        this.classId = 0;
        this.isFfmiSelected = isFfmiSelected;
        this.ffmi = ffmi;
        this.bmi = bmi;
        this.gender = gender;
    }

    /**
     * Builds the classId 1 variant, whose invoke forwards the stored inputs to BodyStatsCard.
     */
    public BodyStatsCardContent(Gender gender, double ffmi, double bmi, boolean isFfmiSelected, int changed) {
        this.classId = 1;
        this.gender = gender;
        this.ffmi = ffmi;
        this.bmi = bmi;
        this.isFfmiSelected = isFfmiSelected;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (classId) {
            case 0: {
                ComposeScope composer = (ComposeScope) composerObject;
                int changed = ((Integer) changedObject).intValue();
                boolean shouldCompose = true;
                // When the low two bits of changed equal 2, the body may be skipped. Bit 0 is
                // passed as the forced flag, and shouldRun decides between composing and
                // skipRemaining below.
                if ((changed & 3) == 2) {
                    shouldCompose = false;
                }
                int forced = changed & 1;
                ComposeScopeImpl composerImpl = (ComposeScopeImpl) composer;
                if (composerImpl.shouldRun(forced, shouldCompose)) {
                    float padding = ThemeAccessor.dimensions(composerImpl).cardPadding;
                    UiModifier paddedModifier = Paddings.padding(EmptyModifier.INSTANCE, padding);
                    ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.DEFAULT_VERTICAL,
                            Alignments.CENTER_HORIZONTAL, composerImpl, 0);
                    // The composer's key hash is folded to an int and written into the node along
                    // with the measure policy, locals and modifier.
                    int keyHash = Long.hashCode(composerImpl.keyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    UiModifier modifier = ModifierResolver.materialize(composerImpl, paddedModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // A node is created through the factory only while the composer is inserting;
                    // otherwise the existing node is reused, and the updates that follow set its
                    // properties in both cases.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    RuntimeUtils.update(composerImpl, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
                    RuntimeUtils.update(composerImpl, locals, NodeSetters.SET_LOCALS);
                    RuntimeUtils.updateInt(composerImpl, keyHash, NodeSetters.SET_KEY_HASH);
                    RuntimeUtils.initNode(composerImpl, NodeSetters.ON_INIT);
                    RuntimeUtils.update(composerImpl, modifier, NodeSetters.SET_MODIFIER);
                    boolean showFfmi = isFfmiSelected;
                    double ffmiValue = this.ffmi;
                    double bmiValue = bmi;
                    // The slider target is the FFMI when isFfmiSelected is true and the BMI
                    // otherwise, narrowed to float; for example, ffmi 21.3 and bmi 24.0 with FFMI
                    // selected give 21.3f.
                    float targetValue = (float) (showFfmi ? ffmiValue : bmiValue);
                    // The slider state is created once, at 15.0, on the pass where the slot is
                    // still empty; later passes read the same holder back.
                    Object sliderSlot = composerImpl.rememberedSlot();
                    EmptySlot empty = SlotDefaults.EMPTY;
                    if (sliderSlot == empty) {
                        sliderSlot = RuntimeUtils.floatStateOf(15.0F);
                        composerImpl.updateRememberedSlot(sliderSlot);
                    }
                    FloatStateHolder sliderValue = (FloatStateHolder) sliderSlot;
                    TweenConfig tween = Tweens.tween(0.0F, 200.0F, null, 5);
                    // animatedValue follows the slider state's current value, not targetValue.
                    // Only the effect below receives targetValue.
                    ValueState animatedValue = FloatAnimations.animate(((Number) sliderValue.getValue()).floatValue(),
                            tween, "BMI slider animation", composerImpl, 3120, 20);
                    Boolean effectKey = Boolean.TRUE;
                    // A new SliderTargetEffect holding targetValue and the slider holder is
                    // remembered when targetValue differs from the last pass or no effect exists
                    // yet, so the stored effect always carries the current target.
                    boolean targetChanged = composerImpl.changed(targetValue);
                    Object effectSlot = composerImpl.rememberedSlot();
                    if (targetChanged || effectSlot == empty) {
                        effectSlot = new SliderTargetEffect(targetValue, sliderValue, null);
                        composerImpl.updateRememberedSlot(effectSlot);
                    }
                    // The effect key is the constant TRUE, so the key itself never changes between
                    // passes; only the remembered effect object passed in can differ.
                    RuntimeUtils.launchEffect(composerImpl, effectKey, (Function2) effectSlot);
                    // Each branch opens a group under its own key and closes it with
                    // endGroup(false), so the FFMI and BMI content stay apart by key.
                    if (showFfmi) {
                        composerImpl.startGroup(-1139373792);
                        TextBlock.show(StringResolver.resolve(composerImpl, R.string.quest_fitness_ffmi_card_title), null,
                                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyles.current(composerImpl).title, composerImpl, 0, 0, 65534);
                        float animatedFloat = ((Number) animatedValue.getValue()).floatValue();
                        Gender gender = this.gender;
                        OnboardingQuestScreens.FfmiSlider(animatedFloat, gender, composerImpl, 0);
                        // FFMI thresholds differ per gender
                        FfmiLevel level;
                        // The level uses the raw ffmi, not the animated value, and each cutoff
                        // excludes its upper bound. For example, 18.5 rates ADVANCED for Female
                        // (18 ≤ 18.5 < 19) but AVERAGE for Male (18 ≤ 18.5 < 20). A null gender
                        // makes this switch throw NullPointerException, and any other constant
                        // reaches the default throw.
                        switch (gender) {
                            case Female:
                                if (ffmiValue < 15.0) {
                                    level = FfmiLevel.LOW;
                                    break;
                                }
                                if (ffmiValue < 17.0) {
                                    level = FfmiLevel.AVERAGE;
                                    break;
                                }
                                if (ffmiValue < 18.0) {
                                    level = FfmiLevel.HIGH;
                                    break;
                                }
                                if (ffmiValue < 19.0) {
                                    level = FfmiLevel.ADVANCED;
                                    break;
                                }
                                if (ffmiValue < 21.5) {
                                    level = FfmiLevel.OUTSTANDING;
                                    break;
                                }
                                level = FfmiLevel.SUPERIOR;
                                break;
                            case Male:
                                if (ffmiValue < 18.0) {
                                    level = FfmiLevel.LOW;
                                    break;
                                }
                                if (ffmiValue < 20.0) {
                                    level = FfmiLevel.AVERAGE;
                                    break;
                                }
                                if (ffmiValue < 22.0) {
                                    level = FfmiLevel.HIGH;
                                    break;
                                }
                                if (ffmiValue < 23.0) {
                                    level = FfmiLevel.ADVANCED;
                                    break;
                                }
                                if (ffmiValue < 26.0) {
                                    level = FfmiLevel.OUTSTANDING;
                                    break;
                                }
                                level = FfmiLevel.SUPERIOR;
                                break;
                            default:
                                throw new InvalidSoundException(0);
                        }
                        String title = StringResolver.resolve(composerImpl, level.getTitle());
                        String description = StringResolver.resolve(composerImpl, level.getDescription());
                        // Every FFMI level is shown with the GOOD colour and the okay-sign emoji;
                        // only the title and description change with the level.
                        long color = StatusColors.GOOD;
                        ColorValue colorValue = new ColorValue(color);
                        ComponentsKt.InfoBox(new InfoBoxData(R.string.emoji_okay_sign, title, description, colorValue),
                                null, null, composerImpl, 0, 6);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-1139038403);
                        TextBlock.show(StringResolver.resolve(composerImpl, R.string.quest_fitness_bmi_card_title), null,
                                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyles.current(composerImpl).title, composerImpl, 0, 0, 65534);
                        OnboardingQuestScreens.BmiSlider(((Number) animatedValue.getValue()).floatValue(), composerImpl, 0);
                        InfoBoxData infoBox;
                        // A BMI below 18.5 is low, from 18.5 up to but excluding 25 is healthy,
                        // and 25 or more is high, so 18.5 itself counts as healthy. Each case
                        // wraps its string lookups in its own keyed group.
                        if (bmiValue < 18.5) {
                            composerImpl.startGroup(-1067403143);
                            String title = StringResolver.resolve(composerImpl,
                                    R.string.quest_fitness_profile_bmi_unhealthy_title);
                            String description = StringResolver.resolve(composerImpl,
                                    R.string.quest_fitness_profile_bmi_low_description);
                            long color = StatusColors.LOW;
                            ColorValue colorValue = new ColorValue(color);
                            infoBox = new InfoBoxData(R.string.emoji_thinking, title, description, colorValue);
                            composerImpl.endGroup(false);
                        } else if (bmiValue < 25.0) {
                            composerImpl.startGroup(-1067393092);
                            String title = StringResolver.resolve(composerImpl,
                                    R.string.quest_fitness_profile_bmi_healthy_title);
                            String description = StringResolver.resolve(composerImpl,
                                    R.string.quest_fitness_profile_bmi_normal_description);
                            long color = StatusColors.GOOD;
                            ColorValue colorValue = new ColorValue(color);
                            infoBox = new InfoBoxData(R.string.emoji_okay_sign, title, description, colorValue);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startGroup(-1067382941);
                            String title = StringResolver.resolve(composerImpl,
                                    R.string.quest_fitness_profile_bmi_unhealthy_title);
                            String description = StringResolver.resolve(composerImpl,
                                    R.string.quest_fitness_profile_bmi_high_description);
                            // High-BMI colours step by band: 27 gives HIGH, 32 gives VERY_HIGH,
                            // and 35 or more gives EXTREME.
                            long color = bmiValue < 30.0 ? StatusColors.HIGH
                                    : bmiValue < 35.0 ? StatusColors.VERY_HIGH : StatusColors.EXTREME;
                            ColorValue colorValue = new ColorValue(color);
                            infoBox = new InfoBoxData(R.string.emoji_thinking, title, description, colorValue);
                            composerImpl.endGroup(false);
                        }
                        // The info box built by whichever BMI case ran is drawn once, after that
                        // case's group has closed.
                        ComponentsKt.InfoBox(infoBox, null, null, composerImpl, 0, 6);
                        composerImpl.endGroup(false);
                    }
                    composerImpl.endGroup(true);
                } else {
                    // When shouldRun declines, the whole body is skipped and neither the column
                    // nor its children are touched.
                    composerImpl.skipRemaining();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeScope composer = (ComposeScope) composerObject;
                // Passes updateFlags(1) as the flags together with the stored gender, ffmi, bmi
                // and isFfmiSelected, so the card is drawn again from the values captured at
                // construction.
                int updatedFlags = RuntimeUtils.updateFlags(1);
                OnboardingQuestScreens.BodyStatsCard(this.gender, this.ffmi, this.bmi, this.isFfmiSelected, composer,
                        updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
