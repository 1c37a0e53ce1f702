package external;

/**
 * Marks an event.
 */
public interface Event {
}
