package viewcompat;

/** Content of a paste or drop, as ContentInfoCompat is: it reads everything from its source. */
public final class ContentPayload {
    public final ContentSource source;

    public ContentPayload(ContentSource source) {
        // source is kept as given; the payload holds no values of its own.
        this.source = source;
    }
}
