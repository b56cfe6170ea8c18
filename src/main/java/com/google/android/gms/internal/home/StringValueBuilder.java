/*
 * Chains setValue calls onto the StringValue in zza, calling zzB before each write; it starts from
 * StringValue.getDefaultInstance().
 */
package com.google.android.gms.internal.home;

public final class StringValueBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private StringValueBuilder() {
        super(null);
        throw null;
    }

    public final StringValueBuilder setValue(String str) {
        zzB();
        ((StringValue) this.zza).setValue(str);
        return this;
    }

    public StringValueBuilder(byte[] bArr) {
        super(StringValue.getDefaultInstance());
    }
}
