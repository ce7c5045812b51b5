// Stand-in for Google Mobile Ads / Play services internals (the SDK is not available here); only what the
// SDK-internal files that came with the app name.
package tasks.continuation;

public class AsyncResultImpl<TResult> implements AsyncResult<TResult> {

    public final Object lock = new Object();
    public boolean complete;
    public Exception exception;
    public boolean canceled;

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }
}
