/*
 * Adapts BouncyCastle JSSE sockets: matchesSocket picks them by class, isSupported asks
 * BouncyCastleSupport, configureTlsExtensions writes the ALPN list into the socket's parameters,
 * and getSelectedProtocol reads the negotiated protocol back.
 */
package socket.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

import platform.BouncyCastleSupport;

/** Sets ALPN and reads the negotiated protocol on BouncyCastle JSSE sockets. */
public final class BouncyCastleSocketAdapter implements SocketAdapter {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket instanceof BCSSLSocket;
    }

    @Override
    public boolean isSupported() {
        return BouncyCastleSupport.isAvailable();
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        // Sockets of any other class get no extensions.
        if (matchesSocket(sslSocket)) {
            BCSSLSocket socket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = socket.getParameters();
            // SocketAdapters.alpnNames drops http/1.0, so the list h2, http/1.1, http/1.0 is
            // offered as h2, http/1.1.
            parameters.setApplicationProtocols(SocketAdapters.alpnNames(protocols));
            socket.setParameters(parameters);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // The caller must pass only a socket that matchesSocket accepts, because any other class
        // fails the cast; an empty or null name comes back as null.
        return SocketAdapters.selected(((BCSSLSocket) sslSocket).getApplicationProtocol());
    }
}
