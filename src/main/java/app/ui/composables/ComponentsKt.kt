/*
 * Builds reusable Compose pieces for paywall, questionnaire and option-selection screens: legal
 * text with tappable links, selectable option cards, chips, buttons, dialogs, pager dots and small
 * layout helpers. Option data flows downward: styledSelectableItem unpacks an ItemStyling into
 * selectableOption, which draws the selected or disabled frame and hands the row to
 * planOptionCard, which may draw a selectableChip. purchaseDisclaimer assembles localized text and
 * passes it to clickableLegalText, which finds the link labels by substring search and opens fixed
 * URLs through Custom Tabs, with a plain view intent as fallback. confirmationDialog goes through
 * sheetContainer, which overrides the configuration to night mode via darkThemeWrapper before
 * showing a Dialog. The only shared state is composition locals and remember caches keyed on
 * inputs.
 */
@file:JvmName("ComponentsKt")
package app.ui.composables

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.net.toUri
import app.ui.theme.AppColors
import app.ui.theme.appAnimations
import app.ui.theme.appDimens
import app.util.drawableAspectRatio
import coil.compose.AsyncImage
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DeloadState
import kotlin.math.roundToInt

@Composable
fun purchaseDisclaimer(trialDays: Int, modifier: Modifier) {
    // Parts are joined with single spaces. With trialDays 0 (or negative) the result is base + " "
    // + tos. With 7 the trial string, formatted with 7, sits between them, giving base + " " +
    // trial + " " + tos.
    val text = buildString {
        // Base disclaimer text (without trial)
        append(stringResource(R.string.paywall_purchase_disclaimer_base))
        append(" ")
        // Add trial text only if there are trial days
        if (trialDays > 0) {
            append(stringResource(R.string.paywall_purchase_disclaimer_trial, trialDays))
            append(" ")
        }
        // Terms of service text
        append(stringResource(R.string.paywall_purchase_disclaimer_tos))
    }

    // The link labels become tappable only if they appear verbatim in the joined text, because
    // clickableLegalText locates them with indexOf.
    clickableLegalText(
        text = text,
        modifier = modifier
    )
}

@Composable
fun themedSurface(isThemedVariant: Boolean, content: @Composable () -> Unit) {
    // The colour depends on the variant, while size 17sp and bold weight are fixed on top of
    // bodyMedium. Any Text inside content that sets its own style overrides them.
    val color = if (isThemedVariant) MaterialTheme.colorScheme.onPrimaryContainer else AppColors.textSecondary
    ProvideTextStyle(MaterialTheme.typography.bodyMedium.copy(color = color, fontSize = 17.sp, fontWeight = FontWeight.Bold)) { content() }
}

/**
 * Here badge is a string resource shown in front of the title, and badgeLabel sets its alignment.
 * accentColor is read as a string resource and shown as a second line of text, and contentColor is
 * drawn as a chip beside the title.
 */
@Composable
fun planOptionCard(@StringRes title: Int, state: ToggleState, @StringRes badge: Int?, badgeLabel: TextAlign, @StringRes accentColor: Int?, contentColor: ChipSelection?, onSelect: () -> Unit, enabled: Boolean, selected: Boolean) {
    // The checkbox is checked only in the SELECTED state. It is shown only when enabled is true,
    // and its onCheckedChange ignores the new value and calls onSelect.
    val home = state == ToggleState.SELECTED
    Row(Modifier.heightIn(min = appDimens().optionHeight), verticalAlignment = Alignment.CenterVertically) {
        if (badge != null) {
            val badgeText = stringResource(badge)
            // Centered badges longer than two characters get a smaller font
            val fontSize = if (badgeText.length > 2 && badgeLabel == TextAlign.Center) 16.sp else 20.sp
            Text(
                badgeText,
                modifier = Modifier
                    .padding(horizontal = appDimens().spacingMedium)
                    .widthIn(min = if (listOf(TextAlign.Center, TextAlign.Justify).contains(badgeLabel)) 40.dp else 0.dp),
                fontSize = fontSize,
                textAlign = if (badgeLabel == TextAlign.Justify) TextAlign.Center else badgeLabel
            )
        }
        // The start padding is applied only when there is no badge and selected is false. The end
        // padding replaces the checkbox's space when it is hidden. weight(1f) lets the column take
        // all width left over by the badge and the checkbox.
        Column(
            Modifier
                .padding(vertical = appDimens().spacingMedium)
                .padding(start = if (badge == null && !selected) appDimens().spacingLarge else 0.dp)
                .padding(end = if (enabled) 0.dp else appDimens().spacingMedium)
                .weight(1f)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(stringResource(title), modifier = Modifier.weight(1f), textAlign = TextAlign.Start, style = MaterialTheme.typography.displaySmall)
                if (contentColor != null) selectableChip(contentColor, Modifier.padding(horizontal = appDimens().spacingSmall))
            }
            // The second line is present only when a resource id is given.
            if (accentColor != null) Text(stringResource(accentColor), modifier = Modifier.padding(top = appDimens().spacingSmall), textAlign = TextAlign.Start, style = MaterialTheme.typography.bodyLarge)
        }
        if (enabled) {
            Checkbox(
                checked = home,
                onCheckedChange = { onSelect() },
                modifier = Modifier.padding(horizontal = appDimens().spacingSmall).padding(end = appDimens().spacingSmall)
            )
        }
    }
}

@Composable
fun iconWithBorder(@DrawableRes iconRes: Int, enabled: Boolean, modifier: Modifier = Modifier) {
    // When enabled is true the icon gets 16dp of outer padding, 3dp of inner padding and Crop
    // scaling. When it is false it gets no padding and Fit scaling.
    val border = if (enabled) 16.dp else 0.dp
    Box(modifier = modifier.padding(border), contentAlignment = Alignment.Center) {
        // The aspect ratio comes from the drawable itself, so the Image box keeps the drawable's
        // proportions whatever width the parent gives.
        Image(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.aspectRatio(drawableAspectRatio(iconRes, LocalContext.current)).padding(if (enabled) 3.dp else 0.dp),
            contentScale = if (enabled) ContentScale.Crop else ContentScale.Fit
        )
    }
}

@Composable
fun socialProofSlogan(modifier: Modifier) {
    // The first line is drawn in the accent colour with a larger style and a small gap below it.
    // The second line uses the default colour.
    Column(modifier.padding(horizontal = appDimens().spacingMedium), horizontalAlignment = Alignment.CenterHorizontally) {
        styledText(stringResource(R.string.quest_social_proof_slogan_1), Modifier.padding(bottom = appDimens().spacingSmall), color = AppColors.accent, style = MaterialTheme.typography.displayMedium)
        styledText(stringResource(R.string.quest_social_proof_slogan_2), style = MaterialTheme.typography.displaySmall)
    }
}

@Composable
fun backActionScaffold(backAction: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable (Modifier) -> Unit = {}) {
    // The trailing Spacer has the same horizontal padding and size as primaryButton's default
    // footprint. While the back button is visible, this keeps content centred between two equal
    // slots. When enabled is false the button animates out but the Spacer stays, so the content
    // shifts.
    Row(modifier.padding(top = appDimens().spacingSmall, bottom = appDimens().spacingMedium), verticalAlignment = Alignment.Top) {
        AnimatedVisibility(visible = enabled, enter = appAnimations().enter, exit = appAnimations().exit) {
            primaryButton(onClick = backAction)
        }
        // The content receives the weight and a minimum height equal to the icon button. It must
        // apply this modifier to fill the middle slot.
        content(Modifier.weight(1f).sizeIn(minHeight = appDimens().iconButtonSize))
        Spacer(Modifier.padding(horizontal = appDimens().spacingMedium).size(appDimens().iconButtonSize))
    }
}

/**
 * The height is given as a plain Float and read as dp.
 */
@Composable fun verticalSpacer(height: Float) { Spacer(Modifier.height(height.dp)) }

/**
 * Turns a styled string resource into an AnnotatedString by mapping each platform span to a
 * SpanStyle over the same character range.
 */
@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    val density = LocalDensity.current

    // The result is cached per id only. The resources and density captured on the first
    // composition are reused until the id changes.
    return remember(id) {
        // getText, unlike getString, keeps the markup spans of the resource, which the branch
        // below depends on.
        val text = resources.getText(id)
        if (text is Spanned) {
            buildAnnotatedString {
                // The plain text is appended first, so the offsets read from the Spanned map one
                // to one onto this builder.
                append(text.toString())

                // Fetching by Any returns every span. Types not handled below get an empty
                // SpanStyle, which changes nothing.
                val spans = text.getSpans(0, text.length, Any::class.java)
                for (span in spans) {
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)

                    when (span) {
                        is StyleSpan -> when (span.style) {
                            // Each branch sets both weight and style explicitly, so a NORMAL span
                            // inside a bold one resets both.
                            Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal), start, end)
                            Typeface.ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic), start, end)
                            Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                            Typeface.NORMAL -> addStyle(SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal), start, end)
                        }
                        is TypefaceSpan -> addStyle(
                            SpanStyle(
                                fontFamily = when (span.family) {
                                    "sans-serif" -> FontFamily.SansSerif
                                    "serif" -> FontFamily.Serif
                                    "monospace" -> FontFamily.Monospace
                                    "cursive" -> FontFamily.Cursive
                                    else -> FontFamily.Default
                                }
                            ),
                            start,
                            end
                        )
                        is BulletSpan -> {
                            // The bulleted text is kept, but the bullet itself is not drawn.
                            Log.d("StringResources", "BulletSpan not supported yet")
                            addStyle(SpanStyle(), start, end)
                        }
                        is AbsoluteSizeSpan -> {
                            // With the dip flag the size is taken as dp, otherwise as pixels. For
                            // example, a 28px span at density 2 and font scale 1 becomes 14sp.
                            val fontSize = with(density) { if (span.dip) span.size.dp.toSp() else span.size.toSp() }
                            addStyle(SpanStyle(fontSize = fontSize), start, end)
                        }
                        is RelativeSizeSpan -> addStyle(SpanStyle(fontSize = (span.sizeChange.em)), start, end)
                        is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                        is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                        is SuperscriptSpan -> addStyle(SpanStyle(baselineShift = BaselineShift.Superscript), start, end)
                        is SubscriptSpan -> addStyle(SpanStyle(baselineShift = BaselineShift.Subscript), start, end)
                        is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                        else -> addStyle(SpanStyle(), start, end)
                    }
                }
            }
        } else {
            // Resources without spans become a plain AnnotatedString.
            AnnotatedString(text.toString())
        }
    }
}

/**
 * Walks the chain of ContextWrapper base contexts until it reaches an Activity. It returns null
 * when the chain ends at a context that is neither. The Activity check must come first, because an
 * Activity is itself a ContextWrapper.
 */
fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is android.content.ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

@Composable
fun clickableLegalText(text: String, modifier: Modifier) {
    // The text is styled and annotated where the localized privacy and terms labels occur. A tap
    // inside either range opens the matching fixed URL.
    val context = LocalContext.current
    val privacyText = stringResource(R.string.privacy_link_text)
    val tosText = stringResource(R.string.tos_link_text)

    val annotatedString = buildAnnotatedString {
        append(text)

        // indexOf finds only the first occurrence and returns -1 when the label is absent. Later
        // repeats stay plain, and a missing label simply gets no link.
        val privacyStart = text.indexOf(privacyText)
        val tosStart = text.indexOf(tosText)

        if (privacyStart >= 0) {
            // For example, a 14-character label found at offset 40 is underlined and annotated
            // over the range 40 to 54.
            addStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                ),
                start = privacyStart,
                end = privacyStart + privacyText.length
            )
            // The "URL" tag and the item key are what onClick looks up. The key is mapped to an
            // address there rather than being stored in the text.
            addStringAnnotation(
                tag = "URL",
                annotation = "privacy",
                start = privacyStart,
                end = privacyStart + privacyText.length
            )
        }

        if (tosStart >= 0) {
            addStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                ),
                start = tosStart,
                end = tosStart + tosText.length
            )
            addStringAnnotation(
                tag = "URL",
                annotation = "terms",
                start = tosStart,
                end = tosStart + tosText.length
            )
        }
    }

    // onClick receives the tapped character offset. Querying the range offset to offset returns
    // only annotations covering that character, so taps outside both labels do nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset)
                .firstOrNull()?.let { annotation ->
                    val url = when (annotation.item) {
                        "privacy" -> "https://legal.example/privacy"
                        "terms" -> "https://legal.example/terms"
                        else -> return@ClickableText
                    }
                    
                    // Any exception from the Custom Tabs launch falls through to a plain view
                    // intent.
                    try {
                        // Try Custom Tabs first
                        val customTabsIntent = CustomTabsIntent.Builder()
                            .setShowTitle(true)
                            .build()

                        customTabsIntent.launchUrl(context, url.toUri())
                    } catch (e: Exception) {
                        try {
                            // Fallback to regular browser intent
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                                // NEW_TASK lets startActivity work from a context that is not an
                                // Activity. MULTIPLE_TASK goes together with it.
                                addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                )
                            }

                            // Add CLEAR_TOP when the context belongs to an activity
                            findActivity(context)?.let {
                                // CLEAR_TOP is added only when an Activity is found. Both branches
                                // start the intent from the same original context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                context.startActivity(intent)
                            } ?: run {
                                context.startActivity(intent)
                            }
                        } catch (e2: Exception) {
                            // Log error
                            android.util.Log.e("ClickableLegalText", "Failed to open URL: $url", e2)
                        }
                    }
                }
        }
    )
}

/**
 * Shows the content while checked is true, using fade plus expand to enter and shrink plus fade to
 * leave. onCheckedChange is used as that content.
 */
@Composable
fun themedSwitch(checked: Boolean, modifier: Modifier = Modifier, onCheckedChange: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(
        visible = checked,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = shrinkVertically() + fadeOut(),
        content = onCheckedChange
    )
}

/**
 * In previews a fixed bundled drawable is shown instead of loading resId. labelKey serves as the
 * content description in both image branches.
 */
@Composable
fun articleImage(resId: String?, labelKey: String?, modifier: Modifier, contentScale: ContentScale) { val inspectionMode = LocalInspectionMode.current
    if (inspectionMode) {
        Image(
            painterResource(R.drawable.article_pic_043),
            labelKey,
            modifier,
            contentScale = contentScale
        )
    } else if (resId != null) {
        // resId is handed to Coil as the load model, so it is read as a string address or path,
        // not a resource id.
        AsyncImage(model = resId, contentDescription = labelKey, modifier = modifier, contentScale = contentScale)
    } else {
        // With no resId an empty Box still applies the modifier, so any size it sets is kept.
        Box(modifier)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun observeSessionStatus() {
    // Focus is cleared whenever the keyboard becomes hidden or the window loses focus.
    val windowInfo = LocalWindowInfo.current
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible

    // Drop focus once the keyboard is hidden
    LaunchedEffect(imeVisible) {
        if (!imeVisible) focusManager.clearFocus()
    }

    // Drop focus once the window loses focus
    LaunchedEffect(windowInfo.isWindowFocused) {
        if (!windowInfo.isWindowFocused) focusManager.clearFocus()
    }
}

/**
 * lineHeight defaults to fontSize, which defaults to Unspecified, so the style's own values apply
 * unless overridden.
 */
@Composable
fun styledText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, lineHeight: TextUnit = fontSize, onClick: (TextLayoutResult) -> Unit = {}, style: TextStyle, letterSpacing: TextUnit = style.fontSize) { BoxWithConstraints {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        onTextLayout = onClick,
        style = style
    )
} }

@Composable
fun primaryButton(onClick: () -> Unit, padding: Dp = appDimens().spacingMedium) {
    // The button's footprint is its size plus horizontal padding on both sides.
    // backActionScaffold's Spacer mirrors this with the default padding.
    IconButton(onClick = onClick, modifier = Modifier.padding(horizontal = padding).size(appDimens().iconButtonSize)) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * The ChipSelection supplies both the surface colour resource and the text resource.
 */
@Composable
fun selectableChip(chip: ChipSelection, modifier: Modifier, shape: Shape = MaterialTheme.shapes.small) { Surface(
    modifier = modifier,
    shape = shape,
    color = colorResource(chip.colorRes)
) { Text(stringResource(chip.textRes)) } }

/**
 * tint is forwarded by position into outlinedActionButton's contentColor, which becomes the
 * button's container colour.
 */
@Composable
fun textActionRow(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, selected: Boolean = true, tint: Color = MaterialTheme.colorScheme.secondary) { outlinedActionButton(onClick, modifier, enabled, tint) { Text(text) } }

/**
 * contentColor is used as the container colour. The button keeps its own width, centred in a
 * full-width box, with at least the shared button height.
 */
@Composable
fun outlinedActionButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true, contentColor: Color, content: @Composable () -> Unit) {
    Box(modifier.fillMaxWidth()) {
        Button(
            onClick = onClick,
            modifier = Modifier.align(Alignment.Center).heightIn(min = appDimens().buttonHeight),
            enabled = enabled,
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(containerColor = contentColor)
        ) { content() }
    }
}

/**
 * The TextButton spans the full width, and tint colours only the label text.
 */
@Composable
fun centeredActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, tint: Color = AppColors.buttonText) { TextButton(onClick = onClick, modifier = modifier.heightIn(min = appDimens().buttonHeight).fillMaxWidth(), enabled = enabled, shape = MaterialTheme.shapes.small) { Text(text, color = tint) } }

@Composable
fun circleImage(painter: Painter, modifier: Modifier, size: Float = 25f) {
    // The side length in dp is converted to pixels once per density. For example, 25dp at density
    // 2.75 is 68.75px, which rounds to 69.
    val sizePx = with(LocalDensity.current) { size.dp.toPx() }
    val measurePolicy = remember(sizePx) {
        // Every child is measured with the same fixed square constraints and placed at the origin,
        // so the layout is always exactly side by side pixels.
        MeasurePolicy { measurables, _ ->
            val side = sizePx.roundToInt()
            val placeables = measurables.map { it.measure(Constraints.fixed(side, side)) }
            layout(side, side) { placeables.forEach { it.place(0, 0) } }
        }
    }
    Layout(
        content = { Image(painter, null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop) },
        modifier = modifier.clip(RectangleShape),
        measurePolicy = measurePolicy
    )
}

@Composable
fun confirmationDialog(text: AnnotatedString, title: String? = null, dismissText: String, confirmText: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // A back press or outside tap calls onDismiss, as the dismiss button does. The caller must
    // remove this composable in these callbacks, since the Dialog stays while composed.
    sheetContainer(onDismiss) {
        Column {
            if (title != null) Text(title)
            Text(text)
            Row {
                TextButton(onClick = onDismiss) { Text(dismissText) }
                TextButton(onClick = onConfirm) { Text(confirmText) }
            }
        }
    }
}

@Composable
fun stateBadge(state: DeloadState, modifier: Modifier) {
    // DELOAD and REENTRY each show an accent chip with their own label. NONE draws nothing.
    when (state) {
        DeloadState.DELOAD -> selectableChip(ChipSelection(R.string.deload, R.color.colorAccent), modifier)
        DeloadState.REENTRY -> selectableChip(ChipSelection(R.string.reentry, R.color.colorAccent), modifier)
        DeloadState.NONE -> {}
    }
}

@Composable
fun darkThemeWrapper(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    // The configuration is copied so that the shared one is not mutated. The copy is rebuilt only
    // when the configuration changes.
    val darkConfig = remember(configuration) {
        android.content.res.Configuration(configuration).apply {
            // The night bits are cleared before YES is set, so an existing NO or UNDEFINED value
            // cannot leave mixed flags.
            uiMode = (uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK.inv()) or
                     android.content.res.Configuration.UI_MODE_NIGHT_YES
        }
    }

    // Only code that reads LocalConfiguration, such as isSystemInDarkTheme, sees the night mode
    // inside content.
    CompositionLocalProvider(LocalConfiguration provides darkConfig) {
        content()
    }
}

@Composable
fun horizontalPagerIndicators(pagerState: PagerState, modifier: Modifier = Modifier, activeColor: Color = MaterialTheme.colorScheme.secondary, inactiveColor: Color = Color.Gray, spacing: Dp = 8.dp, size: Dp, onPageSelected: (Int) -> Unit) {
    // Inactive dots are drawn first as a clickable row, and the single active dot is laid over
    // them.
    Box(modifier) {
        Row(verticalAlignment = Alignment.Top) {
            // Each dot's footprint is spacing for the dot plus size/2 of padding on each side, so
            // the stride is spacing + size.
            repeat(pagerState.pageCount) { page ->
                optionalClickableBox(spacing, inactiveColor, size / 2, { onPageSelected(page) })
            }
        }
        // The active dot follows the current page and its scroll offset
        val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
        // For example, with spacing 8dp, size 8dp, page 1 and offset 0.5, the position is 1.5 and
        // the start padding is 24dp. The active dot has no click handler.
        Box(Modifier.padding(start = (spacing + size) * position)) {
            optionalClickableBox(spacing, activeColor, size / 2)
        }
    }
}

@Composable
fun styledSelectableItem(styling: ItemStyling, state: ToggleState, onClick: () -> Unit, enabled: Boolean = false, modifier: Modifier) { val elevation = styling.width ?: appDimens().optionHeight
    // Arguments are passed by position, so each ItemStyling field lands in the selectableOption
    // parameter at the same slot. For example, styling.badge becomes count and styling.count
    // becomes flags, so reorder with care.
    selectableOption(
        styling.id,
        state,
        modifier,
        styling.badge,
        styling.count,
        styling.extra,
        styling.shape,
        styling.flags,
        elevation,
        onClick,
        styling.value,
        styling.checked,
        enabled
    ) }

@Composable
fun selectableOption(@StringRes id: Int, state: ToggleState, modifier: Modifier, @StringRes count: Int?, flags: TextAlign, @StringRes extra: Int?, shape: ChipSelection?, payload: Int?, elevation: Dp, onClick: () -> Unit, value: Position?, checked: Boolean, enabled: Boolean) {
    // SELECTED gets a translucent secondary fill and a 3dp secondary border. Every other state
    // gets the container colour and no border.
    val (background, border) = if (state == ToggleState.SELECTED) {
        MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f) to BorderStroke(3.dp, MaterialTheme.colorScheme.secondary)
    } else {
        MaterialTheme.colorScheme.secondaryContainer to null
    }
    // DISABLED only fades the option to 0.6 alpha; the click handler stays active.
    val alpha = if (state == ToggleState.DISABLED) 0.6f else 1f
    if (enabled && value == Position.END) {
        // This is thrown during composition, so callers must never pass enabled true together with
        // Position.END.
        throw IllegalArgumentException("Multiselect and imagePosition END are not supported at the same time.")
    }
    Surface(
        modifier = modifier.padding(appDimens().spacingSmall).alpha(alpha),
        shape = MaterialTheme.shapes.medium,
        color = background,
        border = border
    ) {
        // A tap anywhere on the option calls onClick. The checkbox inside planOptionCard calls the
        // same handler.
        Box(Modifier.clickable(onClick = onClick).heightIn(min = elevation)) {
            // count, flags, extra and shape fill planOptionCard's badge, alignment, second-line
            // and chip slots, and checked becomes its selected flag.
            planOptionCard(id, state, count, flags, extra, shape, onClick, enabled, checked)
        }
    }
}

@Composable
fun horizontalSpacer(width: Float) { Spacer(Modifier.width(width.dp)) }

@Composable
fun gradientButton(startColor: Int, endColor: Int, cornerRadius: Float, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // enabled only switches the colours; the click stays active either way. When disabled, the 3dp
    // border takes the fill colour and so blends in.
    val background = if (enabled) MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f) else MaterialTheme.colorScheme.secondaryContainer
    val borderColor = if (enabled) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.secondaryContainer
    Surface(
        modifier = modifier.padding(appDimens().spacingSmall).wrapContentSize().clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        color = background,
        border = BorderStroke(3.dp, borderColor)
    ) {
        Box(Modifier.size(cornerRadius.dp).background(Brush.linearGradient(listOf(Color(startColor), Color(endColor)))))
    }
}

@Composable
fun surfaceCardItem(card: InfoBoxData, modifier: Modifier = Modifier, key: Any? = null) { BoxWithConstraints(modifier.fillMaxWidth()) { Card(modifier = Modifier.fillMaxWidth()) { infoBoxContent(card) } } }

/**
 * The flag is set while the view is composed. onDispose clears it before each change of enabled
 * and on leaving, so it ends false even if something else had set it.
 */
@Composable fun keepScreenOn(enabled: Boolean) { val view = LocalView.current; DisposableEffect(enabled) { view.keepScreenOn = enabled; onDispose { view.keepScreenOn = false } } }

@Composable
fun positionedBox(width: Float, aPositionRelative: Position, modifier: Modifier, content: @Composable () -> Unit) {
    // The measure policy is rebuilt only when width or position changes; content layout is left to
    // RelativePositionMeasurePolicy.
    val measurePolicy = remember(width, aPositionRelative) { RelativePositionMeasurePolicy(width, aPositionRelative) }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
fun sheetContainer(onDismiss: () -> Unit, color: Color = AppColors.dialogBackground, content: @Composable () -> Unit) {
    // The wrapper sits outside the Dialog, and the Dialog's content inherits composition locals,
    // so the sheet sees the night configuration.
    darkThemeWrapper {
        Dialog(onDismissRequest = onDismiss) {
            Surface(color = color) { content() }
        }
    }
}

// Lays out the items in rows of two
@Composable
fun gridLayout(count: Int, content: @Composable (Int) -> Unit, modifier: Modifier = Modifier) { Column(modifier) { val rows = (count + 1) / 2; repeat(rows) { r -> Row(verticalAlignment = Alignment.CenterVertically) { repeat(2) { c -> val index = r * 2 + c; Box(Modifier.fillMaxWidth().weight(1f)) { if (index < count) content(index) } } } } } }

@Composable
fun iconLabelRow(modifier: Modifier = Modifier, label: String? = null, icon: Painter? = null, spacing: Color = MaterialTheme.colorScheme.primary, content: @Composable (Modifier) -> Unit) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (icon != null) {
            val intrinsicSize = icon.intrinsicSize
            // When the intrinsic size is unknown or zero, the ratio falls back to 1. An
            // unspecified size carries NaN, which fails both comparisons.
            val ratio = if (intrinsicSize.width > 0f && intrinsicSize.height > 0f) intrinsicSize.width / intrinsicSize.height else 1f
            Image(icon, null, Modifier.aspectRatio(ratio).background(spacing, RectangleShape), contentScale = ContentScale.Crop)
        }
        // Null and empty labels are both skipped, so no padded blank row appears.
        if (label != null && label != "") {
            Text(
                label,
                modifier = Modifier.fillMaxWidth().padding(horizontal = appDimens().spacingLarge, vertical = appDimens().spacingMedium),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.displayMedium
            )
        }
        content(Modifier.padding(horizontal = appDimens().spacingMedium))
    }
}

@Composable
fun optionalClickableBox(padding: Dp, spacing: Color, elevation: Dp, onClick: (() -> Unit)? = null) {
    // Clipping comes before clickable only when there is a handler, so the ripple stays round and
    // the touch area includes the surrounding padding.
    val base = if (onClick != null) Modifier.clip(CircleShape).clickable(onClick = onClick) else Modifier
    Box(base.padding(elevation)) { Box(Modifier.size(padding).background(spacing, CircleShape)) }
}
