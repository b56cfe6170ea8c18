/*
 * Subclasses get a request from zza() and write their arguments into it. They then hand it with a
 * transaction code to zzb, zzc or zzd. All three recycle that request parcel in a finally block,
 * so it must not be touched after the call.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Base proxy that sends calls for one interface descriptor over a Binder.
public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    public zza(IBinder binder, String descriptor) {
        this.zza = binder;
        this.zzb = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.zza;
    }

    public final Parcel zza() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.zzb);
        return obtain;
    }

    /**
     * Two-way call that returns the reply Parcel, which the caller then owns and must recycle.
     * readException rethrows any exception the remote side wrote. On a RuntimeException the reply
     * is recycled before it propagates.
     */
    public final Parcel zzb(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.zza.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Two-way call whose reply is only checked for a remote exception. The reply and the request
     * are both recycled whatever happens.
     */
    public final void zzc(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.zza.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    // One-way call: no reply parcel is read.
    public final void zzd(int i, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact does not wait for the remote side to run.
            this.zza.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
