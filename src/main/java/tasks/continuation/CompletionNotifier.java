package tasks.continuation;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import v4.TaskFailureHandler;

/**
 * Reports a task that neither succeeded nor was canceled to its
 * {@link TaskFailureHandler} via the {@link CompletionListener#onComplete(AsyncResult)} method.
 *
 * @param <TResult> The type of the task's result.
 */
public final class CompletionNotifier<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock;

    @GuardedBy("lock")
    public TaskFailureHandler failureHandler;

    public CompletionNotifier(Executor executor, TaskFailureHandler failureHandler) {
        this.lock = new Object();
        this.executor = executor;
        this.failureHandler = failureHandler;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> task) {
        // Successful and canceled tasks are never reported; the cast assumes an AsyncResultImpl.
        if (task.isSuccessful() || ((AsyncResultImpl) task).canceled) {
            return;
        }

        // The lock is released before execute, so the handler can change before the reporter runs,
        // and the reporter checks it again itself.
        synchronized (lock) {
            if (failureHandler == null) {
                return;
            }
        }

        executor.execute(new ExceptionReporter(this, task));
    }
}
