/*
 * Callback contract for ISendCommandsCallback. zze receives a Status and a result that may be
 * null, sent by zzaa or delivered through zzab.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public interface zzac extends IInterface {
    void zze(Status status, @Nullable com.google.android.gms.home.interaction.zzx result) throws RemoteException;
}
