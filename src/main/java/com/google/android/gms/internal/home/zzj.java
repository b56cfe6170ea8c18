/*
 * Turns an IBinder into a zzk. It prefers the object already registered in the same process under
 * the capabilities service descriptor, and otherwise wraps the binder in a new zzi.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzj extends zzb implements zzk {
    public static zzk zza(IBinder iBinder) {
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        // Binder.queryLocalInterface returns the local object only when the descriptor matches a
        // same-process registration, and null otherwise.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.capabilities.internal.ICapabilitiesService");
        if (queryLocalInterface instanceof zzk) {
            return (zzk) queryLocalInterface;
        }
        return new zzi(iBinder);
    }

    protected zzj() {
        super(null);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
