/*
 * Builder for zzblq whose one setter calls zzB and forwards the string to zzd.
 */
package com.google.android.gms.internal.home;

public final class zzblp extends zzbrk implements zzbsw {
    public final zzblp zza(String value) {
        zzB();
        ((zzblq) this.zza).zzd(value);
        return this;
    }

    public zzblp(byte[] bArr) {
        super(zzblq.zzf());
    }
}
