package com.google.android.gms.internal.home;

import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

// IMatterCallback: the answer to one Matter call, a status and the call's parcelable result.
public interface zzbc extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.home.matter.internal.IMatterCallback";

    void zza(Status status, Parcelable result) throws RemoteException;
}
