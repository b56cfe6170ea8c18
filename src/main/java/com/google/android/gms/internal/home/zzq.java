/*
 * Adds to EventCallback the single method through which the binder event callback receives each
 * event.
 */
package com.google.android.gms.internal.home;

import android.os.RemoteException;

import com.google.android.gms.home.interaction.zza;

// IEventCallback: code 1, one-way, one event.
public interface zzq extends EventCallback {
    void zze(zza event) throws RemoteException;
}
