/*
 * Receiving side of ITraitCallback. zza turns an IBinder into a zzai. dispatchTransaction unpacks
 * each incoming parcel and calls zze or zzf, which a subclass implements.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.home.interaction.zzac;

public abstract class zzah extends zzb implements zzai {
    public zzah() {
        super("com.google.android.gms.home.interaction.internal.ITraitCallback");
    }

    /**
     * A null binder gives null. A binder whose queryLocalInterface yields a zzai in this process
     * is used directly; any other binder is wrapped in a zzag proxy.
     */
    public static zzai zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.ITraitCallback");
        return queryLocalInterface instanceof zzai ? (zzai) queryLocalInterface : new zzag(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // The read mirrors zzag.zze: one zzac built by its CREATOR, then zzc.zze(data) runs
            // before the handler is called.
            zzac update = (zzac) zzc.zza(data, zzac.CREATOR);
            zzc.zze(data);
            zze(update);
            return true;
        }
        if (code == 2) {
            // Code 2 rebuilds the list that zzag.zzf wrote with writeTypedList, using the same
            // CREATOR.
            java.util.List<zzac> updates = data.createTypedArrayList(zzac.CREATOR);
            zzc.zze(data);
            zzf(updates);
            return true;
        }
        // An unknown code returns false, which reports the transaction as not handled here.
        return false;
    }
}
