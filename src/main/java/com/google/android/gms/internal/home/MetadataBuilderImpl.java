/*
 * Builder for Metadata; its public constructor seeds it with Metadata's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class MetadataBuilderImpl extends GeneratedBuilder implements MessageOrBuilder {
    private MetadataBuilderImpl() {
        super(null);
    }

    public MetadataBuilderImpl(byte[] e) {
        super(Metadata.getInstance());
    }
}
