/*
 * Receiving side of IWriteObjectsCallback. zza turns a binder into a zzal, reusing a local zzal or
 * building a zzaj proxy. dispatchTransaction decodes code 1 into a call to the subclass's zze.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.zzan;

public abstract class zzak extends zzb implements zzal {
    public zzak() {
        super("com.google.android.gms.home.interaction.internal.IWriteObjectsCallback");
    }

    public static zzal zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.IWriteObjectsCallback");
        return queryLocalInterface instanceof zzal ? (zzal) queryLocalInterface : new zzaj(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 is the only one handled; any other code returns false, meaning not handled here.
        if (code != 1) {
            return false;
        }
        // The reads mirror zzaj.zze: Status, then the zzan result, each through zzc.zza with its
        // CREATOR.
        Status status = (Status) zzc.zza(data, Status.CREATOR);
        zzan result = (zzan) zzc.zza(data, zzan.CREATOR);
        zzc.zze(data);
        zze(status, result);
        return true;
    }
}
