// Stands in for the Play-services client class com.google.android.gms.common.api.GoogleApi.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Entry point of an API. Builds the API's client on first use, connects it, and runs each
 * TaskApiCall on the caller's thread: a failed connection fails the Task with an ApiException
 * (API_NOT_CONNECTED with the ConnectionResult), a required feature the service does not offer
 * with UnsupportedApiCallException, and a RemoteException with INTERNAL_ERROR.
 */
public class GoogleApi<O extends Api.ApiOptions> implements HasApiKey<O> {
    private final Context context;
    private final Api<O> api;
    private final O options;
    private final ApiKey<O> apiKey;
    private Api.Client client;
    private ConnectionResult connectionFailure;

    /**
     * The settings argument is ignored here, while the library's GoogleApi takes its Looper and
     * exception mapper from it.
     */
    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.apiKey = new ApiKey<>(api, options);
    }

    public GoogleApi(Activity activity, Api<O> api, O options, Settings settings) {
        this((Context) activity, api, options, settings);
    }

    @Override
    public ApiKey<O> getApiKey() {
        return apiKey;
    }

    protected <A, T> Task<T> doRead(TaskApiCall<A, T> call) {
        return execute(call);
    }

    protected <A, T> Task<T> doWrite(TaskApiCall<A, T> call) {
        return execute(call);
    }

    @SuppressWarnings("unchecked")
    private <A, T> Task<T> execute(TaskApiCall<A, T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Api.Client connected;
        try {
            connected = connectedClient();
        } catch (ApiException e) {
            source.setException(e);
            return source.getTask();
        }
        for (Feature required : call.getFeatures()) {
            if (!offers(connected.getAvailableFeatures(), required)) {
                source.setException(new UnsupportedApiCallException(required));
                return source.getTask();
            }
        }
        try {
            call.doExecute((A) connected, source);
        } catch (RemoteException e) {
            source.trySetException(ApiExceptionUtil.fromStatus(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString())));
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    private synchronized Api.Client connectedClient() throws ApiException {
        if (client == null) {
            client = api.getClientBuilder().buildClient(context, context.getMainLooper(), new ClientSettings(), options,
                    new ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle connectionHint) {
                            connectionFailure = null;
                        }

                        @Override
                        public void onConnectionSuspended(int cause) {}
                    },
                    result -> connectionFailure = result);
        }
        if (!client.isConnected()) {
            connectionFailure = null;
            client.connect();
            // connect must leave the client connected by the time it returns, or the call fails at
            // once, whereas the library's GoogleApi queues the call until onConnected arrives.
            if (!client.isConnected()) {
                ConnectionResult result = connectionFailure != null
                        ? connectionFailure : new ConnectionResult(ConnectionResult.SERVICE_MISSING);
                throw ApiExceptionUtil.fromStatus(new Status(result, api.getName() + " is not available on this device."));
            }
        }
        return client;
    }

    private static boolean offers(Feature[] available, Feature required) {
        for (Feature f : available) {
            if (f.getName().equals(required.getName()) && f.getVersion() >= required.getVersion()) return true;
        }
        return false;
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {}
    }
}
