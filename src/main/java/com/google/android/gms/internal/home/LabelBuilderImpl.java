/*
 * Builder for Label; its public constructor seeds it with Label's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class LabelBuilderImpl extends GeneratedBuilder implements MessageOrBuilder {
    private LabelBuilderImpl() {
        super(null);
    }

    public LabelBuilderImpl(byte[] e) {
        super(Label.getInstance());
    }
}
