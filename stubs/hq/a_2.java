// Stand-in: kotlin.text.Charsets under the made-up name the code uses.
package hq;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the code names: a is UTF-8. */
public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private a_2() {
    }
}
