package tasks.continuation;

import java.util.concurrent.Executor;

import v4.ContinuationCallback;

/**
 * Dispatches an asynchronous continuation.
 *
 * @param <TResult>         The type of the input result which will be passed to the continuation.
 * @param <TContinuationResult> The type of the return value of the continuation.
 */
public final class ContinuationDispatcher<TResult, TContinuationResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final ContinuationCallback<TResult, TContinuationResult> continuation;
    /**
     * The parameter of onComplete shadows this field; that parameter is the finished input task.
     */
    public final AsyncResultImpl<TContinuationResult> task;

    public ContinuationDispatcher(Executor executor,
            ContinuationCallback<TResult, TContinuationResult> continuation,
            AsyncResultImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> task) {
        // The continuation runs on the given executor, not on the completing thread; the runnable
        // gets this dispatcher, which carries the continuation and the target task.
        executor.execute(new ContinuationRunnable(this, task));
    }
}
