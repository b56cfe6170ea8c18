/*
 * Builder for zzaqs with chained setters for the string, the zzarq and the zzaqo. Each calls zzB
 * first, then changes the cast message held in zza.
 */
package com.google.android.gms.internal.home;

public final class zzaqr extends zzbrk implements zzbsw {
    private zzaqr() {
        super(null);
        throw null;
    }

    public final zzaqr zza(String value) {
        zzB();
        ((zzaqs) this.zza).zzg(value);
        return this;
    }

    public final zzaqr zzb(zzarq value) {
        zzB();
        ((zzaqs) this.zza).zzh(value);
        return this;
    }

    public final zzaqr zzc(zzaqo value) {
        zzB();
        ((zzaqs) this.zza).zzi(value);
        return this;
    }

    public zzaqr(byte[] unused) {
        super(zzaqs.zzj());
    }
}
