/*
 * Builder for zzbvy. It sets the message's int and string fields and appends either one value or
 * many to its repeated zzbpy list.
 */
package com.google.android.gms.internal.home;

public final class zzbvx extends zzbrk<zzbvy, zzbvx> implements zzbsw {
    zzbvx() {
        super(zzbvy.zzh());
    }

    public final zzbvx zza(int value) {
        zzB();
        zza.zzj(value);
        return this;
    }

    public final zzbvx zzb(String value) {
        zzB();
        zza.zzk(value);
        return this;
    }

    /**
     * Appends to the list rather than replacing it; a null value throws.
     */
    public final zzbvx zzc(zzbpy value) {
        zzB();
        zza.zzl(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbvx zzd(Iterable values) {
        zzB();
        zza.zzl(values);
        return this;
    }
}
