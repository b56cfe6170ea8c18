/*
 * Abstract subclass of zzy whose static asInterface converts an IBinder into a
 * RegisterSubscriberCallback through zzy.zza.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;

// The named form of zzy.
public abstract class RegisterSubscriberCallbackStub extends zzy {
    public static RegisterSubscriberCallback asInterface(IBinder iBinder) {
        return zzy.zza(iBinder);
    }
}
