package com.google.android.gms.internal.home;

public final class TokenBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private TokenBuilder() {
        super(null);
        throw null;
    }

    public final TokenBuilder setValue(String str) {
        zzB();
        ((Token) this.zza).setValue(str);
        return this;
    }

    public TokenBuilder(byte[] bArr) {
        super(Token.getDefaultInstance());
    }
}
