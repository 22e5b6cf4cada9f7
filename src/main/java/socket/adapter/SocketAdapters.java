package socket.adapter;

import java.util.ArrayList;
import java.util.List;

final class SocketAdapters {
    private SocketAdapters() {
    }

    /** The ALPN names of the given protocols; HTTP/1.0 has none and is left out. */
    static String[] alpnNames(List<?> protocols) {
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            String name = protocol.toString();
            // Example: http/1.0, http/1.1, h2 gives http/1.1, h2, order kept; toString must be the
            // ALPN name.
            if (!name.equals("http/1.0")) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    /** The negotiated protocol, or null when none was (an empty name means none). */
    static String selected(String protocol) {
        // Both null and "" become null, so callers need test only for null.
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }
}
