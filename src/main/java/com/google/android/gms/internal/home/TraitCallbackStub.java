package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.home.interaction.TraitUpdate;

import java.util.List;

/**
 * Binder proxy for the ITraitCallback interface: it wraps a remote IBinder under that interface
 * descriptor string. asInterface does not construct the proxy directly; it hands the binder to
 * zzah.zza, which decides what object is returned.
 */
public final class TraitCallbackStub extends zza implements TraitCallback {
    public TraitCallbackStub(IBinder binder) {
        super(binder, "com.google.android.gms.home.interaction.internal.ITraitCallback");
    }

    public static TraitCallback asInterface(IBinder binder) {
        return zzah.zza(binder);
    }

    @Override
    public final void onUpdate(TraitUpdate traitUpdate) throws RemoteException {
        throw null;
    }

    @Override
    public final void onTraitsListed(List list) throws RemoteException {
        throw null;
    }
}
