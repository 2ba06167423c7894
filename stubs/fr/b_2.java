// fr.b_2: the HTTP client's internal helpers under a made-up name (static holder): h formats a
// message (US locale), p tells a header whose value must not be logged. Parts add the members
// they call.
package fr;

import java.util.Locale;

public final class b_2 {
    private b_2() {
    }

    public static String h(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static boolean p(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
