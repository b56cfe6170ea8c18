package com.google.android.gms.internal.home;

public final class StringPairBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private StringPairBuilder() {
        super(null);
        throw null;
    }

    public StringPairBuilder(byte[] bArr) {
        super(StringPair.getDefaultInstance());
    }
}
