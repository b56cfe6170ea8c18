package com.google.android.gms.internal.home;

import android.os.IBinder;

// The named form of zzp.
public abstract class EventCallbackStub extends zzp {
    public static EventCallback asInterface(IBinder iBinder) {
        return zzp.zza(iBinder);
    }
}
