/*
 * Message with a boolean and a string that have no accessors here; only its shared default
 * instance is reachable, through zza(), and builder zzazl starts from it.
 */
package com.google.android.gms.internal.home;

public final class zzazm extends zzbrq implements zzbsw {
    private static final zzazm zze = new zzazm();
    private boolean zzd;
    private String zzb = "";

    static {
        zzbrq.zzas(zzazm.class, zze);
    }

    private zzazm() {}

    public static zzazm zza() {
        return zze;
    }

    @Override
    public final Object zze(int operation, Object input, Object extra) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        int index = operation - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        // Any operation outside 3 through 6 (index 2 to 5) returns null; for
                        // example operation 1 gives index 0.
                        return null;
                    }
                    return zze;
                }
                return new zzazl(null);
            }
            return new zzazm();
        }
        Object[] objects = {"", ""};
        return zzbrq.zzat(zze, "", objects);
    }
}
