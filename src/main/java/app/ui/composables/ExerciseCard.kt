package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.common.ExerciseCatalogs
import app.ui.exercise.getEquipmentNameResId
import app.ui.theme.GlobalColors
import app.ui.components.VerticalSpace as VerticalSpacer
import ui.animation.ThemeAccessor
import de.talmeria.common.data.ExerciseCatalogEntry

/**
 * Convenience composable for rendering exercise card items with consistent style.
 * This wraps the common layout pattern: Column with the exercise name, VerticalSpacer,
 * and the equipment name.
 */
internal object ExerciseCard {

    /** ExerciseCard(id, size): the card of one catalog exercise (the training day screen's call), its name light on the day's dark card. */
    @Composable
    operator fun invoke(exerciseId: Int, type: SizeOption) =
        CompositionLocalProvider(LocalContentColor provides GlobalColors.textPrimary) { RenderCard(exerciseId, type) }

    @Composable
    fun RenderCard(
        exerciseId: Int,
        type: SizeOption,
        modifier: Modifier = Modifier,
    ) {
        // Keyed on exerciseId, so the lookup repeats only when the id changes.
        val catalogEntry = remember(exerciseId) { ExerciseCatalogs.getCatalog()[exerciseId] }

        // An id that is missing from the catalog throws NullPointerException here.
        RenderCardContent(catalogEntry!!, type, modifier)
    }

    @Composable
    fun RenderCardContent(
        catalogEntry: ExerciseCatalogEntry,
        type: SizeOption,
        modifier: Modifier,
    ) {
        val isLarge = type == SizeOption.LARGE
        // LARGE uses 22 sp for the name and 20 sp for the equipment. Every other size option uses
        // 16 sp and 15 sp.
        val nameFontSize = if (isLarge) 22.sp else 16.sp
        val equipmentFontSize = (if (type == SizeOption.LARGE) 20 else 15).sp

        // A null catalog name is shown as an empty string, so the spacer and the equipment line
        // still render.
        Column(modifier) {
            // Exercise name
            Text(
                text = catalogEntry.name ?: "",
                fontSize = nameFontSize,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.displayMedium,
            )

            VerticalSpacer(ThemeAccessor.get().spacingXs)

            // Equipment name
            val equipmentName = stringResource(getEquipmentNameResId(catalogEntry.equipment))
            Text(
                text = equipmentName,
                color = GlobalColors.textSecondary,
                fontSize = equipmentFontSize,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.displaySmall,
            )
        }
    }
}
