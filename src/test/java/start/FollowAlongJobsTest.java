package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import androidx.fragment.app.FragmentActivity;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import java.util.ArrayList;
import java.util.List;

/** The follow-along video workouts, reached from the start as a user reaches them (local server's bundle). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowAlongJobsTest {

    @Before
    public void server() {
        server.LocalServer.start();
        server.LocalServer.reset();
        StartApp.newProcess();
    }

    @After
    public void close() {
        StartApp.closeAll();
    }

    /**
     * Welcome -> Create test account (the user is held and stored on the server) -> the main screen
     * the app opens for a logged-in user; a user of the follow-along test group picks the mode
     * there: Start (the first card, follow-along) opens the browse screen.
     */
    private FragmentActivity browse() {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                .edit().putInt("split_test_FOLLOW_ALONG_WORKOUTS", 2).commit();
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        click(welcome, welcome.getString(R.string.welcome_test_account));
        String email = ((de.talmeria.common.data.User) app.core.AppTaskHandler.getInstance().second).getEmail();
        assertTrue(waitFor(welcome, () -> server.LocalServer.storedUser(email) != null));
        // the paywall the new account opened is closed (its start intents are done with)
        while (shadowOf(welcome).getNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        FragmentActivity core = (FragmentActivity) StartApp.launch(new Intent().setClassName(welcome, CoreAct.class.getName()));
        assertTrue(core.getClass().getName(), core instanceof CoreAct);
        click(core, core.getString(R.string.training_mode_start));
        assertTrue(waitFor(core, () -> StartApp.texts(core).contains("Full body starter")));
        return core;
    }

    @Test
    public void browseShowsTheServersWorkoutsByCategory() {
        FragmentActivity core = browse();
        List<String> texts = StartApp.texts(core);
        assertTrue(texts.toString(), texts.contains(core.getString(R.string.follow_along_category_strength)));
    }

    /** A workout opens its detail; Start (access granted in the US) opens the session screen. */
    @Test
    public void workoutDetailStartsTheSession() {
        FragmentActivity core = browse();
        click(core, "Full body starter");
        String start = core.getString(R.string.training_main_button_starttraining);
        assertTrue(waitFor(core, () -> dialogTexts(core).contains(start)));
        clickInDialog(core, start);
        assertTrue(waitFor(core, () -> core.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof dratavio.ui.DrataVioFragment)));
    }

    /** Outside the US without the TRAINING entitlement, Start opens the upgrade screen instead. */
    @Test
    public void accessCheckOutsideTheUsOpensTheUpgradeScreen() {
        FragmentActivity core = browse();
        shadowOf((android.telephony.TelephonyManager) core.getSystemService(android.content.Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        click(core, "Full body starter");
        String start = core.getString(R.string.training_main_button_starttraining);
        assertTrue(waitFor(core, () -> dialogTexts(core).contains(start)));
        clickInDialog(core, start);
        StartApp.settle(300);
        Intent next = shadowOf(core).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("Paywall"));
        assertTrue(core.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof dratavio.ui.DrataVioFragment));
    }

    // --- helpers: the screen as a user sees it -------------------------------------------------

    static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                    collect(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), out);
                }
            }
        }
        return out;
    }

    /** The texts of the dialogs shown over the activity. */
    static List<String> dialogTexts(FragmentActivity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString t : config.get(SemanticsProperties.INSTANCE.getText())) out.add(t.getText());
            }
        }
        return out;
    }

    static void clickInDialog(Activity activity, String text) {
        click(activity, text);
    }

    static boolean waitFor(Activity activity, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) return true;
            StartApp.settle(50);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        System.out.println("FOLLOW texts " + StartApp.texts(activity));
        if (activity instanceof FragmentActivity) System.out.println("FOLLOW fragments " + ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        return false;
    }

    private static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) addAll(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void addAll(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) addAll(child, out);
    }

    private static boolean shows(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) return true;
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : config.get(SemanticsProperties.INSTANCE.getText())) if (t.getText().equals(text)) return true;
        }
        for (SemanticsNode child : node.getChildren()) if (shows(child, text)) return true;
        return false;
    }

    /** Clicks the clickable element that shows [text] (the innermost one). */
    @SuppressWarnings("unchecked")
    static void click(Activity activity, String text) {
        SemanticsNode target = null;
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text)) target = node;
        }
        if (target == null) System.out.println("FOLLOW texts " + StartApp.texts(activity));
        assertNotNull("nothing to click shows " + text, target);
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action = target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        StartApp.settle(200);
    }
}
