/*
 * Wraps a SocketAdapterFactory and lazily builds one real adapter from it, forwarding protocol
 * queries and TLS extension setup to that adapter. Matching always asks the factory directly, and
 * isSupported always reports true.
 */
package socket.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {
    public final SocketAdapterFactory adapterFactory;
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.adapterFactory = socketAdapterFactory;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.adapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter orCreateDelegate = getDelegate(sslSocket);
        if (orCreateDelegate != null) {
            return orCreateDelegate.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List protocols) {
        SocketAdapter orCreateDelegate = getDelegate(sslSocket);
        if (orCreateDelegate != null) {
            orCreateDelegate.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

    // Creates the delegate once, the first time the factory accepts a socket.
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        // The factory is asked only while no delegate exists. After the first accepted socket,
        // that delegate serves every later socket, even one the factory would reject. Until some
        // socket matches, getSelectedProtocol returns null and configureTlsExtensions does
        // nothing.
        if (this.delegate == null && this.adapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.adapterFactory.create(sslSocket);
        }
        return this.delegate;
    }
}
