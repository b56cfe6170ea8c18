/*
 * Callback interface over Android's IInterface: zza receives a Status and a HomeAccountResult that
 * may be null, and may throw RemoteException.
 */
package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.permissions.HomeAccountResult;

public interface zzbm extends IInterface {
  void zza(Status status, @Nullable HomeAccountResult account) throws RemoteException;
}
