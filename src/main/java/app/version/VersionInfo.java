/*
 * Builds a user-agent style string of "name/version" tokens from a fixed set at construction; each
 * getUserAgent call appends whatever versions are registered in the ErrorCapture at that moment.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final ErrorCapture provider;
    public final String userAgent;

    public VersionInfo(Set set, ErrorCapture errorCapture) {
        this.userAgent = joinVersions(set);
        this.provider = errorCapture;
    }

    /**
     * Order follows the set's iteration; for example, {a/1, b/2} gives "a/1 b/2", with no trailing
     * space.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getUserAgent() {
        String str = this.userAgent;
        ErrorCapture errorCapture = this.provider;
        Set unmodifiableSet;
        // The shared set is copied while its lock is held, so concurrent registrations cannot
        // disturb the copy.
        synchronized ((HashSet) errorCapture.versions) {
            unmodifiableSet = Collections.unmodifiableSet(new HashSet((HashSet) errorCapture.versions));
        }
        // With nothing registered, the base string is returned unchanged, with no space appended.
        if (unmodifiableSet.isEmpty()) {
            return str;
        }
        Set registeredVersions;
        synchronized ((HashSet) errorCapture.versions) {
            registeredVersions = unmodifiableSet;
        }
        return str + ' ' + joinVersions(registeredVersions);
    }
}
