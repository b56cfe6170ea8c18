/*
 * A message value with one nested zzblj and one string, each recorded as set in the zzb bit mask
 * once its setter runs. The static block builds the single default instance zzf and registers it
 * with zzbrq.zzas. The static methods parse bytes against that instance, return it, or derive a
 * zzble builder from it. zze answers numbered requests 3 to 6 and returns null for any other code.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzblf extends zzbrq implements zzbsw {
    private String zze;
    private zzblj zzd;
    private int zzb;
    private static final zzblf zzf;

    /**
     * Never returns null, because an unset nested field falls back to the shared zzblj default
     * instance.
     */
    public final zzblj zza() {
        zzblj result = this.zzd;
        return result == null ? zzblj.zzd() : result;
    }

    public final void zzf(zzblj value) {
        Objects.requireNonNull(value);
        this.zzd = value;
        // Bit 0x1 marks the nested value as present, while zzg uses bit 0x2 for the string.
        this.zzb |= 0x1;
    }

    public final String zzb() {
        return this.zze;
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x2;
        this.zze = value;
    }

    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        switch (method) {
            case 3:
                Object[] newMessageInfo = 
                    {
                        "", "", ""
                    };
                return zzbrq.zzat(zzf, "", newMessageInfo);
            case 4:
                return new zzblf();
            case 5: 
                return new zzble(null);
            case 6: 
                return zzf;
            default:
                return null;
        }
    }

    public static zzblf zzc(byte[] data) throws zzbsi {
        return (zzblf)zzbrq.zzaD(zzf, data);
    }

    public static zzble zzd() {
        return (zzble)zzf.zzam();
    }

    public static zzblf zzh() {
        return zzf;
    }

    /**
     * The string starts as "", so zzb() never returns null before zzg runs.
     */
    private zzblf() {
        this.zze = "";
    }

    static {
        zzblf instance = new zzblf();
        zzf = instance;
        zzbrq.zzas(zzblf.class, instance);
    }
}
