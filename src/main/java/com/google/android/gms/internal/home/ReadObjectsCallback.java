/*
 * Binder interface with a single callback that receives a Status and a possibly null
 * ReadObjectsResult. Like any cross-process call, it may throw RemoteException.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.ReadObjectsResult;

public interface ReadObjectsCallback extends IInterface {
    void onResult(Status status, @Nullable ReadObjectsResult readObjectsResult) throws RemoteException;
}
