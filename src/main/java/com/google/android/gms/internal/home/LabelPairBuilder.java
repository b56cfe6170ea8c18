package com.google.android.gms.internal.home;

public final class LabelPairBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private LabelPairBuilder() {
        super(null);
        throw null;
    }

    public LabelPairBuilder(byte[] bArr) {
        super(LabelPair.getInstance());
    }
}
