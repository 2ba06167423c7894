/*
 * Runnable that performs one of seven small actions on a stored target with a stored int. The mode
 * chosen at construction decides both the action and the type that target is cast to. A target of
 * the wrong type for its mode fails with ClassCastException only when run is called.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.function.IntConsumer;

import app.quest.QuestChangeFragment;

import ui.LazyExtKt;

import app.util4.ExceptionUtils;

public final class TaskRunnable implements Runnable {
  public final int mode;
  public final Object target;
  public final int value;
  
  public TaskRunnable(final Object target, final int value, final int mode) {
    this.mode = mode;
    this.target = target;
    this.value = value;
  }
  
  @Override
  public final void run() {
    final int mode = this.mode;
    final int value = this.value;
    final Object target = this.target;
    switch (mode) {
      // Mode 0 passes the RecyclerView and value to LazyExtKt.scrollTo.
      case 0: {
        LazyExtKt.scrollTo((RecyclerView)target, value, false);
        return;
      }
      // Mode 1 reports a failed font retrieval with value as the reason code.
      case 1: {
        ((androidx.core.content.res.ResourcesCompat.FontCallback)target).onFontRetrievalFailed(value);
        return;
      }
      // Mode 2 indexes the x array with value, so an out-of-range value throws
      // ArrayIndexOutOfBoundsException before anything else is called.
      case 2: {
        final q7.b0_2 player = (q7.b0_2)target;
        final r7.c_2 analytics = player.T;
        final int trackState = ((q7.a_2)player.x[value].e).y;
        analytics.M(analytics.L(), 1033, new p9.a_2(21));
        return;
      }
      case 3: {
        ((IntConsumer)target).accept(value);
        return;
      }
      case 4: {
        final g8.Internal internal = ((g8.e0_2)target).b;
        final String tag = m7.g0_2.a;
        final er.s_2 queue = internal.x.D;
        final q7.o_2 event = new q7.o_2(value, 2);
        // The current thread's Looper is compared with the queue's before the queue is changed.
        k7.f_2.w(Looper.myLooper() == ((m7.d0_2)queue.c).a.getLooper());
        queue.a++;
        queue.s(new a8.m0_2(27, queue, event));
        final Integer previous = (Integer)queue.e;
        queue.v(value);
        return;
      }
      // Mode 5 acts only when behavior.p still returns a view, and otherwise returns without doing
      // anything.
      case 5: {
        final SideSheetBehavior behavior = (SideSheetBehavior)target;
        final View view = (View)behavior.p.get();
        if (view != null) {
          behavior.z(view, value, false);
        }
        return;
      }
      // Any mode below 0 or above 5 shows a message built from value; requireActivity throws
      // IllegalStateException if the fragment is not attached.
      default: {
        ExceptionUtils.createMessage(((QuestChangeFragment)target).requireActivity(), value, 1).show();
        return;
      }
    }
  }

  /**
   * Always sets mode 2, for use with a q7.b0_2 target.
   */
  public TaskRunnable(final q7.b0_2 target, final int value, final boolean flag) {
    this.mode = 2;
    this.target = target;
    this.value = value;
  }
}
