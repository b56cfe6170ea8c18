/*
 * Builder for RangeInfo whose public constructor passes the shared RangeInfo default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class RangeInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private RangeInfoBuilder() {
        super(null);
        throw null;
    }

    public RangeInfoBuilder(byte[] unused) {
        super(RangeInfo.getInstance());
    }
}
