/*
 * Converts java.util.Date to and from JSON for Gson. Writing always emits epoch milliseconds,
 * which the first reading attempt accepts, so written values read back without reaching the text
 * formats. Reading tries its formats in turn and wraps only the final failure.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateAdapter implements JsonSerializer<Date>,
        JsonDeserializer<Date> {
    /**
     * Shared with DateFormatHolder, which pins its formatter to this same zone.
     */
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    public static final DateFormatHolder formatHolder;

    static {
        formatHolder = new DateFormatHolder();
    }

    public final DateTimeFormatter millisFormatter;
    public final DateTimeFormatter secondsFormatter;

    public DateAdapter() {
        // Both patterns require a literal Z suffix. LocalDateTime.parse drops the formatter's
        // zone, so deserialize applies UTC again with atZone.
        millisFormatter = DateTimeFormatter
                .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(utcZone.toZoneId())
                .withLocale(Locale.US);
        secondsFormatter = DateTimeFormatter
                .ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .withZone(utcZone.toZoneId())
                .withLocale(Locale.US);
    }

    // Accepts epoch milliseconds, UTC timestamps with or without milliseconds, or the shared date format.
    @Override
    public final Date deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) {
        // Each attempt catches Exception, so any failure, including a null or non-primitive
        // element, falls through to the next format.
        try {
            return new Date(Long.parseLong(json.getAsString()));
        } catch (Exception e) {
            try {
                return Date.from(LocalDateTime.parse(json.getAsString(), millisFormatter)
                        .atZone(utcZone.toZoneId()).toInstant());
            } catch (Exception e1) {
                try {
                    return Date.from(LocalDateTime.parse(json.getAsString(), secondsFormatter)
                            .atZone(utcZone.toZoneId()).toInstant());
                } catch (Exception e2) {
                    try {
                        return DateFormatHolder.dateFormats.get().parse(json.getAsString());
                    } catch (Exception e3) {
                        // Only the last attempt's exception is kept as the cause; the earlier ones
                        // are discarded.
                        throw new RuntimeException("Fehler beim Convertieren eines Datums: " + json.toString(), e3);
                    }
                }
            }
        }
    }

    @Override
    public final JsonElement serialize(Date src, Type typeOfSrc,
                                       JsonSerializationContext context) {
        // Writes a JSON number. For example, 1000 is read back by parseLong as one second after
        // the epoch.
        return new JsonPrimitive(src.getTime());
    }

}
