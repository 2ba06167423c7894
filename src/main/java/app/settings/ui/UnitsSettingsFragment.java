/*
 * Settings screen for choosing weight and length units. onCreate copies the current user's units
 * into two pairs: the saved* fields keep the state at opening, and weightUnit/lengthUnit hold the
 * pending choice. onCreateView builds the two OptionsButton toggles from the pending choice, where
 * true means pound or inch. It then attaches UnitToggleListener kinds 0 and 1, which edit that
 * choice and reveal Save. saveUnits writes the pending pair into a User. RequestCallback kind 0
 * uses the saved pair to roll back after a failed request.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppTaskHandler;
import app.onboarding4.EdgeToEdgeUtils;
import app.text.StringFormatter;

import elvoro.BaseFragment;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.WeightUnit;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OptionsButton;

import java.util.ArrayList;
import java.util.List;

public class UnitsSettingsFragment extends BaseFragment {

    public WeightUnit weightUnit;
    public LengthUnit lengthUnit;
    /**
     * Units as they were when the screen opened. They are the rollback target in
     * RequestCallback.onFailure and are never changed by the toggles.
     */
    public WeightUnit savedWeightUnit;
    public LengthUnit savedLengthUnit;
    public OptionsButton weightOptions;
    public OptionsButton lengthOptions;

    public UnitsSettingsFragment() {
        super(R.layout.fragment_mdsettings_units);
    }

    /**
     * Only copies the pending units into the given user's misc data; it sends nothing itself.
     */
    public final void saveUnits(User user) {
        user.getMiscData().setWeightUnit(this.weightUnit);
        user.getMiscData().setLengthUnit(this.lengthUnit);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(0, R.style.MY_FULLSCREENDIALOG);

        // usertype übernehmen
        User user = (User) AppTaskHandler.getInstance().second;
        savedWeightUnit = user.getMiscData().getWeightUnit();
        savedLengthUnit = user.getMiscData().getLengthUnit();
        // The pending choice starts equal to the saved one, so the toggles open showing the user's
        // current units.
        weightUnit = savedWeightUnit;
        lengthUnit = savedLengthUnit;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ansicht aufübaen
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Überschrift
        this.setToolbarTitle(getString(R.string.settings_units_title));

        // X - Button
        this.showCloseButton();

        // Toggle Felder
        weightOptions = v.findViewById(R.id.unitWeightOptions);
        lengthOptions = v.findViewById(R.id.unitLengthOptions);

        // Auswahl entsprechend setzen
        weightOptions.setOptionsSelection(weightUnit == WeightUnit.POUND);
        // Selections are set before the listeners are attached, using the pending units (pound and
        // inch map to true).
        lengthOptions.setOptionsSelection(lengthUnit == LengthUnit.INCH);
        weightOptions.setOnOptionsChangedListener(new UnitToggleListener(this, 0));
        lengthOptions.setOnOptionsChangedListener(new UnitToggleListener(this, 1));

        // Fitdenjenige Insets anfügen
        Object[] toolbarViews = {v.findViewById(R.id.overlayToolbar)};
        // The toolbar view and the content view are each collected into a one-item list. Both
        // lists go to applyInsetsListener on the root view.
        ArrayList toolbarList = new ArrayList<>(1);
        Object toolbar = toolbarViews[0];
        List toolbarTargets = StringFormatter.collect(toolbar, toolbarList, toolbar, toolbarList);
        Object[] contentViews = {v.findViewById(R.id.unitSettingsContent)};
        ArrayList contentList = new ArrayList<>(1);
        Object content = contentViews[0];
        EdgeToEdgeUtils.applyInsetsListener(v, toolbarTargets, StringFormatter.collect(content, contentList, content, contentList));

        return v;
    }
}
