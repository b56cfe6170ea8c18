/*
 * Server-side binder stub for the IInteractionService descriptor. The constructor hands that
 * descriptor to the zzb base. zza turns a raw IBinder into a zzt. dispatchTransaction maps each
 * incoming transaction code to one abstract handler after decoding that handler's params from the
 * data parcel. zza first looks for an implementation that already lives in this process and wraps
 * the binder in a zzr only when none is found.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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

public abstract class zzs extends zzb implements zzt {
    protected zzs() {
        // zza passes this same descriptor literal to queryLocalInterface, so the two strings must
        // stay identical.
        super("com.google.android.gms.home.interaction.internal.IInteractionService");
    }

    public static zzt zza(IBinder iBinder) {
        // A null binder gives a null result rather than a wrapper, so callers must check for null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.interaction.internal.IInteractionService");
        // queryLocalInterface finds an object only when the binder's owner is in this process;
        // instanceof also rejects a null lookup result.
        if (queryLocalInterface instanceof zzt) {
            return (zzt) queryLocalInterface;
        }
        // A new zzr is built on every call here; nothing is cached.
        return new zzr(iBinder);
    }

    // Codes 1 to 9 as zzt lists them; each reads its params and answers with no exception.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Each case passes the data parcel and the params type's CREATOR to zzc.zza and
                // casts the result before calling the handler.
                zze((ReadObjectsParams) zzc.zza(data, ReadObjectsParams.CREATOR));
                break;
            case 2:
                zzf((WriteObjectsParams) zzc.zza(data, WriteObjectsParams.CREATOR));
                break;
            case 3:
                zzg((SendCommandsParams) zzc.zza(data, SendCommandsParams.CREATOR));
                break;
            case 4:
                zzh((SendCommandsLargeParams) zzc.zza(data, SendCommandsLargeParams.CREATOR));
                break;
            case 5:
                zzi((RegisterTraitSubscriberParams2) zzc.zza(data, RegisterTraitSubscriberParams2.CREATOR));
                break;
            case 6:
                zzj((RegisterEventSubscriberParams) zzc.zza(data, RegisterEventSubscriberParams.CREATOR));
                break;
            case 7:
                zzk((UnregisterTraitSubscriberParams) zzc.zza(data, UnregisterTraitSubscriberParams.CREATOR));
                break;
            case 8:
                zzl((OnRequestParams) zzc.zza(data, OnRequestParams.CREATOR));
                break;
            case 9:
                zzm((SendCommandsExtendedParams) zzc.zza(data, SendCommandsExtendedParams.CREATOR));
                break;
            // An unknown code writes nothing to reply; returning false tells the binder framework
            // the transaction was not handled.
            default:
                return false;
        }
        // Reached only when the handler returns normally; if a handler throws, no success marker
        // is written.
        reply.writeNoException();
        return true;
    }
}
