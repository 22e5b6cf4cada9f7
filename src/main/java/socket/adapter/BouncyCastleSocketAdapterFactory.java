/*
 * Creates a BouncyCastleSocketAdapter for BCSSLSocket instances, but only while
 * BouncyCastleSupport reports availability.
 */
package socket.adapter;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import platform.BouncyCastleSupport;

public final class BouncyCastleSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Availability is checked first, so the type test runs only when it returns true.
        return BouncyCastleSupport.isAvailable() && (sslSocket instanceof BCSSLSocket);
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        return new BouncyCastleSocketAdapter();
    }
}
