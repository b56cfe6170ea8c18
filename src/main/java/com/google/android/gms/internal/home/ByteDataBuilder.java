package com.google.android.gms.internal.home;

/**
 * Builds a ByteData by passing each setPayload call through zzB and then to the ByteData held in
 * zza, returning itself so calls can chain.
 */
public final class ByteDataBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private ByteDataBuilder() {
        super(null);
        throw null;
    }

    public final ByteDataBuilder setPayload(zzbql byteString) {
        zzB();
        ((ByteData) this.zza).setPayload(byteString);
        return this;
    }

    public ByteDataBuilder(byte[] bArr) {
        super(ByteData.getInstance());
    }
}
