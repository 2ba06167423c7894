package start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The follow-along video workouts, reached from the start as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowAlongJobsTest {

    @Before
    public void server() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        server.LocalServer.start();
        server.LocalServer.reset();
    }

    @Test
    public void explore() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("split_test_FOLLOW_ALONG_WORKOUTS", 2).commit();
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        idleFor(300);
        click(welcome, welcome.getString(de.pelnomex.tim.mfc.R.string.welcome_test_account));
        Activity top = welcome;
        for (int i = 0; i < 80; i++) {
            idleFor(100);
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) { System.out.println("S2 -> " + next.getComponent()); top = StartApp.launch(next); idleFor(300); System.out.println("S2 " + top.getClass().getName() + " " + StartApp.texts(top)); }
            else if (i % 10 == 9 && !(top instanceof de.pelnomex.tim.pelnomex.mfc_act.CoreAct)) {
                try { click(top, "Close"); System.out.println("S2 clicked Close"); } catch (Throwable t) { System.out.println("S2 no Close " + t); }
            }
        }
        System.out.println("S3 " + top.getClass().getName() + " " + StartApp.texts(top));
        StartApp.screenshot(top, new File("target/follow-explore1.png"));
        step("S4", top, top.getString(de.pelnomex.tim.mfc.R.string.training_mode_start), "target/follow-explore2.png");
        step("S5", top, "Full body starter", "target/follow-explore3.png");
        step("S6", top, top.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining), "target/follow-explore4.png");
        Intent next = shadowOf(top).getNextStartedActivity();
        System.out.println("S7 next " + next);
    }

    private void step(String tag, Activity top, String click, String png) throws Exception {
        try {
            click(top, click);
        } catch (Throwable t) {
            System.out.println(tag + " click failed " + t);
            t.printStackTrace(System.out);
        }
        for (int i = 0; i < 30; i++) idleFor(100);
        System.out.println(tag + " " + StartApp.texts(top));
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager();
        System.out.println(tag + " fragments " + fm.getFragments());
        StartApp.screenshot(top, new File(png));
    }

    // --- helpers: the screen as a user sees it -------------------------------------------------

    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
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
        assertNotNull("nothing to click shows " + text, target);
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action = target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
