package gmsclient;

/** A service client's connection callbacks: release when connected, setMode when suspended. */
public interface ConnectionCallbacks {
    void setMode(int cause);

    void release();
}
