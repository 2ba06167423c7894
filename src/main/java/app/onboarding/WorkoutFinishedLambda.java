/*
 * A three-argument lambda with two unrelated kinds that share one Function1 callback. Kind 0 is
 * composable content for a Workout: a padded column with the follow_along_next_workout string, a
 * spacer, and a WorkoutRow whose click wraps the workout and callback in an ac.y_2. Kind 1 takes
 * two n2.u_2 values and a z1.b_2 and passes a new z1.b_2 built from the second value's c to the
 * callback.
 */
package app.onboarding;

import app.dratavio.DrataVioComposables;
import app.teldavo.Workout;
import app.ui.composables.ComponentsKt;

import com.google.android.gms.internal.measurement.j4_2;

import de.pelnomex.tim.mfc.R;

import f1.t1_2;
import f1.t_2;
import f1.u_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.ui.actions.e1_2;
import app.ui.actions.h4_2;

import ui.animation.ThemeAccessor;

import y.x_2;
import y.y_2;

public final class WorkoutFinishedLambda implements kotlin.jvm.functions.Function3 {
   public final int kind;
   public final kotlin.jvm.functions.Function1 callback;

   public WorkoutFinishedLambda(kotlin.jvm.functions.Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0:
            {
               Workout workout = (Workout) first;
               f1.o_2 composer = (f1.o_2) second;
               int changed = (Integer) third;
               // When the caller leaves the workout bits (mask 6) clear, the workout is compared
               // now: 4 if changed, 2 if the same.
               if ((changed & 6) == 0) {
                  changed |= ((t_2) composer).g(workout) ? 4 : 2;
               }
               boolean workoutKnown = false;
               // The body is skipped only when changed masked by 0x13 equals 0x12. With changed 0
               // and the same workout, changed becomes 2, and 2 is not 0x12, so the body runs.
               boolean shouldRun = (changed & 0x13) != 18;
               int skipped = changed & 1;
               t_2 impl = (t_2) composer;
               if (impl.R(skipped, shouldRun)) {
                  float padding = ThemeAccessor.dimensions(impl).contentPadding;
                  Modifier modifier = y.f_2.B(t1.o_2.x, padding);
                  y_2 measurePolicy = x_2.a(y.k.c, t1.c_2.J, impl, 0);
                  int keyHash = Long.hashCode(impl.T);
                  t1_2 localMap = impl.m();
                  Modifier materialized = t1.a_2.c(impl, modifier);
                  t2.h_2.w.getClass();
                  t2.f_2 factory = t2.g_2.b;
                  // Emits the column layout node
                  impl.e0();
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
                  h4_2.b(j4_2.U(impl, R.string.follow_along_next_workout), null, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, e1_2.d(impl).b, impl, 0, 0, 65534);
                  ComponentsKt.VerticalSpacer(ThemeAccessor.dimensions(impl).itemSpacing, impl, 0);
                  int workoutFlags = changed & 0xe;
                  // workoutKnown is always false, so workoutChanged is true only when the workout
                  // bits under mask 0xe are exactly 4.
                  boolean workoutChanged = workoutFlags == 4 ? true : workoutKnown;
                  kotlin.jvm.functions.Function1 callback = this.callback;
                  boolean invalid = impl.g(callback) | workoutChanged;
                  Object onClick = impl.O();
                  if (invalid || onClick == f1.n_2.a) {
                     onClick = new ac.y_2(18, workout, callback);
                     impl.l0(onClick);
                  }
                  // Only the workout bits of changed are forwarded, with 0x30 added.
                  DrataVioComposables.WorkoutRow(workout, true, false, null, (kotlin.jvm.functions.Function0) onClick, impl, workoutFlags | 0x30, 12);
                  impl.q(true);
               } else {
                  impl.U();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               n2.u_2 previous = (n2.u_2) first;
               n2.u_2 change = (n2.u_2) second;
               z1.b_2 offset = (z1.b_2) third;
               long position = change.c;
               // Only the second value's c is used; the first and third arguments are cast but
               // their values are ignored.
               z1.b_2 newOffset = new z1.b_2(position);
               this.callback.invoke(newOffset);
               return Unit.INSTANCE;
            }
      }
   }
}
