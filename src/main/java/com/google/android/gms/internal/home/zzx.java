/*
 * Proxy that returns a subscriber registration's Status to the remote callback under code 1,
 * sending through zzd rather than the zzc used by zzr's requests.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class zzx extends zza implements zzz {
    public zzx(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.IRegisterSubscriberCallback");
    }

    @Override
    public final void zze(Status status) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzb(parcel, status);
        zzd(1, parcel);
    }
}
