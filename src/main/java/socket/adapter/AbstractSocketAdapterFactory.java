package socket.adapter;

import javax.net.ssl.SSLSocket;

/** Matches the sockets of one class, and adapts them through the standard SSLParameters API. */
public abstract class AbstractSocketAdapterFactory implements SocketAdapterFactory {
    public final Class<?> socketClass;

    protected AbstractSocketAdapterFactory(Class<?> socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return socketClass.isInstance(sslSocket);
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) {
        // Builds a new adapter for socketClass on each call; create does not check the socket's
        // class.
        return new StandardSocketAdapter(socketClass);
    }
}
