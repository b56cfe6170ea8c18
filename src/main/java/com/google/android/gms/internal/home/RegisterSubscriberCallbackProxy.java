/*
 * Caller-side binder class for the subscriber-registration callback. The constructor hands the
 * given IBinder, together with the interface descriptor string, to RemoteProxyBase.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegisterSubscriberCallbackProxy extends RemoteProxyBase implements RegisterSubscriberCallback {
    public RegisterSubscriberCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.interaction.internal.IRegisterSubscriberCallback");
    }

    @Override // com.google.android.gms.internal.home.RegisterSubscriberCallback
    public final void onResult(Status status) throws RemoteException {
        throw null;
    }
}
