package com.google.android.gms.internal.home;

// A validation issue about an entity expression of the wrong type: the types expected and the type given.
public final class zzate extends zzbrq<zzate, zzate.Builder> implements zzbsw {
    static final zzate zzd;
    private zzbsc zzf1 = zzbrq.zzaz();
    private zzbdo zzf2;

    static {
        zzate instance = new zzate();
        zzd = instance;
        zzbrq.zzas(zzate.class, instance);
    }

    private zzate() {
    }

    static zzate zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<zzbdo> zza() {
        return (java.util.List<zzbdo>) zzf1;
    }

    public final zzbdo zzb() {
        return zzf2 == null ? zzbdo.zzdi() : zzf2;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0009",
                        new Object[]{"zzf1", zzbdo.class, "zzf2"});
            case 3:
                return new zzate();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzate, Builder> implements zzbsw {
        Builder() {
            super(zzate.zzd);
        }

        public final Builder zza(Iterable<? extends zzbdo> values) {
            zzB();
            if (!zza.zzf1.zza()) {
                zza.zzf1 = zzbrq.zzaA(zza.zzf1);
            }
            zzbps.zzae(values, zza.zzf1);
            return this;
        }

        public final Builder zzb(zzbdo value) {
            zzB();
            zza.zzf2 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}
