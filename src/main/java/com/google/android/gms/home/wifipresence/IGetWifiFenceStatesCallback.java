/*
 * Binder interface through which a caller receives a Status and a list of WifiFencingState values.
 * Proxy packs both into a parcel and sends transaction code 2. On the receiving side,
 * Stub.dispatchTransaction unpacks them in the same order and calls onResult on the local
 * implementation. asInterface chooses between the two: it returns the local object when the binder
 * provides one for this descriptor, and otherwise wraps the binder in a Proxy.
 */
package com.google.android.gms.home.wifipresence;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public interface IGetWifiFenceStatesCallback extends IInterface {

    public static abstract class Stub extends com.google.android.gms.internal.home.zzb implements IGetWifiFenceStatesCallback {

        public static class Proxy extends com.google.android.gms.internal.home.zza implements IGetWifiFenceStatesCallback {
            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.home.wifipresence.IGetWifiFenceStatesCallback");
            }

            @Override
            public void onResult(@NonNull Status status, @NonNull List<WifiFencingState> list) throws RemoteException {
                Parcel parcel = zza();
                com.google.android.gms.internal.home.zzc.zzb(parcel, status);
                // The list is written after the status, matching the read order in
                // dispatchTransaction; changing the order on only one side would misparse the
                // parcel.
                parcel.writeList(list);
                zzd(2, parcel);
            }
        }

        public Stub() {
            super("com.google.android.gms.home.wifipresence.IGetWifiFenceStatesCallback");
        }

        @NonNull
        public static IGetWifiFenceStatesCallback asInterface(@NonNull IBinder iBinder) {
            // A null binder yields null rather than a Proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.wifipresence.IGetWifiFenceStatesCallback");
            if (queryLocalInterface instanceof IGetWifiFenceStatesCallback) {
                return (IGetWifiFenceStatesCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean dispatchTransaction(int code, @NonNull Parcel parcel, @NonNull Parcel reply, int flags) throws RemoteException {
            // Only code 2 is handled; any other code is reported as not handled by returning
            // false.
            if (code != 2) {
                return false;
            }
            Status status = (Status) com.google.android.gms.internal.home.zzc.zza(parcel, Status.CREATOR);
            ArrayList list = com.google.android.gms.internal.home.zzc.zzd(parcel);
            com.google.android.gms.internal.home.zzc.zze(parcel);
            onResult(status, list);
            return true;
        }
    }

    void onResult(@NonNull Status status, @NonNull List<WifiFencingState> list) throws RemoteException;
}
