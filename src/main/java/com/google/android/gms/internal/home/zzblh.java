/*
 * A message holding a nested zzblj and a list field, with bit 0x1 of zzb marking the nested value
 * as set. The list starts from zzbrq.zzaz and grows only through zzg. The static default instance
 * zzf underlies parsing in zzc and builder creation in zzd.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzblh extends zzbrq implements zzbsw {
    private zzbsc zze;
    private int zzb;
    private zzblj zzd;
    private static final zzblh zzf;

    /**
     * An unset nested value reads as the zzblj default instance, so callers always get a non-null
     * result.
     */
    public final zzblj zza() {
        zzblj result = this.zzd;
        return result == null ? zzblj.zzd() : result;
    }

    public final void zzf(zzblj value) {
        Objects.requireNonNull(value);
        this.zzd = value;
        this.zzb |= 0x1;
    }

    public final List zzb() {
        return this.zze;
    }

    /**
     * When the list's zza() reports false, the field is first replaced by the list zzbrq.zzaA
     * builds from it. The values are then appended by zzbps.zzae to whichever list the field now
     * holds.
     */
    public final void zzg(Iterable values) {
        zzbsc list = this.zze;
        if (!list.zza()) {
            this.zze = zzbrq.zzaA(list);
        }
        zzbps.zzae(values, this.zze);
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
                return new zzblh();
            case 5: 
                return new zzblg(null);
            case 6: 
                return zzf;
            default:
                return null;
        }
    }

    public static zzblh zzc(byte[] data) throws zzbsi {
        return (zzblh)zzbrq.zzaD(zzf, data);
    }

    public static zzblg zzd() {
        return (zzblg)zzf.zzam();
    }

    public static zzblh zzh() {
        return zzf;
    }

    private zzblh() {
        this.zze = zzbrq.zzaz();
    }

    static {
        zzblh instance = new zzblh();
        zzf = instance;
        zzbrq.zzas(zzblh.class, instance);
    }
}
