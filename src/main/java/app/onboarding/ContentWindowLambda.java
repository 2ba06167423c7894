/*
 * A two-argument composable lambda that shows the category overview for one category, with select
 * and dismiss callbacks. Kind 0, from the three-argument constructor, casts the composer to t_2,
 * remembers an effect keyed on the window of an s_2 parent, and places the overview inside a box
 * layout node. Kind 1, from the constructor with the extra int, calls the overview directly with
 * changed flags u_2.I(1).
 */
package app.onboarding;

import app.dispatch.h0_2;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.teldavo.OverviewCategory;

import f1.t1_2;
import f1.t_2;
import f1.u_2;

import kotlin.Unit;

import r2.q0_2;

import androidx.compose.ui.Modifier;

import app.ui.actions.v_2;
import app.ui.actions.w_2;

import v3.s_2;

import y.k2_2;

public final class ContentWindowLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final OverviewCategory category;
   public final kotlin.jvm.functions.Function1 onSelect;
   public final kotlin.jvm.functions.Function0 onDismiss;

   public ContentWindowLambda(OverviewCategory category, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss) {
      this.kind = 0;
      this.category = category;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
   }

   /**
    * The marker is never read; it only tells this constructor apart, and this constructor sets
    * kind 1.
    */
   public ContentWindowLambda(OverviewCategory category, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, int marker) {
      this.kind = 1;
      this.category = category;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      f1.o_2 composer = (f1.o_2) first;
      Integer changedFlags = (Integer) second;
      switch (kind) {
         case 0:
            {
               int changed = changedFlags;
               // The body is skippable only when the low two changed bits equal 2. For example,
               // changed 2 gives shouldRun false and changed 3 gives true. impl.R gets this and
               // bit 0, and a false result leads to impl.U().
               boolean shouldRun = (changed & 3) != 2;
               int skipped = changed & 1;
               t_2 impl = (t_2) composer;
               if (impl.R(skipped, shouldRun)) {
                  // Looks up the hosting dialog's window, if any
                  ViewParent parent = ((View) impl.k(AndroidCompositionLocals_androidKt.f)).getParent();
                  // Any parent that is not an s_2 leaves provider and window null, so the effect
                  // is keyed on null.
                  boolean inDialog = parent instanceof s_2;
                  Window window = null;
                  s_2 provider;
                  if (inDialog) {
                     provider = (s_2) parent;
                  } else {
                     provider = null;
                  }
                  if (provider != null) {
                     window = provider.getWindow_2();
                  }
                  boolean windowChanged = impl.i(window);
                  Object effect = impl.O();
                  // A new ac.b_2 is built and stored only when the window differs from the
                  // recorded one or the slot still holds f1.n_2.a; otherwise the remembered object
                  // is reused.
                  if (windowChanged || effect == f1.n_2.a) {
                     effect = new ac.b_2(12, window);
                     impl.l0(effect);
                  }
                  u_2.j((kotlin.jvm.functions.Function0) effect, impl);
                  Modifier modifier = s.n_2.f(k2_2.c, ((v_2) impl.k(w_2.a)).a(), h0_2.b);
                  q0_2 measurePolicy = y.q_2.d(t1.c_2.x, false);
                  int keyHash = Long.hashCode(impl.T);
                  t1_2 localMap = impl.m();
                  Modifier materialized = t1.a_2.c(impl, modifier);
                  t2.h_2.w.getClass();
                  t2.f_2 factory = t2.g_2.b;
                  // Emits the box layout node
                  impl.e0();
                  // The node gets its measure policy, local map, key hash and modifier in this
                  // order, then the overview content, and is closed by impl.q(true).
                  if (impl.S) {
                     impl.l(factory);
                  } else {
                     impl.o0();
                  }
                  u_2.F(impl, measurePolicy, t2.g_2.f);
                  u_2.F(impl, localMap, t2.g_2.e);
                  u_2.x(impl, keyHash, t2.g_2.g);
                  u_2.B(impl, t2.g_2.h);
                  u_2.F(impl, materialized, t2.g_2.d);
                  // The callbacks go in as dismiss then select, the reverse of the constructor
                  // order.
                  TrainingComponents.CategoryOverview(this.category, this.onDismiss, this.onSelect, impl, 0);
                  impl.q(true);
               } else {
                  impl.U();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               // Throws NullPointerException on null flags; their value is otherwise ignored.
               changedFlags.getClass();
               TrainingComponents.CategoryOverview(this.category, this.onDismiss, this.onSelect, composer, u_2.I(1));
               return Unit.INSTANCE;
            }
      }
   }
}
