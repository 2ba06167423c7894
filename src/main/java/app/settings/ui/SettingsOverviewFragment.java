/*
 * Builds the settings overview screen. It inflates the layout, sets the toolbar title and
 * navigation tab, and logs a screen event. Each menu entry gets its own ProfileMenuClickListener
 * whose integer index selects the action. A developer button is shown only when a stored
 * preference allows it. The version line is filled from a string resource. The
 * subscription-management row starts hidden and is handed, with this fragment, to a
 * MixedTaskHolder, which is passed through a TaskDispatcher to a RevenueCat customer-info request.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.misc.MixedTaskHolder;
import app.dispatch3.TaskDispatcher;
import app.purchases.RevenueCatFacade;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;
import app.tracking.BottomNavTab;
import app.util4.CommonUtils;
import analytics.json.FeatureTag;
import analytics.json.PrefKey;

import com.google.android.material.button.MaterialButton;
import com.revenuecat.purchases.Purchases;

import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;

import java.time.Instant;

public class SettingsOverviewFragment extends Fragment {

    /**
     * Tap counter tied to the hidden button (listener index 1). The shown code only resets it, to
     * 0 on every onCreateView, so a recreated view starts counting again.
     */
    public int hiddenTapCount = 0;

    public SettingsOverviewFragment() {
        this.setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mdsettingsoverview, container, false);
        CommonUtils.configureToolbar(requireActivity(), getString(R.string.settings), BottomNavTab.PROFILE, R.id.nav_settings_overview, 0, false);

        // Standard-Logging
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.SETTINGS_OVERVIEW_SA,null,null);

        // Listeners
        ((MaterialButton)v.findViewById(R.id.btnAccSettingsLogout)).setOnClickListener(new ProfileMenuClickListener(this, 0));

        ((TextView)v.findViewById(R.id.settingoverview_tvAcc2)).setOnClickListener(new ProfileMenuClickListener(this, 4));

        // The second argument is the action index that ProfileMenuClickListener acts on. Indexes
        // 0, 1, 3 and 4 to 11 are used here, and each view gets a distinct one.
        v.findViewById(R.id.settingoverview_tvLanguage).setOnClickListener(new ProfileMenuClickListener(this, 5));

        v.findViewById(R.id.settingoverview_tvUnits).setOnClickListener(new ProfileMenuClickListener(this, 6));

        v.findViewById(R.id.settingoverview_tvHelp).setOnClickListener(new ProfileMenuClickListener(this, 7));

        v.findViewById(R.id.settingoverview_tvData).setOnClickListener(new ProfileMenuClickListener(this, 8));

        v.findViewById(R.id.settingoverview_healthConnect).setOnClickListener(new ProfileMenuClickListener(this, 9));

        ((TextView)v.findViewById(R.id.settingoverview_helpArea)).setOnClickListener(new ProfileMenuClickListener(this, 10));

        ((TextView)v.findViewById(R.id.settingoverview_tvAGB)).setOnClickListener(new ProfileMenuClickListener(this, 11));

        // Reset before the hidden button is wired, so taps counted on an earlier view do not carry
        // over.
        hiddenTapCount = 0;
        ((LinearLayout)v.findViewById(R.id.btnHiddenBtn2)).setOnClickListener(new ProfileMenuClickListener(this, 1));

        // DEV ENTWICKLER MODUS
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppController.appContext);
        String valFalse = PrefKey.FALSE.getLabel();
        String valEmpty = PrefKey.EMPTY.getLabel();
        String keyDev = PrefKey.KEY_DEV.getLabel();

        MaterialButton devButton = v.findViewById(R.id.btnHiddenBtn3);
        // The button is hidden when the key is absent (the default returned is the EMPTY label) or
        // stored as the FALSE label. Any other stored value shows it and wires action 3.
        if(sp.getString(keyDev, valEmpty).equals(valEmpty)
                || sp.getString(keyDev, valEmpty).equals(valFalse)){
            devButton.setVisibility(View.GONE);
        }
        else{
            // Developer
            devButton.setVisibility(View.VISIBLE);
            devButton.setOnClickListener(new ProfileMenuClickListener(this, 3));
        }

        // Version
        ((TextView)v.findViewById(R.id.settingoverview_version)).setText(getString(R.string.settings_version_val, "4.93", Integer.valueOf(623)));

        // Manage Abo
        View manageAbo = v.findViewById(R.id.settingsManageAboLayout);
        // Hidden by default. The row and this fragment go into MixedTaskHolder, which reaches
        // getCustomerInfo wrapped in a TaskDispatcher of kind 12.
        manageAbo.setVisibility(View.GONE);
        MixedTaskHolder onCustomerInfo = new MixedTaskHolder(manageAbo, this);
        Instant timestamp = RevenueCatFacade.timestamp;
        Log.d(FeatureTag.RC_FACADE.getLabel(), "Requested PaymentSource");
        // Purchases must already be configured, because getSharedInstance throws otherwise.
        Purchases.getSharedInstance().getCustomerInfo(new TaskDispatcher(12, onCustomerInfo));

        return v;
    }

}
