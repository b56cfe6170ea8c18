// Stands in for the Play-services client class com.google.android.gms.tasks.TaskCompletionSource.
package com.google.android.gms.tasks;

/** Completes its Task: the first set wins, a later trySet returns false and a later set throws. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {}

    /** The task is cancelled when the token is. */
    public TaskCompletionSource(CancellationToken token) {
        token.onCanceled(() -> task.complete(null, null, true));
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null, false);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) {
        if (e == null) throw new NullPointerException("Exception must not be null");
        return task.complete(null, e, false);
    }
}
