package app.json.encoders;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in: the JSON encoders' value encoder of dates (made-up name): ISO 8601 in UTC with
 * milliseconds.
 */
public final class DateEncoder implements tj.f_2 {
    @Override
    public void a(Object obj, Object context) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((tj.g_2) context).c(format.format((Date) obj));
    }
}
