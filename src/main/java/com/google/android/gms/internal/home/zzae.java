/*
 * Receiving-side stub for ISendCommandsLargeCallback. zza turns an IBinder into a zzaf, and
 * dispatchTransaction decodes transaction code 1 into a call to zze, which subclasses implement.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class zzae extends zzb implements zzaf {
    public zzae() {
        super("com.google.android.gms.home.interaction.internal.ISendCommandsLargeCallback");
    }

    public static zzaf zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.ISendCommandsLargeCallback");
        // A local zzaf from the same process is used directly. Otherwise a zzad proxy wraps the
        // Binder, and a null Binder yields null.
        return queryLocalInterface instanceof zzaf ? (zzaf) queryLocalInterface : new zzad(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (i != 1) {
            // Codes other than 1 return false, so the transaction is reported as unhandled.
            return false;
        }
        Status status = (Status) zzc.zza(parcel, Status.CREATOR);
        DataHolder dataHolder = (DataHolder) zzc.zza(parcel, DataHolder.CREATOR);
        zzc.zze(parcel);
        zze(status, dataHolder);
        return true;
    }
}
