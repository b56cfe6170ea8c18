package com.google.android.gms.internal.home;

// The ThreadNetworkSettings trait: the internet access option and the default Thread network id.
public final class zzbar extends zzbrq<zzbar, zzbar.Builder> implements zzbsw {
    static final zzbar zzd;
    private zzbaq zzf0;
    private String zzf1 = "";

    static {
        zzbar instance = new zzbar();
        zzd = instance;
        zzbrq.zzas(zzbar.class, instance);
    }

    private zzbar() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public static zzbar zzc(byte[] data) throws zzbsi {
        return (zzbar) zzbrq.zzaD(zzd, data);
    }

    public final zzbaq zza() {
        return zzf0 == null ? zzbaq.INTERNET_ACCESS_OPTION_UNSPECIFIED : zzf0;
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
                return new zzbar();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<zzbar, Builder> implements zzbsw {
        Builder() {
            super(zzbar.zzd);
        }

        public final Builder zza(zzbaq value) {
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
