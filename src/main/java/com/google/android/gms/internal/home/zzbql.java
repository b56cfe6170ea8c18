package com.google.android.gms.internal.home;

import com.google.protobuf.ByteString;

// Immutable bytes. The runtime's ByteString cannot be subclassed, so this holds one: messages keep
// ByteString in their bytes fields and hand it out as zzbql.
public final class zzbql {
    public static final zzbql zza = new zzbql(ByteString.EMPTY);

    final ByteString zzb;

    zzbql(ByteString bytes) {
        this.zzb = bytes;
    }

    public static zzbql zzm(byte[] bytes, int offset, int length) {
        return new zzbql(ByteString.copyFrom(bytes, offset, length));
    }

    public final boolean zzl() {
        return zzb.isEmpty();
    }

    public final byte[] zzo() {
        return zzb.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzbql && zzb.equals(((zzbql) other).zzb);
    }

    @Override
    public int hashCode() {
        return zzb.hashCode();
    }

    @Override
    public String toString() {
        return zzb.toString();
    }
}
