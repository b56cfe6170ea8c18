/*
 * Binder stub for the IRegisterSubscriberCallback descriptor. Transaction code 1 is read as a
 * Status and passed to zze, and any other code is reported as not handled. The static zza turns an
 * IBinder into a zzz.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class zzy extends zzb implements zzz {
    public zzy() {
        super("com.google.android.gms.home.interaction.internal.IRegisterSubscriberCallback");
    }

    public static zzz zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface gives a non-null object when the binder is local with this
        // descriptor; only an object that is a zzz is used directly, and otherwise the binder is
        // wrapped in a new zzx.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.IRegisterSubscriberCallback");
        return iInterfaceQueryLocalInterface instanceof zzz ? (zzz) iInterfaceQueryLocalInterface : new zzx(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            Status status = (Status) zzc.zza(parcel, Status.CREATOR);
            zzc.zze(parcel);
            zze(status);
            // true marks the transaction as handled; codes other than 1 return false.
            return true;
        }
        return false;
    }
}
