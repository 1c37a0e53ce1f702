package external;

/**
 * Marks an action.
 */
public interface Action {
}
