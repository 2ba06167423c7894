/*
 * Keeps one SimpleDateFormat per thread, because that class holds mutable parse state. A thread's
 * first get builds a UTC formatter for timestamps with milliseconds and a numeric zone offset.
 */
package app.json;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.function.Supplier;

public final class DateFormatHolder {

    public static final ThreadLocal<DateFormat> dateFormats = ThreadLocal.withInitial(
            new Supplier<DateFormat>() {
                @Override
                public DateFormat get() {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    formatter.setTimeZone(DateAdapter.utcZone);
                    return formatter;
                }
            });
}
