package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;

import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register;
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.FirstCheckinActivity;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PeriodType;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.Store;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.privatedata.Gender;
import app.core.AppTaskHandler;
import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;

/**
 * The shell's jobs, started as the program starts (StartApp.launch sends the launcher intent or the
 * login deep link) and driven through the screens' own views: texts typed into the fields, buttons
 * clicked (Compose semantics actions), against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellJobsTest {

    @Before
    public void server() {
        StartApp.freshInstall();
    }

    @After
    public void close() {
        StartApp.endProcess();
    }

    @Test
    public void newUserLandsOnWelcomeScreen() {
        Activity screen = StartApp.launch(StartApp.launcherIntent());
        assertTrue(screen.getClass().getName(), screen instanceof OnBoardingWelcomeScreen);
        assertTrue(StartApp.texts(screen).contains(screen.getString(de.pelnomex.tim.mfc.R.string.welcome_title)));
    }

    @Test
    public void loginLinkLandsOnLogin() {
        Activity screen = StartApp.launch(StartApp.loginLinkIntent());
        assertTrue(screen.getClass().getName(), screen instanceof Login);
    }

    @Test
    public void welcomeLoginButtonOpensLogin() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        click(welcome, welcome.getString(de.pelnomex.tim.mfc.R.string.login_login));
        assertEquals(Login.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picking a gender on the welcome screen stores it and starts the questionnaire. */
    @Test
    public void welcomeGenderStartsTheQuestionnaire() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        click(welcome, welcome.getString(de.pelnomex.tim.mfc.R.string.gender_male));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Gender.Male, ((User) AppTaskHandler.getInstance().second).getPrivateData().getGender());
    }

    /**
     * The test account (outside production) has its questionnaire done and no access: the app
     * opens the paywall, which lists the store's "main" offering with an option picked. Buying is
     * refused by the billing stand-in, so access stays closed (the first press of buy only turns
     * the offered free trial off).
     */
    @Test
    public void testAccountOpensThePaywallThatKeepsAccessClosed() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        click(welcome, welcome.getString(de.pelnomex.tim.mfc.R.string.welcome_test_account));
        Activity screen = StartApp.launch(waitFor(() -> shadowOf(welcome).getNextStartedActivity()));
        assertTrue(screen.getClass().getName(), screen instanceof Paywall);
        Paywall paywall = (Paywall) screen;
        assertNotNull(StartApp.texts(paywall).toString(), waitFor(() -> StartApp.texts(paywall).contains("59.99€") ? paywall : null));
        assertTrue(paywall.getViewModel().getSelectedOffer().getValue() == paywall.aboLogic.getBestOption());

        click(paywall, paywall.getString(de.pelnomex.tim.mfc.R.string.paywall_buy));
        assertFalse(paywall.getViewModel().isFreeTrialEnabled());
        click(paywall, paywall.getString(de.pelnomex.tim.mfc.R.string.paywall_buy));
        idleFor(300);
        assertFalse(RevenueCatFacade.hasEntitlement(Entitlement.TRAINING));
        assertFalse(paywall.isFinishing());
    }

    /**
     * Routing: once the questionnaire is done and the training is paid (a store that sells, set
     * by this test only), the first check-in opens; it gets the plan and opens the main screen,
     * whose menu opens the settings.
     */
    @Test
    public void paidTestAccountGoesOnToTheFirstCheckinAndTheMainScreen() {
        Purchases.setBackend(new PaidStore());
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        click(welcome, welcome.getString(de.pelnomex.tim.mfc.R.string.welcome_test_account));
        Paywall paywall = (Paywall) StartApp.launch(waitFor(() -> shadowOf(welcome).getNextStartedActivity()));
        waitFor(() -> StartApp.texts(paywall).contains("59.99€") ? paywall : null);
        click(paywall, paywall.getString(de.pelnomex.tim.mfc.R.string.paywall_buy));
        click(paywall, paywall.getString(de.pelnomex.tim.mfc.R.string.paywall_buy));
        android.content.Intent next = waitFor(() -> shadowOf(paywall).getNextStartedActivity());
        assertTrue(RevenueCatFacade.hasEntitlement(Entitlement.TRAINING));
        assertEquals(FirstCheckinActivity.class.getName(), next.getComponent().getClassName());
        Activity checkin = StartApp.launch(next);
        Activity core = StartApp.launch(waitFor(() -> shadowOf(checkin).getNextStartedActivity()));
        assertTrue(core.getClass().getName(), core instanceof CoreAct);
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_settings_overview);
        StartApp.settle(300);
        assertTrue(StartApp.texts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.settings_profile_logout)));
    }

    /** A store where each purchase goes through and grants the training entitlement (tests only). */
    static final class PaidStore implements Purchases.Backend {
        private boolean bought;

        @Override
        public List<EntitlementInfo> entitlements(String appUserID) {
            return bought ? Collections.singletonList(new EntitlementInfo(Entitlement.TRAINING.getRcIdentifier(), true,
                    PeriodType.NORMAL, Store.PLAY_STORE, null)) : Collections.emptyList();
        }

        @Override
        public PurchasesError purchase(String appUserID, Package pkg) {
            bought = true;
            return null;
        }
    }

    /**
     * Register (first name, email, password) stores the account on the server and routes on; the
     * same email again says it is already registered and stays on Register.
     */
    @Test
    public void registerCreatesTheAccount() {
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_register));
        Activity register = follow(login);
        assertTrue(register instanceof Register);
        type(register, 0, "Anna");
        type(register, 1, "anna@example.org");
        type(register, 2, "secret1");
        click(register, register.getString(de.pelnomex.tim.mfc.R.string.login_register));
        JsonObject stored = waitFor(() -> server.LocalServer.storedUser("anna@example.org"));
        assertEquals("Anna", stored.getAsJsonObject("privateData").get("firstname").getAsString());
        assertNotNull("routed on to the email consent", routedOn(register));

        Activity relogin = StartApp.launch(StartApp.loginLinkIntent());
        click(relogin, relogin.getString(de.pelnomex.tim.mfc.R.string.login_register));
        Activity again = follow(relogin);
        type(again, 0, "Anne");
        type(again, 1, "anna@example.org");
        type(again, 2, "secret2");
        click(again, again.getString(de.pelnomex.tim.mfc.R.string.login_register));
        assertEquals(again.getString(de.pelnomex.tim.mfc.R.string.login_mailAlreadyRegistered), waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(null, ((androidx.fragment.app.FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("RegisterEmailConsentFragment"));
        assertTrue(!again.isFinishing() && shadowOf(again).getNextStartedActivity() == null);
        assertEquals("Anna", server.LocalServer.storedUser("anna@example.org").getAsJsonObject("privateData").get("firstname").getAsString());
    }

    /** A wrong password leaves the user on the Login screen, logged out, and says the login failed. */
    @Test
    public void wrongPasswordKeepsLoginOpen() {
        registerAccount("ben@example.org", "secret1");
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        type(login, 0, "ben@example.org");
        type(login, 1, "wrong-one");
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_login));
        assertEquals(login.getString(de.pelnomex.tim.mfc.R.string.login_failed_retry),
                waitFor(org.robolectric.shadows.ShadowToast::getTextOfLatestToast));
        assertTrue(!login.isFinishing() && shadowOf(login).getNextStartedActivity() == null);
    }

    /** An invalid email shows the email error under its field. */
    @Test
    public void invalidEmailShowsItsError() {
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        type(login, 0, "not-an-email");
        type(login, 1, "secret1");
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_login));
        idleFor(200);
        assertTrue(StartApp.texts(login).contains(login.getString(de.pelnomex.tim.mfc.R.string.login_invalidMail)));
    }

    /** Forgot password -> reset screen -> the request goes to the server (a reset token exists). */
    @Test
    public void passwordResetSendsTheRequest() {
        registerAccount("cleo@example.org", "secret1");
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_forgotPassword_question));
        Activity reset = follow(login);
        assertTrue(reset instanceof PasswordResetActivity);
        type(reset, 0, "cleo@example.org");
        click(reset, reset.getString(de.pelnomex.tim.mfc.R.string.action_reset));
        assertNotNull(waitFor(() -> server.LocalServer.resetToken("cleo@example.org")));
        // the server keeps the token before the app has its answer
        assertEquals(reset.getString(de.pelnomex.tim.mfc.R.string.reset_password_sent), waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(reset.isFinishing());
    }

    /** An email the server doesn't know: the reset screen stays open and says the request failed. */
    @Test
    public void unknownEmailResetSaysItFailed() {
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_forgotPassword_question));
        Activity reset = follow(login);
        type(reset, 0, "nobody@example.org");
        click(reset, reset.getString(de.pelnomex.tim.mfc.R.string.action_reset));
        assertEquals(reset.getString(de.pelnomex.tim.mfc.R.string.reset_password_failed), waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(reset.isFinishing());
    }

    /** A password left empty shows the password error and sends nothing. */
    @Test
    public void emptyPasswordShowsItsError() {
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        type(login, 0, "dora@example.org");
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_login));
        assertTrue(StartApp.texts(login).contains(login.getString(de.pelnomex.tim.mfc.R.string.login_invalidPasswordLength)));
        assertFalse(StartApp.texts(login).contains(login.getString(de.pelnomex.tim.mfc.R.string.login_invalidMail)));
    }

    /** Back on the Login screen (its close) closes it. */
    @Test
    public void backClosesLogin() {
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        ((androidx.activity.ComponentActivity) login).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(login.isFinishing());
    }

    /** Register's "Log in" link opens the Login screen. */
    @Test
    public void registerLinkOpensLogin() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        click(welcome, welcome.getString(de.pelnomex.tim.mfc.R.string.login_login));
        Activity login = follow(welcome);
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_register));
        Activity register = follow(login);
        click(register, register.getString(de.pelnomex.tim.mfc.R.string.login_login));
        assertEquals(Login.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * App init (AppController, run as the process starts): the cookie store the REST requests
     * use, the billing client, the analytics instance of the non-production token and the
     * localized context of the device language.
     */
    @Test
    public void appStartSetsUpCookiesBillingAndAnalytics() {
        StartApp.launch(StartApp.launcherIntent());
        java.net.CookieHandler cookies = java.net.CookieHandler.getDefault();
        assertTrue(String.valueOf(cookies), cookies instanceof java.net.CookieManager
                && ((java.net.CookieManager) cookies).getCookieStore() instanceof de.talmeria.core.service.restful.cookie.PersistentCookieStore);
        assertTrue(Purchases.isConfigured());
        assertEquals("YOUR_MIXPANEL_DEV_TOKEN", de.talmeria.core.service.restful.AppController.Companion.getMixpanel().getToken());
        assertEquals(java.util.Locale.getDefault().getLanguage(), de.talmeria.core.service.restful.AppController.Companion.getLocalizedContext()
                .getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // --- helpers: the registration through the app's own form -------------------------------

    private void registerAccount(String email, String password) {
        Activity register = StartApp.launch(new android.content.Intent()
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), Register.class.getName()));
        type(register, 0, "Test");
        type(register, 1, email);
        type(register, 2, password);
        click(register, register.getString(de.pelnomex.tim.mfc.R.string.login_register));
        waitFor(() -> server.LocalServer.storedUser(email));
        routedOn(register);
    }

    /** After the new account is stored the app goes on: Register shows the email consent. */
    private static Object routedOn(Activity register) {
        return waitFor(() -> ((androidx.fragment.app.FragmentActivity) register).getSupportFragmentManager()
                .findFragmentByTag("RegisterEmailConsentFragment"));
    }

    private static Activity follow(Activity from) {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return StartApp.launch(next);
    }

    static <T> T waitFor(java.util.function.Supplier<T> value) {
        for (int i = 0; i < 100; i++) {
            StartApp.settle(50);
            T v = value.get();
            if (v != null) return v;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return null;
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            StartApp.settle(20);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    // --- helpers: the Compose screen as a user sees it ----------------------------------------

    private static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) addAll(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void addAll(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) addAll(child, out);
    }

    static boolean shows(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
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
        for (int tries = 0; target == null && tries < 60; tries++) {
            if (tries > 0) TrainingJobsTest.realTime(50);
            for (SemanticsNode node : nodes(activity)) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text)) target = node;
            }
        }
        assertNotNull("nothing to click shows " + text + " on " + activity.getClass().getSimpleName() + ": " + StartApp.texts(activity), target);
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action = target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        StartApp.settle(100);
    }

    /** Types [value] into the [index]-th text field of the screen (top to bottom). */
    @SuppressWarnings("unchecked")
    static void type(Activity activity, int index, String value) {
        List<SemanticsNode> fields = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) fields.add(node);
        }
        assertTrue("no text field " + index, fields.size() > index);
        AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> action =
                fields.get(index).getConfig().get(SemanticsActions.INSTANCE.getSetText());
        action.getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        StartApp.settle(50);
    }
}
