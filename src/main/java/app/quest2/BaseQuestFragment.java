package app.quest2;

import java.io.Serializable;

/**
 * Defaults depend on the subclass: GenderLogoFragment disables next and back,
 * NoProgressQuestFragment hides progress, and ProgressQuestFragment is the summary step.
 */
public abstract class BaseQuestFragment extends androidx.fragment.app.y_2 {

    public abstract String getLabel();

    public abstract Serializable getAnswer();

    public ToolbarStyle getStepType() {
        return ToolbarStyle.PROGRESS;
    }

    public boolean isNextEnabled() {
        return !(this instanceof GenderLogoFragment);
    }

    public boolean canGoBack() {
        return !(this instanceof GenderLogoFragment);
    }

    public boolean isSummaryStep() {
        return this instanceof ProgressQuestFragment;
    }

    public boolean isProgressVisible() {
        return !(this instanceof NoProgressQuestFragment);
    }

    public void onStepChanged(int stepIndex) {}

}
