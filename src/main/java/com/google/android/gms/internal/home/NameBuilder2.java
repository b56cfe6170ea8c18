package com.google.android.gms.internal.home;

public final class NameBuilder2 extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private NameBuilder2() {
        super(null);
        throw null;
    }

    public final NameBuilder2 setValue(String str) {
        zzB();
        ((Name2) this.zza).setValue(str);
        return this;
    }

    public NameBuilder2(byte[] bArr) {
        super(Name2.getDefaultInstance());
    }
}
