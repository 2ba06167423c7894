/*
 * Holds one owner, one flag and one data object and serves two separate callbacks: g handles a
 * User response for a daily check-in, and o inspects a finished task and may replace it. The
 * constructor that built the instance decides which callback works, because g casts the fields to
 * MixedTaskHolder and TestValues and o casts them to Context and Intent.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.content.Context;
import android.content.Intent;

import app.data.misc.MixedTaskHolder;

import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;

public final class DailyCheckinCallback implements sc.m_2, tg.a_2 {
    public final Object owner;
    public final boolean flag;
    public final Object data;

    public DailyCheckinCallback(final MixedTaskHolder owner, final boolean flag, final TestValues data) {
        this.owner = owner;
        this.flag = flag;
        this.data = data;
    }

    @Override
    public void g(final Object t) {
        final MixedTaskHolder mixedTaskHolder = (MixedTaskHolder)this.owner;
        final TestValues testValues = (TestValues)this.data;
        final User user = (User)t;
        final boolean ignoreResponse = this.flag;
        final StringBuilder sb = new StringBuilder();
        sb.append("doDailyCheckinstart onResponse start ignoreResponse=");
        sb.append(ignoreResponse);
        UiHelper.logUserState(sb.toString());
        // When the flag is set the response is only logged and not handled.
        if (!ignoreResponse) {
            UiHelper.handleDailyCheckInResponse(user, (Context)mixedTaskHolder.primary, testValues, Boolean.TRUE);
        }
    }

    @Override
    public Object o(final tg.h_2 task) {
        final Context context = (Context)this.owner;
        final Intent intent = (Intent)this.data;
        Object result = task;
        // Only a task whose f() value is 402 is replaced by the chained call, and every other task
        // is returned as given.
        if (((Integer)task.f()).intValue() == 402) {
            result = gk.i_2.a(context, intent, this.flag).l(new com.bumptech.glide.i_2(2), new c9.o_2(25));
        }
        return result;
    }

    public DailyCheckinCallback(final Context owner, final Intent data, final boolean flag) {
        this.owner = owner;
        this.data = data;
        this.flag = flag;
    }
}
