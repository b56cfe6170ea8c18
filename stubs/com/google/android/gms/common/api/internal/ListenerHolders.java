// Stands in for the Play-services client class com.google.android.gms.common.api.internal.ListenerHolders.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.Executor;

/** Makes the ListenerHolders that deliver to a listener on an Executor. */
public final class ListenerHolders {
    private ListenerHolders() {}

    public static <L> ListenerHolder<L> createListenerHolder(L listener, Executor executor, String tag) {
        return new ListenerHolder<>(executor, listener, tag);
    }
}
