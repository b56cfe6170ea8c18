/*
 * Builder for Header; its public constructor seeds it with Header's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class HeaderBuilderImpl extends GeneratedBuilder implements MessageOrBuilder {
    private HeaderBuilderImpl() {
        super(null);
    }

    public HeaderBuilderImpl(byte[] e) {
        super(Header.getInstance());
    }
}
