/*
 * A Jetpack Compose content lambda for a non-cancelable dialog, with two variants chosen at
 * construction. Variant 0 wraps a variant 1 instance with f_2.c under a fixed key and hands the
 * result to e0_2.d. Variant 1 remembers confirm and dismiss callbacks bound to the dialog's
 * onConfirm and onDismiss methods and passes them to d4_2.c. Both variants skip their body when
 * the composer can skip and the changed flags show nothing new.
 */
package dialogs;

import com.google.android.gms.internal.measurement.d4_2;

import f1.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kp.e0_2;

import app.callbacks.FunctionDispatcher;

import n1.f_2;

public final class PermissionDialogContent implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final NonCancelableComposeDialog dialog;

   public PermissionDialogContent(NonCancelableComposeDialog nonCancelableComposeDialog, int variant) {
      this.variant = variant;
      this.dialog = nonCancelableComposeDialog;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      switch (variant) {
         case 0: {
            // When the low two bits of changed equal 2 and the composer is skipping, the group is
            // skipped and nothing is emitted; otherwise the content runs.
            boolean needsUpdate = (changed & 3) != 2;
            int forceUpdate = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (!(needsUpdate || !composerImpl.getSkipping())) {
               composerImpl.skipToGroupEnd();
               return Unit.INSTANCE;
            }

            e0_2.d(f_2.c(-890493649, new PermissionDialogContent(this.dialog, 1), composerImpl), composerImpl, 6);
            return Unit.INSTANCE;
         }
         default: {
            boolean needsUpdate = (changed & 3) != 2;
            int forceUpdate = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (!(needsUpdate || !composerImpl.getSkipping())) {
               composerImpl.skipToGroupEnd();
               return Unit.INSTANCE;
            }

            NonCancelableComposeDialog dialog = this.dialog;
            boolean dialogChanged = composerImpl.changed(dialog);
            Object onConfirm = composerImpl.rememberedValue();
            // A new confirm callback is built only if the composer reports the dialog changed or
            // the remembered slot holds n_2.a. Recompositions with the same dialog therefore reuse
            // the stored reference.
            if (dialogChanged || onConfirm == n_2.a) {
               FunctionDispatcher confirmReference = new FunctionDispatcher(0, dialog, NonCancelableComposeDialog.class, "onConfirm", "onConfirm()V", 0, 17);
               composerImpl.updateRememberedValue(confirmReference);
               onConfirm = confirmReference;
            }

            kotlin.jvm.functions.Function0 confirmAction = (kotlin.jvm.functions.Function0)onConfirm;
            // Checked again because each remembered callback has its own slot, and each slot needs
            // its own changed call.
            dialogChanged = composerImpl.changed(dialog);
            Object onDismiss = composerImpl.rememberedValue();
            if (dialogChanged || onDismiss == n_2.a) {
               onDismiss = new FunctionDispatcher(0, dialog, NonCancelableComposeDialog.class, "onDismiss", "onDismiss()V", 0, 18);
               composerImpl.updateRememberedValue(onDismiss);
            }

            d4_2.c(confirmAction, (kotlin.jvm.functions.Function0)onDismiss, composerImpl, 0);
            return Unit.INSTANCE;
         }
      }
   }
}
