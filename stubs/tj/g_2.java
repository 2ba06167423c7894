// Stand-in (made-up name): a Firebase value encoder context (adds a plain value).
package tj;

import java.io.IOException;

public interface g_2 {
    g_2 d(boolean value) throws IOException;
    g_2 c(String str) throws IOException;
}
