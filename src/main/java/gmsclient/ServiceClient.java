package gmsclient;

import java.util.Set;

/** A client of a Play services service, asking for it with its scopes. */
public abstract class ServiceClient {
    public FailureListener failedListener;
    private final Set<String> scopes;

    protected ServiceClient(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Set<String> getScopes() {
        // Returns the very set given to the constructor; it is not copied.
        return scopes;
    }

    public abstract void getRemoteService(Object accountAccessor, Set<String> scopes);
}
