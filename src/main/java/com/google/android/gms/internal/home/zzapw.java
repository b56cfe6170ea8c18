package com.google.android.gms.internal.home;

import java.util.List;

// GroupMembershipTrait's attributes: 1 the group object ids (the schema is not published;
// the field number is set in this file).
public final class zzapw extends zzbrq<zzapw, zzapv> implements zzbsw {
    private static final zzapw zzb;
    private zzbsc zzd = zzbrq.zzaz();

    private zzapw() {
    }

    static {
        zzapw instance = new zzapw();
        zzb = instance;
        zzbrq.zzas(zzapw.class, instance);
    }

    static zzapw zzd() {
        return zzb;
    }

    public static zzapv zzc() {
        return (zzapv) zzb.zzam();
    }

    public static zzapw zzb(byte[] bytes) throws zzbsi {
        return (zzapw) zzbrq.zzaD(zzb, bytes);
    }

    public final List<String> zza() {
        return zzd;
    }

    final void zzf(Iterable<String> values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"zzd"});
            case 3:
                return new zzapw();
            case 4:
                return new zzapv();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
