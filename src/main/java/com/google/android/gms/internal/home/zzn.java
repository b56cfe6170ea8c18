package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

// ICompletionCallback: code 1, one-way, the call's result rows.
public interface zzn extends IInterface {
    void zze(DataHolder dataHolder) throws RemoteException;
}
