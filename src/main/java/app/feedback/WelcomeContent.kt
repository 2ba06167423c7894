/*
 * Composable callbacks that take an argument, a composer and change flags, with behavior set by
 * the constructor used. Variant 0 shows the summary screen only while summaryState holds a
 * SummaryResult. Variant 1 draws the training screen with its confirm and dismiss callbacks.
 * Variant 2 builds the welcome screen as a scrolling column: logo, title, a subtitle with a bold
 * part, two gender choices, legal text, and one or two buttons. The generic fields primary,
 * secondary and tertiary hold different things per variant and are cast back in invoke, so each
 * constructor and invoke must agree on that mapping.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.j4_2
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import font.FontWeights
import foundation.FoundationFunctions
import graphics.GraphicsShapes
import io.intercom.android.sdk.survey.ui.questiontype.choice.f_2
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutFunctions
import androidx.compose.foundation.layout.PaddingValues
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightModifier
import layoutinternal.LayoutChecks
import material.ButtonColorDefaults
import material.Buttons
import material.TextFunctions
import material.ThemeAccess
import measure.ContentScales
import node.NodeOps
import nodeutil.NodeHelpers
import onboarding.GenderOption
import onboarding.LegalText
import runtime.ComposerConstants
import runtime.Updaters
import app.summary.DayWeekType
import app.summary.SummaryResult
import androidx.compose.ui.text.AnnotatedString
import text.SpanStyle
import theme.Palette
import theme.spacing
import app.exercise.ui.TrainingScreen
import app.exercise.ui.TrainingScreenListener as TrainingState
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import welcome.WelcomeLambdas

/**
 * Composable content blocks: 0 shows the summary inside an animated visibility scope,
 * 1 fills a bottom sheet, any other value draws the welcome screen.
 */
class WelcomeContent : (Any?, Any?, Any?) -> Any? {
    /**
     * 0, 1 or 2, set by the constructor. invoke treats any value other than 0 and 1 as the welcome
     * screen.
     */
    @JvmField val variant: Int
    /**
     * Holds summaryState in variant 0, the training state in variant 1 and genderState in variant
     * 2. A value that does not match invoke's cast for the variant throws ClassCastException.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val expanded: Boolean
    /**
     * Passed to SummaryScreen and TrainingScreen. On the welcome screen it is the outlined
     * button's click, and that button shows only when expanded is true.
     */
    @JvmField val onAction: () -> Unit
    @JvmField val tertiary: Any?

    constructor(
        summaryState: MutableState<Any?>,
        config: DayWeekType,
        expanded: Boolean,
        onAction: () -> Unit,
        zenModeState: MutableState<Any?>,
    ) {
        variant = 0
        primary = summaryState
        secondary = config
        this.expanded = expanded
        this.onAction = onAction
        tertiary = zenModeState
    }

    /**
     * Variant 1 keeps onConfirm in tertiary and onDismiss in secondary, which is the reverse of
     * their parameter order.
     */
    constructor(
        expanded: Boolean,
        onAction: () -> Unit,
        state: TrainingState,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        variant = 1
        this.expanded = expanded
        this.onAction = onAction
        primary = state
        tertiary = onConfirm
        secondary = onDismiss
    }

    /**
     * Variant 2 puts genderState in primary, onGenderSelected in secondary and onContinue in
     * tertiary.
     */
    constructor(
        expanded: Boolean,
        onAction: () -> Unit,
        onContinue: () -> Unit,
        onGenderSelected: (Gender) -> Unit,
        genderState: MutableState<Any?>,
    ) {
        variant = 2
        this.expanded = expanded
        this.onAction = onAction
        tertiary = onContinue
        secondary = onGenderSelected
        primary = genderState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val summaryState = primary as MutableState<Any?>
                val config = secondary as DayWeekType
                val zenModeState = tertiary as MutableState<Any?>
                val composer = o2 as Composer
                // The summary is read through the state on every call. A null value emits only an
                // empty replace group.
                val summary = summaryState.value as SummaryResult?
                if (summary == null) {
                    // The null and non-null branches use different group keys, so the summary
                    // screen is dropped and built again when the value turns null and back.
                    composer.startReplaceGroup(-1942324906)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1942324905)
                    // A null zen mode value is passed on to SummaryScreen as it is.
                    val isZenMode = zenModeState.value as Boolean?
                    SummaryScreen(config, summary, expanded, onAction, isZenMode, composer, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                val state = primary as TrainingState
                val onConfirm = tertiary as () -> Unit
                val onDismiss = secondary as () -> Unit
                val flags = o3 as Int
                // Example: flags 16 gives 16 and 0x11 equal to 16, so the block is skipped if the
                // composer is skipping. Flags 0, 1 or 17 make isOn true, so TrainingScreen is
                // composed.
                val isOn = (flags and 0x11) != 16
                val composer = o2 as Composer
                // Composes when the flags require it or the composer is not skipping. Otherwise
                // skipToGroupEnd keeps what was emitted before.
                if (isOn || !composer.skipping) {
                    TrainingScreen(expanded, onAction, state, onConfirm, onDismiss, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val onContinue = tertiary as () -> Unit
                val onGenderSelected = secondary as (Gender) -> Unit
                val genderState = primary as MutableState<Any?>
                // Only variant 2 reads the first argument, as PaddingValues. Variants 0 and 1
                // ignore it, and variant 0 also ignores the flags.
                val innerPadding = o1 as PaddingValues
                var flags = o3 as Int
                val composer = o2 as Composer
                // When the bits worth 2 and 4 are both clear, the composer is asked about
                // innerPadding and sets 4 if it changed or 2 if not. Example: flags 16 with
                // unchanged padding becomes 18, and 18 and 0x13 is 18, so the screen may be
                // skipped. Changed padding gives 20, and 20 and 0x13 is 16, so the screen is
                // composed.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                val isOn = (flags and 0x13) != 18
                if (isOn || !composer.skipping) {
                    val horizontal = Alignments.CenterHorizontally
                    // The column fills the screen, takes innerPadding's top inset but not its
                    // bottom inset, and gets large horizontal padding. The bottom inset is added
                    // to the continue button instead. The background and vertical scroll wrap this
                    // modifier, and the scroll state is remembered across recompositions.
                    val columnModifier = LayoutFunctions.padding(
                        LayoutFunctions.paddingEach(
                            SizeModifiers.FillMaxSize, 0.0f, innerPadding.calculateTopPadding(), 0.0f, 0.0f, 13
                        ),
                        spacing(composer).large, 0.0f, 2
                    )
                    val screenBackground = ThemeAccess.colors(composer).background()
                    val rectangle = GraphicsShapes.RectangleShape
                    val scrollModifier = FoundationFunctions.verticalScroll(
                        FoundationFunctions.background(columnModifier, screenBackground, rectangle),
                        FoundationFunctions.rememberScrollState(0, composer, 1), false, true, true
                    )

                    // Column node
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, horizontal, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifiers.materialize(composer, scrollModifier)
                    val constructor = NodeOps.Constructor
                    // The column node follows the same pattern as the gender row below: create
                    // while inserting, otherwise reuse, then set the measure policy, locals, key
                    // hash and modifier. The last endNode in this branch closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.SetMeasurePolicy
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.SetLocals
                    Updaters.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.SetKeyHash
                    Updaters.updateKeyHash(composer, keyHash, setKeyHash)
                    val applyDeferred = NodeOps.ApplyDeferred
                    Updaters.applyDeferred(composer, applyDeferred)
                    val setModifier = NodeOps.SetModifier
                    Updaters.set(composer, columnMaterialized, setModifier)

                    val logo = d4_2.L(R.drawable.newappicon, composer, 6)
                    val appName = j4_2.U(composer, R.string.app_name)
                    val logoBackground = ThemeAccess.colors(composer).background()
                    val modifier = ModifierCompanion.Instance
                    // The logo sits on the theme background, is padded with large and medium
                    // spacing and is scaled with ContentScales.Fit.
                    FoundationFunctions.image(
                        logo, appName,
                        SizeModifiers.size(
                            LayoutFunctions.paddingEach(
                                FoundationFunctions.background(modifier, logoBackground, rectangle),
                                0.0f, spacing(composer).large, 0.0f, spacing(composer).medium, 5
                            ),
                            42
                        ),
                        null, ContentScales.Fit, 0.0f, null, composer, 24584, 104
                    )

                    val title = j4_2.U(composer, R.string.welcome_title)
                    val titleStyle = ThemeAccess.typography(composer).headline
                    val titlePadding = spacing(composer).large
                    // The title uses the headline style with the extraLarge and large padding
                    // pair, which the subtitle and legal text also use.
                    TextFunctions.text(
                        title, LayoutFunctions.paddingPair(spacing(composer).extraLarge, titlePadding, modifier),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
                    )

                    // Subtitle: bold duration followed by the quiz label
                    composer.startReplaceGroup(-641800145)
                    val builder = AnnotatedString.Builder()
                    composer.startReplaceGroup(-641798925)
                    val styleIndex = builder.pushStyle(
                        SpanStyle(
                            0L, 0L, FontWeights.Bold, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65531
                        )
                    )
                    // The finally pops the bold style even if appending throws, so the space and
                    // quiz label appended afterwards stay in the plain style.
                    try {
                        builder.append(j4_2.T(R.string.xMin_y, arrayOf<Any?>(1), composer))
                    } finally {
                        builder.pop(styleIndex)
                    }
                    composer.endReplaceGroup()
                    builder.append(" ")
                    builder.append(j4_2.U(composer, R.string.quiz))
                    // The outer replace group spans the whole subtitle build, and the bold part
                    // has its own inner group.
                    val subtitle = builder.toAnnotatedString()
                    composer.endReplaceGroup()
                    val subtitleStyle = ThemeAccess.typography(composer).body
                    val subtitlePadding = spacing(composer).large
                    // The subtitle is drawn as annotated text so its bold span survives, using the
                    // body style.
                    TextFunctions.annotatedText(
                        subtitle, LayoutFunctions.paddingPair(spacing(composer).extraLarge, subtitlePadding, modifier),
                        0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, subtitleStyle, composer, 0, 131068
                    )

                    // Gender row node
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.SpaceEvenly, Alignments.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifiers.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, setMeasurePolicy)
                    Updaters.set(composer, rowLocals, setLocals)
                    NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
                    Updaters.set(composer, rowMaterialized, setModifier)

                    // An option is selected when genderState holds that Gender, and a null state
                    // selects neither option.
                    val isMale = (genderState.value as Gender?) == Gender.Male
                    val maleCallbackChanged = composer.changed(onGenderSelected)
                    // rememberedValue reads the next slot, so the male and female actions take two
                    // consecutive slots and must stay in this order. A new action is stored only
                    // when onGenderSelected changed or the slot still holds Empty. Otherwise the
                    // stored action is reused, and the option does not get a new lambda on every
                    // recomposition.
                    var maleAction = composer.rememberedValue()
                    val empty = ComposerConstants.Empty
                    if (maleCallbackChanged || maleAction === empty) {
                        maleAction = f_2(onGenderSelected, genderState, 2)
                        composer.updateRememberedValue(maleAction)
                    }
                    val onMale = maleAction as () -> Unit
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    var maxWeight = Float.MAX_VALUE
                    GenderOption(
                        R.string.gender_male, R.drawable.man, 0.6507592f, isMale, onMale,
                        WeightModifier(false, if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f), composer, 438
                    )
                    val isFemale = (genderState.value as Gender?) == Gender.Female
                    val femaleCallbackChanged = composer.changed(onGenderSelected)
                    var femaleAction = composer.rememberedValue()
                    if (femaleCallbackChanged || femaleAction === empty) {
                        femaleAction = f_2(onGenderSelected, genderState, 3)
                        composer.updateRememberedValue(femaleAction)
                    }
                    val onFemale = femaleAction as () -> Unit
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Clamps the weight at Float.MAX_VALUE. Since 1.0 is not above it, maxWeight
                    // becomes 1.0, and both options get weight 1 without forced fill inside the
                    // SpaceEvenly row.
                    maxWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
                    GenderOption(
                        R.string.gender_female, R.drawable.woman, 0.6507592f, isFemale, onFemale,
                        WeightModifier(false, maxWeight), composer, 438
                    )
                    // Closes the gender row, and the column stays open for the items below.
                    composer.endNode()

                    if (!(1.0f > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    LayoutFunctions.spacer(composer, WeightModifier(true, 1.0f))
                    val legal = j4_2.U(composer, R.string.welcome_legal_instruction)
                    val legalPadding = spacing(composer).large
                    // The legal text gets the same padding pair as the title and subtitle.
                    LegalText(legal, LayoutFunctions.paddingPair(spacing(composer).extraLarge, legalPadding, modifier), composer, 0)

                    // expanded decides two things: whether the outlined button shows, and the
                    // continue button's top padding (extraSmall when shown, medium when not).
                    val showSecondary = expanded
                    if (showSecondary) {
                        composer.startReplaceGroup(1580984119)
                        val shape = ThemeAccess.shapes(composer).medium
                        val border = FoundationFunctions.borderStroke(3, Palette.Accent)
                        val buttonModifier = SizeModifiers.fillMaxWidth(
                            LayoutFunctions.padding(modifier, 0.0f, spacing(composer).medium, 1), 1.0f
                        )
                        // The outlined button runs onAction, spans the full width with medium
                        // padding and has an accent border.
                        Buttons.outlinedButton(
                            onAction, buttonModifier, false, null, shape, border, null, null,
                            WelcomeLambdas.secondaryButtonContent, composer, 806879232, 412
                        )
                    } else {
                        composer.startReplaceGroup(1571879977)
                    }
                    composer.endReplaceGroup()

                    // The continue button shows in both cases, with an accent border and colors
                    // built from the theme background and the accent.
                    val buttonShape = ThemeAccess.shapes(composer).medium
                    val accent = Palette.Accent
                    val buttonBorder = FoundationFunctions.borderStroke(3, accent)
                    val colors = ButtonColorDefaults.buttonColors(
                        ThemeAccess.colors(composer).background(), accent, composer, 48, 12
                    )
                    val topPadding: androidx.compose.ui.unit.Dp
                    if (showSecondary) {
                        // The two padding branches keep separate group keys, even though each
                        // reads only one spacing value.
                        composer.startReplaceGroup(-641697667)
                        topPadding = spacing(composer).extraSmall
                    } else {
                        composer.startReplaceGroup(-641696636)
                        topPadding = spacing(composer).medium
                    }
                    composer.endReplaceGroup()
                    // The continue button runs onContinue. Its bottom padding is innerPadding's
                    // bottom inset plus medium spacing, so it clears the inset the column left
                    // out.
                    Buttons.filledButton(
                        onContinue,
                        SizeModifiers.fillMaxWidth(
                            LayoutFunctions.paddingEach(
                                LayoutFunctions.paddingEach(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                                0.0f, 0.0f, 0.0f, innerPadding.calculateBottomPadding() + spacing(composer).medium, 7
                            ),
                            1.0f
                        ),
                        buttonShape, buttonBorder, colors, null, WelcomeLambdas.primaryButtonContent,
                        composer, 806879232, 284
                    )
                    // Closes the column node opened at the top of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
