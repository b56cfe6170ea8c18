package com.google.android.gms.internal.home;

// A validation issue about starters that stand twice: the ids of the duplicate nodes.
public final class zzamt extends zzbrq<zzamt, zzamt.Builder> implements zzbsw {
    static final zzamt zzd;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        zzamt instance = new zzamt();
        zzd = instance;
        zzbrq.zzas(zzamt.class, instance);
    }

    private zzamt() {
    }

    static zzamt zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<String> zza() {
        return (java.util.List<String>) zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a",
                        new Object[]{"zzf1"});
            case 3:
                return new zzamt();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzamt, Builder> implements zzbsw {
        Builder() {
            super(zzamt.zzd);
        }

        public final Builder zza(Iterable<? extends String> values) {
            zzB();
            if (!zza.zzf1.zza()) {
                zza.zzf1 = zzbrq.zzaA(zza.zzf1);
            }
            zzbps.zzae(values, zza.zzf1);
            return this;
        }

    }
}
