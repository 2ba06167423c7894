/*
 * A ComposeDialog that reads a session id and a justFinished flag from its arguments in onCreate
 * and sets up the training toolbar on resume. It renders the session dialog with a dismiss action
 * bound to itself. Until onCreate runs, the fields stay at -1 and false.
 */
package app.onboarding;

import android.os.Bundle;

import app.paging.ActionReference;
import app.ui3.LambdaDispatcher2;
import app.util4.CommonUtils;

import elvoro.ComposeDialog;

import f1.a2_2;
import f1.t_2;

public final class SessionFinishedDialog extends ComposeDialog {
   public boolean justFinished;
   public long sessionId = -1L;

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws when there are no arguments. A missing sessionId gives -1, the
      // same as the field default, and a missing justFinished gives false.
      this.sessionId = this.requireArguments().getLong("sessionId", -1L);
      this.justFinished = this.requireArguments().getBoolean("justFinished");
   }

   public final void onResume() {
      super.onResume();
      CommonUtils.setupTrainingToolbar(this.requireActivity());
   }

   @Override
   public final void renderContent(f1.o_2 composer, int changed) {
      t_2 impl = (t_2) composer;
      impl.c0(-24330498);
      int dirty = (impl.i(this) ? 4 : 2) | changed;
      if (impl.R(dirty & 1, (dirty & 3) != 2)) {
         long sessionId = this.sessionId;
         boolean justFinished = this.justFinished;
         boolean dialogChanged = impl.i(this);
         Object dismiss = impl.O();
         // The reference is rebuilt only when this dialog differs from the recorded one or the
         // slot holds f1.n_2.a.
         if (dialogChanged || dismiss == f1.n_2.a) {
            // Reference to this dialog's dismiss(), remembered across recompositions
            ActionReference reference = new ActionReference(0, this, SessionFinishedDialog.class, "dismiss", "dismiss()V", 0, 5);
            impl.l0(reference);
            dismiss = reference;
         }
         TrainingComponents.SessionDialog(sessionId, justFinished, (kotlin.jvm.functions.Function0) (fq.e_2) dismiss, impl, 0);
      } else {
         impl.U();
      }
      a2_2 scope = impl.t();
      if (scope != null) {
         // When impl.t() returns a scope, its d field gets a LambdaDispatcher2 holding this dialog
         // and the original changed value, not dirty.
         scope.d = new LambdaDispatcher2(this, changed, 8);
      }
   }
}
