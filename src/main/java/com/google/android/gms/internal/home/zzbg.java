package com.google.android.gms.internal.home;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.home.matter.discovery.ResolveServiceRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that resolves a service. On accept it takes the bound service from the client, wraps
 * the owning DiscoveryClientImpl and the task's completion source in a zzbf callback, and sends
 * the stored ResolveServiceRequest through service.zzg.
 */
final class zzbg implements RemoteCall {
    private final DiscoveryClientImpl zza;
    private final ResolveServiceRequest zzb;

    public zzbg(DiscoveryClientImpl owner, ResolveServiceRequest request) {
        this.zza = owner;
        zzb = request;
    }

    @Override
    public final void accept(Object remoteClient, Object taskSource) throws RemoteException {
        // RemoteCall hands over untyped arguments, so both are cast before the service and the
        // task source can be used.
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        com.google.android.gms.home.internal.zzk service = (com.google.android.gms.home.internal.zzk) ((com.google.android.gms.home.internal.zzb) remoteClient)
                .getService();
        zzbf callback = new zzbf(zza, source);
        service.zzg(zzb, callback);
    }
}
