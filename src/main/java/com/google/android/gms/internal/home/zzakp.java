package com.google.android.gms.internal.home;

// ComponentRelationshipTrait's attributes: 1 parent object id, null when unset.
public final class zzakp extends zzbrq<zzakp, zzako> implements zzbsw {
    private static final zzakp zza;
    private int zzc;
    private String zzd = "";

    private zzakp() {
    }

    static {
        zzakp instance = new zzakp();
        zza = instance;
        zzbrq.zzas(zzakp.class, instance);
    }

    public static zzakp zzd() {
        return zza;
    }

    public static zzako zzc() {
        return (zzako) zza.zzam();
    }

    public static zzakp zzb(byte[] bytes) throws zzbsi {
        return (zzakp) zzbrq.zzaD(zza, bytes);
    }

    public final String zza() {
        return (zzc & 1) != 0 ? zzd : null;
    }

    final void zzf(String value) {
        value.getClass();
        zzc |= 1;
        zzd = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", new Object[]{"zzc", "zzd"});
            case 3:
                return new zzakp();
            case 4:
                return new zzako();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
