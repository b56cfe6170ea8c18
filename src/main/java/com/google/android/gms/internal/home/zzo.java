/*
 * Client proxy of the event callback: zze writes one event behind a null flag and sends it as
 * transaction code 1, the only code zzp accepts.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzo extends zza implements zzq {
    public zzo(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.IEventCallback");
    }

    @Override
    public final void zze(com.google.android.gms.home.interaction.zza event) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzb(parcel, event);
        zzd(1, parcel);
    }
}
