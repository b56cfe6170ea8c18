// Stands in for the Play-services client class com.google.android.gms.common.internal.ApiExceptionUtil.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
    private ApiExceptionUtil() {}

    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
