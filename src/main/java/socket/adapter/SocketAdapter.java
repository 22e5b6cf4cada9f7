/*
 * Per-socket TLS hooks: set extensions, read the selected protocol, report support and matching.
 */
package socket.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    void configureTlsExtensions(SSLSocket sslSocket, String str, List list);

    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isSupported();

    boolean matchesSocket(SSLSocket sslSocket);
}
