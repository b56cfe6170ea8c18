/*
 * Builder for zzazt whose one setter calls zzB, passes the string to zzazt.zzd, which rejects
 * null, and returns this.
 */
package com.google.android.gms.internal.home;

public final class zzazs extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazs() {
        super(null);
        throw null;
    }

    public final zzazs zza(String s) {
        zzB();
        ((zzazt) zza).zzd(s);
        return this;
    }

    public zzazs(byte[] marker) {
        super(zzazt.zzf());
    }
}
