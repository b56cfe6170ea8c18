/*
 * Builder for the duration zzbqx. zza sets the seconds and zzb the nanoseconds, each after a
 * copy-on-write, and both return the builder.
 */
package com.google.android.gms.internal.home;

public final class zzbqw extends zzbrk<zzbqx, zzbqw> implements zzbsw {
    zzbqw() {
        super(zzbqx.zzdi());
    }

    public final zzbqw zza(long value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzbqw zzb(int value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
