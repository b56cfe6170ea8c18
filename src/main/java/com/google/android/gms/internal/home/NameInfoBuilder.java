/*
 * Builder for NameInfo whose public constructor passes the shared NameInfo default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class NameInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private NameInfoBuilder() {
        super(null);
        throw null;
    }

    public NameInfoBuilder(byte[] unused) {
        super(NameInfo.getInstance());
    }
}
