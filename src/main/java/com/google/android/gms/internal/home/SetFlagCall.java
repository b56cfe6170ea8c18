/*
 * A RemoteCall that sends a stored boolean to the client's service through setFlag, then completes
 * the caller's task with a null result.
 */
package com.google.android.gms.internal.home;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.home.internal.zzb;
import com.google.android.gms.home.internal.zzk;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SetFlagCall implements RemoteCall {
    private final boolean enabled;

    public SetFlagCall(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        int version = (int) HomeFeatures.MATTER.getVersion();
        ((zzk) ((zzb) client).getService()).setFlag(this.enabled);
        // trySetResult is used rather than setResult, so a task that is already complete is left
        // as it is instead of raising an error.
        taskCompletionSource.trySetResult(null);
    }
}
