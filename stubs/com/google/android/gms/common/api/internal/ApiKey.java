// Stands in for the Play-services client class com.google.android.gms.common.api.internal.ApiKey.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

/** Identifies a GoogleApi by its Api and options. */
public final class ApiKey<O extends Api.ApiOptions> {
    private final Api<O> api;
    private final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }
}
