/*
 * Plain JUnit checks of the socket adapters using real TLS sockets from Bouncy Castle JSSE,
 * Conscrypt and the JDK. Each adapter configures ALPN on a client socket that connects to a JDK
 * TLS server on loopback, and the negotiated protocol is then read back. Each factory must accept
 * only its own provider's sockets. DelegatingSocketAdapter must create its delegate lazily, on the
 * first matching socket, and keep it.
 */
package socket.adapter;

import static org.junit.Assert.*;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.security.*;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.*;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.Test;

/** Plain JUnit: real sockets of each provider, a JDK TLS server on loopback. */
public class SocketAdapterTest {
    /**
     * The Bouncy Castle JSSE provider is given its own crypto provider, so it does not depend on
     * any registered globally.
     */
    static final Provider BC = new BouncyCastleJsseProvider(new BouncyCastleProvider()), CONSCRYPT = Conscrypt.newProvider();
    /**
     * The order the client asks in. http/1.0 comes first on purpose.
     */
    static final List<String> ASKED = Arrays.asList("http/1.0", "h2", "http/1.1");

    /** An unconnected socket of the provider (null: the JDK's) trusting javax.net.ssl.trustStore. */
    static SSLSocket socket(Provider provider) throws Exception {
        SSLContext context = provider == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", provider);
        // With null managers the context uses the defaults, and the default trust manager reads
        // the javax.net.ssl.trustStore property.
        context.init(null, null, null);
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    @Test
    public void eachProviderNegotiatesAlpnThroughItsAdapter() throws Exception {
        // The trust-store file also holds the server's private key, so the same file feeds the
        // server's key manager.
        KeyStore keys = KeyStore.getInstance("PKCS12"); // the stand-in's key
        keys.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), "changeit".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        Object[][] cases = {{BC, new BouncyCastleSocketAdapterFactory()}, {CONSCRYPT, new ConscryptSocketAdapterFactory()},
                {null, new ClassSocketAdapterFactory(socket(null).getClass())}};
        for (Object[] c : cases) {
            // Port 0 takes a free ephemeral port and the backlog is 1. A fresh server for each
            // case keeps the runs apart.
            try (SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory()
                    .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                SSLParameters p = server.getSSLParameters();
                // The test expects h2 even though ASKED lists http/1.0, so the adapter must not
                // offer http/1.0 to the server.
                p.setApplicationProtocols(new String[] {"http/1.0", "h2"}); // http/1.0 wins if asked for
                server.setSSLParameters(p);
                // The server side only accepts and blocks reading one byte. That is enough for the
                // handshake to complete, and the read ends when the client closes.
                new Thread(() -> {
                    try (SSLSocket s = (SSLSocket) server.accept()) {
                        s.getInputStream().read();
                    } catch (Exception ignored) {
                    }
                }).start();
                SSLSocket s = socket((Provider) c[0]);
                s.connect(server.getLocalSocketAddress());
                SocketAdapter adapter = new DelegatingSocketAdapter((SocketAdapterFactory) c[1]);
                // ALPN must be set before startHandshake, since it is sent in the hello.
                adapter.configureTlsExtensions(s, "backend.example", ASKED);
                s.startHandshake();
                assertEquals("h2", adapter.getSelectedProtocol(s));
                s.close();
            }
        }
    }

    @Test
    public void eachFactoryMatchesOnlyItsProvidersSockets() throws Exception {
        SSLSocket[] sockets = {socket(BC), socket(CONSCRYPT), socket(null)};
        SocketAdapterFactory[] factories = {new BouncyCastleSocketAdapterFactory(),
                new ConscryptSocketAdapterFactory(), new ClassSocketAdapterFactory(sockets[2].getClass())};
        for (int f = 0; f < 3; f++) {
            for (int s = 0; s < 3; s++) {
                // Only the diagonal may match. The message names the factory and socket indexes of
                // a failing pair.
                assertEquals(f + "," + s, f == s, factories[f].matchesSocket(sockets[s]));
            }
        }
    }

    @Test
    public void deferredAdapterCreatesItsDelegateOnceForAMatchingSocket() throws Exception {
        DelegatingSocketAdapter adapter = new DelegatingSocketAdapter(new ConscryptSocketAdapterFactory());
        // A socket from another provider is ignored, and no delegate is made.
        adapter.configureTlsExtensions(socket(null), "backend.example", ASKED);
        assertNull(adapter.getSelectedProtocol(socket(BC)));
        assertNull(adapter.delegate);
        // The first matching socket creates the delegate.
        adapter.configureTlsExtensions(socket(CONSCRYPT), "backend.example", ASKED);
        SocketAdapter first = adapter.delegate;
        assertTrue(first instanceof ConscryptSocketAdapter);
        adapter.getSelectedProtocol(socket(CONSCRYPT));
        adapter.getSelectedProtocol(socket(null));
        // Later calls, even with a non-matching socket, reuse the same delegate.
        assertSame(first, adapter.delegate);
    }
}
