/*
 * Abstract Cell whose subclasses must supply a block and a SlotGroup style.
 */
package app.ui.theme;

import io.intercom.android.sdk.survey.block.b_2;

public abstract class SurveyBlockState implements Cell {
    public abstract b_2 getBlock();

    public abstract SlotGroup getStyle();
}
