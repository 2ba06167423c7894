/*
 * A two-argument composable lambda whose single payload field holds a TrainingFilter for kind 0 or
 * a Modifier for kind 1. Kind 0 draws a FilterItem and kind 1 draws an ExpandButton, both using
 * the stored flag and click callback. The incoming changed value is only null-checked and replaced
 * by fixed flags.
 */
package app.onboarding;

import app.teldavo.TrainingFilter;
import app.training.ui.ExpandButtonKt;

import f1.u_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object payload;
   public final boolean flag;
   public final kotlin.jvm.functions.Function0 onClick;

   public DialogLambda(TrainingFilter filter, boolean flag, kotlin.jvm.functions.Function0 onClick, int marker) {
      this.kind = 0;
      this.payload = filter;
      this.flag = flag;
      this.onClick = onClick;
   }

   /**
    * payload holds the Modifier here, and kind 1 casts it back.
    */
   public DialogLambda(boolean flag, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int marker) {
      this.kind = 1;
      this.flag = flag;
      this.onClick = onClick;
      this.payload = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
      case 0:
         {
            TrainingFilter filter = (TrainingFilter) this.payload;
            f1.o_2 composer = (f1.o_2) first;
            ((Integer) second).getClass();
            int flags = u_2.I(1);
            TrainingComponents.FilterItem(filter, this.flag, this.onClick, composer, flags);
            break;
         }
      default:
         {
            Modifier modifier = (Modifier) this.payload;
            f1.o_2 composer = (f1.o_2) first;
            ((Integer) second).getClass();
            // ExpandButton takes its flags u_2.I(49) first and the flag last, unlike FilterItem.
            ExpandButtonKt.ExpandButton(u_2.I(49), composer, modifier, this.onClick, this.flag);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
