package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionReporter {

    /**
     * Hands the exception to the current thread's uncaught-exception handler. The context is not
     * used.
     */
    public static void report(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
