/*
 * Holds the request's string list and single string, with getters and a Builder; zzc() asks the
 * registered default instance zzd for a Builder, and each setter calls zzB() and then writes the
 * field through zza.
 */
package com.google.android.gms.internal.home;

// A request for a device's set-up data: languages and handset manufacturer.
public final class GetDeviceSetupDataRequestProto extends zzbrq<GetDeviceSetupDataRequestProto, GetDeviceSetupDataRequestProto.Builder> implements zzbsw {
    static final GetDeviceSetupDataRequestProto zzd;
    /**
     * Starts empty, so zza() returns an empty list until the builder sets one.
     */
    private java.util.List<String> zzf0 = new java.util.ArrayList<>();
    /**
     * zzb() returns whatever the builder last stored, and the empty string until then.
     */
    private String zzf1 = "";

    static {
        GetDeviceSetupDataRequestProto instance = new GetDeviceSetupDataRequestProto();
        zzd = instance;
        // Registers the default instance under this class in the static initializer, before zzc()
        // can use zzd.
        zzbrq.zzas(GetDeviceSetupDataRequestProto.class, instance);
    }

    private GetDeviceSetupDataRequestProto() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    public final java.util.List<String> zza() {
        return zzf0;
    }

    public final String zzb() {
        return zzf1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // Each case is the code minus one: code 3 gives the schema, 4 a new empty message, 5 a new
        // Builder and 6 the default instance; any other code gives null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new GetDeviceSetupDataRequestProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<GetDeviceSetupDataRequestProto, Builder> implements zzbsw {
        Builder() {
            super(GetDeviceSetupDataRequestProto.zzd);
        }

        /**
         * Replaces rather than appends, because each call starts a new list; calling it twice
         * keeps only the second iterable's elements, in order.
         */
        public final Builder zza(Iterable<? extends String> values) {
            zzB();
            zza.zzf0 = new java.util.ArrayList<>();
            for (String value : values) {
                zza.zzf0.add(value);
            }
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}
