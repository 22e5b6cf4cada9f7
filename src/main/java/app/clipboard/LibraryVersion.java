/*
 * Immutable pair of a library name and a version string, with equality over both fields, a hash
 * that mixes both, and a readable text form; VersionInfo joins sets of these into one line.
 */
package app.clipboard;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Only version is checked: a null version throws NullPointerException, while libraryName is
     * stored as given.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the name first and then folds in the version's hash, so the same two fields that
        // equals compares also decide the hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
