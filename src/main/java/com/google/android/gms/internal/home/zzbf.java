/*
 * Bridges an IMatterCallback answer to a TaskCompletionSource, so the Task returned for the Matter
 * call completes when the platform calls back.
 */
package com.google.android.gms.internal.home;

import android.os.Parcelable;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

// Completes a Matter call's Task: its result on success, an ApiException otherwise.
final class zzbf extends zzbe {
    private final GoogleApi<?> zza;
    private final TaskCompletionSource zzb;

    zzbf(GoogleApi<?> owner, TaskCompletionSource source) {
        this.zza = owner;
        this.zzb = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void zza(Status status, Parcelable result) {
        // Uses the try form, so a source already completed is left as it is.
        TaskUtil.trySetResultOrApiException(status, result, zzb);
    }
}
