/*
 * Builder for zzaqg. Its one change, zza, sets the nested zzaqe and returns the builder for
 * chaining.
 */
package com.google.android.gms.internal.home;

public final class zzaqf extends zzbrk implements zzbsw {
    private zzaqf() {
        super(null);
        throw null;
    }

    public final zzaqf zza(zzaqe value) {
        zzB();
        ((zzaqg) this.zza).zzd(value);
        return this;
    }

    public zzaqf(byte[] unused) {
        super(zzaqg.zzf());
    }
}
