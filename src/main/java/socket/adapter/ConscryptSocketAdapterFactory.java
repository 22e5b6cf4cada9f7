/*
 * Matches only sockets that Conscrypt recognizes as its own, and only while ConscryptAvailability
 * reports it present; create ignores its socket argument.
 */
package socket.adapter;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptAvailability;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return ConscryptAvailability.isAvailable() && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
