package alert;

/**
 * Title and message of a dialog that AlertBuilder makes.
 */
public final class AlertParams {
    /**
     * Either field may stay null; nothing here sets a default.
     */
    public CharSequence title;
    public CharSequence message;
}
