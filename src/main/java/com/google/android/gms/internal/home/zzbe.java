/*
 * Turns an incoming IMatterCallback transaction into a call of zza: the status is read before the
 * result, the order zzbi writes them in, and no reply is written.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

// IMatterCallback stub: code 1 (one-way) carries the status, then the result.
public abstract class zzbe extends zzb implements zzbc {
    protected zzbe() {
        super(DESCRIPTOR);
    }

    /**
     * Null for a null binder; a binder living in this process is returned as itself, any other is
     * wrapped in a zzbi proxy.
     */
    public static zzbc zzb(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzbc) {
            return (zzbc) local;
        }
        return new zzbi(iBinder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Status status = (Status) zzc.zza(data, Status.CREATOR);
        Parcelable result = data.readParcelable(zzbe.class.getClassLoader());
        zzc.zze(data);
        zza(status, result);
        return true;
    }
}
