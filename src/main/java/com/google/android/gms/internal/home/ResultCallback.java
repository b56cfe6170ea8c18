package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Binder interface for receiving a Status with an optional DataHolder. onResult may throw
 * RemoteException, since the call can cross a process boundary.
 */
public interface ResultCallback extends IInterface {
    void onResult(Status status, @Nullable DataHolder dataHolder) throws RemoteException;
}
