/*
 * Builder for Payload; its public constructor seeds it with Payload's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class PayloadBuilderImpl extends GeneratedBuilder implements MessageOrBuilder {
    private PayloadBuilderImpl() {
        super(null);
    }

    public PayloadBuilderImpl(byte[] e) {
        super(Payload.getInstance());
    }
}
