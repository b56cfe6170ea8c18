/*
 * Builder for zzaqo. Its zza sets the single string after zzB and returns this for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzaqn extends zzbrk implements zzbsw {
    private zzaqn() {
        super(null);
        throw null;
    }

    public final zzaqn zza(String value) {
        zzB();
        ((zzaqo) this.zza).zzd(value);
        return this;
    }

    public zzaqn(byte[] unused) {
        super(zzaqo.zzf());
    }
}
