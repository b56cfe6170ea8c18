/*
 * A message with one string zzd, defaulting to "" and marked present through bit 0x1 of zzb when
 * zzd(String) assigns it. The static block keeps a single default instance in zze. zzb(byte[])
 * parses against it, zzc() obtains a zzblp builder from it, and zzf() returns it.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzblq extends zzbrq implements zzbsw {
    private String zzd;
    private int zzb;
    private static final zzblq zze;

    public final String zza() {
        return this.zzd;
    }

    public final void zzd(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zzd = value;
    }

    /**
     * Request 3 passes a two-entry info array to zzbrq.zzat, one entry fewer than the two-field
     * messages here.
     */
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        switch (method) {
            case 3:
                Object[] newMessageInfo = 
                    {
                        "", ""
                    };
                return zzbrq.zzat(zze, "", newMessageInfo);
            case 4:
                return new zzblq();
            case 5: 
                return new zzblp(null);
            case 6: 
                return zze;
            default:
                return null;
        }
    }

    public static zzblq zzb(byte[] data) throws zzbsi {
        return (zzblq)zzbrq.zzaD(zze, data);
    }

    public static zzblp zzc() {
        return (zzblp)zze.zzam();
    }

    public static zzblq zzf() {
        return zze;
    }

    private zzblq() {
        this.zzd = "";
    }

    static {
        zzblq instance = new zzblq();
        zze = instance;
        zzbrq.zzas(zzblq.class, instance);
    }
}
