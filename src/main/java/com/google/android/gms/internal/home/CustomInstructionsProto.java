/*
 * Holds a network type, a list of network frequencies and set-up instructions. Values are set
 * through the nested Builder, which zzf obtains from the shared default instance zzd.
 */
package com.google.android.gms.internal.home;

// Custom set-up instructions: network type, frequencies and the instructions.
public final class CustomInstructionsProto extends zzbrq<CustomInstructionsProto, CustomInstructionsProto.Builder> implements zzbsw {
    /**
     * This default instance is registered with zzbrq in the static block, and every Builder starts
     * from it.
     */
    static final CustomInstructionsProto zzd;
    private NetworkTypeProto zzf0;
    private java.util.List<NetworkFrequencyProto> zzf1 = new java.util.ArrayList<>();
    private SetupInstructionsProto zzf2;

    static {
        CustomInstructionsProto instance = new CustomInstructionsProto();
        zzd = instance;
        zzbrq.zzas(CustomInstructionsProto.class, instance);
    }

    private CustomInstructionsProto() {
    }

    public static Builder zzf() {
        return (Builder) zzd.zzam();
    }

    /**
     * An unset type reads as NETWORK_TYPE_UNSPECIFIED, never null.
     */
    public final NetworkTypeProto zza() {
        return zzf0 == null ? NetworkTypeProto.NETWORK_TYPE_UNSPECIFIED : zzf0;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public final java.util.List<NetworkFrequencyProto> zzb() {
        return zzf1;
    }

    /**
     * Returns null until instructions are set, so check zzc first.
     */
    public final SetupInstructionsProto zzd() {
        return zzf2;
    }

    /**
     * Is true only after Builder.zzc has stored a non-null value.
     */
    public final boolean zzc() {
        return zzf2 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new CustomInstructionsProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<CustomInstructionsProto, Builder> implements zzbsw {
        Builder() {
            super(CustomInstructionsProto.zzd);
        }

        public final Builder zza(NetworkTypeProto value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(Iterable<? extends NetworkFrequencyProto> values) {
            zzB();
            // Replaces the list instead of appending to it. Earlier entries are dropped, and the
            // new list keeps the iteration order of values, duplicates included.
            zza.zzf1 = new java.util.ArrayList<>();
            for (NetworkFrequencyProto value : values) {
                zza.zzf1.add(value);
            }
            return this;
        }

        public final Builder zzc(SetupInstructionsProto value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }
    }
}
