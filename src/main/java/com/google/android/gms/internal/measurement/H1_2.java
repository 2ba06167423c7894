package com.google.android.gms.internal.measurement;

import app.core.AppTaskHandler;

/**
 * The user store under the name some older screens use: n() gives a view of
 * AppTaskHandler.getInstance() whose y is the user it holds at that moment.
 */
public final class H1_2 {
    public final Object y;

    private H1_2(Object user) {
        this.y = user;
    }

    public static H1_2 n() {
        return new H1_2(AppTaskHandler.getInstance().second);
    }
}
