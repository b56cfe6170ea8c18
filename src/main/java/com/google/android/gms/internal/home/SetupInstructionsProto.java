/*
 * Holds two optional sub-messages, a ResourceProto and a ColorSequenceProto, which stay null until
 * the Builder from zzf() sets them. zza() and zzc() report whether the matching field is non-null,
 * while zzb() and zzd() return the field itself, which may be null. Each setter calls zzB() before
 * writing and returns the builder.
 */
package com.google.android.gms.internal.home;

// Set-up instructions: an animation and a colour sequence.
public final class SetupInstructionsProto extends zzbrq<SetupInstructionsProto, SetupInstructionsProto.Builder> implements zzbsw {
    static final SetupInstructionsProto zzd;
    private ResourceProto zzf0;
    private ColorSequenceProto zzf1;

    static {
        SetupInstructionsProto instance = new SetupInstructionsProto();
        zzd = instance;
        zzbrq.zzas(SetupInstructionsProto.class, instance);
    }

    private SetupInstructionsProto() {
    }

    public static Builder zzf() {
        return (Builder) zzd.zzam();
    }

    /**
     * Returns null rather than an empty ResourceProto when the field was never set, so check zza()
     * first.
     */
    public final ResourceProto zzb() {
        return zzf0;
    }

    public final boolean zza() {
        return zzf0 != null;
    }

    public final ColorSequenceProto zzd() {
        return zzf1;
    }

    public final boolean zzc() {
        return zzf1 != null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new SetupInstructionsProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SetupInstructionsProto, Builder> implements zzbsw {
        Builder() {
            super(SetupInstructionsProto.zzd);
        }

        /**
         * Passing null clears the field, after which zza() reports false.
         */
        public final Builder zza(ResourceProto value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(ColorSequenceProto value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}
