// Stands in for the Play-services client class com.google.android.gms.common.api.internal.ListenerHolder.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.Executor;

/** Holds a listener and delivers notifications to it on its Executor until cleared. */
public final class ListenerHolder<L> {
    private final Executor executor;
    private final String tag;
    private volatile L listener;

    ListenerHolder(Executor executor, L listener, String tag) {
        if (listener == null) throw new NullPointerException("Listener must not be null");
        this.executor = executor;
        this.listener = listener;
        this.tag = tag;
    }

    /** Delivers on the holder's thread; a cleared listener gets onNotifyListenerFailed instead. */
    public void notifyListener(Notifier<? super L> notifier) {
        executor.execute(() -> {
            L current = listener;
            if (current == null) {
                notifier.onNotifyListenerFailed();
                return;
            }
            try {
                notifier.notifyListener(current);
            } catch (RuntimeException e) {
                notifier.onNotifyListenerFailed();
                throw e;
            }
        });
    }

    public void clear() {
        listener = null;
    }

    @Override
    public String toString() {
        return "ListenerHolder{" + tag + "}";
    }

    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }
}
