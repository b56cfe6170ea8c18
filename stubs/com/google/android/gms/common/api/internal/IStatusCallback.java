// Stands in for the Play-services client interface com.google.android.gms.common.api.internal.IStatusCallback.
package com.google.android.gms.common.api.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** One-way Binder callback that reports a Status (code 1; a presence int, then the Status). */
public interface IStatusCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    void onResult(Status status) throws RemoteException;

    abstract class Stub extends Binder implements IStatusCallback {
        static final int TRANSACTION_ON_RESULT = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStatusCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IStatusCallback ? (IStatusCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_ON_RESULT) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            onResult(data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null);
            return true;
        }

        private static final class Proxy implements IStatusCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status != null ? 1 : 0);
                    if (status != null) status.writeToParcel(data, 0);
                    remote.transact(TRANSACTION_ON_RESULT, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
