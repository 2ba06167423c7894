/*
 * Handles two results with one stored callback and a proxyRetention flag. handleLoginResponse
 * reconciles the logged-in user with the guest user held by AppTaskHandler, saves it when the
 * error code is zero, and passes it to the UserCallback. onSuccess records the flag in
 * preferences.
 */
package app.common;

import app.AppUtilsKt;
import app.core.AppTaskHandler;

import app.network3.DelegatingWrapper;
import app.util2.AppStateHolder;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.b4_2;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingPlanReason;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import runtime.LazyExtKt;

import response.ExifInfo;

import tasks.CheckedChangeListener;

/**
 * callback is cast differently in each method: UserCallback in handleLoginResponse and Context in
 * onSuccess. Passing the wrong kind throws ClassCastException.
 */
public final class LoginResponseHandler implements ExifInfo, CheckedChangeListener {
    public final Object callback;
    public final boolean proxyRetention;

    public LoginResponseHandler(Object callback, boolean proxyRetention) {
        this.callback = callback;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public void handleLoginResponse(Object object) {
        UserCallback food = (UserCallback) callback;
        User userData = (User)object;
        UiHelper.logUserState("OnboardingResponses handleLoginResponse start");
        User guestUser = (User)AppTaskHandler.getInstance().second;
        User onboardingUser = userData;
        // With proxyRetention set, the guest user is kept and takes only its firstLogin flag and
        // error code from the response, so the later steps work on the guest.
        if (this.proxyRetention) {
            guestUser.setFirstLogin(userData.isFirstLogin());
            guestUser.setErrorCode(userData.getErrorCode());
            onboardingUser = guestUser;
        }

        UiHelper.logUserState("handleLoginResponse start tpsize=" + onboardingUser.getTrainData().getTrainingPlan().size() + " questfilled=" + onboardingUser.getAccountdata().isQuestionaireFilled() + " availabletraindays=" + (int) onboardingUser.getTrainData().getAvailableTrainingdays());

        // A nonzero error code skips copying and saving, but the user is still handed to the
        // callback below.
        if (onboardingUser.getErrorCode() == 0) {
            if (onboardingUser.getAccountdata().isQuestionaireFilled()) {
                UiHelper.logUserState("handleLoginResponse copy user data to PotUser");
                AppStateHolder.getInstance();
                UiHelper.logUserState("PotUserDataService createCopy was called.");
                User defaultCopyUser = AppUtilsKt.createDefaultUser();
                b4_2.k(defaultCopyUser, onboardingUser);
                // The copy stored in AppStateHolder is marked under MiscData.planCanBeChangedKey
                // so its plan cannot be changed.
                defaultCopyUser.getMiscData().getAddProps().put(MiscData.planCanBeChangedKey, false);
                AppStateHolder.getInstance().data = defaultCopyUser;
                AppStateHolder.getInstance();
                AppStateHolder.storeUser(defaultCopyUser);

            } else if (!this.proxyRetention) {
                UiHelper.logUserState("handleLoginResponse copy local onboarding data into the logged in user");
                // The first name is read before the b4_2.k call and written back after it, so the
                // response user keeps its own name.
                String firstname = onboardingUser.getPrivateData().getFirstname();
                b4_2.k(onboardingUser, guestUser);
                onboardingUser.getPrivateData().setFirstname(firstname);
                TrainingPlanReason.setCalcReason(AppController.localizedContext, TrainingPlanReason.FIRST_WEEK);
            }
            AppUtilsKt.saveUser(onboardingUser);
        }
        UiHelper.logUserState("OnboardingResponses handleLoginResponse end");
        // The cached DelegatingWrapper instance is cleared before the callback runs.
        DelegatingWrapper.cachedInstance = null;
        food.onUserLoaded(onboardingUser);
    }
    @Override
    public void onSuccess(Object object) {
        Context context = (Context)callback;
        // Only null can be cast to Void, so any other result throws ClassCastException.
        Void success = (Void)object;
        SharedPreferences.Editor editor = LazyExtKt.getPreferences(context).edit();
        editor.putBoolean("proxy_retention", this.proxyRetention);
        editor.apply();
    }


}
