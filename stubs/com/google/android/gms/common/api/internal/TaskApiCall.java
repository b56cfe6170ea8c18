// Stands in for the Play-services client class com.google.android.gms.common.api.internal.TaskApiCall.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A call that GoogleApi runs on its connected client: the features it needs and its RemoteCall. */
public final class TaskApiCall<A, T> {
    private final Feature[] features;
    private final RemoteCall<A, TaskCompletionSource<T>> remoteCall;

    private TaskApiCall(Feature[] features, RemoteCall<A, TaskCompletionSource<T>> remoteCall) {
        this.features = features;
        this.remoteCall = remoteCall;
    }

    public static <A, T> Builder<A, T> builder() {
        return new Builder<>();
    }

    public Feature[] getFeatures() {
        return features;
    }

    public void doExecute(A client, TaskCompletionSource<T> source) throws RemoteException {
        remoteCall.accept(client, source);
    }

    public static final class Builder<A, T> {
        private Feature[] features = new Feature[0];
        private RemoteCall<A, TaskCompletionSource<T>> remoteCall;

        private Builder() {}

        public Builder<A, T> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, T> run(RemoteCall<A, TaskCompletionSource<T>> remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        /** The call's number in the service's usage logs, which are not kept here. */
        public Builder<A, T> setMethodKey(int methodKey) {
            return this;
        }

        public TaskApiCall<A, T> build() {
            if (remoteCall == null) throw new IllegalArgumentException("execute parameter required");
            return new TaskApiCall<>(features, remoteCall);
        }
    }
}
