/*
 * Fluent builder for RegisterEventSubscriberParams. It owns one params object created with the
 * byte[] constructor, and each setter writes one field of that object and returns the builder for
 * chaining. The result callback, event callback and request should all be set before the params
 * are parceled, because writeToParcel dereferences each one.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.home.EventCallback;
import com.google.android.gms.internal.home.RegisterEventSubscriberRequest;
import com.google.android.gms.internal.home.RegisterSubscriberCallback;

public final class RegisterEventSubscriberParamsBuilder {
    private final RegisterEventSubscriberParams params = new RegisterEventSubscriberParams(null);

    public final RegisterEventSubscriberParamsBuilder setResultCallback(RegisterSubscriberCallback registerSubscriberCallback) {
        this.params.setResultCallback(registerSubscriberCallback);
        return this;
    }

    public final RegisterEventSubscriberParamsBuilder setEventCallback(EventCallback eventCallback) {
        this.params.setEventCallback(eventCallback);
        return this;
    }

    public final RegisterEventSubscriberParamsBuilder setRequest(RegisterEventSubscriberRequest request) {
        this.params.setRequest(request);
        return this;
    }

    public final RegisterEventSubscriberParamsBuilder setContext(@Nullable InteractionContext interactionContext) {
        this.params.setContext(interactionContext);
        return this;
    }

    /**
     * Returns the shared instance rather than a copy, so later setter calls on this builder also
     * change params that were already built.
     */
    public final RegisterEventSubscriberParams build() {
        return this.params;
    }
}
