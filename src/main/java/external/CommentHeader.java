package external;

/**
 * A Vorbis comment header: the vendor string and the comments, in stream order.
 */
public final class CommentHeader {
    public final String vendor;
    public final String[] comments;

    public CommentHeader(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }
}
