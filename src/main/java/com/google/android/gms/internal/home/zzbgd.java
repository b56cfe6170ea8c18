/*
 * Builder for zzbge: each method calls zzB() and then forwards its argument to the matching zzbge
 * setter on the message being built, returning this.
 */
package com.google.android.gms.internal.home;

public final class zzbgd extends zzbrk implements zzbsw {
    private zzbgd() {
        super(zzbge.zzl());
    }

    public final zzbgd zza(String value) {
        zzB();
        ((zzbge) zza).zzh(value);
        return this;
    }

    public final zzbgd zzb(String value) {
        zzB();
        ((zzbge) zza).zzi(value);
        return this;
    }

    /**
     * Only the category's number is stored, via zzbge.zzj.
     */
    public final zzbgd zzc(zzbgk category) {
        zzB();
        ((zzbge) zza).zzj(category);
        return this;
    }

    public final zzbgd zzd(zzbgo value) {
        zzB();
        ((zzbge) zza).zzk(value);
        return this;
    }

    public zzbgd(byte[] ignored) {
        this();
    }
}
