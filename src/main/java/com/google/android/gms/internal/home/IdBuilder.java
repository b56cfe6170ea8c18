package com.google.android.gms.internal.home;

public final class IdBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private IdBuilder() {
        super(null);
        throw null;
    }

    public final IdBuilder setValue(String str) {
        zzB();
        ((Id2) this.zza).setValue(str);
        return this;
    }

    public IdBuilder(byte[] bArr) {
        super(Id2.getDefaultInstance());
    }
}
