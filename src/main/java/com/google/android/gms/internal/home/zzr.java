/*
 * Sends each of the interaction service's nine requests over a binder. Every public method hands
 * its params and a fixed transaction code to one private helper, which builds the outgoing parcel
 * and sends it. The binder and the service name are given to the base class at construction. The
 * calls share no other state, so each request stands alone.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.home.interaction.OnRequestParams;
import com.google.android.gms.home.interaction.ReadObjectsParams;
import com.google.android.gms.home.interaction.RegisterEventSubscriberParams;
import com.google.android.gms.home.interaction.RegisterTraitSubscriberParams2;
import com.google.android.gms.home.interaction.SendCommandsExtendedParams;
import com.google.android.gms.home.interaction.SendCommandsLargeParams;
import com.google.android.gms.home.interaction.SendCommandsParams;
import com.google.android.gms.home.interaction.UnregisterTraitSubscriberParams;
import com.google.android.gms.home.interaction.WriteObjectsParams;

// Proxy for IInteractionService: every call writes its params and waits for the reply's exception.
public final class zzr extends zza implements zzt {
    public zzr(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.IInteractionService");
    }

    /**
     * Shared by all nine calls: a fresh parcel from the base class, the params written into it,
     * then the transaction sent under the given code.
     */
    private void zzn(int code, Parcelable params) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzb(parcel, params);
        zzc(code, parcel);
    }

    @Override
    public final void zze(ReadObjectsParams params) throws RemoteException {
        // The codes follow the declaration order in zzt, from 1 for reads up to 9 for extended
        // commands. The receiving side tells calls apart only by this number, so a reordered or
        // renumbered method here would reach the wrong handler.
        zzn(1, params);
    }

    @Override
    public final void zzf(WriteObjectsParams params) throws RemoteException {
        zzn(2, params);
    }

    @Override
    public final void zzg(SendCommandsParams params) throws RemoteException {
        zzn(3, params);
    }

    @Override
    public final void zzh(SendCommandsLargeParams params) throws RemoteException {
        zzn(4, params);
    }

    @Override
    public final void zzi(RegisterTraitSubscriberParams2 params) throws RemoteException {
        zzn(5, params);
    }

    @Override
    public final void zzj(RegisterEventSubscriberParams params) throws RemoteException {
        zzn(6, params);
    }

    @Override
    public final void zzk(UnregisterTraitSubscriberParams params) throws RemoteException {
        zzn(7, params);
    }

    @Override
    public final void zzl(OnRequestParams params) throws RemoteException {
        zzn(8, params);
    }

    @Override
    public final void zzm(SendCommandsExtendedParams params) throws RemoteException {
        zzn(9, params);
    }
}
