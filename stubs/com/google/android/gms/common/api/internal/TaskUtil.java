// Stands in for the Play-services client class com.google.android.gms.common.api.internal.TaskUtil.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtil {
    private TaskUtil() {}

    /** Completes with result on success, else fails with the status's ApiException; false if already complete. */
    public static <R> boolean trySetResultOrApiException(Status status, R result, TaskCompletionSource<R> source) {
        return status.isSuccess()
                ? source.trySetResult(result)
                : source.trySetException(ApiExceptionUtil.fromStatus(status));
    }
}
