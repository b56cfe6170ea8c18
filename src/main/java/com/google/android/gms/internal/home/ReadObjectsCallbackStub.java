/*
 * Receiving side of the read-objects binder callback. Transactions with code 1 are unpacked into a
 * Status and a ReadObjectsResult and handed to the subclass's onResult. Any other code is
 * declined. asInterface returns the local implementation when the binder answers for this
 * descriptor in-process, and otherwise wraps the binder in zzu.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.ReadObjectsResult;

public abstract class ReadObjectsCallbackStub extends zzb implements ReadObjectsCallback {
    public ReadObjectsCallbackStub() {
        super("com.google.android.gms.home.interaction.internal.IReadObjectsCallback");
    }

    public static ReadObjectsCallback asInterface(IBinder iBinder) {
        // A null binder yields null rather than a wrapper, so callers must check for it.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.IReadObjectsCallback");
        return queryLocalInterface instanceof ReadObjectsCallback ? (ReadObjectsCallback) queryLocalInterface : new zzu(iBinder);
    }

    @Override // com.google.android.gms.internal.home.zzb
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false for an unknown code tells the binder framework that this stub did not
        // handle the transaction.
        if (code != 1) {
            return false;
        }
        // The fields are read in the order the sender writes them, Status first and the result
        // second. Swapping these two reads would misparse the parcel.
        Status status = (Status) zzc.zza(data, Status.CREATOR);
        ReadObjectsResult result = (ReadObjectsResult) zzc.zza(data, ReadObjectsResult.CREATOR);
        zzc.zze(data);
        // onResult runs only after both fields have been read and zzc.zze has been called on the
        // parcel.
        onResult(status, result);
        return true;
    }
}
