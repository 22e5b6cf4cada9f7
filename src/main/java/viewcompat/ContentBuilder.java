package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content of a paste or drop, as ContentInfoCompat.Builder does. */
public interface ContentBuilder {
    void setFlags(int flags);

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    /**
     * Values set before build appear in the returned payload's source.
     */
    ContentPayload build();
}
