/*
 * Tagged holder whose kind records how value was made: 1 for a non-null instance from of, 3 for
 * accessibility collection-item info, and 4 for a bare Object from the no-arg constructor. It
 * hands value out through get and also implements Lifecycle.
 */
package app.eventbus;

import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.internal.measurement.j4_2;

import app.concurrent.Executor2;

import app.config.ConfigBuilder;
import app.config.ResolveResult;

import app.inject.UnscopedProvider;

import app.lifecycle.Lifecycle;

import app.pool.StateListener;

import app.units.UnitValue;

import java.util.HashMap;

public final class TypedValue2 implements UnscopedProvider, Lifecycle {
    public final int kind;
    public Object value;

    public TypedValue2(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    public TypedValue2() {
        this.kind = 4;
        this.value = new Object();
    }

    public static TypedValue2 of(Object obj) {
        // Null is rejected here, so kind 1 always wraps a real instance.
        if (obj != null) {
            return new TypedValue2(1, obj);
        }
        throw new NullPointerException("instance cannot be null");
    }

    // Never returns: always ends by throwing a NullPointerException.
    public static ConfigBuilder buildConfig(j4_2 source) {
        new Executor2(25);
        source.getClass();
        new HashMap<>();
        throw null;
    }

    public static TypedValue2 collectionItem(boolean z, int i, int i2, int i3, int i4) {
        // The arguments map to row index, row span, column index and column span, with heading
        // false and selected set from z. For example, (true,0,1,2,1) is a selected one-row cell at
        // row 0, column 2.
        return new TypedValue2(3, AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z));
    }

    public ResolveResult resolve(UnitValue unitValue) {
        // These calls throw NullPointerException only when unitValue.value is null; otherwise the
        // result is always EMPTY.
        unitValue.value.getClass();
        unitValue.value.getClass();
        return ResolveResult.EMPTY;
    }

    @Override
    public Object get() {
        // Both branches return value, so kind never changes what get returns.
        switch (this.kind) {
            case 1:
                return this.value;
            default:
                return this.value;
        }
    }

    /** The application's lifecycle (kind 4): a listener is started as soon as it is added. */
    @Override
    public void addListener(StateListener listener) {
        listener.onStart();
    }

    /** Removing a listener does nothing: the application's lifecycle never stops. */
    @Override
    public void removeListener(StateListener listener) {
    }
}
