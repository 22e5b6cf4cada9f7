package gmsclient;

import gmscommon.ConnectionStatus;

/** A service client's listener for a failed connection. */
public interface FailureListener {
    /**
     * ServiceClient holds one of these in its public failedListener field.
     */
    void onConnectionFailed(ConnectionStatus status);
}
