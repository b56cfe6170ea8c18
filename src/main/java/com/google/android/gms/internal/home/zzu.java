/*
 * Binder proxy for IReadObjectsCallback. zze writes the status and the result into a parcel from
 * zza() and sends it through zzd as transaction code 1.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class zzu extends zza implements zzw {
    public zzu(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.IReadObjectsCallback");
    }

    @Override
    public final void zze(Status status, com.google.android.gms.home.interaction.zzj readObjectsResult) throws RemoteException {
        android.os.Parcel parcel = zza();
        // Status is written before the result; the receiving side must read them in this same
        // order.
        zzc.zzb(parcel, status);
        zzc.zzb(parcel, readObjectsResult);
        zzd(1, parcel);
    }
}
