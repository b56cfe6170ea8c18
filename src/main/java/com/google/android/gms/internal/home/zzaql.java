/*
 * Builder for zzaqm with three chained setters, for its string, its zzaqs and its zzaqo. Each
 * calls zzB before changing the wrapped message.
 */
package com.google.android.gms.internal.home;

public final class zzaql extends zzbrk implements zzbsw {
    private zzaql() {
        super(null);
        throw null;
    }

    public final zzaql zza(String value) {
        zzB();
        ((zzaqm) this.zza).zzg(value);
        return this;
    }

    public final zzaql zzb(zzaqs value) {
        zzB();
        ((zzaqm) this.zza).zzh(value);
        return this;
    }

    public final zzaql zzc(zzaqo value) {
        zzB();
        ((zzaqm) this.zza).zzi(value);
        return this;
    }

    public zzaql(byte[] unused) {
        super(zzaqm.zzj());
    }
}
