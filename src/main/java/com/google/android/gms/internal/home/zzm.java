/*
 * Base for the completion callback binder. zza turns an IBinder into a zzn, preferring the
 * same-process local object and otherwise wrapping the binder in zzl. dispatchTransaction handles
 * incoming calls with code 1.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

public abstract class zzm extends zzb implements zzn {
    public static zzn zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.ICompletionCallback");
        if (queryLocalInterface instanceof zzn) {
            return (zzn) queryLocalInterface;
        }
        // The zzl fallback sends code 1, which matches what dispatchTransaction below accepts.
        return new zzl(iBinder);
    }

    public zzm() {
        super("com.google.android.gms.home.interaction.internal.ICompletionCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Unknown transaction codes return false so the binder reports them as not handled.
        if (code != 1) {
            return false;
        }
        // The DataHolder is read first, then zzc.zze checks the parcel, and only then does the
        // subclass's zze get the holder.
        DataHolder dataHolder = (DataHolder) zzc.zza(data, DataHolder.CREATOR);
        zzc.zze(data);
        zze(dataHolder);
        // Returning true marks code 1 as consumed.
        return true;
    }
}
