/*
 * A two-argument composable lambda for a DrataVioFragment, in two layers. Kind 0 wraps a kind-1
 * instance for the same fragment with n1.f_2.c and passes it to e0_2.d. Kind 1 draws
 * DrataVioScreen with an action callback built from the fragment. Both call skipToGroupEnd when
 * the inputs are unchanged and the composer is skipping.
 */
package app.onboarding;

import app.ui.SwitchLambda2;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kp.e0_2;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final DrataVioFragment fragment;

   public ScreenLambda(DrataVioFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
      int changed = (Integer) second;
      switch (kind) {
         case 0:
            {
               boolean shouldRun = (changed & 3) != 2;
               int skipped = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               // The body runs if the low two changed bits are not 2 or the composer is not
               // skipping. For example, changed 2 while skipping jumps to the group end.
               if (shouldRun || !impl.getSkipping()) {
                  // Wraps the screen content in a composable lambda
                  e0_2.d(n1.f_2.c(1291844055, new ScreenLambda(this.fragment, 1), impl), impl, 6);
               } else {
                  impl.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               boolean shouldRun = (changed & 3) != 2;
               int skipped = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (shouldRun || !impl.getSkipping()) {
                  DrataVioFragment fragment = this.fragment;
                  boolean fragmentChanged = impl.changed(fragment);
                  Object onAction = impl.rememberedValue();
                  // SwitchLambda2 with code 25 is rebuilt only when the fragment changed or
                  // nothing is stored yet; otherwise the remembered instance is reused.
                  if (fragmentChanged || onAction == f1.n_2.a) {
                     onAction = new SwitchLambda2(25, fragment);
                     impl.updateRememberedValue(onAction);
                  }
                  TrainingComponents.DrataVioScreen((kotlin.jvm.functions.Function1) onAction, impl, 0);
               } else {
                  impl.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
