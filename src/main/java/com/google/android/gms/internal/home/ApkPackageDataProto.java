/*
 * Holds the six fields of an app offer behind read-only accessors. A nested Builder has setters
 * that each write one field of the builder's working copy and return the builder for chaining. The
 * static block creates one default instance and passes it to zzbrq.zzas. Each Builder starts from
 * that instance, and zze returns it for code 5.
 */
package com.google.android.gms.internal.home;

// An app offered for a device: package, name, icon, tagline, publisher and whether it is shown only when installed.
public final class ApkPackageDataProto extends zzbrq<ApkPackageDataProto, ApkPackageDataProto.Builder> implements zzbsw {
    static final ApkPackageDataProto zzd;
    private String zzf0 = "";
    private String zzf1 = "";
    private AppIconProto zzf2;
    private SetupLocalizedTextProto zzf3;
    private ApkPublisherProto zzf4;
    private boolean zzf5 = false;

    static {
        // zzd must be assigned here before any Builder exists, because the Builder constructor
        // passes zzd to its superclass.
        ApkPackageDataProto instance = new ApkPackageDataProto();
        zzd = instance;
        zzbrq.zzas(ApkPackageDataProto.class, instance);
    }

    private ApkPackageDataProto() {
    }

    public static Builder zzj() {
        return (Builder) zzd.zzam();
    }

    public final String zza() {
        return zzf0;
    }

    public final String zzb() {
        return zzf1;
    }

    public final AppIconProto zzd() {
        return zzf2;
    }

    /**
     * zzd returns null for an unset icon, so callers check this first.
     */
    public final boolean zzc() {
        return zzf2 != null;
    }

    public final SetupLocalizedTextProto zzg() {
        return zzf3;
    }

    public final boolean zzf() {
        return zzf3 != null;
    }

    /**
     * An unset publisher reads as UNKNOWN instead of null. There is no presence check for this
     * field, so an unset publisher and an explicit UNKNOWN look the same.
     */
    public final ApkPublisherProto zzh() {
        return zzf4 == null ? ApkPublisherProto.UNKNOWN : zzf4;
    }

    public final boolean zzi() {
        return zzf5;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // Dispatches on i - 1. For example, i = 5 lands on case 4 and returns a new Builder, i = 4
        // gives an empty message, and i = 6 gives the shared default. Unlisted codes give null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new ApkPackageDataProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ApkPackageDataProto, Builder> implements zzbsw {
        Builder() {
            super(ApkPackageDataProto.zzd);
        }

        /**
         * Each setter calls zzB before writing to zza, the builder's working message. No null
         * check is made, so a null string is stored as given.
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

        public final Builder zzc(AppIconProto value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzd(SetupLocalizedTextProto value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

        public final Builder zze(ApkPublisherProto value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

        public final Builder zzf(boolean value) {
            zzB();
            zza.zzf5 = value;
            return this;
        }
    }
}
