package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzazi extends zzbrq implements zzbsw {
    private static final zzazi zzd = new zzazi();
    private String zzb = "";

    static {
        zzbrq.zzas(zzazi.class, zzd);
    }

    private zzazi() {}

    public static zzazi zzb(byte[] data) throws zzbsi {
        return (zzazi) zzbrq.zzaD(zzd, data);
    }

    public static zzazh zzc() {
        return (zzazh) zzd.zzam();
    }

    public static zzazi zzf() {
        return zzd;
    }

    public final String zza() {
        return zzb;
    }

    public final void zzd(String value) {
        Objects.requireNonNull(value);
        this.zzb = value;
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
                return new zzazh(null);
            }
            return new zzazi();
        }
        Object[] objects = {"zzb"};
        return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
    }
}
