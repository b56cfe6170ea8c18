/*
 * Sends an IMatterCallback answer to a remote binder as transaction code 1, writing the status and
 * then the result in the order zzbe reads them.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

// IMatterCallback proxy.
final class zzbi extends zza implements zzbc {
    zzbi(IBinder iBinder) {
        super(iBinder, DESCRIPTOR);
    }

    @Override
    public void zza(Status status, Parcelable result) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzb(parcel, status);
        parcel.writeParcelable(result, 0);
        zzd(1, parcel);
    }
}
