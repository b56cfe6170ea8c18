/*
 * Trait callback whose TraitCallback methods have defaults that forward to its two binder methods:
 * onUpdate forwards to zze and onTraitsListed to zzf.
 */
package com.google.android.gms.internal.home;

import android.os.RemoteException;

import com.google.android.gms.home.interaction.TraitUpdate;
import com.google.android.gms.home.interaction.zzac;

import java.util.List;

// ITraitCallback: code 1 one update, code 2 a typed list of them; both one-way.
public interface zzai extends TraitCallback {
    void zze(zzac update) throws RemoteException;

    void zzf(List<zzac> updates) throws RemoteException;

    @Override
    default void onUpdate(TraitUpdate traitUpdate) throws RemoteException {
        // Passing traitUpdate to zze(zzac) compiles only because TraitUpdate is assignable to
        // zzac.
        zze(traitUpdate);
    }

    @Override
    default void onTraitsListed(List list) throws RemoteException {
        // The raw List reaches zzf as List<zzac> through an unchecked conversion.
        zzf(list);
    }
}
