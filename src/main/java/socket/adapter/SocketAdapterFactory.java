/*
 * Decides whether a socket is handled, and creates its SocketAdapter.
 */
package socket.adapter;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter create(SSLSocket sslSocket);
}
