package connectivity;

/**
 * A screen that reacts when the network connection comes or goes.
 */
public interface ConnectivityAware {
    /**
     * isConnected is true when the connection came, false when it went.
     */
    void onConnectivityChanged(boolean isConnected);
}
