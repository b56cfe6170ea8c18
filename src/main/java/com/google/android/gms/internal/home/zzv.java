/*
 * Receives read-objects results on the binder side. The abstract stub accepts only transaction
 * code 1, reads a Status and then a result from the parcel, and passes both to zze, which
 * subclasses implement. zza turns an IBinder back into the callback interface.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.zzj;

public abstract class zzv extends zzb implements zzw {
    public zzv() {
        super("com.google.android.gms.home.interaction.internal.IReadObjectsCallback");
    }

    public static zzw zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.IReadObjectsCallback");
        // A binder living in the same process yields its own local object, which is used directly.
        // Any other binder is wrapped in the zzu proxy.
        return queryLocalInterface instanceof zzw ? (zzw) queryLocalInterface : new zzu(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Status status = (Status) zzc.zza(data, Status.CREATOR);
        zzj result = (zzj) zzc.zza(data, zzj.CREATOR);
        zzc.zze(data);
        zze(status, result);
        return true;
    }
}
