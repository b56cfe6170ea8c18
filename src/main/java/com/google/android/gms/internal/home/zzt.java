/*
 * Declares the interaction service's binder interface: reading and writing objects, three forms of
 * command sending, registering and unregistering trait subscribers, registering event subscribers,
 * and answering requests. Each method takes exactly one params object and returns nothing.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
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

/**
 * IInteractionService. Each call carries one params parcelable and answers through the callbacks
 * it holds; the transaction codes are 1 to 9 in the order below.
 */
public interface zzt extends IInterface {
    void zze(ReadObjectsParams params) throws RemoteException;

    void zzf(WriteObjectsParams params) throws RemoteException;

    void zzg(SendCommandsParams params) throws RemoteException;

    void zzh(SendCommandsLargeParams params) throws RemoteException;

    /**
     * Registration takes the second trait-subscriber params type, so a caller building the first
     * kind cannot reach this call.
     */
    void zzi(RegisterTraitSubscriberParams2 params) throws RemoteException;

    void zzj(RegisterEventSubscriberParams params) throws RemoteException;

    /**
     * Only trait subscribers can be unregistered here. None of the nine calls removes an event
     * subscriber.
     */
    void zzk(UnregisterTraitSubscriberParams params) throws RemoteException;

    void zzl(OnRequestParams params) throws RemoteException;

    void zzm(SendCommandsExtendedParams params) throws RemoteException;
}
