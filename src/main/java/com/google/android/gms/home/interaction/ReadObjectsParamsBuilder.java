/*
 * Fluent builder that fills one ReadObjectsParams, created up front with the byte[] constructor;
 * each setter writes straight into it and returns the builder. build returns that same instance
 * every time, so setters called after build also change the object already returned.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.home.ReadObjectsCallback;
import com.google.android.gms.internal.home.ReadObjectsRequest;

public final class ReadObjectsParamsBuilder {
    private final ReadObjectsParams params = new ReadObjectsParams(null);

    public final ReadObjectsParamsBuilder setCallback(ReadObjectsCallback callback) {
        this.params.setCallback(callback);
        return this;
    }

    public final ReadObjectsParamsBuilder setRequest(ReadObjectsRequest request) {
        this.params.setRequest(request);
        return this;
    }

    public final ReadObjectsParamsBuilder setContext(@Nullable InteractionContext interactionContext) {
        this.params.setContext(interactionContext);
        return this;
    }

    public final ReadObjectsParams build() {
        return this.params;
    }
}
