package gmsclient;

import gmscommon.ConnectionStatus;

/** Told the outcome of binding a service client to its service. */
public interface ReportCallbacks {
    /**
     * A statusCode of 0 means the binding succeeded; any other value means it failed.
     */
    void onReportServiceBinding(ConnectionStatus status);
}
