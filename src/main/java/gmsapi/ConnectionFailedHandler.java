package gmsapi;

import gmscommon.ConnectionStatus;

/** Told when connecting to a Play services API failed. */
public interface ConnectionFailedHandler {
    /**
     * The reason is in status.statusCode, where 0 stands for success.
     */
    void onConnectionFailed(ConnectionStatus status);
}
