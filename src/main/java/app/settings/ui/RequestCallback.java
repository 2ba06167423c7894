/*
 * Reacts to a failed network request, with the reaction chosen by the integer kind fixed at
 * construction. Owner is cast to whatever type that kind expects. onError stops the loading state
 * on an ExerciseSwapFragment (kind 1) or a StateHolderViewModel (kind 3), dismisses an InfoDialog
 * (kind 2), does nothing for kind 0 and logs the message for any other kind. onFailure rolls back
 * UnitsSettingsFragment changes (kind 0), reports a login failure and wipes credentials (kind 3),
 * or refreshes a QuestChangeFragment (kind 4 and above, and negative kinds). Pairing a kind with
 * an owner of another type throws ClassCastException when the branch runs.
 */
package app.settings.ui;

import app.AppUtilsKt;
import app.auth.StateHolderViewModel;
import app.core.AppTaskHandler;
import app.dialogs.InfoDialog;
import app.food.Clamp;
import app.logging.Logger2;
import app.network.ErrorCallbackBase;
import app.quest.QuestChangeFragment;
import reporting.ErrorReporter;
import app.training.ExerciseSwapFragment;
import app.ui.ToastFactory;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.WeightUnit;
import de.pelnomex.tim.mfc.R;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RequestCallback extends ErrorCallbackBase {
    /**
     * Selects the branch in both callbacks, so it must match owner's runtime type; for example,
     * kind 0 in onFailure needs a UnitsSettingsFragment.
     */
    public final int kind;
    public final Object owner;

    /**
     * Used for every kind except the view-model case, which has its own constructor below.
     */
    public RequestCallback(Fragment uf, Context context, int i) {
        super(context, 4, false);
        this.kind = i;
        this.owner = uf;
    }

    private final void logDebug(String str) {
    }

    private final void logInfo(String str) {
    }

    private final void logWarning(String str) {
    }

    @Override
    public final void onError(String str) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                break;
            case 1:
                ((ExerciseSwapFragment) obj).setLoading(false);
                break;
            case 2:
                ((InfoDialog) obj).dismiss();
                return;
            case 3:
                // Retries compareAndSet until it succeeds, so the flag ends up false even if
                // another thread changes it between read and write. The getClass call throws
                // NullPointerException if the current value is null.
                MutableStateFlow loadingState = ((StateHolderViewModel) obj).loadingState;
                Object value;
                do {
                    value = loadingState.getValue();
                    ((Boolean) value).getClass();
                } while (!loadingState.compareAndSet(value, Boolean.FALSE));
                return;
            default:
                boolean loggingEnabled = Logger2.enabled;
                Logger2.debug("Volley", Clamp.concat("Error: ", str));
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        switch (this.kind) {
            case 0:
                // Restores the units captured in onCreate, puts both toggles back in step with
                // them, and writes them into the current user, so the failed change is undone
                // everywhere.
                UnitsSettingsFragment uf = (UnitsSettingsFragment) this.owner;
                ToastFactory.make(uf.requireContext(), R.string.settings_units_change_error, 1).show();
                ErrorReporter.getInstance().report(new RuntimeException(Clamp.concat("Error when changing unit system: ", str)));
                uf.toolbarAction.setLoading(false);
                uf.weightUnit = uf.savedWeightUnit;
                uf.weightOptions.setOptionsSelection(uf.weightUnit == WeightUnit.POUND);
                uf.lengthUnit = uf.savedLengthUnit;
                uf.lengthOptions.setOptionsSelection(uf.lengthUnit == LengthUnit.INCH);
                // Must come after the two assignments above, because saveUnits copies the
                // fragment's current weightUnit and lengthUnit.
                uf.saveUnits((User) AppTaskHandler.getInstance().second);
                return;
            case 1:
            case 2:
                return;
            case 3:
                ((StateHolderViewModel) this.owner).getClass();
                // The server refused the log-in (or the new account): the user is told so.
                ToastFactory.make((StateHolderViewModel) this.owner, R.string.login_failed_retry, 1).show();
                // Clears the email and password, then saves the user so the rejected credentials
                // are not kept in the stored user.
                User user = (User) AppTaskHandler.getInstance().second;
                user.setEmail(null);
                user.setPassword(null);
                AppUtilsKt.saveUser(user);
                return;
            default:
                ((QuestChangeFragment) this.owner).refreshContent();
                return;
        }
    }

    /**
     * Shortcut for kind 3: the view model serves both as the context for the base class and as the
     * owner whose loadingState onError resets.
     */
    public RequestCallback(StateHolderViewModel stateHolderViewModel) {
        super(stateHolderViewModel, 4, false);
        this.kind = 3;
        this.owner = stateHolderViewModel;
    }
}
