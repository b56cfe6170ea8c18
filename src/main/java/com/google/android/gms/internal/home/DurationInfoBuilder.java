/*
 * Builder for DurationInfo whose public constructor passes the shared DurationInfo default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class DurationInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private DurationInfoBuilder() {
        super(null);
        throw null;
    }

    public DurationInfoBuilder(byte[] unused) {
        super(DurationInfo.getInstance());
    }
}
