/*
 * Holds an icon's light link, dark link and dimensions as nullable sub-messages. Each has a getter
 * and a has-check that is true only while a non-null value is stored. The nested Builder fills
 * them in through its working copy, starting from the shared default instance made in the static
 * block.
 */
package com.google.android.gms.internal.home;

// An app icon: its link, its dark-theme link and its size.
public final class AppIconProto extends zzbrq<AppIconProto, AppIconProto.Builder> implements zzbsw {
    static final AppIconProto zzd;
    private SetupLinkProto zzf0;
    private SetupLinkProto zzf1;
    private AppIconDimensionsProto zzf2;

    static {
        AppIconProto instance = new AppIconProto();
        zzd = instance;
        zzbrq.zzas(AppIconProto.class, instance);
    }

    private AppIconProto() {
    }

    public static Builder zzh() {
        return (Builder) zzd.zzam();
    }

    /**
     * Returns null when unset, so check zza first. The same pairing applies to zzd with zzc and
     * zzg with zzf.
     */
    public final SetupLinkProto zzb() {
        return zzf0;
    }

    public final boolean zza() {
        return zzf0 != null;
    }

    public final SetupLinkProto zzd() {
        return zzf1;
    }

    public final boolean zzc() {
        return zzf1 != null;
    }

    public final AppIconDimensionsProto zzg() {
        return zzf2;
    }

    public final boolean zzf() {
        return zzf2 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The dispatch is the same as in the other messages here. i = 4 yields a fresh
        // AppIconProto, i = 5 a Builder and i = 6 the shared default.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new AppIconProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<AppIconProto, Builder> implements zzbsw {
        Builder() {
            super(AppIconProto.zzd);
        }

        /**
         * Null is accepted and stored. The matching has-check then reads false again.
         */
        public final Builder zza(SetupLinkProto value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(SetupLinkProto value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(AppIconDimensionsProto value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}
