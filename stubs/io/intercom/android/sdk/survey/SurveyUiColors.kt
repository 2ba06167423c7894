// Stand-in: the Intercom survey's screen colours (not served), made from a SurveyCustomization.
package io.intercom.android.sdk.survey

import androidx.compose.ui.graphics.Color
import io.intercom.android.sdk.survey.model.SurveyCustomization

data class SurveyUiColors(val background: Color, val onBackground: Color)

fun SurveyCustomization.toSurveyUiColors(): SurveyUiColors =
    SurveyUiColors(
        Color(android.graphics.Color.parseColor(backgroundColor)),
        Color(android.graphics.Color.parseColor(textColor)),
    )
