// Stands in for the Play-services client class com.google.android.gms.common.api.internal.ListenerHolders.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class ListenerHolders {
    private ListenerHolders() {}

    public static <L> ListenerHolder<L> createListenerHolder(L listener, Looper looper, String tag) {
        return new ListenerHolder<>(looper, listener, tag);
    }

    public static <L> ListenerHolder<L> createListenerHolder(L listener, Executor executor, String tag) {
        return new ListenerHolder<>(executor, listener, tag);
    }
}
