/*
 * Routes the public onResult straight into zze, so implementations such as the zzx proxy only need
 * to provide zze.
 */
package com.google.android.gms.internal.home;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

// IRegisterSubscriberCallback: code 1, one-way, the registration's Status.
public interface zzz extends RegisterSubscriberCallback {
    void zze(Status status) throws RemoteException;

    @Override
    default void onResult(Status status) throws RemoteException {
        zze(status);
    }
}
