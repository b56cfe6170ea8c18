// Stands in for the Play-services client class com.google.android.gms.common.internal.GmsClient.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * A client of one Binder service. connect() looks the service up in ServiceRegistry by the start
 * action, checks its descriptor when it declares one, and wraps it with createServiceInterface.
 */
public abstract class GmsClient<T extends IInterface> implements Api.Client {
    private final Context context;
    private final int serviceId;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener connectionFailedListener;
    private volatile T service;
    private volatile Feature[] availableFeatures = new Feature[0];

    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings) {
        this(context, looper, serviceId, settings, null, null);
    }

    /**
     * The looper and settings are ignored here, while the library runs its connection callbacks
     * through the looper it is given.
     */
    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    protected abstract T createServiceInterface(IBinder binder);

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    protected boolean getUseDynamicLookup() {
        return false;
    }

    /**
     * This stub gives 0, whereas the library gives the Play-services version code that the client
     * was built against.
     */
    public int getMinApkVersion() {
        return 0;
    }

    protected boolean usesClientTelemetry() {
        return false;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * This stub connects at once from ServiceRegistry and calls onConnected before returning,
     * whereas the library binds to the service asynchronously and reports the connection later.
     */
    @Override
    public void connect() {
        ServiceRegistry.Entry entry = ServiceRegistry.lookup(getStartServiceAction());
        if (entry == null) {
            failed(new ConnectionResult(ConnectionResult.SERVICE_MISSING, "No service for " + getStartServiceAction()));
            return;
        }
        String descriptor;
        try {
            descriptor = entry.binder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            failed(new ConnectionResult(ConnectionResult.SERVICE_MISSING, e.toString()));
            return;
        }
        if (descriptor != null && !descriptor.equals(getServiceDescriptor())) {
            failed(new ConnectionResult(ConnectionResult.DEVELOPER_ERROR,
                    "Service is " + descriptor + ", expected " + getServiceDescriptor()));
            return;
        }
        availableFeatures = entry.features;
        service = createServiceInterface(entry.binder);
        if (connectionCallbacks != null) connectionCallbacks.onConnected(null);
    }

    private void failed(ConnectionResult result) {
        if (connectionFailedListener != null) connectionFailedListener.onConnectionFailed(result);
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public void disconnect() {
        service = null;
        availableFeatures = new Feature[0];
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return availableFeatures;
    }

    /** The connected service's interface; DeadObjectException when not connected. */
    public T getService() throws DeadObjectException {
        T current = service;
        if (current == null) throw new DeadObjectException("Not connected (service id " + serviceId + ")");
        return current;
    }
}
