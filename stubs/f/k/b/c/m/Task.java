// Stand-in for the Play services Task (not served): completed once, its listeners run through
// their executors when it completes (or at once if it already has).
package f.k.b.c.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public Task<TResult> e(Executor executor, OnFailureListener listener) {
        return add(() -> {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
    }

    public Task<TResult> h(Executor executor, OnSuccessListener<? super TResult> listener) {
        return add(() -> {
            if (exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    public void setResult(TResult result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private synchronized Task<TResult> add(Runnable dispatch) {
        if (complete) {
            dispatch.run();
        } else {
            pending.add(dispatch);
        }
        return this;
    }

    /**
     * Completing an already finished task again just overwrites its result here, and listeners
     * added afterwards see the new one. Play services' TaskCompletionSource throws an
     * IllegalStateException on a second result instead.
     */
    private synchronized void complete(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Runnable dispatch : pending) {
            dispatch.run();
        }
        pending.clear();
    }
}
