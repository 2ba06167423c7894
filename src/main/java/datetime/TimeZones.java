package datetime;

import java.time.ZoneId;

public final class TimeZones {
    private TimeZones() {}

    public static final ZoneId UTC = ZoneId.of("UTC");
}
