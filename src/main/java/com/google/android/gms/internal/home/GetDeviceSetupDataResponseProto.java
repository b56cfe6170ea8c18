/*
 * Holds one set-up answer, made of three nested messages and a list of apps, each with a getter;
 * the boolean checks report whether a nested message was set. Messages come from zzi() and its
 * Builder, whose setters call zzB() and then write through zza.
 */
package com.google.android.gms.internal.home;

// A device's set-up data: set-up texts, apps, DCL model and vendor.
public final class GetDeviceSetupDataResponseProto extends zzbrq<GetDeviceSetupDataResponseProto, GetDeviceSetupDataResponseProto.Builder> implements zzbsw {
    static final GetDeviceSetupDataResponseProto zzd;
    /**
     * Null until the builder sets it, and then zzb() returns null, so callers test zza() first.
     */
    private ChipSetupProto zzf0;
    /**
     * Starts empty, so zzc() gives an empty list rather than null when no apps were set.
     */
    private java.util.List<ApkPackageDataProto> zzf1 = new java.util.ArrayList<>();
    /**
     * Like zzf0, these are null when unset; zzd() checks zzf2 and zzg() checks zzf3.
     */
    private MatterDclDeviceModelProto zzf2;
    private VendorInfoProto zzf3;

    static {
        GetDeviceSetupDataResponseProto instance = new GetDeviceSetupDataResponseProto();
        zzd = instance;
        zzbrq.zzas(GetDeviceSetupDataResponseProto.class, instance);
    }

    private GetDeviceSetupDataResponseProto() {
    }

    public static Builder zzi() {
        return (Builder) zzd.zzam();
    }

    public final ChipSetupProto zzb() {
        return zzf0;
    }

    public final boolean zza() {
        return zzf0 != null;
    }

    public final java.util.List<ApkPackageDataProto> zzc() {
        return zzf1;
    }

    public final MatterDclDeviceModelProto zzf() {
        return zzf2;
    }

    public final boolean zzd() {
        return zzf2 != null;
    }

    public final VendorInfoProto zzh() {
        return zzf3;
    }

    public final boolean zzg() {
        return zzf3 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // Uses the same code-minus-one dispatch as the request: code 4 yields a new message and 5
        // a Builder.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new GetDeviceSetupDataResponseProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<GetDeviceSetupDataResponseProto, Builder> implements zzbsw {
        Builder() {
            super(GetDeviceSetupDataResponseProto.zzd);
        }

        /**
         * Passing null clears the field again, after which zza() is false.
         */
        public final Builder zza(ChipSetupProto value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        /**
         * Each call drops the apps set earlier and copies the iterable in order; an empty iterable
         * leaves an empty list.
         */
        public final Builder zzb(Iterable<? extends ApkPackageDataProto> values) {
            zzB();
            zza.zzf1 = new java.util.ArrayList<>();
            for (ApkPackageDataProto value : values) {
                zza.zzf1.add(value);
            }
            return this;
        }

        public final Builder zzc(MatterDclDeviceModelProto value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzd(VendorInfoProto value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }
    }
}
