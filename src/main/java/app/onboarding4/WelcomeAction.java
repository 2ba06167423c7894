/*
 * No-argument callback for the onboarding welcome screen whose behaviour is chosen by index. Index
 * 0 shows an in-progress message and runs a TestUserGenerator for the screen. Any other index
 * opens the Login activity and logs LOGIN_GOTO. WelcomeContent remembers one instance for index 0
 * and one for index 1 and passes them on as the test-account and login callbacks.
 */
package app.onboarding4;

import android.content.Intent;

import app.testdata.TestUserGenerator;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login;
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import popups.StaticMethods;

public final class WelcomeAction implements Function0 {
   public final int index;
   public final OnBoardingWelcomeScreen screen;

   public WelcomeAction(OnBoardingWelcomeScreen screen, int index) {
      this.index = index;
      this.screen = screen;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      Unit unit = Unit.INSTANCE;
      OnBoardingWelcomeScreen screen = this.screen;
      switch(index) {
      case 0: {
         int initialValue = OnBoardingWelcomeScreen.INITIAL_VALUE;
         StaticMethods.make(screen, null, R.string.create_test_account_in_progress, 0, 24).show();
         (new TestUserGenerator(screen)).run();
         return unit;
      }
      default: {
         int initialValue = OnBoardingWelcomeScreen.INITIAL_VALUE;
         screen.getClass();
         // The screen serves as the Context for the explicit Intent; the getClass call above
         // throws NullPointerException first if the screen is null.
         screen.startActivity(new Intent(screen, Login.class));
         AnalyticsLogger.logBasicEvent(AnalyticsEvent.LOGIN_GOTO, null, null);
         return unit;
      }
      }
   }
}
