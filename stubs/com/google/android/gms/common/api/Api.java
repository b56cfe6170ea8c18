// Stands in for the Play-services client class com.google.android.gms.common.api.Api.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/** Describes an API: its name, how its client is built and the key that names that client. */
public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public Api(String name, AbstractClientBuilder<? extends Client, O> clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public AbstractClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    public ClientKey<?> getClientKey() {
        return clientKey;
    }

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        interface HasOptions extends ApiOptions {}

        final class NoOptions implements ApiOptions {
            private NoOptions() {}
        }
    }

    /** A connection to the API's service. */
    public interface Client {
        /** Connects, reporting to the client's ConnectionCallbacks or OnConnectionFailedListener. */
        void connect();

        boolean isConnected();

        void disconnect();

        /** The features the connected service offers. */
        Feature[] getAvailableFeatures();
    }

    public static final class ClientKey<C extends Client> {
        public ClientKey() {}
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener);
    }
}
