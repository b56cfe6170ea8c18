/*
 * Fills a single OnRequestParams through its setters, and each with* call returns the builder so
 * calls can be chained. build returns that same instance every time, so any with* call after build
 * changes an object already handed out.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.internal.home.InteractionRequestProto;

public final class OnRequestParamsBuilder {
    /**
     * Created with the byte[] constructor, so every field starts null until a with* call sets it.
     */
    private final OnRequestParams params = new OnRequestParams(null);

    public final OnRequestParamsBuilder withRequest(InteractionRequestProto request) {
        this.params.setRequest(request);
        return this;
    }

    public final OnRequestParamsBuilder withStatusCallback(@Nullable IStatusCallback callback) {
        this.params.setStatusCallback(callback);
        return this;
    }

    public final OnRequestParamsBuilder withCompletionCallback(@Nullable com.google.android.gms.internal.home.zzn callback) {
        this.params.setCompletionCallback(callback);
        return this;
    }

    public final OnRequestParams build() {
        return this.params;
    }
}
