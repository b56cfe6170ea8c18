/*
 * Bridges the public ReadObjectsCallback to the binder callback: onResult rewraps the result's
 * proto as zzj and forwards it to zze, which stubs and proxies implement.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.ReadObjectsResult;
import com.google.android.gms.home.interaction.zzj;

// IReadObjectsCallback: code 1, one-way, (Status, result). Also the named ReadObjectsCallback.
public interface zzw extends ReadObjectsCallback {
    void zze(Status status, @Nullable zzj result) throws RemoteException;

    @Override
    default void onResult(Status status, @Nullable ReadObjectsResult result) throws RemoteException {
        // A null result is passed on as null.
        zze(status, result == null ? null : new zzj(result.getProto()));
    }
}
