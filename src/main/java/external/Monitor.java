package external;

/**
 * An object to synchronize on.
 */
public final class Monitor {
}
