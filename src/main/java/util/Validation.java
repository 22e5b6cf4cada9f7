package util;

/** OkHttp's rules for header names and values. */
public final class Validation {
    private Validation() {
    }

    /** A name is not empty and has only visible ASCII (0x21 to 0x7e). */
    public static void checkName(String name) {
        // null throws NullPointerException, while an empty or bad name throws
        // IllegalArgumentException.
        if (name == null) throw new NullPointerException("name == null");
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Space and control characters fail, and so does anything at 0x7f or above, non-ASCII
            // included.
            if (c <= '\u0020' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(
                        "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** A value has only tab and printable ASCII (0x20 to 0x7e). */
    public static void checkValue(String value, String name) {
        if (value == null) throw new NullPointerException("value for name " + name + " == null");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Example: "tab\tok" passes, "v\n" fails at index 1; space is allowed here, unlike in
            // names.
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(
                        "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }
}
