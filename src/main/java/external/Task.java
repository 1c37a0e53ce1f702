package external;

/**
 * Marks a task.
 */
public interface Task {
}
