/*
 * Holds the two long dimensions of an app icon, both 0 until set. They are built through the
 * nested Builder, which starts from the shared default instance that the static block creates.
 */
package com.google.android.gms.internal.home;

// The size of an app icon.
public final class AppIconDimensionsProto extends zzbrq<AppIconDimensionsProto, AppIconDimensionsProto.Builder> implements zzbsw {
    static final AppIconDimensionsProto zzd;
    private long zzf0 = 0L;
    private long zzf1 = 0L;

    static {
        AppIconDimensionsProto instance = new AppIconDimensionsProto();
        zzd = instance;
        zzbrq.zzas(AppIconDimensionsProto.class, instance);
    }

    private AppIconDimensionsProto() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    /**
     * With no presence check, an unset dimension and an explicit 0 both read as 0.
     */
    public final long zza() {
        return zzf0;
    }

    public final long zzb() {
        return zzf1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // i = 4 lands on case 3 and yields a fresh empty message, i = 5 a Builder, and i = 6 the
        // shared default.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new AppIconDimensionsProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<AppIconDimensionsProto, Builder> implements zzbsw {
        Builder() {
            super(AppIconDimensionsProto.zzd);
        }

        public final Builder zza(long value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(long value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}
