package app.clipboard;

import java.util.HashSet;
import java.util.Set;

/** The registry of library versions added at run time; callers lock the set to use it. */
public final class LibraryVersionRegistry {
    /**
     * HashSet is not synchronized, so reads and writes alike must hold this set's lock.
     */
    public final Set<LibraryVersion> libraryVersions = new HashSet<>();
}
