/*
 * Receiving-side stub for ISendCommandsCallback. zza turns an IBinder into a zzac, and
 * dispatchTransaction decodes transaction code 1 into a call to zze, which subclasses implement.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class zzab extends zzb implements zzac {
    public zzab() {
        super("com.google.android.gms.home.interaction.internal.ISendCommandsCallback");
    }

    public static zzac zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.ISendCommandsCallback");
        // When the Binder is in the same process, its local zzac is returned and no parceling
        // happens. Otherwise a zzaa proxy is built around the Binder. A null Binder yields null.
        return queryLocalInterface instanceof zzac ? (zzac) queryLocalInterface : new zzaa(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (i != 1) {
            // Any code other than 1 returns false, leaving the transaction unhandled by this stub.
            return false;
        }
        // Arguments are read as the Status and then the result, the same order in which zzaa.zze
        // writes them.
        Status status = (Status) zzc.zza(parcel, Status.CREATOR);
        com.google.android.gms.home.interaction.zzx result = (com.google.android.gms.home.interaction.zzx) zzc.zza(parcel,
                com.google.android.gms.home.interaction.zzx.CREATOR);
        zzc.zze(parcel);
        zze(status, result);
        return true;
    }
}
