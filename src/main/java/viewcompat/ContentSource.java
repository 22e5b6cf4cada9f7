package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Built content of a paste or drop: its platform ContentInfo and the parts of it. */
public interface ContentSource {
    /**
     * getClip, getFlags and getSource give parts of the same content this returns.
     */
    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();

    int getSource();
}
