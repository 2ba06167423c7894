package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: surefire's default names leave it out). It does the host's part
 * and nothing more: it sends the manifest's launcher intent (with -Dstart.link=login the login
 * deep link instead), starts the activity the app puts on top until the app stops navigating,
 * prints the texts of the screen that opened and saves a PNG of it (-Dstart.png, default
 * target/start.png).
 *
 *   mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.link=login]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the app as Android does and returns the activity on top once it stops navigating. */
    public static Activity launch(Intent intent) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("no activity in the manifest answers " + intent);
        ActivityInfo info = found.get(0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        Activity top = start(intent);
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) return top;
            // the last intent is the screen on top; those started before it lie under it
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            top = start(next);
        }
        throw new IllegalStateException("the app keeps starting activities");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            settle(100);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not in the build: " + intent.getComponent(), e);
        }
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * Closes the screens launch() opened (the process ends): their compositions stop, so no
     * animation or pending frame of one test runs into the next.
     */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            try {
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that fails to close still leaves the others to close
            }
        }
        started.clear();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A fresh process, as each start of the app has: the app's process-wide singletons (which
     * outlive a test in the shared sandbox) are dropped, so the stored data decides again.
     */
    public static void newProcess() {
        app.core.AppTaskHandler.instance = null;
    }

    /**
     * Each test's start: a fresh install in a fresh process against the emptied local server, with
     * nothing bought, no training running, no week fetched or entitlement checked yet, and the
     * WorkManager that the device starts with the app.
     */
    static void freshInstall() {
        // a write of the last test's user still queued on the storage thread would land in this
        // install's storage (the app instance it looks up is already this test's): let it land, then wipe it
        try {
            storage.UserStorage.executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        rearmComposeDispatcher();
        server.LocalServer.start();
        server.LocalServer.reset();
        newProcess();
        app.common.WeekFetcher.lastFetchTime = 0L;
        app.purchases.RevenueCatFacade.INSTANCE.setLastEntitlementCheck(0L);
        de.pelnomex.tim.pelnomex.services.TrainingService.Companion.setRunning(false);
        com.revenuecat.purchases.Purchases.setBackend(com.revenuecat.purchases.Purchases.Unpaid.INSTANCE);
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Compose's UI dispatcher (AndroidUiDispatcher.Main, one per JVM: it runs every recomposition,
     * effect and snapshot notice) posts its callback to the main looper once and posts it again
     * only after it ran. A dispatch from another thread at the very end of a test leaves that
     * callback in the queue that Robolectric drops between tests; from then on nothing on any
     * screen of any later test would change. Posts the dropped callbacks again.
     */
    static void rearmComposeDispatcher() {
        try {
            Class<?> type = androidx.compose.ui.platform.AndroidUiDispatcher.class;
            java.lang.reflect.Field main = type.getDeclaredField("Main$delegate");
            main.setAccessible(true);
            if (!((kotlin.Lazy<?>) main.get(null)).isInitialized()) return;
            Object dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
            Object callback = field(type, "dispatchCallback").get(dispatcher);
            synchronized (field(type, "lock").get(dispatcher)) {
                if (field(type, "scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                    ((android.os.Handler) field(type, "handler").get(dispatcher)).post((Runnable) callback);
                }
                if (field(type, "scheduledFrameDispatch").getBoolean(dispatcher)) {
                    ((android.view.Choreographer) field(type, "choreographer").get(dispatcher)).postFrameCallback((android.view.Choreographer.FrameCallback) callback);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Each test's end: its screens close and the process ends (nothing runs into the next test). */
    static void endProcess() {
        new TrainingJobsTest().closeScreens();
        closeAll();
        com.revenuecat.purchases.Purchases.setBackend(com.revenuecat.purchases.Purchases.Unpaid.INSTANCE);
        newProcess();
    }

    /**
     * Runs the main looper for [millis] of screen time, a frame each 16 ms (the clock moves only
     * here, so an animation that never ends, such as a progress spinner, doesn't hang the run).
     */
    public static void settle(long millis) {
        ShadowChoreographer.setPaused(true);
        for (long t = 0; t < millis; t += 16) shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    public static Intent loginLinkIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("mfc://app/login"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The texts a person sees on the activity's screen: views' texts and hints, Compose texts. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
            else if (view instanceof EditText && ((EditText) view).getHint() != null) out.add("[" + ((EditText) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            AnnotatedString text = config.get(SemanticsProperties.INSTANCE.getEditableText());
            out.add("[" + text.getText() + "]");
        } else if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** Draws the activity's window into a PNG. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        server.LocalServer.start();
        Intent intent = "login".equals(System.getProperty("start.link")) ? loginLinkIntent() : launcherIntent();
        Activity screen = launch(intent);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts(screen)) System.out.println("  " + text);
        File png = screenshot(screen, new File(System.getProperty("start.png", "target/start.png")));
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
