/*
 * Message type whose one default instance is built and registered with zzbrq at class load; zze
 * hands out that default, fresh messages or zzbmx builders on request.
 */
package com.google.android.gms.internal.home;

public final class zzbmy extends zzbrq implements zzbsw {
    private static final zzbmy zzg;
    private Object zzd;
    private int zzb = 0;
    private String zze = "";
    private zzbry zzf = zzbrq.zzaw();

    private zzbmy() {
    }

    public static zzbmy zza() {
        return zzg;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int i, Object arg, Object extra) {
        // Operation codes are shifted down by one, so code 4 yields a new message, 5 a new builder
        // and 6 the shared default.
        switch (i - 1) {
            case 1:
                return null;
            case 2:
                return zzbrq.zzat(zzg, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzbmy();
            case 4:
                return new zzbmx(null);
            case 5:
                return zzg;
            default:
                return null;
        }
    }

    static {
        zzbmy instance = new zzbmy();
        zzg = instance;
        zzbrq.zzas(zzbmy.class, instance);
    }
}
