/*
 * Proxy for IWriteObjectsCallback: zze writes the Status and then the zzan result into a parcel,
 * and sends it as code 1.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.zzan;

public final class zzaj extends zza implements zzal {
    public zzaj(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.IWriteObjectsCallback");
    }

    @Override
    public final void zze(Status status, zzan result) throws RemoteException {
        Parcel parcel = zza();
        // This write order must match zzak's reads: Status first, then result.
        zzc.zzb(parcel, status);
        zzc.zzb(parcel, result);
        zzd(1, parcel);
    }
}
