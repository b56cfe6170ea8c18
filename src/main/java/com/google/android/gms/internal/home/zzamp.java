package com.google.android.gms.internal.home;

// The DeviceRelationship trait: the relationship type and the parent object id.
public final class zzamp extends zzbrq<zzamp, zzamp.Builder> implements zzbsw {
    static final zzamp zzd;
    private zzamo zzf0;
    private String zzf1 = "";

    static {
        zzamp instance = new zzamp();
        zzd = instance;
        zzbrq.zzas(zzamp.class, instance);
    }

    private zzamp() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public static zzamp zzc(byte[] data) throws zzbsi {
        return (zzamp) zzbrq.zzaD(zzd, data);
    }

    public final zzamo zza() {
        return zzf0 == null ? zzamo.UNSPECIFIED : zzf0;
    }

    public final String zzb() {
        return zzf1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new zzamp();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzamp, Builder> implements zzbsw {
        Builder() {
            super(zzamp.zzd);
        }

        public final Builder zza(zzamo value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}
