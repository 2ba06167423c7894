// h5_2: a merged library facade under a made-up name (static holder). Parts add the members they call.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class h5_2 {
    private h5_2() {
    }

    /** Kotlin's compareValues: nulls first, then the natural order. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    /** l(intSize): Compose's IntSize.toSize, both packed (width bits high, height low). */
    public static long l(long intSize) {
        float w = (float) (int) (intSize >> 32);
        float h = (float) (int) (intSize & 4294967295L);
        return (((long) Float.floatToRawIntBits(w)) << 32) | (Float.floatToRawIntBits(h) & 4294967295L);
    }

    public static int f(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** The slots of the table from group index (or the start) up to slotEnd, nulls left out. */
    public static List<Object> d(f1.s2_2 table, Integer index, int end, int slotEnd) {
        List<Object> out = new ArrayList<>();
        int start = index == null ? 0 : table.E(table.b, index);
        for (int i = Math.max(0, start); i < Math.min(slotEnd, table.slots.size()); i++) {
            if (table.slots.get(i) != null) {
                out.add(table.slots.get(i));
            }
        }
        return out;
    }

    /** The first day of the week in the device's locale (the weekday pickers start there). */
    public static java.time.DayOfWeek k() {
        return java.time.temporal.WeekFields.of(java.util.Locale.getDefault()).getFirstDayOfWeek();
    }

    /** The result of a service call's future; a failure is rethrown as its cause. */
    public static Object c(java.util.concurrent.Future<?> future) throws android.os.RemoteException {
        try {
            return future.get();
        } catch (java.util.concurrent.ExecutionException e) {
            if (e.getCause() instanceof android.os.RemoteException) {
                throw (android.os.RemoteException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The viewport length of a lazy list's layout along its scroll axis (the items' span). */
    public static int n(lazylist.ListLayout layout) {
        return layout.getBeforePadding() + layout.getItemSize() * layout.getItems().size() + layout.getAfterPadding();
    }

    /** The month of a date (YearMonth.from). */
    public static java.time.YearMonth t(java.time.LocalDate date) {
        return java.time.YearMonth.from(date);
    }

    /** The first day of a month (atDay(1)). */
    public static java.time.LocalDate b(java.time.YearMonth month) {
        return month.atDay(1);
    }
}
