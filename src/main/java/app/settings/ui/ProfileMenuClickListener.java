/*
 * Routes a click on a settings entry to one action chosen by kind, working through the
 * SettingsOverviewFragment it holds. The actions launch activities or browser pages, show dialogs,
 * open the Intercom chat, or log analytics events. Kinds 0 to 10 each have a case, and any larger
 * kind opens the terms page. Several cases need the fragment to be attached, because they call
 * requireContext, requireActivity or getActivity.
 */
package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.callbacks.AppUtils;
import app.core.AppTaskHandler;
import app.quest.QuestSummaryDialog;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;
import de.talmeria.common.data.Language;
import de.talmeria.common.data.User;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTestTools;
import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTrainerMessengerLogin;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.LanguagePickerDialog;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.LocalizedUrls;
import de.pelnomex.tim.pelnomex.mfc_act.intercom.IntercomHelper;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;

import java.util.Locale;

import healthconnect2.HealthConnectDialog;

public final class ProfileMenuClickListener implements View.OnClickListener {
	public final SettingsOverviewFragment fragment;
	public final int kind;

	public ProfileMenuClickListener(SettingsOverviewFragment settingsOverviewFragment, int i) {
		this.kind = i;
		this.fragment = settingsOverviewFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		SettingsOverviewFragment settingsOverviewFragment = this.fragment;
		switch (i) {
			case 0:
				AnalyticsLogger.logBasicEvent(AnalyticsEvent.LOGOUT_CL, (String) null, (User) null);
				AppUtils.showLogoutDialog(settingsOverviewFragment.getContext());
				return;
			case 1:
				// The tap count lives on the fragment, not on this listener, so it persists
				// between clicks. Taps one to five only count; the sixth exceeds 5, resets the
				// counter to 0 and opens ActivityTrainerMessengerLogin.
				int i2 = settingsOverviewFragment.hiddenTapCount + 1;
				settingsOverviewFragment.hiddenTapCount = i2;
				if (i2 > 5) {
					settingsOverviewFragment.hiddenTapCount = 0;
					settingsOverviewFragment.startActivity(new Intent(settingsOverviewFragment.getActivity(), ActivityTrainerMessengerLogin.class));
					return;
				}
				return;
			case 2:
				// Opens a fixed web address through a VIEW intent, leaving it to whichever app
				// handles it.
				settingsOverviewFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://billing.stripe.com/p/login/YOUR_PORTAL_ID")));
				return;
			case 3:
				Intent intent = new Intent();
				intent.setClass(settingsOverviewFragment.getContext(), ActivityTestTools.class);
				settingsOverviewFragment.startActivity(intent);
				return;
			case 4:
				new QuestSummaryDialog(0).show(settingsOverviewFragment.getActivity().getSupportFragmentManager(), "mdQuestChangeFragment");
				return;
			case 5:
				try {
					// On API 33 and later this opens the system per-app language screen for this
					// package. Below that the thrown exception jumps to the catch, which also
					// takes over if startActivity itself throws, so the LanguagePickerDialog is
					// the fallback in both cases.
					if (Build.VERSION.SDK_INT >= 33) {
						settingsOverviewFragment.startActivity(new Intent("android.settings.APP_LOCALE_SETTINGS").setData(Uri.parse("package:" + settingsOverviewFragment.requireContext().getPackageName())));
						return;
					}
					throw new Exception();
				} catch (Exception e) {
					new LanguagePickerDialog(settingsOverviewFragment.requireContext()).getDialog().show();
					return;
				}
			case 6:
				new UnitsSettingsFragment().show(settingsOverviewFragment.getParentFragmentManager(), "unit_settings");
				return;
			case 7:
				Context context = settingsOverviewFragment.getContext();
				IntercomSpace intercomSpace = IntercomSpace.Home;
				// The current user, taken from the second field of the AppTaskHandler instance, is
				// registered before the Intercom Home space is presented.
				IntercomHelper.registerUser((User) AppTaskHandler.getInstance().second, context);
				Log.d("IntercomHelper", "Starting intercom support chat");
				Intercom.client().present(intercomSpace);
				AnalyticsLogger.logBasicEvent(AnalyticsEvent.SUPPORTCHAT_OP, (String) null, (User) null);
				return;
			case 8:
				// The device language is mapped to a Language through getByLanguageCodeOrDefault,
				// and that code picks the localized privacy page.
				Language byLanguageCodeOrDefault = Language.getByLanguageCodeOrDefault(Locale.getDefault().getLanguage());
				LocalizedUrls.openLocalizedPage(settingsOverviewFragment.requireActivity(), byLanguageCodeOrDefault.getLanguageCode(), "/privacy");
				AnalyticsLogger.logBasicEvent(AnalyticsEvent.ACC_DATAPROT_OP, (String) null, (User) null);
				return;
			case 9:
				new HealthConnectDialog().show(settingsOverviewFragment.getParentFragmentManager(), "health_connect");
				return;
			case 10:
				// The host activity is cast to CoreAct, so this kind works only while the fragment
				// sits in a CoreAct.
				CoreAct.openInBrowser((CoreAct) settingsOverviewFragment.getActivity(), "https://intercom.help/example-app/");
				AnalyticsLogger.logBasicEvent(AnalyticsEvent.ACC_HELPCENTER_OP, (String) null, (User) null);
				return;
			default:
				Language byLanguageCodeOrDefault2 = Language.getByLanguageCodeOrDefault(Locale.getDefault().getLanguage());
				LocalizedUrls.openLocalizedPage(settingsOverviewFragment.requireActivity(), byLanguageCodeOrDefault2.getLanguageCode(), "/terms");
				AnalyticsLogger.logBasicEvent(AnalyticsEvent.ACC_AGB_OP, (String) null, (User) null);
				return;
		}
	}
}
