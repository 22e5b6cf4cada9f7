package checks;

import androidx.core.util.Preconditions;

/** Argument checks, through androidx Preconditions. */
public final class Checks {
    private Checks() {
    }

    /** Returns the reference; throws NullPointerException with the message if it is null. */
    public static <T> T notNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
