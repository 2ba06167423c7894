package app.training3;

import de.talmeria.common.data.training.TrainingDay;

/**
 * The screen showing one training day (TrainingDayFragment): the day it shows and a redraw of its
 * content after the day changed.
 */
public interface TrainingDayView {
    TrainingDay getTrainingDay();

    void bindComposeContent();
}
