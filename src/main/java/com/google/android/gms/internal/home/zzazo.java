/*
 * Builder for zzazp; zza calls zzB, stores the enum through zzazp.zzd and returns this for
 * chaining.
 */
package com.google.android.gms.internal.home;

public final class zzazo extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazo() {
        super(null);
        throw null;
    }

    public final zzazo zza(zzbaj value) {
        zzB();
        ((zzazp) zza).zzd(value);
        return this;
    }

    public zzazo(byte[] marker) {
        super(zzazp.zzf());
    }
}
