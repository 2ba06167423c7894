/*
 * Static helpers for screens: range checks on text fields, dp-to-pixel and margin conversion, a
 * two-button popup, and parsing of "[ex:" markers in article text. They also cover crash-log and
 * logcat logging, merging a server user with the local one after the daily check-in, and integers
 * stored as JSON in default shared preferences. Several methods cast
 * AppTaskHandler.getInstance().second to User, so it must hold a loaded User first. Preferences
 * and the range message use AppController.localizedContext.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.revenuecat.purchases.Purchases;

import app.AppUtilsKt;
import app.core.AppTaskHandler;
import analytics.json.FeatureTag;
import analytics.json.PrefKey;
import reporting.ErrorReporter;
import state.AppState;
import de.talmeria.common.data.Article;
import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.user.CardioActDate;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class UiHelper {
	/**
	 * Note the parameter order, maximum before minimum. With min 30 and max 250, "72.5" clears the
	 * error and returns true, while "300", "abc" or an empty field show the message and return
	 * false. Any parse exception, including from a null Editable, is handled like an out-of-range
	 * value.
	 */
	public static boolean validateRange(Editable weight, TextInputLayout layoutWeightET, float maxWeight, float minWeight) {
		String untilXY = AppController.localizedContext.getString(R.string.untilXY, minWeight, maxWeight);
		try {
			float value = Float.valueOf(weight.toString());
			// also rejects NaN
			if(!(value >= minWeight && value <= maxWeight)) {
				layoutWeightET.setError(untilXY);
				return false;
			}
			else layoutWeightET.setError(null);
		} catch (Exception e) {
			layoutWeightET.setError(untilXY);
			return false;
		}
		return true;
	}

	/**
	 * Rounds to the nearest pixel: at density 2, 8 dp gives 16 px; at density 1.5, 3 dp gives 4.5,
	 * which rounds to 5.
	 */
	public static int dpToPx(Resources r, int dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}

	/**
	 * Does nothing when the view's parameters lack margins. start and end are passed to setMargins
	 * as left and right, so they are physical sides. requestLayout makes the new margins apply on
	 * the next layout pass.
	 */
	public static void setViewMarginsPx(View v, int start, int top, int end, int bottom) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(start, top, end, bottom);
			v.requestLayout();
		}
	}

	/**
	 * The end margin is always zero, and bottom comes before the Resources argument.
	 */
	public static void setViewMarginsDp(View v, int startdp, int topdp, int bottomdp, Resources r) {
		int start = dpToPx(r, startdp);
		int top = dpToPx(r, topdp);
		int end = dpToPx(r, 0);
		int bottom = dpToPx(r, bottomdp);
		setViewMarginsPx(v, start, top, end, bottom);
	}

	/**
	 * mcontext must be an Activity, because its inflater is reached through a cast. The dialog is
	 * shown before the buttons get listeners: the left button gets choice 0, the right choice 1,
	 * and both share the same listener and dialog.
	 */
	public static void showDoubleChoiceDialog(String leftchoice, String rightchoice, SpannableStringBuilder spannable, final Context mcontext,
											  final ConfirmListener confirmListener) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
		final View customPopupView = ((Activity) mcontext).getLayoutInflater().inflate(R.layout.lyt_popup_doublechoicedialog, null);
		TextView message = (TextView) customPopupView.findViewById(R.id.tvnachricht);
		message.setText(spannable);
		builder.setView(customPopupView);
		final AlertDialog dialog = builder.create();
		Button tvbtndontsave = (Button) customPopupView.findViewById(R.id.tvbtnquit1);
		Button tvbtnsaveandquit = (Button) customPopupView.findViewById(R.id.tvbtnquit2);
		tvbtndontsave.setText(leftchoice);
		// without a second label only one button is shown
		if (rightchoice != null) tvbtnsaveandquit.setText(rightchoice);
		else tvbtnsaveandquit.setVisibility(View.GONE);
		dialog.show();

		tvbtndontsave.setOnClickListener(new DialogClickListener(confirmListener, dialog, 0));
		tvbtnsaveandquit.setOnClickListener(new DialogClickListener(confirmListener, dialog, 1));
	}

	/** A confirmation with a confirm (left) and a cancel (right) button: showDoubleChoiceDialog. */
	public static void showConfirmDialog(String confirm, String cancel, SpannableStringBuilder spannable, Context context,
										 ConfirmListener confirmListener) {
		showDoubleChoiceDialog(confirm, cancel, spannable, context, confirmListener);
	}

	/**
	 * matches is the index of an "[ex:" marker; the three characters after the four-character
	 * marker are read, their dashes are removed, and the rest is parsed. For "Do [ex:-12" with
	 * matches 3, the field "-12" becomes 12. A negative index, a text that is too short, or a
	 * non-number returns -1.
	 */
	public static Integer extractNumberAt(int matches, String exercisetext) {
		Integer number = -1;
		if (matches > -1) {
			try {
				number = Integer.valueOf(exercisetext.substring(matches + "[ex:".length(), matches + "[ex:".length() + 3).replaceAll("-", ""));
			} catch (Exception e) {
				// not a number: keep -1
			}
		}
		return number;
	}

	/**
	 * Regenerates the dummy article list on every call and scans it for the id; an unknown id
	 * returns the first article.
	 */
	public static Article findArticleById(int exNum) {
		DatenbankDummy.generateArtikel();
		ArrayList<Article> al = DatenbankDummy.getArtikel();
		Article exercise = al.get(0);
		for (Article a : al) {
			if (a.getId() == exNum) return a;
		}
		return exercise;
	}

	/**
	 * Keeps the text up to one character before the marker, adds a space and the article title,
	 * then keeps everything after the three-character number field. For "Try [ex:012" with matches
	 * 4, the result is "Try" plus a space and the title. At matches 0 nothing before the marker is
	 * kept, and a negative value returns the text unchanged.
	 */
	public static String replaceWithExerciseTitle(int matches, int exNum, String exercisetext) {
		if (matches > -1) {
			exercisetext = exercisetext.substring(0, (matches > 0 ? matches - 1 : 0)) + " " + findArticleById(exNum).getTitle()
					+ (matches + "[ex:".length() + 3 < exercisetext.length()
					? exercisetext.substring(matches + "[ex:".length() + 3, exercisetext.length())
					: "");
		}
		return exercisetext;
	}

	/**
	 * Callers rely on indexes 0, 1 and 2 following the prot, carb and fat resource order.
	 */
	public static int[] getMacroColors(Context context) {
		int[] colors = {context.getResources().getColor(R.color.prot), context.getResources().getColor(R.color.carb), context.getResources().getColor(R.color.fat)};
		return colors;
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Writes a line to the crash log.
	 */
	/** logMessage under the name the paywall restore calls. */
	public static void i(String s) {
		logMessage(s);
	}

	/** logMessage under the name the logout callbacks call. */
	public static void log(String s) {
		logMessage(s);
	}

	/**
	 * Lines from i, log and this method all reach the shared ErrorReporter.
	 */
	public static void logMessage(String s) {
		ErrorReporter.getInstance().log(s);
	}

	/**
	 * The crash-log line gets a snapshot of the current user: available days, plan size, whether
	 * the questionnaire is filled, and whether the email is missing, for example ", atd=3, tws=4,
	 * qf=true, mn=false". The logcat line instead gets the purchase user id, which reads "sdknull"
	 * before the purchases SDK is configured.
	 */
	public static void logUserState(String s) {
		String secondpart = ", atd=" + ((User) AppTaskHandler.getInstance().second).getTrainData().getAvailableTrainingdays() + ", tws=" + ((User) AppTaskHandler.getInstance().second).getTrainData().getTrainingPlan().size() + ", qf=" + ((User) AppTaskHandler.getInstance().second).getAccountdata().isQuestionaireFilled() + ", mn=" + (((User) AppTaskHandler.getInstance().second).getEmail()==null?true:false);
		ErrorReporter.getInstance().log(s + secondpart);
		String purchaseinfo = "rcAppUserID=" + (Purchases.isConfigured() ? " " + Purchases.getSharedInstance().getAppUserID() : "sdknull") + " ";
		Log.d(FeatureTag.LOG_CL_AND_LOCALLY.getLabel(), s + " " + purchaseinfo);
	}

	/**
	 * Merges the user returned by the daily check-in with the in-memory local user, then installs
	 * and saves the result. The response's data stays, except that subscription status, stats,
	 * weights, meals and cardio come from the local user. The training plan also comes from the
	 * local user when keepBecauseCloudRespondedTooLate is true; that argument must not be null,
	 * since it is unboxed. A null response instead installs a default user and opens the splash
	 * screen.
	 */
	public static void handleDailyCheckInResponse(User userMaybeSavedRespectingTWDummys, Context context, TestValues testvals, Boolean keepBecauseCloudRespondedTooLate) {
		UiHelper.logUserState("onResponseMethodForDailyCheckIn start  ");
		Log.d(FeatureTag.TW_DUMMYS.getLabel(), "removeTWDummys start");

		// Runs before the null check, against the user loaded from local storage rather than the
		// in-memory one.
		Util3.removeTWDummys(userMaybeSavedRespectingTWDummys, AppTaskHandler.getInstance().loadUserLocal(true));
		if (userMaybeSavedRespectingTWDummys != null) {
			userMaybeSavedRespectingTWDummys.setTestValues(testvals);

			Log.d(FeatureTag.TW_DUMMYS.getLabel(), "onResponsea userMaybeSavedRespectingTWDummys: " + AppState.toLogString(userMaybeSavedRespectingTWDummys));
			// keepBecauseCloudRespondedTooLate=true bedeutet: das trainingsprogramm unverändert lassen, sonst von der cloud überschreiben lassen
			Log.d(FeatureTag.HANDLE_ASYNCUSERDATA.getLabel(), "start keepTP=" + keepBecauseCloudRespondedTooLate + " TWDummys");

			User localUser = (User) AppTaskHandler.getInstance().second;

			Log.d(FeatureTag.TW_DUMMYS.getLabel(), "handleAsyncUserData start keepTP=" + keepBecauseCloudRespondedTooLate + " " + "userMaybeSavedRespectingTWDummys serverResponse: " + AppState.toLogString(userMaybeSavedRespectingTWDummys) + " userMaybeSavedRespectingTWDummys localUser: " + AppState.toLogString(localUser));

			userMaybeSavedRespectingTWDummys.getAccountdata().setSubscriptionStatusProvidedByRevenueCat(localUser.getAccountdata().getSubscriptionStatusProvidedByRevenueCat());

			Log.d(FeatureTag.HANDLE_ASYNCUSERDATA.getLabel(), "handleWeightDateList : lok=" + localUser.getMiscData().getWeightDateList() + " // sev=" + userMaybeSavedRespectingTWDummys.getMiscData().getWeightDateList());
			// local weights replace the server's for matching dates more than one day after the first login
			for (int i = 0; i < localUser.getMiscData().getWeightDateList().size(); i++) {
				WeightDate wd = (WeightDate) localUser.getMiscData().getWeightDateList().get(i);
				Boolean foundWD = false;
				// Scans the server list from its end and stops at the first entry with the same
				// date.
				for (int j = userMaybeSavedRespectingTWDummys.getMiscData().getWeightDateList().size() - 1; j >= 0 && foundWD == false; j--) {
					WeightDate wd2 = (WeightDate) userMaybeSavedRespectingTWDummys.getMiscData().getWeightDateList().get(j);
					if (wd.getDate().equals(wd2.getDate())) {
						foundWD = true;
						// Uses the absolute gap, so dates before the first login count too. If
						// msperday is 86,400,000, a weight two days after the first login
						// overwrites the server value, while one twelve hours after keeps it.
						if (Math.abs(wd.getDate().getTime() - userMaybeSavedRespectingTWDummys.getAccountdata().getFirstLogin().getTime()) >
								userMaybeSavedRespectingTWDummys.getAccountdata().getMsperday()) wd2.setWeight(wd.getWeight());
					}
				}
				// a local weight date missing on the server is kept and recorded as an error message
				if (foundWD == false) {
					User localUser2 = userMaybeSavedRespectingTWDummys;
					if (localUser2.getMiscData().getAddProps() == null) localUser2.getMiscData().setAddProps(new HashMap<>());
					localUser2.getMiscData().setValue("Fehlermeldung", "SEVERE !foundWD !" + localUser.getMiscData().getWeightDateList()
							+ " server " + userMaybeSavedRespectingTWDummys.getMiscData().getWeightDateList() + " i=" + i);
					userMaybeSavedRespectingTWDummys.getMiscData().getWeightDateList().add(wd);
				}
			}
			userMaybeSavedRespectingTWDummys.getMiscData().setMfcStats(localUser.getMiscData().getMfcStats());
			// Meals and cardio are copied by index; local days beyond the server lists are appended.
			for (int i = 0; i < localUser.getMiscData().getFoodDiary().size(); i++) {
				if (i >= userMaybeSavedRespectingTWDummys.getMiscData().getFoodDiary().size())
					userMaybeSavedRespectingTWDummys.getMiscData().getFoodDiary().add(localUser.getMiscData().getFoodDiary().get(i));
				ArrayList breakfast = localUser.getMiscData().getFoodDiary().get(i).getBreakfast();
				userMaybeSavedRespectingTWDummys.getMiscData().getFoodDiary().get(i).setBreakfast(breakfast);
				ArrayList lunch = localUser.getMiscData().getFoodDiary().get(i).getLunch();
				userMaybeSavedRespectingTWDummys.getMiscData().getFoodDiary().get(i).setLunch(lunch);
				ArrayList dinner = localUser.getMiscData().getFoodDiary().get(i).getDinner();
				userMaybeSavedRespectingTWDummys.getMiscData().getFoodDiary().get(i).setDinner(dinner);
				ArrayList snack = localUser.getMiscData().getFoodDiary().get(i).getSnack();
				userMaybeSavedRespectingTWDummys.getMiscData().getFoodDiary().get(i).setSnack(snack);
			}
			// Each local cardio entry replaces the server entry at the same index, and extra local
			// entries are appended; server entries beyond the local list's length are kept.
			for (int i = 0; i < localUser.getMiscData().getCardioDateList().size(); i++) {
				CardioActDate cardioActDate = (CardioActDate) localUser.getMiscData().getCardioDateList().get(i);
				if (i >= userMaybeSavedRespectingTWDummys.getMiscData().getCardioDateList().size())
					userMaybeSavedRespectingTWDummys.getMiscData().getCardioDateList().add(cardioActDate);
				userMaybeSavedRespectingTWDummys.getMiscData().getCardioDateList().set(i, cardioActDate);
			}
			if(keepBecauseCloudRespondedTooLate) {
				userMaybeSavedRespectingTWDummys.getTrainData().setTrainingPlan(localUser.getTrainData().getTrainingPlan());
			}

			// Only reports a last week that was available locally but not in the merged user, and
			// changes nothing. Failures such as a missing week or a null flag are caught and
			// recorded, so the merge still finishes.
			try {
				Boolean isAvailable = localUser.ggetLastTW().getIsAvailable();
				Boolean isAvailable2 = userMaybeSavedRespectingTWDummys.ggetLastTW().getIsAvailable();
				if (isAvailable && !isAvailable2) {
					UiHelper.logUserState("es wurde  availableweek durch unavailable ersetzt");
					Exception e = new Exception("availableweek unavailable");
					ErrorReporter.getInstance().recordException(e);
				}
			} catch (Exception e) {
				UiHelper.logUserState("availableweek ersetzung logs gecrasht!");
				ErrorReporter.getInstance().recordException(e);
			}

			// The merged user becomes the in-memory user first and is then written to local
			// storage.
			AppTaskHandler.getInstance().setUser(userMaybeSavedRespectingTWDummys);
			AppTaskHandler.getInstance().saveUserLocal(userMaybeSavedRespectingTWDummys);

			Log.d(FeatureTag.HANDLE_ASYNCUSERDATA.getLabel(), "end TWDummys");
			Log.d(FeatureTag.TW_DUMMYS.getLabel(), "onResponseb userMaybeSavedRespectingTWDummys: " + AppState.toLogString(userMaybeSavedRespectingTWDummys));
		} else {
			AppTaskHandler.getInstance();
			UiHelper.logUserState("UserDataService resetRam was called.");
			userMaybeSavedRespectingTWDummys = AppUtilsKt.createDefaultUser();
			AppTaskHandler.getInstance().setUser(userMaybeSavedRespectingTWDummys);
			Intent intent = new Intent();

			intent.setClassName(context, "de.pelnomex.tim.pelnomex.mfc_act.navigation.SplashActivity");
			context.startActivity(intent);
			ErrorReporter.getInstance().recordException(new Exception("onResponseMethodForDailyCheckIn response is null"));
		}
		UiHelper.logUserState("onResponseMethodForDailyCheckIn end  ");
	}

	/**
	 * Stores the value's JSON text, such as "5" for 5 or "null" for null; apply writes
	 * asynchronously.
	 */
	public static void saveIntegerPreference(String key, Integer value) {
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext);
		GsonBuilder builder = new GsonBuilder();
		builder.excludeFieldsWithoutExposeAnnotation();
		Gson gson = builder.create();
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(key, gson.toJson(value));
		editor.apply();
	}

	/**
	 * Returns the stored value when the key holds anything other than the PrefKey.EMPTY label;
	 * otherwise it saves value and returns it. Stored text is parsed using value's class, so value
	 * must not be null. With nothing stored, a call with 3 saves "3" and returns 3, and a later
	 * call with 7 still returns 3.
	 */
	public static Object loadOrStoreInteger(String key, Integer value) {
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext);
		String defaultString = PrefKey.EMPTY.getLabel();
		GsonBuilder builder = new GsonBuilder();
		builder.excludeFieldsWithoutExposeAnnotation();
		Gson gson = builder.create();
		String loaded = sharedpreferences.getString(key, defaultString);
		if (loaded.equals(defaultString)) {
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString(key, gson.toJson(value));
			editor.apply();
			return value;
		} else {
			return gson.fromJson(loaded, value.getClass());
		}
	}
}
