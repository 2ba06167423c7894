package app.theme

import androidx.compose.ui.graphics.Color

/** The box behind a chart's value label: white, so the coloured label text stays readable on the bars. */
val LabelBackground = Color.White
