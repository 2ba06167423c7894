/*
 * Full-screen dialog of advanced training settings that restores each control from stored values
 * and then attaches a listener that writes changes back. Two sound sliders and the warmup and IER
 * switches use the default SharedPreferences. The RIR and keep-display-on switches go through the
 * NotificationSettings created in onCreate, and the exercise-UI switch uses an
 * ExpandSettingsStore. Each control gets its stored value before its listener is attached, so
 * restoring the view writes nothing back.
 */
package app.settings.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import analytics.json.PrefKey;
import androidx.fragment.app.DialogFragment;
import app.clicks.ActionClickListener;
import app.onboarding4.EdgeToEdgeUtils;
import app.text.StringFormatter;
import app.training.ui.ExpandSettingsStore;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;

import preferences.NotificationSettings;

import java.util.ArrayList;
import java.util.List;

public class AdvancedTrainingFragment extends DialogFragment {
	public NotificationSettings settings;

	/**
	 * The switch starts checked only when the stored text equals the TRUE label; a missing key
	 * yields the EMPTY label instead.
	 */
	public static void setupWarmupSwitch(SwitchMaterial warmupSwitchMaterial) {
		String valueTrue = PrefKey.TRUE.getLabel();
		String valueEmpty = PrefKey.EMPTY.getLabel();
		String preferenceKey = PrefKey.KEY_WARMUP.getLabel();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext);
		warmupSwitchMaterial.setChecked(sharedPreferences.getString(preferenceKey, valueEmpty).equals(valueTrue));
		warmupSwitchMaterial.setOnCheckedChangeListener(new PreferenceToggleListener(preferenceKey, 1));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle has to run here, before onCreateDialog builds the dialog, for the full-screen
		// style to apply.
		setStyle(STYLE_NORMAL, R.style.MY_FULLSCREENDIALOG);
		// Created before onCreateView, whose switches and AdvancedToggleListener instances read
		// this object.
		this.settings = new NotificationSettings(requireContext());
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Apply right sliding animation
		dialog.getWindow().getAttributes().windowAnimations = R.style.FragmentAnimationsFromRight;
		// Apply edge-to-edge layout to the dialog window
		EdgeToEdgeUtils.applyEdgeToEdge(null, dialog.getWindow());
		return dialog;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		String valueTrue = PrefKey.TRUE.getLabel();
		String valueEmpty = PrefKey.EMPTY.getLabel();
		String preferenceKey = PrefKey.KEY_IER.getLabel();

		View view = inflater.inflate(R.layout.fragment_mdsettings_advancedtraining, container, false);

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext);
		SeekBar SliderBar = view.findViewById(R.id.sliderSound);
		String prefName = "soundVol";
		// A missing key starts the slider at 50 of 100. Progress is set before the listener is
		// attached, so restoring it does not save through SliderProgressListener.
		SliderBar.setProgress(sharedPreferences.getInt(prefName, 50));
		SliderBar.setMax(100);
		SliderBar.setOnSeekBarChangeListener(new SliderProgressListener(0, prefName));

			// The same variables are reused for the second slider, which is stored under its own
			// key with the same default.
			SliderBar = view.findViewById(R.id.sliderSound2);
		 prefName = "soundVol2";
		SliderBar.setProgress(sharedPreferences.getInt(prefName, 50));
		SliderBar.setMax(100);
		SliderBar.setOnSeekBarChangeListener(new SliderProgressListener(0, prefName));

		setupWarmupSwitch(view.findViewById(R.id.switchWarmupScreenInSettings));

		// RIR prompt switch
		{
			SwitchMaterial rirSwitch = view.findViewById(R.id.swtichRIRPrompt);
			// The same setting that AdvancedToggleListener mode 0 writes.
			rirSwitch.setChecked(settings.getRirPrompt());
			rirSwitch.setOnCheckedChangeListener(new AdvancedToggleListener(this, 0));
		}

		{
			SwitchMaterial ierSwitchMaterial = view.findViewById(R.id.switchIER);
			// Unlike the warmup switch, this one defaults to checked. With no stored value
			// getString returns the EMPTY label, which matches the first test; otherwise only the
			// TRUE label keeps it on.
			ierSwitchMaterial.setChecked(sharedPreferences.getString(preferenceKey, valueEmpty).equals(valueEmpty) || sharedPreferences.getString(preferenceKey, valueEmpty).equals(valueTrue));
			ierSwitchMaterial.setOnCheckedChangeListener(new PreferenceToggleListener(preferenceKey, 0));
		}

		view.findViewById(R.id.cancelQuestChangeButton).setOnClickListener(new ActionClickListener(6, this));

		// Configure exercise UI expand/collapse switch
		{
			SwitchMaterial uiSwitch = view.findViewById(R.id.settingsShowExerciseVideos);
			ExpandSettingsStore store = new ExpandSettingsStore(requireContext());
			String key = PrefKey.KEY_EXERCISE_UI_EXPANDED.getLabel();
			// This switch reads from the store's own preferences, not the default ones, and counts
			// as on when the key is absent.
			boolean current = store.preferences.getBoolean(key, true);
			uiSwitch.setChecked(current);
			uiSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(0, store));
		}

		{
			SwitchMaterial keepOnSwic = view.findViewById(R.id.switchKeepDisplayOn);
			// The same setting that AdvancedToggleListener mode 1 writes.
			keepOnSwic.setChecked(settings.getKeepDisplayOn());
			keepOnSwic.setOnCheckedChangeListener(new AdvancedToggleListener(this, 1));
		}
		View trainingSettings = view.findViewById(R.id.trainingSettings);
		ArrayList trainingSettingsList = new ArrayList<>(1);
		// The header and content views are gathered through collectViews and handed, with the root
		// view, to applyInsetsListener.
		List headerViews = StringFormatter.collectViews(trainingSettings, trainingSettingsList, trainingSettings, trainingSettingsList);
		View trainingSettingsContent = view.findViewById(R.id.trainingSettingsContent);
		ArrayList trainingSettingsContentList = new ArrayList<>(1);
		EdgeToEdgeUtils.applyInsetsListener(view,
				headerViews,
				StringFormatter.collectViews(trainingSettingsContent, trainingSettingsContentList, trainingSettingsContent, trainingSettingsContentList)
		);
		return view;
	}
}
