package coroutines;

/**
 * A result that failed with its cause. The handled flag and the mask are accepted but not stored.
 */
public class FailedResult {
    public final Throwable cause;

    public FailedResult(Throwable cause, boolean handled, int mask) {
        this.cause = cause;
    }
}
