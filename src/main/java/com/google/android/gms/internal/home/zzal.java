/*
 * Callback through which a write-objects call reports its Status and a zzan result, which may be
 * null, via zze.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.zzan;

// IWriteObjectsCallback: code 1, one-way, (Status, result).
public interface zzal extends IInterface {
    void zze(Status status, @Nullable zzan result) throws RemoteException;
}
