package coroutines;

import functions.CancelHandler;

/**
 * A successful result with the handler to run if it is cancelled.
 */
public final class ResultWithCancel {
    public final Object result;
    public final CancelHandler onCancellation;

    public ResultWithCancel(Object result, CancelHandler onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
