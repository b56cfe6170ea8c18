/*
 * Message type with a bit field and two zzbfm fields, registered with zzbrq under one shared
 * default instance that zza returns; zze serves the generic operations.
 */
package com.google.android.gms.internal.home;

public final class zzbfz extends zzbrq implements zzbsw {
    private static final zzbfz zzf = new zzbfz();
    private int zzb;
    private zzbfm zzd;
    private zzbfm zze;

    static {
        zzbrq.zzas(zzbfz.class, zzf);
    }

    private zzbfz() {}

    public static zzbfz zza() {
        return zzf;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // The index is shifted by one: method 3 yields schema info, 4 a new zzbfz, 5 a new zzbfy
        // builder and 6 the shared default, while any other value returns null.
        int operation = method - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return zzf;
                }
                return new zzbfy(null);
            }
            return new zzbfz();
        }
        Object[] objects = {"", "", ""};
        return zzbrq.zzat(zzf, "", objects);
    }
}
