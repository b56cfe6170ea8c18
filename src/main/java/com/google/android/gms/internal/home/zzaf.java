/*
 * Callback for a binder call whose zze receives a Status together with result rows in a
 * DataHolder, which may be null.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

// ISendCommandsLargeCallback: code 1, one-way, (Status, result rows).
public interface zzaf extends IInterface {
    void zze(Status status, @Nullable DataHolder dataHolder) throws RemoteException;
}
