/*
 * Receives the account callback on the calling side. A transaction with code 1 is read as a Status
 * and then a HomeAccountResult, in that order, and both are passed to zza from zzbm. Any other
 * code returns false and is not handled.
 */
package com.google.android.gms.internal.home;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.permissions.HomeAccountResult;

// Stub of the account callback zzbm: code 1 carries (Status, HomeAccountResult), both nullable typed.
public abstract class zzbl extends zzb implements zzbm {
    public static final String DESCRIPTOR = "com.google.android.gms.home.permissions.internal.IHomeAccountCallback";

    public zzbl() {
        super(DESCRIPTOR);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 is the only code this callback handles.
        if (code != 1) {
            return false;
        }
        Status status = (Status) zzc.zza(data, Status.CREATOR);
        HomeAccountResult result = (HomeAccountResult) zzc.zza(data, HomeAccountResult.CREATOR);
        zzc.zze(data);
        zza(status, result);
        return true;
    }
}
