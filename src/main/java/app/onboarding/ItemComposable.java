/*
 * A four-argument item lambda that draws one WorkoutTile for the workout at the given index of
 * items, with a click that passes that workout to onSelect. Kind 0 takes an a0.c_2 scope, pads the
 * tile by itemSpacing and passes 0.75 and flags 384. Kind 1 takes a b0.j_2 scope, uses the bare
 * modifier and passes 0.0 with flags 0 and 4. Each kind remembers its click as a ConnectionTask of
 * the same kind.
 */
package app.onboarding;

import app.dratavio.DrataVioComposables;
import app.teldavo.Workout;

import f1.t_2;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import ui.animation.ThemeAccessor;

public final class ItemComposable implements kotlin.jvm.functions.Function4 {
   public final int kind;
   public final List items;
   public final kotlin.jvm.functions.Function1 onSelect;

   public ItemComposable(List items, int kind, kotlin.jvm.functions.Function1 onSelect) {
      this.kind = kind;
      this.items = items;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      switch (this.kind) {
         case 0:
            {
               a0.c_2 scope = (a0.c_2) first;
               int index = ((Number) second).intValue();
               f1.o_2 composer = (f1.o_2) third;
               int changed = ((Number) fourth).intValue();
               int dirty;
               // When the caller leaves the scope bits (mask 6) clear, the scope is compared now:
               // 4 if changed, 2 if the same.
               if ((changed & 6) == 0) {
                  dirty = (((t_2) composer).g(scope) ? 4 : 2) | changed;
               } else {
                  dirty = changed;
               }
               if ((changed & 0x30) == 0) {
                  // The index uses bits of mask 0x30 in the same way: 32 if changed, 16 if the
                  // same.
                  dirty |= ((t_2) composer).e(index) ? 32 : 16;
               }
               // shouldRun is false only when dirty masked by 0x93 equals 0x92. For example, scope
               // same (2), index same (16), bit 128 set and bit 0 clear; any changed input makes
               // it true.
               boolean shouldRun = (dirty & 0x93) != 146;
               int skipped = dirty & 1;
               t_2 impl = (t_2) composer;
               if (impl.R(skipped, shouldRun)) {
                  // The index must lie within items, or List.get throws IndexOutOfBoundsException.
                  Workout workout = (Workout) this.items.get(index);
                  impl.a0(1509189916);
                  float spacing = ThemeAccessor.dimensions(impl).itemSpacing;
                  Modifier modifier = y.f_2.D(t1.o_2.x, spacing, 0.0F, 2);
                  kotlin.jvm.functions.Function1 onSelect = this.onSelect;
                  // The non-short-circuit | always runs both checks. The click is rebuilt when the
                  // callback or the workout differs, or when the slot holds f1.n_2.a.
                  boolean invalid = impl.g(onSelect) | impl.g(workout);
                  Object onClick = impl.O();
                  if (invalid || onClick == f1.n_2.a) {
                     onClick = new ConnectionTask(onSelect, workout, 0);
                     impl.l0(onClick);
                  }
                  DrataVioComposables.WorkoutTile(workout, s.n_2.k(modifier, null, null, false, null, (kotlin.jvm.functions.Function0) onClick, 28), 0.75F, impl, 384, 0);
                  impl.q(false);
               } else {
                  impl.U();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               b0.j_2 scope = (b0.j_2) first;
               int index = ((Number) second).intValue();
               f1.o_2 composer = (f1.o_2) third;
               int changed = ((Number) fourth).intValue();
               int dirty;
               if ((changed & 6) == 0) {
                  dirty = (((t_2) composer).g(scope) ? 4 : 2) | changed;
               } else {
                  dirty = changed;
               }
               if ((changed & 0x30) == 0) {
                  dirty |= ((t_2) composer).e(index) ? 32 : 16;
               }
               boolean shouldRun = (dirty & 0x93) != 146;
               int skipped = dirty & 1;
               t_2 impl = (t_2) composer;
               if (impl.R(skipped, shouldRun)) {
                  Workout workout = (Workout) this.items.get(index);
                  impl.a0(-812719890);
                  kotlin.jvm.functions.Function1 onSelect = this.onSelect;
                  boolean invalid = impl.g(onSelect) | impl.g(workout);
                  Object onClick = impl.O();
                  if (invalid || onClick == f1.n_2.a) {
                     onClick = new ConnectionTask(onSelect, workout, 1);
                     impl.l0(onClick);
                  }
                  kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) onClick;
                  // Unlike kind 0, no itemSpacing padding is added around the tile.
                  DrataVioComposables.WorkoutTile(workout, s.n_2.k(t1.o_2.x, null, null, false, null, clickAction, 28), 0.0F, impl, 0, 4);
                  impl.q(false);
               } else {
                  impl.U();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
