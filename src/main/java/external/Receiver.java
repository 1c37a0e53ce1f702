package external;

/**
 * Takes back a resource that is no longer needed.
 */
public interface Receiver {
    void release(Object resource);
}
