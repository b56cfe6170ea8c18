/*
 * Client-side proxy for the ISendCommandsCallback descriptor. zze adds the status and then the
 * result to a request through zzc.zzb and sends it as one-way code 1, in the order
 * zzab.dispatchTransaction reads them.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class zzaa extends zza implements zzac {
    public zzaa(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.ISendCommandsCallback");
    }

    @Override
    public final void zze(Status status, com.google.android.gms.home.interaction.zzx result) throws RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zzb(parcel, status);
        zzc.zzb(parcel, result);
        zzd(1, parcel);
    }
}
