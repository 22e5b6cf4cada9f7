package gmsapi;

/** Told when a Play services API client connects or its connection is suspended. */
public interface ConnectionHandler {
    void onConnected();

    /**
     * cause is an int code for why the connection was suspended.
     */
    void onConnectionSuspended(int cause);
}
