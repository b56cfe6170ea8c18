// Stands in for the Play-services client interface com.google.android.gms.common.api.internal.RemoteCall.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** The body of a call: runs with the connected client and the call's result holder. */
public interface RemoteCall<A, R> {
    void accept(A client, R source) throws RemoteException;
}
