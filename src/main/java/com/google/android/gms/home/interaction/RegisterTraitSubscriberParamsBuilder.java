/*
 * Fluent builder for RegisterTraitSubscriberParams2 that wraps one params object made with the
 * byte[] constructor; each setter writes one field and returns the builder for chaining. The
 * result callback, trait callback and request should be set before the built params are parceled,
 * because writeToParcel dereferences all three.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.home.RegisterSubscriberCallback;
import com.google.android.gms.internal.home.RegisterTraitSubscriberRequest;
import com.google.android.gms.internal.home.TraitCallback;

public final class RegisterTraitSubscriberParamsBuilder {
    private final RegisterTraitSubscriberParams2 params = new RegisterTraitSubscriberParams2(null);

    public final RegisterTraitSubscriberParamsBuilder setResultCallback(RegisterSubscriberCallback registerSubscriberCallback) {
        this.params.setResultCallback(registerSubscriberCallback);
        return this;
    }

    public final RegisterTraitSubscriberParamsBuilder setTraitCallback(TraitCallback traitCallback) {
        this.params.setTraitCallback(traitCallback);
        return this;
    }

    public final RegisterTraitSubscriberParamsBuilder setRequest(RegisterTraitSubscriberRequest request) {
        this.params.setRequest(request);
        return this;
    }

    public final RegisterTraitSubscriberParamsBuilder setContext(@Nullable InteractionContext interactionContext) {
        this.params.setContext(interactionContext);
        return this;
    }

    /**
     * Returns the builder's one instance, not a copy, so calling a setter after build changes what
     * build already returned.
     */
    public final RegisterTraitSubscriberParams2 build() {
        return this.params;
    }
}
