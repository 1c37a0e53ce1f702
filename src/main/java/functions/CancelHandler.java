package functions;

/**
 * Handed in by callers to be run when a result is cancelled.
 */
public interface CancelHandler {
}
