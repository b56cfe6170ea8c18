// Stands in for the Play-services client class com.google.android.gms.tasks.CancellationToken.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/** Tells whether its CancellationTokenSource was cancelled, and runs actions when it is. */
public final class CancellationToken {
    private final List<Runnable> actions = new ArrayList<>();
    private boolean cancelled;

    CancellationToken() {}

    public synchronized boolean isCancellationRequested() {
        return cancelled;
    }

    void onCanceled(Runnable action) {
        synchronized (this) {
            if (!cancelled) {
                actions.add(action);
                return;
            }
        }
        action.run();
    }

    void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (cancelled) return;
            cancelled = true;
            toRun = new ArrayList<>(actions);
            actions.clear();
        }
        for (Runnable r : toRun) r.run();
    }
}
