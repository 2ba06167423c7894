/*
 * Registry of encoders keyed by class, kept in two maps: object encoders, written as JSON objects,
 * and value encoders, written as single values. Registering a class in one map removes it from the
 * other, so each class has at most one kind of encoder. By default String, Boolean and Date have
 * value encoders, and unmatched types reach the throwing fallback.
 */
package app.json.encoders;

import java.util.Date;
import java.util.HashMap;

public final class EncoderConfig implements uj.a_2 {
    public static final MapEntryEncoder throwingEncoder = new MapEntryEncoder(0);
    public static final ValueEncoder stringEncoder = new ValueEncoder(0);
    public static final ValueEncoder booleanEncoder = new ValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final MapEntryEncoder fallbackEncoder = throwingEncoder;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public boolean ignoreNulls = false;

    public EncoderConfig() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    public final uj.a_2 a(Class cls, tj.d_2 encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
