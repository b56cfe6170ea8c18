/*
 * Binder interface that delivers trait updates and listed traits; each method may throw
 * RemoteException.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.home.interaction.TraitUpdate;

import java.util.List;

public interface TraitCallback extends IInterface {
    void onUpdate(TraitUpdate traitUpdate) throws RemoteException;

    void onTraitsListed(List list) throws RemoteException;
}
