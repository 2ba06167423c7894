/*
 * Composable content for the onboarding welcome screen, invoked with a Composer and an Integer of
 * changed flags. Index 0 is the outer layer: it wraps a composable lambda whose body is a
 * WelcomeContent with index 1. Index 1 reads the current user's gender and remembers three
 * screen-bound callbacks: gender selection, test-account creation and login. It then calls
 * GenderSelectionScreen with them and a flag that is true outside the AWSPROD environment. Both
 * branches skip their body only when the flags report no change and the composer allows skipping.
 */
package app.onboarding4;

import app.callbacks.ScreenCallback;
import app.core.AppTaskHandler;
import app.headers.Environment;
import app.network2.ServerConfig;
import androidx.compose.runtime.Composer;


import androidx.compose.runtime.ComposerImpl;
import compose2.ComposableLambdas;
import composables.ComposableHelper;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WelcomeContent implements Function2 {
   public final int index;
   public final OnBoardingWelcomeScreen screen;

   public WelcomeContent(OnBoardingWelcomeScreen screen, int index) {
      this.index = index;
      this.screen = screen;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int index = this.index;
      Unit unit = Unit.INSTANCE;
      OnBoardingWelcomeScreen screen = this.screen;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      boolean shouldRun;
      switch(index) {
      case 0: {
         int initialValue = OnBoardingWelcomeScreen.INITIAL_VALUE;
         // With changed 6, 6 & 3 is 2, so shouldRun is false and the body is skipped if the
         // composer is skipping. With changed 0 the result is 0, so the body always runs.
         if ((changed & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (shouldRun || !composerImpl.getSkipping()) {
            // The nested WelcomeContent with index 1 becomes the lambda's body, so the default
            // branch below is what draws the screen.
            ComposableHelper.wrap(ComposableLambdas.create(-1272631285, new WelcomeContent(screen, 1), composerImpl), composerImpl, 6);
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         int initialValue = OnBoardingWelcomeScreen.INITIAL_VALUE;
         if ((changed & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (shouldRun || !composerImpl.getSkipping()) {
            // The current user is read as the second value of AppTaskHandler's instance. The
            // gender is fetched again on every composition that is not skipped.
            Gender gender = ((User)AppTaskHandler.getInstance().second).getPrivateData().getGender();
            // Each callback is remembered and only rebuilt when the screen changes.
            boolean screenChanged = composerImpl.changed(screen);
            Object remembered = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // An empty remembered value means nothing was stored in this slot yet, so the first
            // composition always builds the callback.
            if (screenChanged || remembered == empty) {
               remembered = new ScreenCallback(1, screen);
               composerImpl.updateRememberedValue(remembered);
            }

            Function1 onGenderSelected = (Function1)remembered;
            // The three remember blocks must stay in this order and all run unconditionally. Each
            // rememberedValue call reads the next slot, so a reorder would hand a stored callback
            // to the wrong parameter.
            boolean screenChangedForTestAccount = composerImpl.changed(screen);
            Object rememberedTestAccount = composerImpl.rememberedValue();
            if (screenChangedForTestAccount || rememberedTestAccount == empty) {
               rememberedTestAccount = new WelcomeAction(screen, 0);
               composerImpl.updateRememberedValue(rememberedTestAccount);
            }

            Function0 onCreateTestAccount = (Function0)rememberedTestAccount;
            boolean screenChangedForLogin = composerImpl.changed(screen);
            Object rememberedLogin = composerImpl.rememberedValue();
            if (screenChangedForLogin || rememberedLogin == empty) {
               rememberedLogin = new WelcomeAction(screen, 1);
               composerImpl.updateRememberedValue(rememberedLogin);
            }

            Function0 onLogin = (Function0)rememberedLogin;
            boolean notProduction;
            // Only AWSPROD makes notProduction false; every other environment value makes it true.
            if (ServerConfig.environment != Environment.AWSPROD) {
               notProduction = true;
            } else {
               notProduction = false;
            }

            GenderSelectionKt.GenderSelectionScreen(gender, onGenderSelected, onCreateTestAccount, onLogin, notProduction, composerImpl, 0);
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
