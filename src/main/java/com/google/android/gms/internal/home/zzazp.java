/*
 * Message holding one enum field stored as its int number, with static methods to parse bytes,
 * make a builder or get the default instance.
 */
package com.google.android.gms.internal.home;

public final class zzazp extends zzbrq implements zzbsw {
    private static final zzazp zzd = new zzazp();
    private int zzb;

    static {
        zzbrq.zzas(zzazp.class, zzd);
    }

    private zzazp() {}

    /**
     * Parse failures surface as zzbsi.
     */
    public static zzazp zzb(byte[] data) throws zzbsi {
        return (zzazp) zzbrq.zzaD(zzd, data);
    }

    public static zzazo zzc() {
        return (zzazo) zzd.zzam();
    }

    public static zzazp zzf() {
        return zzd;
    }

    public final zzbaj zza() {
        // A number that zzbaj.zza cannot map yields null and is reported as UNRECOGNIZED, while
        // zzb keeps the raw number.
        zzbaj value = zzbaj.zza(zzb);
        return value == null ? zzbaj.UNRECOGNIZED : value;
    }

    public final void zzd(zzbaj value) {
        // Calls getNumber on the argument, so a null value throws NullPointerException.
        zzb = value.getNumber();
    }

    @Override
    public final Object zze(int operation, Object input, Object extra) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        int index = operation - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return zzd;
                }
                return new zzazo(null);
            }
            return new zzazp();
        }
        Object[] objects = {""};
        return zzbrq.zzat(zzd, "", objects);
    }
}
