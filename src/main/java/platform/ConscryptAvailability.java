package platform;

import org.conscrypt.Conscrypt;

/** Whether Conscrypt 2.1 or later is on the class path and its native code loads. */
public final class ConscryptAvailability {
    private ConscryptAvailability() {
    }

    public static boolean isAvailable() {
        try {
            // Checked first so that a missing library is a ClassNotFoundException.
            Class.forName("org.conscrypt.Conscrypt$Version", false,
                    ConscryptAvailability.class.getClassLoader());
            // The classes can be present while the native code fails to load; that case returns
            // false here.
            if (!Conscrypt.isAvailable()) {
                return false;
            }
            Conscrypt.Version version = Conscrypt.version();
            // Example: version 2.0 fails, 2.1 and 3.0 pass.
            return version.major() > 2 || (version.major() == 2 && version.minor() >= 1);
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
