/*
 * Builder for PairInfo whose public constructor passes the shared PairInfo default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class PairInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private PairInfoBuilder() {
        super(null);
        throw null;
    }

    public PairInfoBuilder(byte[] unused) {
        super(PairInfo.getInstance());
    }
}
