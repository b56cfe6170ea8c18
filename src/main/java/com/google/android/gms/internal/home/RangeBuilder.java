/*
 * Builder for Range; its public constructor starts from Range's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class RangeBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private RangeBuilder() {
        super(null);
    }

    public RangeBuilder(byte[] e) {
        super(Range.getInstance());
    }
}
