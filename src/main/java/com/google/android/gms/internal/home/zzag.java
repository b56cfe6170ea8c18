/*
 * Proxy for the ITraitCallback binder interface. Each method writes its arguments into the parcel
 * from zza() and sends it through zzd with code 1 or 2, which zzah.dispatchTransaction reads back.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.home.interaction.zzac;

import java.util.List;

public final class zzag extends zza implements zzai {
    public zzag(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.ITraitCallback");
    }

    @Override
    public final void zze(zzac update) throws RemoteException {
        Parcel parcel = zza();
        // The update is the only payload of code 1, so zzah reads exactly one zzac.
        zzc.zzb(parcel, update);
        zzd(1, parcel);
    }

    @Override
    public final void zzf(List<zzac> updates) throws RemoteException {
        Parcel parcel = zza();
        // writeTypedList pairs with createTypedArrayList on the receiving side of code 2.
        parcel.writeTypedList(updates);
        zzd(2, parcel);
    }
}
