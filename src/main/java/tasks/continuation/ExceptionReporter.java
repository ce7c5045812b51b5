package tasks.continuation;

import v4.ErrorEventSource;
import v4.TaskFailureHandler;

/**
 * Reports the exception of a finished {@link AsyncResult} to the
 * {@link TaskFailureHandler} of its {@link CompletionNotifier}.
 */
public final class ExceptionReporter implements Runnable {
    public final AsyncResult task;
    public final CompletionNotifier owner;

    public ExceptionReporter(CompletionNotifier owner, AsyncResult task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            // The handler is checked again under owner.lock, because failureHandler is public and
            // may be cleared after the notifier queued this reporter.
            if (owner.failureHandler == null) {
                return;
            }

            TaskFailureHandler failureHandler = owner.failureHandler;
            // The cast assumes every reported task is an AsyncResultImpl; any other implementation
            // throws ClassCastException.
            AsyncResultImpl jTask = (AsyncResultImpl) task;

            Exception failure;
            // Locks nest as owner.lock and then the task lock, so keep that order wherever both
            // are taken.
            synchronized (jTask.lock) {
                failure = jTask.exception;
            }

            ErrorEventSource eventSource = failureHandler.eventSource;

            // Keep the interrupt status of the thread when the task was interrupted.
            if (failure instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }

            eventSource.eventLogger.logEvent(2025, -1L, failure);
        }
    }
}
