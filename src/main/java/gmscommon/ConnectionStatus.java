package gmscommon;

/** The result of connecting to a Play services API; status code 0 is success. */
public final class ConnectionStatus {
    /**
     * Any non-zero statusCode is a failure; this class checks no value.
     */
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
