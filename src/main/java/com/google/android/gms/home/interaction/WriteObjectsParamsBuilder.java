/*
 * Fills one WriteObjectsParams through chained setters. build returns that same object, so later
 * with* calls still change it. Both the callback and the request must be set before the result is
 * written to a Parcel.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.home.WriteObjectsRequestProto;

public final class WriteObjectsParamsBuilder {
    /**
     * The byte[] constructor leaves every field null until it is set.
     */
    private final WriteObjectsParams params = new WriteObjectsParams(null);

    public final WriteObjectsParamsBuilder withCallback(com.google.android.gms.internal.home.zzal callback) {
        this.params.setCallback(callback);
        return this;
    }

    public final WriteObjectsParamsBuilder withRequest(WriteObjectsRequestProto request) {
        this.params.setRequest(request);
        return this;
    }

    public final WriteObjectsParamsBuilder withContext(@Nullable zzaa context) {
        this.params.setContext(context);
        return this;
    }

    public final WriteObjectsParams build() {
        return this.params;
    }
}
