/*
 * Receiving side of the event callback: a subclass implements zze, and zza turns a binder into a
 * zzq, either the local object or a zzo proxy.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzp extends zzb implements zzq {
    public zzp() {
        super("com.google.android.gms.home.interaction.internal.IEventCallback");
    }

    public static zzq zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.IEventCallback");
        // In the same process the binder's own object is returned, so events are delivered without
        // parceling; otherwise calls go through a zzo proxy.
        return queryLocalInterface instanceof zzq ? (zzq) queryLocalInterface : new zzo(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        com.google.android.gms.home.interaction.zza event = (com.google.android.gms.home.interaction.zza) zzc.zza(data, com.google.android.gms.home.interaction.zza.CREATOR);
        // This check runs before zze, so a payload with extra bytes throws and the event is never
        // delivered.
        zzc.zze(data);
        zze(event);
        return true;
    }
}
