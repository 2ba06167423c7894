/*
 * Converts Date values to and from JSON strings for Gson. Writing always gives an ISO-style UTC
 * text. Reading tries that ISO form first and then falls back to two US-English month-name
 * patterns, using the 12-hour one when the text contains AM or PM.
 */
package analytics.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {
    /**
     * The two fallback formats set no time zone, so they read their text in the device's default
     * zone and not in the UTC zone used by isoFormatter.
     */
    val formatAmPm = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US)
    val formatTwentyFourHour = SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.US)
    val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    /**
     * The trailing 'Z' is a literal, so the zone comes from withZone; "2021-03-04T05:06:07Z" reads
     * as 05:06:07 UTC.
     */
    val isoFormatter = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
    )
        .withZone(timeZone.toZoneId())
        .withLocale(Locale.US)

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Date {
        val dateString = json.asString
        return try {
            Date.from(Instant.from(isoFormatter.parse(dateString)))
        } catch (e: Exception) {
            // The check is case-sensitive, so "Mar 04, 2021 05:06:07 pm" goes to the 24-hour
            // pattern. A text neither pattern accepts makes parse throw out of deserialize.
            if (dateString.contains("AM", ignoreCase = false) || dateString.contains("PM", ignoreCase = false)) {
                formatAmPm.parse(dateString)
            } else {
                formatTwentyFourHour.parse(dateString)
            }
        }
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Milliseconds are dropped; a Date at epoch millisecond 1500 is written as
        // "1970-01-01T00:00:01Z".
        val dateText = ZonedDateTime.ofInstant(src.toInstant(), timeZone.toZoneId()).format(isoFormatter)

        return JsonPrimitive(dateText)
    }
}
