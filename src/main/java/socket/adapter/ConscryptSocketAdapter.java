package socket.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptAvailability;

/** Turns on session tickets and ALPN, and reads the negotiated protocol, on Conscrypt sockets. */
public final class ConscryptSocketAdapter implements SocketAdapter {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public boolean isSupported() {
        return ConscryptAvailability.isAvailable();
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        // Sockets of any other class get no extensions.
        if (matchesSocket(sslSocket)) {
            // Session tickets let later connections resume the TLS session without a full
            // handshake.
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Conscrypt.setApplicationProtocols(sslSocket, SocketAdapters.alpnNames(protocols));
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // Any other socket gives null rather than an exception.
        return matchesSocket(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
    }
}
