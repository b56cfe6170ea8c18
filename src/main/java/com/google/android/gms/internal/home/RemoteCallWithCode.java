/*
 * Stores an int code. When zza is applied to an object, it casts that object to zzn and returns
 * zzf(code), letting RemoteException propagate.
 */
package com.google.android.gms.internal.home;

import android.os.RemoteException;
import com.google.android.gms.home.internal.zzn;

final class RemoteCallWithCode implements zzba {
    private final int code;

    public RemoteCallWithCode(int i) {
        this.code = i;
    }

    @Override
    public final Object zza(Object obj) throws RemoteException {
        return ((zzn) obj).zzf(this.code);
    }
}
