/*
 * Formats library versions as 'name/version' tokens separated by single spaces. The constructor
 * fixes the text for the given set once, and describe appends whatever the registry holds at call
 * time, reading the registry's set only while holding that set's monitor.
 */
package app.clipboard;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final LibraryVersionRegistry source;
    public final String versions;

    public VersionInfo(Set<LibraryVersion> set, LibraryVersionRegistry registry) {
        this.versions = join(set);
        this.source = registry;
    }

    /**
     * Follows the set's iteration order and adds a space only between tokens, so {a/1, b/2} gives
     * 'a/1 b/2' and an empty set gives an empty string.
     */
    public static String join(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        LibraryVersionRegistry registry = this.source;
        // The registry's set is guarded by its own monitor
        Set<LibraryVersion> registered;
        synchronized (registry.libraryVersions) {
            registered = Collections.unmodifiableSet(registry.libraryVersions);
        }
        // With nothing registered, the stored text is returned unchanged, so no trailing space is
        // added.
        if (registered.isEmpty()) {
            return this.versions;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versions);
        sb.append(' ');
        Set<LibraryVersion> options;
        synchronized (registry.libraryVersions) {
            options = Collections.unmodifiableSet(registry.libraryVersions);
        }
        sb.append(join(options));
        return sb.toString();
    }
}
