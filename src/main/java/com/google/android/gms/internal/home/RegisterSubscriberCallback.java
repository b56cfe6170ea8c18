/*
 * Binder callback interface whose single method delivers a Status result and may throw
 * RemoteException.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface RegisterSubscriberCallback extends IInterface {
    void onResult(Status status) throws RemoteException;
}
