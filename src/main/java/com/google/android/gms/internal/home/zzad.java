/*
 * Client-side proxy for ISendCommandsLargeCallback. zze adds a Status and then a DataHolder to a
 * request through zzc.zzb and sends it as one-way code 1, in the order zzae.dispatchTransaction
 * reads them.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public final class zzad extends zza implements zzaf {
    public zzad(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.ISendCommandsLargeCallback");
    }

    @Override
    public final void zze(Status status, DataHolder dataHolder) throws RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zzb(parcel, status);
        zzc.zzb(parcel, dataHolder);
        zzd(1, parcel);
    }
}
