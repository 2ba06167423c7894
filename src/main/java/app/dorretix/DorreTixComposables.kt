package app.dorretix

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.training.TrainingDay

@Composable
fun TrainingDayHeatmap(trainingDay: TrainingDay, size: DecodeRequest, modifier: Modifier) {
    // The map is read when the content enters composition and again when the generator changes.
    DorreTixContent(generateDorreTixMap = { trainingDay.dorreTixMap }, size = size, modifier = modifier)
}

@Composable
fun DorreTixMapView(map: Map<ErrorCapture, Map<Muscle, Short>>, size: DecodeRequest, modifier: Modifier) {
    AndroidView(
        factory = { context -> FrameLayout(context) },
        modifier = modifier,
        update = { view -> MuscleHeatmap(view, map, false, size).drawAsync() }
    )
}

@Composable
fun DorreTixContent(
    generateDorreTixMap: () -> Map<ErrorCapture, Map<Muscle, Short>>?,
    size: DecodeRequest,
    modifier: Modifier
) {
    val dorreTix = remember { mutableStateOf<Map<ErrorCapture, Map<Muscle, Short>>?>(null) }
    // Keyed on the generator, so the map is generated again whenever a new generator is passed.
    LaunchedEffect(generateDorreTixMap) {
        dorreTix.value = generateDorreTixMap()
    }
    // Until the map is ready, an empty box keeps the same modifier and space.
    if (dorreTix.value != null) {
        DorreTixMapView(map = dorreTix.value!!, size = size, modifier = modifier)
    } else {
        // empty placeholder until the map is generated
        Box(modifier = modifier) {}
    }
}
