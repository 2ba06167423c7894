/*
 * Collects a user's account, training, nutrition, subscription and app-version data into one
 * Intercom UserAttributes object. The constructor only stores the user, context and callback, and
 * all work happens in buildAttributes. buildAttributes refreshes the user's calculated data first,
 * so the potential it reads afterwards reflects that update. Failures in the planned-volume and
 * version lookups are caught and turned into text values, so those steps do not abort the build;
 * the other lookups can still throw to the caller. The callback is not read here; IntercomHelper
 * takes it back after building.
 */
package de.pelnomex.tim.pelnomex.mfc_act.intercom;

import app.core.AppTaskHandler;
import app.common.ExerciseCatalogs;
import app.food.ResultCallback;
import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;

import android.content.Context;
import android.content.pm.PackageInfo;

import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.Language;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingWeek;

import io.intercom.android.sdk.UserAttributes;

import java.util.Locale;

/**
 *
 * Enthält ein Builder-Objekt für die Intercom-Nutzerdaten.
 */
public final class IntercomUserAttributesBuilder {
    public final Context context;
    public final User user;
    public final ResultCallback callback;

    public IntercomUserAttributesBuilder(User user, Context context, ResultCallback callback) {
        this.user = user;
        this.context = context;
        this.callback = callback;
    }

    public UserAttributes buildAttributes() {
        //update user calculated values
        user.getCalculatedData().update(user);

        //Ermittlung woher der Zugang stammt.
        Integer accessSrc = ((User)AppTaskHandler.getInstance().second).getAccountdata().getPaymentSourceID();
        String accessSrcStr = "unbekannt";
        // A null id or one outside 1 to 5, such as 0 or 6, leaves the default "unbekannt".
        if (accessSrc != null) {
            switch (accessSrc) {
                case 1:
                    accessSrcStr = "DIY";
                    break;
                case 2:
                    accessSrcStr = "GPB";
                    break;
                case 3:
                    accessSrcStr = "DIGI";
                    break;
                case 4:
                    accessSrcStr = "iOSP";
                    break;
                case 5:
                    accessSrcStr = "NOPWFT";
                    break;
            }
        }

        //Ermittlung planned volume in sets, auf zwei Attribute aufgeteilt
        String weekPlannedVol1;
        String weekPlannedVol2;
        try {
            ExerciseCatalogHandler.ExerciseCatalog catalog = ExerciseCatalogs.currentCatalog();
            TrainingWeek lastTP = this.user.ggetLastTW();
            if (lastTP != null) {
                // The volume text is cut at its rounded midpoint. For a 7-character string,
                // Math.round(3.5f) is 4, so weekPlannedVol1 gets the first 4 characters and
                // weekPlannedVol2 the last 3. An empty string yields two empty parts.
                String oneString = lastTP.ggetWeeklyPlannedVolumeInSets(catalog).toString();
                int len = oneString.length();
                int halfLen = Math.round(0.5f * len);
                weekPlannedVol2 = oneString.substring(halfLen, len);
                weekPlannedVol1 = oneString.substring(0, halfLen);
            } else {
                // Without a last training week, a fixed note goes into the first attribute and the
                // second stays empty.
                weekPlannedVol1 = "keine TWs vorhanden.";
                weekPlannedVol2 = "";
            }
        } catch (Exception e) {
            // Any failure here, including the catalog lookup, is stored as text in weekPlannedVol1
            // instead of stopping the build.
            weekPlannedVol1 = e.getMessage() + " / " + e.fillInStackTrace();
            weekPlannedVol2 = "";
        }

        // goalMacros takes the macros of the last goal entry, or -1 when the goal list is empty.
        // The three access flags ask RevenueCat for the training, nutrition and coaching
        // entitlements.
        UserAttributes.Builder attributesBuilder = new UserAttributes.Builder()
          .withName(this.user.getPrivateData().getFirstname())
          .withEmail(this.user.getEmail())
          .withCustomAttribute("language", Language.getByLanguageCodeOrDefault(Locale.getDefault().getLanguage()).getLanguageCode())

          .withCustomAttribute("errorCustomAttribute", "keiner")
          .withCustomAttribute("potential", this.user.getCalculatedData().ggetReachedPotential())

          .withCustomAttribute("trainingweeks", this.user.getTrainData().getTrainingPlan().size())
          .withCustomAttribute("firstlogin", this.user.getAccountdata().getFirstLogin())

          .withCustomAttribute("goalweightgain", this.user.ggetLastGWG())
          .withCustomAttribute("weekPlannedVol1", weekPlannedVol1)
          .withCustomAttribute("weekPlannedVol2", weekPlannedVol2)
          .withCustomAttribute("goalMacros", !this.user.getMiscData().getGoalMacros().isEmpty() ? this.user.getMiscData().getGoalMacros().get( this.user.getMiscData().getGoalMacros().size() - 1 ).getMacros() : -1)
          .withCustomAttribute("gotAccesTraining", RevenueCatFacade.hasEntitlement(Entitlement.TRAINING))
          .withCustomAttribute("gotAccesNut", RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION))
          .withCustomAttribute("gotAccessCoaching", RevenueCatFacade.hasEntitlement(Entitlement.COACHING));

        String versionCode;
        try {
            // Flag 0 requests no extra package data. versionName and versionCode are joined as
            // "name, code", and any failure puts the exception text into the attribute instead.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionName  + ", " + packageInfo.versionCode ;
        } catch (Exception e) {
            versionCode = "bitte Ben informieren. e=" + e;
        }

        // The remaining attributes go onto the same builder, so build yields one object holding
        // every attribute set above.
        return attributesBuilder
          .withCustomAttribute("versioncode", versionCode)
          .withCustomAttribute("accesssource", accessSrcStr)
          .withCustomAttribute("lastLoginOS",this.user.getAccountdata().getLastLoginOS())
          .withCustomAttribute("preUserUUID", this.user.getPreUserUUID())
          .withCustomAttribute("rcSubStatus", this.user.getAccountdata().getSubscriptionStatusProvidedByRevenueCat())
          .build();
    }
}
