/*
 * Serves the app's side of commissioning: code 1 is checked against the caller's uid, its metadata
 * goes to the app's Callback on the Executor, and the platform's callback binder is kept.
 * sendCommissioningComplete or sendCommissioningError then answer through send, which reports on
 * that binder and clears it, so each request takes one answer.
 */
package com.google.android.gms.internal.home;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.matter.commissioning.CommissioningCompleteMetadata;
import com.google.android.gms.home.matter.commissioning.CommissioningRequestMetadata;
import com.google.android.gms.home.matter.commissioning.CommissioningService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * The app-hosted CommissioningService. Code 1, from the platform only (zzbd), asks for a
 * commissioning: the metadata, then the platform's callback, which later gets the outcome.
 */
public final class zzbb extends zzb implements CommissioningService {
    public static final String DESCRIPTOR = "com.google.android.gms.home.matter.commissioning.internal.ICommissioningService";

    private final zzbd zza;
    private final Callback zzb;
    private final Executor zzc;
    private final zzcn zzd;
    private volatile zzbc zze;

    public zzbb(zzbd gate, Callback callback, Executor executor, zzcn metadataFactory) {
        super(DESCRIPTOR);
        this.zza = gate;
        this.zzb = callback;
        this.zzc = executor;
        this.zzd = metadataFactory;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // Throws SecurityException before any argument is read, so a rejected caller's request
        // never reaches the app.
        zza.zza(Binder.getCallingUid());
        CommissioningRequestMetadata metadata = zzd.zza(data);
        zzbc platform = zzbe.zzb(data.readStrongBinder());
        com.google.android.gms.internal.home.zzc.zze(data);
        // Kept before the app is called, so an answer sent from onCommissioningRequested finds it.
        zze = platform;
        zzc.execute(() -> zzb.onCommissioningRequested(metadata));
        reply.writeNoException();
        return true;
    }

    @Override
    public Task<Void> sendCommissioningComplete(CommissioningCompleteMetadata metadata) {
        return send(Status.RESULT_SUCCESS, metadata);
    }

    @Override
    public Task<Void> sendCommissioningError(int errorCode) {
        return send(new Status(errorCode), null);
    }

    private Task<Void> send(Status status, CommissioningCompleteMetadata metadata) {
        // One volatile read, so the null check and the call use the same callback.
        zzbc platform = zze;
        if (platform == null) {
            return Tasks.forException(new IllegalStateException("No commissioning was requested"));
        }
        try {
            platform.zza(status, metadata);
            // Not reached on RemoteException, so the callback stays and the answer may be sent
            // again.
            zze = null;
            return Tasks.forResult(null);
        } catch (RemoteException e) {
            return Tasks.forException(e);
        }
    }
}
