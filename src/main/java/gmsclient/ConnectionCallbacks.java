package gmsclient;

/** A service client's connection callbacks. */
public interface ConnectionCallbacks {
    /**
     * Same pair as ConnectionHandler's, declared here in the other order.
     */
    void onConnectionSuspended(int cause);

    void onConnected();
}
