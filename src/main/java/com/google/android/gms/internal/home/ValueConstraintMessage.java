package com.google.android.gms.internal.home;

// The constraint a parameter value breaks: a byte length or the constraint of a list's elements (zzc: 1 length, 2 elements, 3 none).
public final class ValueConstraintMessage extends zzbrq<ValueConstraintMessage, ValueConstraintMessage.Builder> implements zzbsw {
    static final ValueConstraintMessage zzd;
    private int zzc0 = 0;
    private Object zzo0;

    static {
        ValueConstraintMessage instance = new ValueConstraintMessage();
        zzd = instance;
        zzbrq.zzas(ValueConstraintMessage.class, instance);
    }

    private ValueConstraintMessage() {
    }

    static ValueConstraintMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final ByteLengthMessage zza() {
        return zzc0 == 1 ? (ByteLengthMessage) zzo0 : ByteLengthMessage.zzdi();
    }

    public final ValueConstraintMessage zzb() {
        return zzc0 == 2 ? (ValueConstraintMessage) zzo0 : ValueConstraintMessage.zzdi();
    }

    // The kind that is set: 1 to 2 in field order, 3 when none is.
    public final int zzc() {
        int index = java.util.Arrays.asList(1, 2).indexOf(zzc0);
        return index < 0 ? 3 : index + 1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000",
                        new Object[]{"zzo0", "zzc0", ByteLengthMessage.class, ValueConstraintMessage.class});
            case 3:
                return new ValueConstraintMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ValueConstraintMessage, Builder> implements zzbsw {
        Builder() {
            super(ValueConstraintMessage.zzd);
        }

        public final Builder zza(ByteLengthMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 1;
            return this;
        }

        public final Builder zzb(ValueConstraintMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 2;
            return this;
        }

    }
}
