package content;

import android.content.ClipDescription;
import android.net.Uri;

/** Content from an input method, held as plain values (before API 25). */
public final class InputContentHolder {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    /**
     * The constructor checks none of the four values, so any of them may be null.
     */
    public final int kind;

    public InputContentHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
