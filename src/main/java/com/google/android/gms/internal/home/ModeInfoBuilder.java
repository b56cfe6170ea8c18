/*
 * Builder for ModeInfo whose public constructor passes the shared ModeInfo default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class ModeInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ModeInfoBuilder() {
        super(null);
        throw null;
    }

    public ModeInfoBuilder(byte[] unused) {
        super(ModeInfo.getInstance());
    }
}
