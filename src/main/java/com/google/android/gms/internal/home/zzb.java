package com.google.android.gms.internal.home;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Base stub: receives calls for one interface descriptor and hands them to dispatchTransaction.
public class zzb extends Binder implements IInterface {
    private final String zza;

    protected zzb(String descriptor) {
        this.zza = descriptor;
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Handles one call whose interface token has already been read; false for an unknown code.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // zza.zza() writes the token before any argument.
            data.enforceInterface(this.zza != null ? this.zza : getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
