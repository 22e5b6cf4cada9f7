/*
 * Configures SSLSockets through the standard SSLParameters API: SNI from the hostname when one is
 * given, ALPN from the protocol list, then reads the negotiated protocol back as a name or null.
 */
package socket.adapter;

import java.util.Collections;
import java.util.List;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/** Sets SNI and ALPN, and reads the negotiated protocol, through the standard SSLSocket API. */
public final class StandardSocketAdapter implements SocketAdapter {
    public final Class<?> socketClass;

    public StandardSocketAdapter(Class<?> socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return socketClass.isInstance(sslSocket);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        // There is no matchesSocket check here, so any socket passed in is configured, whatever
        // its class.
        SSLParameters parameters = sslSocket.getSSLParameters();
        // A null hostname leaves the socket's server names untouched, and only ALPN changes.
        if (hostname != null) {
            parameters.setServerNames(Collections.singletonList(new SNIHostName(hostname)));
        }
        parameters.setApplicationProtocols(SocketAdapters.alpnNames(protocols));
        sslSocket.setSSLParameters(parameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // An empty name, which the platform reports for a handshake without ALPN, becomes null,
        // the same as a null name.
        return SocketAdapters.selected(sslSocket.getApplicationProtocol());
    }
}
