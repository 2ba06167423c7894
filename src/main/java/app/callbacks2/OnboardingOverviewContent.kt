/*
 * Lays out the onboarding summary screen. A back bar sits above a scrolling column of title,
 * chart, step summary and up to four goals. A "next" action row is aligned to the bottom. The row
 * reports its measured height into remembered state. That height sizes a spacer at the end of the
 * scrolling column, so the last content can scroll clear of the row. The height starts at 0, so
 * the first frame has no spacer; it grows after the row's first measurement triggers a
 * recomposition.
 */
package app.callbacks2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.components.BackNavigationBar
import app.components.textActionRow
import app.theme.appDimensions
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation
import de.pelnomex.tim.mfc.R

@Composable
fun OnboardingOverviewContent(
    onBack: () -> Unit,
    showBackButton: Boolean,
    totalSteps: Int,
    currentStep: Int,
    workoutLocation: WorkoutLocation,
    workoutEquipment: WorkoutEquipment,
    motivations: List<Motivation>,
    onNextClick: () -> Unit,
    innerPadding: PaddingValues
) {
    // Holds the action row's height in pixels. It is written by onSizeChanged and read as dp
    // below.
    val buttonHeight = remember { mutableIntStateOf(0) }
    // For example, 312 px at density 2.0 becomes 156 dp.
    val buttonHeightDp = with(LocalDensity.current) { buttonHeight.intValue.toDp() }
    // Only the top inset is applied here; the bottom inset goes to the action row instead.
    Column(
        modifier = Modifier.padding(top = innerPadding.calculateTopPadding())
    ) {
        BackNavigationBar(onBack, content = overviewTopBarContent)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            GainOverviewTitle(showBackButton = showBackButton)
            OverviewChart(showBackButton = showBackButton)
            OverviewSummary(
                showBackButton = showBackButton,
                totalSteps = totalSteps,
                currentStep = currentStep,
                workoutLocation = workoutLocation,
                workoutEquipment = workoutEquipment
            )
            // NONE entries are dropped and the first four of the rest are kept in their original
            // order. An empty or all-NONE list gives an empty goals list.
            GoalsList(motivations.filter { it != Motivation.NONE }.take(4))
            // Leaves room for the button overlaid at the bottom
            Spacer(Modifier.height(buttonHeightDp))
        }
    }
    // The Box is emitted after the Column, so the action row is drawn above the scrolling content.
    Box(modifier = Modifier.fillMaxSize()) {
        // onSizeChanged comes before both paddings, so the reported height includes them. For
        // example, a 48 dp row with 16 dp screen padding and a 24 dp bottom inset reports 104 dp
        // for the spacer.
        textActionRow(
            action = stringResource(R.string.onboarding_overview_next),
            onTextActionClick = onNextClick,
            modifier = Modifier
                .onSizeChanged { buttonHeight.intValue = it.height }
                .padding(bottom = innerPadding.calculateBottomPadding())
                .padding(appDimensions().screenPadding)
                .align(Alignment.BottomCenter)
        )
    }
}
