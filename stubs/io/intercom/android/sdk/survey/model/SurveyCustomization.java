// Stand-in: the Intercom survey's colour settings (not served): background and text colour as
// "#RRGGBB" strings. The four-argument constructor is Kotlin's defaults constructor: bit 1 of the
// mask takes the default background, bit 2 the default text colour.
package io.intercom.android.sdk.survey.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SurveyCustomization {
    private final String backgroundColor;
    private final String textColor;

    public SurveyCustomization(String backgroundColor, String textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public SurveyCustomization(String backgroundColor, String textColor, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "#FFFFFF" : backgroundColor, (defaultsMask & 2) != 0 ? "#000000" : textColor);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
