/*
 * Builder for zzbpy. Each setter copies the message before the change, sets one field and returns
 * the builder for chaining.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.ByteString;

public final class zzbpx extends zzbrk<zzbpy, zzbpx> implements zzbsw {
    zzbpx() {
        super(zzbpy.zzh());
    }

    public final zzbpx zza(String value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbpx zzb(ByteString value) {
        zzB();
        zza.zzj(value);
        return this;
    }
}
