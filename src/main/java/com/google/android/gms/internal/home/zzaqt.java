/*
 * Builder for zzaqu. Its zza stores a zzbyp after calling zzB and returns this.
 */
package com.google.android.gms.internal.home;

public final class zzaqt extends zzbrk implements zzbsw {
    private zzaqt() {
        super(null);
        throw null;
    }

    public final zzaqt zza(zzbyp value) {
        zzB();
        ((zzaqu) this.zza).zzd(value);
        return this;
    }

    public zzaqt(byte[] unused) {
        super(zzaqu.zzf());
    }
}
