/*
 * Binder stub base for the permissions service; its static zza turns an IBinder into a zzbp,
 * preferring an implementation in the same process and otherwise wrapping the binder in the zzbn
 * proxy.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzbo extends zzb implements zzbp {
    public static zzbp zza(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.permissions.internal.IPermissionsService");
        // A local object that implements zzbp is returned as is, so no parcels are marshalled.
        if (queryLocalInterface instanceof zzbp) {
            return (zzbp) queryLocalInterface;
        }
        return new zzbn(iBinder);
    }

    // Incoming transactions are not handled here; always throws.
    @Override // com.google.android.gms.internal.home.zzb
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    protected zzbo() {
        super(null);
    }
}
