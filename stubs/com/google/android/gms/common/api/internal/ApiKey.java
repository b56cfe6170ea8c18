// Stands in for the Play-services client class com.google.android.gms.common.api.internal.ApiKey.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

import java.util.Objects;

/** Identifies a GoogleApi by its Api and options. */
public final class ApiKey<O extends Api.ApiOptions> {
    private final Api<O> api;
    private final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }

    public String getApiName() {
        return api.getName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiKey && ((ApiKey<?>) o).api == api && Objects.equals(((ApiKey<?>) o).options, options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(api), options);
    }
}
