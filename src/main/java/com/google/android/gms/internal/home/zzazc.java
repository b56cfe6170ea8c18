/*
 * Message with two ints, a zzbdq message field and a string; zza() exposes the int zzd and zzb()
 * exposes the message field. Builder zzazb starts from the default instance returned by zzc().
 */
package com.google.android.gms.internal.home;

public final class zzazc extends zzbrq implements zzbsw {
    private static final zzazc zzg = new zzazc();
    private int zzb;
    private int zzd;
    private zzbdq zzf;
    private String zze = "";

    static {
        zzbrq.zzas(zzazc.class, zzg);
    }

    private zzazc() {}

    public static zzazc zzc() {
        return zzg;
    }

    public final int zza() {
        return zzd;
    }

    public final zzbdq zzb() {
        zzbdq value = this.zzf;
        // An unset message field is null internally, so callers get zzbdq.zzn() in its place
        // instead of null.
        return value == null ? zzbdq.zzn() : value;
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
                    return zzg;
                }
                return new zzazb(null);
            }
            return new zzazc();
        }
        Object[] objects = {"", "", "", ""};
        return zzbrq.zzat(zzg, "", objects);
    }
}
