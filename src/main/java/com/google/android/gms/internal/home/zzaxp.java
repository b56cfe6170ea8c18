package com.google.android.gms.internal.home;

// A single string: RelatedStructureTrait's attributes, 1 structureObjectId.
public final class zzaxp extends zzbrq<zzaxp, zzaxp.Builder> implements zzbsw {
    private static final zzaxp zzb;
    String zzd = "";

    private zzaxp() {
    }

    static {
        zzaxp instance = new zzaxp();
        zzb = instance;
        zzbrq.zzas(zzaxp.class, instance);
    }

    public static zzaxp getDefaultInstance() {
        return zzb;
    }

    public static zzaxp zzb(byte[] bytes) throws zzbsi {
        return (zzaxp) zzbrq.zzaD(zzb, bytes);
    }

    public static zzaxp.Builder zzc() {
        return (zzaxp.Builder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzd"});
            case 3:
                return new zzaxp();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzaxp, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }
    }
}
