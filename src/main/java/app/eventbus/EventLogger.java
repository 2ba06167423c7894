/*
 * Logging contract that takes a level with a message, optionally with a throwable.
 */
package app.eventbus;

import java.util.logging.Level;

public interface EventLogger {
    void log(Level level, String str);

    void logThrown(Level level, String str, Throwable th);
}
