/*
 * Fills one UnregisterTraitSubscriberParams through its setters, and each with* call returns the
 * builder for chaining. Nothing here checks that the trait callback and request are set, but
 * writeToParcel dereferences both, so they must be supplied before the result is parcelled. build
 * returns the same instance every time.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.internal.home.zzbxt;

public final class UnregisterTraitSubscriberParamsBuilder {
    /**
     * Starts from the byte[] constructor, so every field is null.
     */
    private final UnregisterTraitSubscriberParams params = new UnregisterTraitSubscriberParams(null);

    public final UnregisterTraitSubscriberParamsBuilder withStatusCallback(@Nullable IStatusCallback callback) {
        this.params.setStatusCallback(callback);
        return this;
    }

    public final UnregisterTraitSubscriberParamsBuilder withTraitCallback(com.google.android.gms.internal.home.zzai traitCallback) {
        this.params.setTraitCallback(traitCallback);
        return this;
    }

    public final UnregisterTraitSubscriberParamsBuilder withRequest(zzbxt request) {
        this.params.setRequest(request);
        return this;
    }

    public final UnregisterTraitSubscriberParamsBuilder withContext(@Nullable zzaa context) {
        this.params.setContext(context);
        return this;
    }

    public final UnregisterTraitSubscriberParams build() {
        return this.params;
    }
}
