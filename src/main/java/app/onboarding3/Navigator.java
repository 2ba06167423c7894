/*
 * Static helpers for moving between screens: starting activities, opening the paywall activity and
 * swapping fragments into a container. The fragment swaps of showFragment, open and
 * showQuestChange go through replaceFragment, which checks entitlements on RevenueCatFacade and
 * opens the paywall instead when the fragment's type is locked for the user.
 */
package app.onboarding3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clicks.FatigueQuestsFragment;
import app.clicks.TrainingContentFragment;
import app.settings.ui.AdvancedTrainingFragment;
import app.ui.adapter.ArticleDetailFragment;
import app.nutrition.NutritionFragment;
import app.changeplan.ExplanationDialog;
import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;
import app.quest.QuestSummaryDialog;

import analytics.json.FeatureTag;

import elvoro.ComposeDialogFragment;

import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ScreenTransition;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;

public abstract class Navigator {
    /**
     * Loading this class reads a colour through AppController.localizedContext, so that context
     * must be set before any helper here is first used.
     */
    public static final int NO_FLAGS;

    static {
        Resources resources = AppController.localizedContext.getResources();
        resources.getColor(R.color.subtitle_grey);
        NO_FLAGS = 0;
    }

    /**
     * context builds the intent and activity starts it. With flags true the calling activity is
     * also finished after the start, so back does not return to it; with false it stays below the
     * new screen.
     */
    public static void startActivityWithFlags(boolean flags, Context context, Class cls, Activity activity) {
        Intent intent = new Intent(context, (Class<?>) cls);
        if (flags) {
            // new task, clear task, no animation
            intent.addFlags(268533760);
        }
        activity.startActivity(intent);
        if (flags) {
            activity.finish();
        }
    }

    public static void openPaywall(Activity activity) {
        startActivityWithFlags(false, activity, de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall.class, activity);
    }

    /** The paywall with options (the training screen passes the defaults). */
    public static void showPaywall(Activity activity, app.paywall.PaywallOptions options) {
        openPaywall(activity);
    }

    public static void replaceFragmentWithAnimation(FragmentManager fragmentManager, Fragment fragment, int containerViewId, Activity activity, boolean animated) {
        replaceFragment(fragmentManager, fragment, containerViewId, activity, animated ? ScreenTransition.FROM_BOTTOM : ScreenTransition.NO_ANIMATION);
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerViewId, Activity activity, ScreenTransition transition) {
        boolean hasTraining = RevenueCatFacade.hasEntitlement(Entitlement.TRAINING);
        boolean hasAny = RevenueCatFacade.hasEntitlement(Entitlement.ANY);
        if (fragment instanceof ComposeDialogFragment) {
            // A ComposeDialogFragment first pops the back stack to its first entry, even when the
            // checks below then send the user to the paywall.
            CoreAct.popToFirstEntry(fragmentManager, true);
        }
        // Article detail, fatigue quests, training content and advanced training need TRAINING;
        // nutrition and quest summary need ANY. Example: a NutritionFragment for a user with
        // TRAINING but without ANY goes to the paywall.
        boolean lockedTraining = ((fragment instanceof app.ui.adapter.ArticleDetailFragment) || (fragment instanceof FatigueQuestsFragment) || (fragment instanceof TrainingContentFragment) || (fragment instanceof AdvancedTrainingFragment) ? 1 : 0) != 0 && !hasTraining;
        boolean lockedNutrition = (fragment instanceof NutritionFragment) && !hasAny;
        boolean lockedQuest = (fragment instanceof QuestSummaryDialog) && !hasAny;
        if (!lockedTraining && !lockedNutrition && !lockedQuest) {
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            try {
                // Custom animations are set only for animated transitions and before replace,
                // since a transaction applies them to the operations added after them.
                if (transition.getAnimated()) {
                    int enter = transition.getEnter();
                    int exit = transition.getExit();
                    int popEnter = transition.getPopEnter();
                    int popExit = transition.getPopExit();
                    transaction.setCustomAnimations(enter, exit, popEnter, popExit);
                }
                transaction.replace(containerViewId, fragment, null);
                transaction.addToBackStack(null);
                // commitAllowingStateLoss lets the swap run even after the activity has saved its
                // state, at the risk that it is lost on restore.
                transaction.commitAllowingStateLoss();
                return;
            } catch (Exception e) {
                Log.d(FeatureTag.FILL_WITH_FRAGMENT.getLabel(), "replace bug: e=" + e);
                return;
            }
        }
        // Reached only when a lock applies; the intent is built with the app-wide localized
        // context but started from the given activity, which is not finished.
        startActivityWithFlags(false, AppController.localizedContext, de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall.class, activity);
    }

    public static void showFragment(FragmentActivity activity, Fragment fragment) {
        replaceFragmentWithAnimation(activity.getSupportFragmentManager(), fragment, R.id.corescreen_fragcontainer, activity, false);
    }

    /** showFragment under the name the follow-along session and workout detail use. */
    public static void open(FragmentActivity activity, Fragment fragment) {
        showFragment(activity, fragment);
    }

    /** The upgrade screen (the paywall), as the workout detail's access check opens it. */
    public static void openUpgrade(Activity activity) {
        openPaywall(activity);
    }

    public static void showExplanation(FragmentActivity activity, int title, int description) {
        ExplanationDialog.create(activity, title, description).show(activity.getSupportFragmentManager(), "explanationfrag");
    }

    public static void showQuestChange(CoreAct act) {
        // A NutritionFragment with show_paywall set still passes through replaceFragment's checks,
        // so a user who also lacks ANY is sent to the paywall activity instead.
        if (!RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION)) {
            NutritionFragment fragment = new NutritionFragment();
            Bundle args = new Bundle();
            args.putBoolean("show_paywall", true);
            fragment.setArguments(args);
            replaceFragmentWithAnimation(act.getSupportFragmentManager(), fragment, R.id.corescreen_fragcontainer, act, false);
            return;
        }
        // With NUTRITION the QuestSummaryDialog is shown directly, bypassing replaceFragment's ANY
        // check.
        new QuestSummaryDialog(2).show(act.getSupportFragmentManager(), "mdQuestChangeFragment");
    }
}
