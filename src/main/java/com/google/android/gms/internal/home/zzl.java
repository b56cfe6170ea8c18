package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

/**
 * Client side of the completion callback. zze writes the DataHolder into a parcel and sends it
 * with code 1, the only code zzm.dispatchTransaction handles.
 */
public final class zzl extends zza implements zzn {
    public zzl(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.ICompletionCallback");
    }

    @Override
    public final void zze(DataHolder dataHolder) throws RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zzb(parcel, dataHolder);
        // The code 1 here must stay in step with the check in zzm.dispatchTransaction, or calls
        // would be rejected there.
        zzd(1, parcel);
    }
}
