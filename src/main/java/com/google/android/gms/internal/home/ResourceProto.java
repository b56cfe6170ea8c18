/*
 * Carries two strings that start empty and are read by zza() and zzb(). They are written through
 * the Builder from zzc(), whose zza(String) and zzb(String) fill the first and second field. Each
 * setter calls zzB() before writing into the builder's message and returns the builder, so calls
 * can be chained.
 */
package com.google.android.gms.internal.home;

// A set-up image: its light-theme and dark-theme links.
public final class ResourceProto extends zzbrq<ResourceProto, ResourceProto.Builder> implements zzbsw {
    static final ResourceProto zzd;
    private String zzf0 = "";
    private String zzf1 = "";

    static {
        ResourceProto instance = new ResourceProto();
        zzd = instance;
        zzbrq.zzas(ResourceProto.class, instance);
    }

    private ResourceProto() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf0;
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
                return new ResourceProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ResourceProto, Builder> implements zzbsw {
        Builder() {
            super(ResourceProto.zzd);
        }

        /**
         * No null check is made, so a null stored here is what zza() returns instead of the empty
         * default.
         */
        public final Builder zza(String value) {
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
