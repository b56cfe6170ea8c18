/*
 * Builder for Name; its public constructor seeds it with Name's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class NameBuilderImpl extends GeneratedBuilder implements MessageOrBuilder {
    private NameBuilderImpl() {
        super(null);
    }

    public NameBuilderImpl(byte[] e) {
        super(Name.getInstance());
    }
}
