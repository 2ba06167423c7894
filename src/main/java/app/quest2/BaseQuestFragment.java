package app.quest2;

import java.io.Serializable;

/**
 * Defaults depend on the subclass: GenderLogoFragment disables next and back,
 * NoProgressQuestFragment hides progress, and ProgressQuestFragment is the summary step.
 */
public abstract class BaseQuestFragment extends androidx.fragment.app.Fragment {

    public String getLabel() { return getTitle(); }

    public abstract Serializable getAnswer();

    public LogoStyle getStepType() {
        return LogoStyle.PROGRESS;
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


    /** The question's title; empty where the step shows its own. */
    public String getTitle() {
        return "";
    }

    /** The title bar style this step asks for (OnboardingActivity hands it to the title bar). */
    public LogoStyle getTitleBar() {
        return getStepType();
    }

    /**
     * Why the current answer cannot be taken, or "" when it can. The steps name this check in
     * several ways (getErrorMessage, getValidationError, getInvalidMessage, getHint); each one
     * defaults to "" here.
     */
    public String getErrorMessage() {
        return "";
    }

    public String getValidationError() {
        return "";
    }

    public String getInvalidMessage() {
        return "";
    }

    public String getHint() {
        return "";
    }

    /** The first message of the checks above that is not empty, or "" when the answer is valid. */
    public String checkValidity() {
        for (String message : new String[]{getErrorMessage(), getValidationError(), getInvalidMessage(), getHint()}) {
            if (message != null && !message.isEmpty()) {
                return message;
            }
        }
        return "";
    }
}
